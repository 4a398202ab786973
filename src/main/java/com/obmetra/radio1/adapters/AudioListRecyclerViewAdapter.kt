package com.obmetra.radio1.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.obmetra.radio1.R
import com.obmetra.radio1.data.entities.AudioEntity
import com.obmetra.radio1.databinding.AudioRecyclerviewItemBinding
import com.obmetra.radio1.interfaces.OnDeleteFileListener
import com.obmetra.radio1.interfaces.OnRenameFileListener
import com.obmetra.radio1.menus.AudioPopupMenu
import com.obmetra.radio1.viewholders.AudioEntityViewHolder

class AudioListRecyclerViewAdapter(
    val context: Context,
    private val audio: List<AudioEntity>,
    private val onDeleteFileListener: OnDeleteFileListener? = null,
    private val onRenameFileListener: OnRenameFileListener? = null
) : RecyclerView.Adapter<AudioEntityViewHolder>(), Filterable {

    // the rows shown: the audio whose title or file name matches the filter
    private var shown: List<AudioEntity> = audio

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): AudioEntityViewHolder {
        val binding = AudioRecyclerviewItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return AudioEntityViewHolder(binding)
    }

    override fun onBindViewHolder(holder: AudioEntityViewHolder, position: Int) {
        val entity = shown[position]
        holder.bind(entity)
        holder.itemView.findViewById<View>(R.id.buttonMenu).setOnClickListener { view ->
            val menu = AudioPopupMenu(context, view, entity.DATA)
            menu.onDeleteFileListener = onDeleteFileListener
            menu.onRenameFileListener = onRenameFileListener
            menu.show()
        }
    }

    override fun getItemCount(): Int = shown.size

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val query = constraint?.toString()?.trim() ?: ""
            val list = audio.filter {
                query.isEmpty() || it.TITLE.contains(query, true) || it.DISPLAY_NAME.contains(query, true)
            }
            return FilterResults().apply {
                values = list
                count = list.size
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            shown = results?.values as? List<AudioEntity> ?: audio
            notifyDataSetChanged()
        }
    }
}
