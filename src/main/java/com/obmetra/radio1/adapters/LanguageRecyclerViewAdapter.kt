/*
 * Inflates one language row per item through data binding and hands that row's Language to its
 * view holder. The tap handler reads the listener field at tap time, so a listener set after the
 * rows are bound still receives taps.
 */
package com.obmetra.radio1.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.obmetra.radio1.databinding.LanguageRecyclerviewItemBinding
import com.obmetra.radio1.mainlibrary.entities.Language
import com.obmetra.radio1.mainlibrary.listeners.OnLanguageChangedListener
import com.obmetra.radio1.viewholders.LanguageViewHolder

/** The app languages (language sheet); a tap reports the language to the listener. */
class LanguageRecyclerViewAdapter(
    private val context: Context,
    private val languages: List<Language>
) : RecyclerView.Adapter<LanguageViewHolder>() {

    /**
     * Stays null until set; a tap made while it is null does nothing.
     */
    private var onLanguageChangedListener: OnLanguageChangedListener? = null

    fun setOnLanguageChangedListener(listener: OnLanguageChangedListener?) {
        onLanguageChangedListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguageViewHolder {
        // attachToParent is false because RecyclerView adds the row to itself.
        val binding = LanguageRecyclerviewItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return LanguageViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LanguageViewHolder, position: Int) {
        val language = languages[position]
        holder.bind(language)
        // The click listener is replaced on every bind, so a recycled row reports the language for
        // its current position rather than the one it showed before.
        holder.itemView.setOnClickListener { onLanguageChangedListener?.onLanguageChange(language) }
    }

    override fun getItemCount(): Int = languages.size
}
