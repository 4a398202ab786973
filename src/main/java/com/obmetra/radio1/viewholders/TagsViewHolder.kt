/*
 * Shows one Tags item in a data-bound row through the tags variable and executes the binding
 * before the row is laid out.
 */
package com.obmetra.radio1.viewholders

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.obmetra.radio1.BR
import com.obmetra.radio1.data.entities.Tags

class TagsViewHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(tags: Tags) {
        binding.setVariable(BR.tags, tags)
        binding.executePendingBindings()
    }
}
