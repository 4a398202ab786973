/*
 * Shows one StationTagEntity in a data-bound row; binding is public so that callers can reach the
 * layout, and bind applies values at once.
 */
package com.obmetra.radio1.viewholders

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.obmetra.radio1.BR
import com.obmetra.radio1.data.entities.StationTagEntity

class StationTagViewHolder(val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(stationTagEntity: StationTagEntity) {
        binding.setVariable(BR.stationTagEntity, stationTagEntity)
        binding.executePendingBindings()
    }
}
