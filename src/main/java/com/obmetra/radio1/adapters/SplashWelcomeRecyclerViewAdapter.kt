/*
 * Shows a fixed list of welcome entities with one bound row per item, and no clicks or filtering.
 */
package com.obmetra.radio1.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.obmetra.radio1.data.entities.SplashWelcomeEntity
import com.obmetra.radio1.databinding.SplashWelcomeRecyclerviewItemBinding
import com.obmetra.radio1.viewholders.SplashWelcomeViewHolder

class SplashWelcomeRecyclerViewAdapter(
    private val context: Context,
    private val list: List<SplashWelcomeEntity>
) : RecyclerView.Adapter<SplashWelcomeViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SplashWelcomeViewHolder {
        // The row is inflated without being attached, because the RecyclerView adds the row to
        // itself.
        val binding = SplashWelcomeRecyclerviewItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return SplashWelcomeViewHolder(binding)
    }

    override fun onBindViewHolder(holder: SplashWelcomeViewHolder, position: Int) {
        holder.bind(list[position])
    }

    override fun getItemCount(): Int {
        return list.size
    }
}
