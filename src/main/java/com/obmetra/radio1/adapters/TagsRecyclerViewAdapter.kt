/*
 * Shows tags in a list that can be narrowed by name and, when a row is tapped, publishes the
 * tapped tag on RxBus under the tag-selection action. NameFilterAdapter holds shownItems, and this
 * class supplies the name test and builds and binds the rows.
 */
package com.obmetra.radio1.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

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
) : NameFilterAdapter<Tags, TagsViewHolder>(tags) {

    /**
     * Ignores case, so the query "ROCK" matches a tag named "rock", and an empty query matches
     * every tag.
     */
    override fun matches(item: Tags, query: String): Boolean = item.name.contains(query, true)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TagsViewHolder {
        val binding = TagsRecyclerviewItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return TagsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: TagsViewHolder, position: Int) {
        holder.bind(shownItems[position])
        holder.itemView.setOnClickListener {
            // The position is read at click time rather than bind time because the row may have
            // moved since binding. NO_POSITION means the holder has no item now, so nothing is
            // sent.
            val clicked = holder.adapterPosition
            if (clicked != RecyclerView.NO_POSITION) {
                RxBus.publish(MessageEvent(EventsActions.Splash_Station_Tag_Action_Tag, shownItems[clicked]))
            }
        }
    }
}
