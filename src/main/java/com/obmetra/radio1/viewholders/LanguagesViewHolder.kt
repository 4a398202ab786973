/*
 * Shows one Languages entry in a data-bound row by setting the languages variable and applying the
 * binding before the row is laid out.
 */
package com.obmetra.radio1.viewholders

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.obmetra.radio1.BR
import com.obmetra.radio1.data.entities.Languages

class LanguagesViewHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(languages: Languages) {
        binding.setVariable(BR.languages, languages)
        binding.executePendingBindings()
    }
}
