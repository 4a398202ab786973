/*
 * Callback that is handed a Language when the language changes.
 */
package com.obmetra.radio1.mainlibrary.listeners

import com.obmetra.radio1.mainlibrary.entities.Language

interface OnLanguageChangedListener {
    fun onLanguageChange(language: Language)
}
