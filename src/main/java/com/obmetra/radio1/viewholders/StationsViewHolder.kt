/*
 * Binds one Stations item via the stations variable; binding is public, and the values apply
 * immediately rather than on the next frame.
 */
package com.obmetra.radio1.viewholders

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.obmetra.radio1.BR
import com.obmetra.radio1.data.entities.Stations

class StationsViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(stations: Stations) {
        binding.setVariable(BR.stations, stations)
        binding.executePendingBindings()
    }
}
