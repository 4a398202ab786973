/*
 * Holds the search chips, at most one per kind when added through addTag, and turns the newest
 * chip into the filter for the station query. addTag and the close buttons both edit the list
 * passed in. A closed chip is published on the RxBus with the remove-filter tag, so listeners
 * learn which filter was removed.
 */
package com.obmetra.radio1.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.obmetra.radio1.data.entities.StationTagEntity
import com.obmetra.radio1.databinding.StationTagRecyclerviewItemBinding
import com.obmetra.radio1.enums.StationTagEnum
import com.obmetra.radio1.enums.StationsFilters
import com.obmetra.radio1.eventBus.EventsActions
import com.obmetra.radio1.eventBus.MessageEvent
import com.obmetra.radio1.eventBus.RxBus
import com.obmetra.radio1.viewholders.StationTagViewHolder

class StationTagRecyclerViewAdapter(
    private val context: Context,
    private val tags: MutableList<StationTagEntity>
) : RecyclerView.Adapter<StationTagViewHolder>() {

    // a chip of the same kind replaces the old one; the newest chip is the last
    fun addTag(stationTagEntity: StationTagEntity) {
        // Example: with chips [COUNTRY x, QUERY a], adding QUERY b gives [COUNTRY x, QUERY b].
        tags.removeAll { it.stationTag == stationTagEntity.stationTag }
        tags.add(stationTagEntity)
        notifyDataSetChanged()
    }

    // the filter of the newest chip, or every station when no chip is left
    fun getStationFilter(): Pair<StationsFilters, String> {
        if (tags.isEmpty()) {
            return Pair(StationsFilters.byall, "")
        }
        val tag = tags[tags.size - 1]
        // The when covers every enum kind with no else branch, so a new kind has to be added here.
        return when (tag.stationTag) {
            // A query chip filters by its title text, while every other kind filters by its id.
            StationTagEnum.QUERY -> Pair(StationsFilters.byname, tag.title)
            StationTagEnum.COUNTRY -> Pair(StationsFilters.bycountryexact, tag.id)
            StationTagEnum.TAG -> Pair(StationsFilters.bytagexact, tag.id)
            StationTagEnum.STATE -> Pair(StationsFilters.bystateexact, tag.id)
            StationTagEnum.LANGUAGE -> Pair(StationsFilters.bylanguageexact, tag.id)
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StationTagViewHolder {
        val binding = StationTagRecyclerviewItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return StationTagViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StationTagViewHolder, position: Int) {
        holder.bind(tags[position])
        (holder.binding as StationTagRecyclerviewItemBinding).tagClose.setOnClickListener {
            // The position is read at click time because earlier removals shift the rows. A row
            // being removed reports NO_POSITION and is ignored.
            val removed = holder.adapterPosition
            if (removed == RecyclerView.NO_POSITION) return@setOnClickListener
            // Closing the last chip makes the chip before it the source of getStationFilter.
            val stationTagEntity = tags.removeAt(removed)
            notifyItemRemoved(removed)
            RxBus.publish(MessageEvent(EventsActions.Splash_Station_Remove_Filter_Action_Tag, stationTagEntity))
        }
    }

    override fun getItemCount(): Int {
        return tags.size
    }
}
