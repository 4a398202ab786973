/*
 * A single-choice country list for the splash flow. A tap marks its row, redraws the old and new
 * marked rows, and publishes the country on the RxBus. checkedPosition holds the one marked row
 * and stays NO_POSITION until the first tap; getCheckedCountry reports whether any row has been
 * chosen.
 */
package com.obmetra.radio1.adapters

import android.content.Context
import android.graphics.Color
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.obmetra.radio1.data.entities.Countries
import com.obmetra.radio1.databinding.SplashCountriesRecyclerviewItemBinding
import com.obmetra.radio1.eventBus.EventsActions
import com.obmetra.radio1.eventBus.MessageEvent
import com.obmetra.radio1.eventBus.RxBus
import com.obmetra.radio1.viewholders.CountriesViewHolder

class SplashCountryRecyclerViewAdapter(
    private val context: Context,
    private val countries: List<Countries>
) : RecyclerView.Adapter<CountriesViewHolder>() {

    companion object {
        /**
         * White at alpha 80 of 255, a faint highlight laid over the marked row.
         */
        private val Checked_Color = Color.argb(80, 255, 255, 255)
    }

    private var checkedPosition = RecyclerView.NO_POSITION

    fun getCheckedCountry(): Boolean {
        return checkedPosition != RecyclerView.NO_POSITION
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): CountriesViewHolder {
        val binding = SplashCountriesRecyclerviewItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return CountriesViewHolder(binding)
    }

    override fun onBindViewHolder(holder: CountriesViewHolder, position: Int) {
        holder.bind(countries[position])
        // Both the selected state and the color are set on every bind, because a recycled row may
        // still carry the marks of another position.
        val checked = position == checkedPosition
        holder.itemView.isSelected = checked
        holder.itemView.setBackgroundColor(if (checked) Checked_Color else Color.TRANSPARENT)
        holder.itemView.setOnClickListener {
            val clicked = holder.adapterPosition
            if (clicked == RecyclerView.NO_POSITION) return@setOnClickListener
            val previous = checkedPosition
            checkedPosition = clicked
            // Only the two affected rows rebind. A move from 2 to 5 redraws rows 2 and 5, and a
            // second tap on the same row just redraws that row.
            if (previous != RecyclerView.NO_POSITION) notifyItemChanged(previous)
            notifyItemChanged(clicked)
            RxBus.publish(MessageEvent(EventsActions.Splash_Select_Country_Action_Tag, countries[clicked]))
        }
    }

    override fun getItemCount(): Int {
        return countries.size
    }
}
