/*
 * Persists radio filter choices, a default language, a default country and lists of languages,
 * tags, countries and states, in shared preferences from BaseRepository. Each value is serialized
 * with Gson into a JSON string stored under its own key from the companion. Each getter reads that
 * string back and returns null when the key is missing or the stored text is blank. Otherwise it
 * deserializes the JSON, so a put must come before a get for any non-null result.
 */
package com.obmetra.radio1.repositories

import android.content.Context

import com.google.gson.Gson
import com.obmetra.radio1.data.entities.Countries
import com.obmetra.radio1.data.entities.Languages
import com.obmetra.radio1.data.entities.States
import com.obmetra.radio1.data.entities.Tags

class DataStoreRepository(context: Context) : BaseRepository(context) {

    /**
     * Keys under which each JSON string is stored; renaming one makes previously saved data
     * unreachable through the getters.
     */
    companion object{
        const val Radio_Language_Default_Tag = "Radio_Language_Default_Tag"
        const val Radio_Language_List_Tag = "Radio_Language_List_Tag"
        const val Radio_Tag_List_Tag      = "Radio_Tag_List_Tag"
        const val Radio_Country_Default_Tag = "Radio_Country_Default_Tag"
        const val Radio_Country_List_Tag = "Radio_Country_List_Tag"
        const val Radio_State_List_Tag      = "Radio_State_List_Tag"
    }

    fun putRadioLanguageDefault(languages : Languages){
        getEditor().putString(Radio_Language_Default_Tag , Gson().toJson(languages))
        getEditor().apply()
    }

    fun getRadioLanguageDefault() : Languages? {
        val radioLanguageJson = getSharedPreferences().getString(Radio_Language_Default_Tag, "")
        // An absent key returns the default "", which isNullOrBlank turns into null. Text that is
        // not valid JSON for Languages makes Gson throw instead of returning null.
        return if (radioLanguageJson.isNullOrBlank()) null else Gson().fromJson(radioLanguageJson , Languages::class.java)
    }

    fun putRadioLanguageList(languageList : List<Languages>){
        getEditor().putString(Radio_Language_List_Tag , Gson().toJson(languageList))
        getEditor().apply()
    }

    fun getRadioLanguageList() : MutableList<Languages>? {
        val radioLanguageList = getSharedPreferences().getString(Radio_Language_List_Tag, "")
        // Gson reads into an array because a generic List type is erased at runtime. Storing an
        // empty list gives "[]", which is not blank, so the getter then returns an empty list
        // rather than null.
        return if (radioLanguageList.isNullOrBlank()) null else Gson().fromJson(radioLanguageList , Array<Languages>::class.java).toMutableList()
    }

    fun putRadioTagList(tagList : List<Tags>){
        getEditor().putString(Radio_Tag_List_Tag , Gson().toJson(tagList))
        getEditor().apply()
    }

    fun getRadioTagList() : MutableList<Tags>? {
        val radioTagList = getSharedPreferences().getString(Radio_Tag_List_Tag, "")
        // Same pattern as the language list: null when absent or blank, otherwise a fresh mutable
        // list of Tags.
        return if (radioTagList.isNullOrBlank()) null else Gson().fromJson(radioTagList , Array<Tags>::class.java).toMutableList()
    }

    fun putRadioCountryDefault(countries : Countries){
        getEditor().putString(Radio_Country_Default_Tag , Gson().toJson(countries))
        getEditor().apply()
    }

    fun getRadioCountryDefault() : Countries? {
        val radioCountryJson = getSharedPreferences().getString(Radio_Country_Default_Tag, "")
        // Null when nothing was stored; otherwise a new Countries object built from the JSON.
        return if (radioCountryJson.isNullOrBlank()) null else Gson().fromJson(radioCountryJson , Countries::class.java)
    }

    fun putRadioCountryList(countryList : List<Countries>){
        getEditor().putString(Radio_Country_List_Tag , Gson().toJson(countryList))
        getEditor().apply()
    }

    fun getRadioCountryList() : MutableList<Countries>? {
        val radioCountryList = getSharedPreferences().getString(Radio_Country_List_Tag, "")
        return if (radioCountryList.isNullOrBlank()) null else Gson().fromJson(radioCountryList , Array<Countries>::class.java).toMutableList()
    }

    fun putRadioStateList(stateList : List<States>){
        getEditor().putString(Radio_State_List_Tag , Gson().toJson(stateList))
        getEditor().apply()
    }

    fun getRadioStateList() : MutableList<States>? {
        val radioStateList = getSharedPreferences().getString(Radio_State_List_Tag, "")
        // Each call returns a new MutableList, so changing it does not alter what is stored until
        // putRadioStateList is called again.
        return if (radioStateList.isNullOrBlank()) null else Gson().fromJson(radioStateList , Array<States>::class.java).toMutableList()
    }
}
