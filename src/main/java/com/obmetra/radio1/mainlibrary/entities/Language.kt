/*
 * Immutable value pairing a display-name string resource with a language code, a site code and a
 * LangEnum, plus a factory for the English entry.
 */
package com.obmetra.radio1.mainlibrary.entities

import com.obmetra.radio1.mainlibrary.R
import com.obmetra.radio1.mainlibrary.enums.LangEnum

class Language (
    resDisplayName :Int ,
    languageCode : String  ,
    siteCode : String ,
    langEnum : LangEnum ) {


    val resDisplayName: Int = resDisplayName
    val languageCode: String = languageCode
    val siteCode : String = siteCode
    val langEnum : LangEnum = langEnum

    companion object {
        /**
         * Builds the same values as the English row of LanguageHelper's list.
         */
        fun newInstance(): Language {
            return Language(R.string.English,"en","en",LangEnum.EngLish)
        }
    }
}
