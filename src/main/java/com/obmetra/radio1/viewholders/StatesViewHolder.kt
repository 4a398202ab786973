/*
 * Binds one States item to a recycled row through the states variable and applies it immediately,
 * before the row is laid out.
 */
package com.obmetra.radio1.viewholders

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.obmetra.radio1.BR
import com.obmetra.radio1.data.entities.States

class StatesViewHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(states: States) {
        binding.setVariable(BR.states, states)
        binding.executePendingBindings()
    }
}
