/*
 * Binds one DataRecording into a recycled row's layout through its datarecording variable and
 * executes pending bindings right away.
 */
package com.obmetra.radio1.viewholders

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.obmetra.radio1.BR
import com.obmetra.radio1.data.player.DataRecording

class DataRecordingViewHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(dataRecording: DataRecording) {
        binding.setVariable(BR.datarecording, dataRecording)
        // This keeps a reused row from drawing the previous recording for a frame.
        binding.executePendingBindings()
    }
}
