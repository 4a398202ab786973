package com.obmetra.radio1.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.RecyclerView

import com.obmetra.radio1.data.entities.Tags
import com.obmetra.radio1.databinding.TagsRecyclerviewItemBinding
import com.obmetra.radio1.eventBus.EventsActions
import com.obmetra.radio1.eventBus.MessageEvent
import com.obmetra.radio1.eventBus.RxBus
import com.obmetra.radio1.viewholders.TagsViewHolder

class TagsRecyclerViewAdapter(
    private val context: Context,
    tags: List<Tags>
) : RecyclerView.Adapter<TagsViewHolder>(), Filterable {

    private val allTags: List<Tags> = tags.toList()
    private var shownTags: List<Tags> = allTags

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagsViewHolder {
        val binding = TagsRecyclerviewItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return TagsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TagsViewHolder, position: Int) {
        holder.bind(shownTags[position])
        holder.itemView.setOnClickListener {
            val clicked = holder.adapterPosition
            if (clicked != RecyclerView.NO_POSITION) {
                RxBus.publish(MessageEvent(EventsActions.Splash_Station_Tag_Action_Tag, shownTags[clicked]))
            }
        }
    }

    override fun getItemCount(): Int {
        return shownTags.size
    }

    override fun getFilter(): Filter {
        return object : Filter() {
            override fun performFiltering(constraint: CharSequence?): FilterResults {
                val query = constraint?.toString()?.trim() ?: ""
                val filtered = if (query.isEmpty()) allTags
                else allTags.filter { it.name.contains(query, true) }
                val results = FilterResults()
                results.values = filtered
                results.count = filtered.size
                return results
            }

            @Suppress("UNCHECKED_CAST")
            override fun publishResults(constraint: CharSequence?, results: FilterResults) {
                shownTags = results.values as List<Tags>
                notifyDataSetChanged()
            }
        }
    }
}
