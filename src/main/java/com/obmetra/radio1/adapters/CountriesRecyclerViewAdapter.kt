/*
 * Shows countries filtered by name and publishes the tapped country on the RxBus under the country
 * action tag. The event carries the item from the currently shown list, so after filtering it
 * sends the country the user actually sees.
 */
package com.obmetra.radio1.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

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
) : NameFilterAdapter<Countries, CountriesViewHolder>(countries) {

    override fun matches(item: Countries, query: String): Boolean = item.name.contains(query, true)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountriesViewHolder {
        val binding = CountriesRecyclerviewItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return CountriesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CountriesViewHolder, position: Int) {
        holder.bind(shownItems[position])
        holder.itemView.setOnClickListener {
            // The position is read at click time rather than taken from bind, because rows shift
            // after filtering or changes. NO_POSITION means the row is on its way out, so the tap
            // is ignored.
            val clicked = holder.adapterPosition
            if (clicked != RecyclerView.NO_POSITION) {
                RxBus.publish(MessageEvent(EventsActions.Splash_Station_Country_Action_Tag, shownItems[clicked]))
            }
        }
    }
}
