package com.obmetra.radio1.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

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
) : RecyclerView.Adapter<LanguagesViewHolder>(), Filterable {

    private val allLanguages: List<Languages> = languages.toList()
    private var shownLanguages: List<Languages> = allLanguages

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): LanguagesViewHolder {
        val binding = LanguagesRecyclerviewItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return LanguagesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: LanguagesViewHolder, position: Int) {
        holder.bind(shownLanguages[position])
        holder.itemView.setOnClickListener {
            val clicked = holder.adapterPosition
            if (clicked != RecyclerView.NO_POSITION) {
                RxBus.publish(MessageEvent(EventsActions.Splash_Station_Language_Action_Tag, shownLanguages[clicked]))
            }
        }
    }

    override fun getItemCount(): Int {
        return shownLanguages.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val query = constraint?.toString()?.trim() ?: ""
                val filtered = if (query.isEmpty()) allLanguages
                else allLanguages.filter { it.name.contains(query, true) }
                val results = FilterResults()
                results.values = filtered
                results.count = filtered.size
                return results
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(constraint: CharSequence?, results: FilterResults) {
                shownLanguages = results.values as List<Languages>
                notifyDataSetChanged()
            }
        }
    }
}
