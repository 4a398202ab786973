/*
 * Lists recordings that can be searched by Name, and gives each row a popup menu on its Data value
 * with the optional delete and rename listeners. The base adapter copies the list it is given, so
 * later changes to the caller's list do not reach the rows.
 */
package com.obmetra.radio1.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.obmetra.radio1.R
import com.obmetra.radio1.data.player.DataRecording
import com.obmetra.radio1.databinding.DataRecordingRecyclerviewItemBinding
import com.obmetra.radio1.interfaces.OnDeleteFileListener
import com.obmetra.radio1.interfaces.OnRenameFileListener
import com.obmetra.radio1.menus.AudioPopupMenu
import com.obmetra.radio1.viewholders.DataRecordingViewHolder

class DataRecordingRecycerViewAdapter(
    val context: Context,
    recordings: MutableList<DataRecording>,
    private val onDeleteFileListener: OnDeleteFileListener? = null,
    private val onRenameFileListener: OnRenameFileListener? = null
) : NameFilterAdapter<DataRecording, DataRecordingViewHolder>(recordings) {

    /**
     * Case is ignored, and an empty or blank query shows every recording through the base filter.
     */
    override fun matches(item: DataRecording, query: String): Boolean =
        item.Name.contains(query, true)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataRecordingViewHolder {
        val binding = DataRecordingRecyclerviewItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return DataRecordingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DataRecordingViewHolder, position: Int) {
        val recording = shownItems[position]
        holder.bind(recording)
        // The listener is rebound with each bind, so a recycled row opens the menu for its current
        // recording.
        holder.itemView.findViewById<View>(R.id.buttonMenu).setOnClickListener { view ->
            val menu = AudioPopupMenu(context, view, recording.Data)
            menu.onDeleteFileListener = onDeleteFileListener
            menu.onRenameFileListener = onRenameFileListener
            menu.show()
        }
    }
}
