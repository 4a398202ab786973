/*
 * Holds a data-bound list row and shows one AudioEntity by setting the layout's audioentity
 * variable and applying it at once.
 */
package com.obmetra.radio1.viewholders

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.obmetra.radio1.BR
import com.obmetra.radio1.data.entities.AudioEntity

class AudioEntityViewHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(audioEntity: AudioEntity) {
        // Variables left unexecuted would otherwise apply on the next frame.
        binding.setVariable(BR.audioentity, audioEntity)
        binding.executePendingBindings()
    }
}
