package com.obmetra.radio1.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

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
) : RecyclerView.Adapter<StatesViewHolder>(), Filterable {

    private val allStates: List<States> = states.toList()
    private var shownStates: List<States> = allStates

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StatesViewHolder {
        val binding = StatesRecyclerviewItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return StatesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StatesViewHolder, position: Int) {
        holder.bind(shownStates[position])
        holder.itemView.setOnClickListener {
            val clicked = holder.adapterPosition
            if (clicked != RecyclerView.NO_POSITION) {
                RxBus.publish(MessageEvent(EventsActions.Splash_Station_States_Action_Tag, shownStates[clicked]))
            }
        }
    }

    override fun getItemCount(): Int {
        return shownStates.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val query = constraint?.toString()?.trim() ?: ""
                val filtered = if (query.isEmpty()) allStates
                else allStates.filter { it.name.contains(query, true) }
                val results = FilterResults()
                results.values = filtered
                results.count = filtered.size
                return results
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(constraint: CharSequence?, results: FilterResults) {
                shownStates = results.values as List<States>
                notifyDataSetChanged()
            }
        }
    }
}
