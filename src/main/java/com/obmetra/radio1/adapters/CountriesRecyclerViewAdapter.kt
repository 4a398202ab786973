package com.obmetra.radio1.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.RecyclerView

import com.obmetra.radio1.data.entities.Countries
import com.obmetra.radio1.databinding.CountriesRecyclerviewItemBinding
import com.obmetra.radio1.eventBus.EventsActions
import com.obmetra.radio1.eventBus.MessageEvent
import com.obmetra.radio1.eventBus.RxBus
import com.obmetra.radio1.viewholders.CountriesViewHolder

class CountriesRecyclerViewAdapter(
    private val context: Context,
    countries: List<Countries>
) : RecyclerView.Adapter<CountriesViewHolder>(), Filterable {

    private val allCountries: List<Countries> = countries.toList()
    private var shownCountries: List<Countries> = allCountries

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountriesViewHolder {
        val binding = CountriesRecyclerviewItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return CountriesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CountriesViewHolder, position: Int) {
        holder.bind(shownCountries[position])
        holder.itemView.setOnClickListener {
            val clicked = holder.adapterPosition
            if (clicked != RecyclerView.NO_POSITION) {
                RxBus.publish(MessageEvent(EventsActions.Splash_Station_Country_Action_Tag, shownCountries[clicked]))
            }
        }
    }

    override fun getItemCount(): Int {
        return shownCountries.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val query = constraint?.toString()?.trim() ?: ""
                val filtered = if (query.isEmpty()) allCountries
                else allCountries.filter { it.name.contains(query, true) }
                val results = FilterResults()
                results.values = filtered
                results.count = filtered.size
                return results
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(constraint: CharSequence?, results: FilterResults) {
                shownCountries = results.values as List<Countries>
                notifyDataSetChanged()
            }
        }
    }
}
