package com.obmetra.radio1.repositories

import android.content.Context
import android.content.SharedPreferences

open class BaseRepository(context: Context) {

    companion object {
        const val Radio_Data_Store_Name = "Radio_Data_Store"
    }

    private val sharedPreferences: SharedPreferences =
        context.getSharedPreferences(Radio_Data_Store_Name, Context.MODE_PRIVATE)

    // one editor for the repository: a put and the following apply() reach the same editor
    private val editor: SharedPreferences.Editor = sharedPreferences.edit()

    fun getSharedPreferences(): SharedPreferences {
        return sharedPreferences
    }

    fun getEditor(): SharedPreferences.Editor {
        return editor
    }
}
