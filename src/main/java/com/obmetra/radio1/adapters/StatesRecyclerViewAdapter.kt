/*
 * Shows states filtered by name and publishes the tapped state on the RxBus under the states
 * action tag. The payload is taken from the currently shown list, so a filtered list sends the row
 * the user sees.
 */
package com.obmetra.radio1.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.obmetra.radio1.data.entities.States
import com.obmetra.radio1.databinding.StatesRecyclerviewItemBinding
import com.obmetra.radio1.eventBus.EventsActions
import com.obmetra.radio1.eventBus.MessageEvent
import com.obmetra.radio1.eventBus.RxBus
import com.obmetra.radio1.viewholders.StatesViewHolder

class StatesRecyclerViewAdapter(
    private val context: Context,
    states: List<States>
) : NameFilterAdapter<States, StatesViewHolder>(states) {

    override fun matches(item: States, query: String): Boolean = item.name.contains(query, true)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatesViewHolder {
        val binding = StatesRecyclerviewItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return StatesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StatesViewHolder, position: Int) {
        holder.bind(shownItems[position])
        holder.itemView.setOnClickListener {
            // The position is read at click time because rows shift after filtering. NO_POSITION
            // marks a row that is leaving, and its tap is ignored.
            val clicked = holder.adapterPosition
            if (clicked != RecyclerView.NO_POSITION) {
                RxBus.publish(MessageEvent(EventsActions.Splash_Station_States_Action_Tag, shownItems[clicked]))
            }
        }
    }
}
