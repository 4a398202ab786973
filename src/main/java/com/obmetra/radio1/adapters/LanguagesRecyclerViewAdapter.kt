/*
 * Shows languages filtered by name and publishes the tapped language on the RxBus under the
 * language action tag. The payload is taken from the shown list, so it matches the row that was
 * tapped even while a filter is active.
 */
package com.obmetra.radio1.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.obmetra.radio1.data.entities.Languages
import com.obmetra.radio1.databinding.LanguagesRecyclerviewItemBinding
import com.obmetra.radio1.eventBus.EventsActions
import com.obmetra.radio1.eventBus.MessageEvent
import com.obmetra.radio1.eventBus.RxBus
import com.obmetra.radio1.viewholders.LanguagesViewHolder

class LanguagesRecyclerViewAdapter(
    private val context: Context,
    languages: List<Languages>
) : NameFilterAdapter<Languages, LanguagesViewHolder>(languages) {

    override fun matches(item: Languages, query: String): Boolean = item.name.contains(query, true)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguagesViewHolder {
        val binding = LanguagesRecyclerviewItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return LanguagesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LanguagesViewHolder, position: Int) {
        holder.bind(shownItems[position])
        holder.itemView.setOnClickListener {
            // The position is read at click time because rows move after filtering. A row being
            // removed reports NO_POSITION, and its tap is dropped.
            val clicked = holder.adapterPosition
            if (clicked != RecyclerView.NO_POSITION) {
                RxBus.publish(MessageEvent(EventsActions.Splash_Station_Language_Action_Tag, shownItems[clicked]))
            }
        }
    }
}
