/*
 * Lists audio entities that can be searched by title or display name, and gives each row a popup
 * menu for its file. Rows come from the base adapter's filtered list. The menu receives the
 * entity's DATA value and the delete and rename listeners this adapter was built with, and either
 * listener may be null.
 */
package com.obmetra.radio1.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obmetra.radio1.R
import com.obmetra.radio1.data.entities.AudioEntity
import com.obmetra.radio1.databinding.AudioRecyclerviewItemBinding
import com.obmetra.radio1.interfaces.OnDeleteFileListener
import com.obmetra.radio1.interfaces.OnRenameFileListener
import com.obmetra.radio1.menus.AudioPopupMenu
import com.obmetra.radio1.viewholders.AudioEntityViewHolder

class AudioListRecyclerViewAdapter(
    val context: Context,
    audio: List<AudioEntity>,
    private val onDeleteFileListener: OnDeleteFileListener? = null,
    private val onRenameFileListener: OnRenameFileListener? = null
) : NameFilterAdapter<AudioEntity, AudioEntityViewHolder>(audio) {

    /**
     * Case is ignored, so the query "rock" matches the title "Rock FM", and a hit in either field
     * keeps the row.
     */
    override fun matches(item: AudioEntity, query: String): Boolean =
        item.TITLE.contains(query, true) || item.DISPLAY_NAME.contains(query, true)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AudioEntityViewHolder {
        val binding = AudioRecyclerviewItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return AudioEntityViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AudioEntityViewHolder, position: Int) {
        val entity = shownItems[position]
        holder.bind(entity)
        // The listener is set again on every bind, so a recycled row always opens the menu for the
        // entity it currently shows.
        holder.itemView.findViewById<View>(R.id.buttonMenu).setOnClickListener { view ->
            val menu = AudioPopupMenu(context, view, entity.DATA)
            menu.onDeleteFileListener = onDeleteFileListener
            menu.onRenameFileListener = onRenameFileListener
            menu.show()
        }
    }
}
