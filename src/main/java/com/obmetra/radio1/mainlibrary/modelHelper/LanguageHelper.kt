/*
 * Builds the fixed catalogue of 48 selectable languages as Language values, each holding a
 * display-name string resource, a language code, a site code and a LangEnum. getLanguageList keeps
 * no state: every call constructs a new list in the same order. That order is Arabic, then
 * English, then the remaining 46 sorted alphabetically by English name. Where a language code and
 * a site code differ, the two are kept as separate fields so each can be used on its own.
 * Consumers that need a default entry can use Language.newInstance, which matches the English row
 * here.
 */
package com.obmetra.radio1.mainlibrary.modelHelper

import com.obmetra.radio1.mainlibrary.R
import com.obmetra.radio1.mainlibrary.entities.Language
import com.obmetra.radio1.mainlibrary.enums.LangEnum

import java.util.Vector

/**
 * Has no instance members; callers use the companion directly, as
 * LanguageHelper.getLanguageList().
 */
class LanguageHelper {
    companion object {

        /**
         * sq -> Albanian
         * ar -> Arabic
         * hy -> Armenian
         * az -> Azerbaijan
         * be -> Belarusian
         * bs -> Bosnian
         * br -> Brazilian (Brazilian Portuguese)
         * bg -> Bulgarian
         * zh -> Chinese (Chinese)
         * hr -> Croatian
         * cs -> Czech
         * da -> Danish
         * nl -> Dutch
         * et -> Estonian
         * fo -> Faroese
         * fi -> Finnish
         * fr -> French
         * ka -> Georgian
         * de -> German
         * el -> Greek
         * hu -> Hungarian
         * is -> Icelandic
         * in -> Indonesian
         * it -> italian
         * ja -> Japanese
         * kk -> Kazakh
         * ko -> Korean
         * lv -> Latvian
         * it -> Lithuanian
         * mk -> Macedonian
         * ms -> Malay
         * me -> Montenegrin
         * no -> Norwegian
         * pl -> Polish
         * pt -> Portuguese
         * ro -> Romanian
         * ru -> Russian
         * sr -> Serbian
         * sk -> Slovak
         * sl -> Slovenian
         * es -> Spanish
         * sw -> Swahili
         * sv -> Swedish
         * th -> Thai
         * tr -> Turkish
         * uk -> Ukrainian
         * vi -> Vietnamese
         */
        fun getLanguageList() : List<Language> {
            // A Vector is filled in place and returned as a List. Insertion order is the order
            // callers see, so moving a line changes its position in any list built from the
            // result.
            val Languages = Vector<Language>()
            // Arabic and English come first. Arabic is the only entry whose LangEnum is Arabic;
            // all 47 other entries, English included, use LangEnum.EngLish.
            Languages.addElement(Language(R.string.Arabic,"ar","ar",LangEnum.Arabic))
            Languages.addElement(Language(R.string.English,"en","en",LangEnum.EngLish))
            // From here the site code may differ from the language code, for example "sq" against
            // "sqi". The same split appears for Armenian, Azerbaijan, Belarusian, Faroese,
            // Icelandic, Kazakh and Ukrainian.
            Languages.addElement(Language(R.string.Albanian, "sq","sqi",LangEnum.EngLish))
            Languages.addElement(Language(R.string.Armenian,"hy","hye",LangEnum.EngLish))
            Languages.addElement(Language(R.string.Azerbaijan,"az","aze",LangEnum.EngLish))
            Languages.addElement(Language(R.string.Belarusian,"be","bel",LangEnum.EngLish))
            Languages.addElement(Language(R.string.Bosnian,"bs","bs",LangEnum.EngLish))
            // The language code here is the single string "pt,BR", comma included, while the site
            // code is "br". Anything splitting or matching language codes must handle this form.
            Languages.addElement(Language(R.string.BrazilianPortuguese,"pt,BR","br",LangEnum.EngLish))
            Languages.addElement(Language(R.string.Bulgarian,"bg","bg",LangEnum.EngLish))
            Languages.addElement(Language(R.string.Chinese,"zh","zh",LangEnum.EngLish))
            Languages.addElement(Language(R.string.Croatian,"hr","hr",LangEnum.EngLish))
            Languages.addElement(Language(R.string.Czech,"cs","cs",LangEnum.EngLish))
            Languages.addElement(Language(R.string.Danish,"da","da",LangEnum.EngLish))
            Languages.addElement(Language(R.string.Dutch,"nl","nl",LangEnum.EngLish))
            Languages.addElement(Language(R.string.Estonian,"et","et",LangEnum.EngLish))
            Languages.addElement(Language(R.string.Faroese,"fo","fao",LangEnum.EngLish))
            Languages.addElement(Language(R.string.Finnish,"fi","fi",LangEnum.EngLish))
            Languages.addElement(Language(R.string.French,"fr","fr",LangEnum.EngLish))
            Languages.addElement(Language(R.string.Georgian,"ka","ka",LangEnum.EngLish))
            Languages.addElement(Language(R.string.German,"de","de",LangEnum.EngLish))
            Languages.addElement(Language(R.string.Greek,"el","el",LangEnum.EngLish))
            Languages.addElement(Language(R.string.Hungarian,"hu","hu",LangEnum.EngLish))
            Languages.addElement(Language(R.string.Icelandic,"is","isl",LangEnum.EngLish))
            // Indonesian uses "in" as its language code but "id" as its site code.
            Languages.addElement(Language(R.string.Indonesian,"in","id",LangEnum.EngLish))
            Languages.addElement(Language(R.string.Italian,"it","it",LangEnum.EngLish))
            Languages.addElement(Language(R.string.Japanese,"ja","ja",LangEnum.EngLish))
            Languages.addElement(Language(R.string.Kazakh,"kk","kaz",LangEnum.EngLish))
            Languages.addElement(Language(R.string.Korean,"ko","ko",LangEnum.EngLish))
            Languages.addElement(Language(R.string.Latvian,"lv","lv",LangEnum.EngLish))
            // The code stores "lt" for Lithuanian; the doc comment above lists a different code
            // for it.
            Languages.addElement(Language(R.string.Lithuanian,"lt","lt",LangEnum.EngLish))
            Languages.addElement(Language(R.string.Macedonian,"mk","mk",LangEnum.EngLish))
            Languages.addElement(Language(R.string.Malay,"ms","ms",LangEnum.EngLish))
            // Montenegrin stores "mo" as its language code and "me" as its site code; the doc
            // comment above lists only "me".
            Languages.addElement(Language(R.string.Montenegrin,"mo","me",LangEnum.EngLish))
            Languages.addElement(Language(R.string.Norwegian,"no","no",LangEnum.EngLish))
            Languages.addElement(Language(R.string.Polish,"pl","pl",LangEnum.EngLish))
            Languages.addElement(Language(R.string.Portuguese,"pt","pt",LangEnum.EngLish))
            Languages.addElement(Language(R.string.Romanian,"ro","ro",LangEnum.EngLish))
            Languages.addElement(Language(R.string.Russian,"ru","ru",LangEnum.EngLish))
            Languages.addElement(Language(R.string.Serbian,"sr","sr",LangEnum.EngLish))
            Languages.addElement(Language(R.string.Slovak,"sk","sk",LangEnum.EngLish))
            Languages.addElement(Language(R.string.Slovenian,"sl","sl",LangEnum.EngLish))
            Languages.addElement(Language(R.string.Spanish,"es","es",LangEnum.EngLish))
            Languages.addElement(Language(R.string.Swahili,"sw","sw",LangEnum.EngLish))
            Languages.addElement(Language(R.string.Swedish,"sv","sv",LangEnum.EngLish))
            Languages.addElement(Language(R.string.Thai,"th","th",LangEnum.EngLish))
            Languages.addElement(Language(R.string.Turkish,"tr","tr",LangEnum.EngLish))
            Languages.addElement(Language(R.string.Ukrainian,"uk","ukr",LangEnum.EngLish))
            Languages.addElement(Language(R.string.Vietnamese,"vi","vi",LangEnum.EngLish))

            // Returns the full list of 48 entries; it is never empty and holds no nulls.
            return Languages
        }
    }
}
