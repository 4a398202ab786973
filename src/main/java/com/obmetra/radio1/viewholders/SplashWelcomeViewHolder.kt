/*
 * Displays one SplashWelcomeEntity through the layout's splashWelcomeEntity variable in a
 * data-bound row.
 */
package com.obmetra.radio1.viewholders

import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.obmetra.radio1.BR
import com.obmetra.radio1.data.entities.SplashWelcomeEntity

class SplashWelcomeViewHolder(private val binding: ViewDataBinding) : RecyclerView.ViewHolder(binding.root) {
    fun bind(splashWelcomeEntity: SplashWelcomeEntity) {
        binding.setVariable(BR.splashWelcomeEntity, splashWelcomeEntity)
        // Runs the binding now rather than on the next frame, so a recycled page shows new content
        // at once.
        binding.executePendingBindings()
    }
}
