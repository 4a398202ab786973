/*
 * Holds a row bound to one Language item and applies the language variable immediately, so the row
 * reflects the item before layout.
 */
package com.obmetra.radio1.viewholders

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.obmetra.radio1.BR
import com.obmetra.radio1.mainlibrary.entities.Language

class LanguageViewHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(language: Language) {
        binding.setVariable(BR.language, language)
        binding.executePendingBindings()
    }
}
