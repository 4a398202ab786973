package com.obmetra.radio1.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Filter
import android.widget.Filterable
import androidx.recyclerview.widget.RecyclerView
import com.obmetra.radio1.R
import com.obmetra.radio1.data.player.DataRecording
import com.obmetra.radio1.databinding.DataRecordingRecyclerviewItemBinding
import com.obmetra.radio1.interfaces.OnDeleteFileListener
import com.obmetra.radio1.interfaces.OnRenameFileListener
import com.obmetra.radio1.menus.AudioPopupMenu
import com.obmetra.radio1.viewholders.DataRecordingViewHolder

class DataRecordingRecycerViewAdapter(
    val context: Context,
    private val recordings: MutableList<DataRecording>,
    private val onDeleteFileListener: OnDeleteFileListener? = null,
    private val onRenameFileListener: OnRenameFileListener? = null
) : RecyclerView.Adapter<DataRecordingViewHolder>(), Filterable {

    // the rows shown: the recordings whose name matches the filter
    private var shown: List<DataRecording> = recordings

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): DataRecordingViewHolder {
        val binding = DataRecordingRecyclerviewItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return DataRecordingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: DataRecordingViewHolder, position: Int) {
        val recording = shown[position]
        holder.bind(recording)
        holder.itemView.findViewById<View>(R.id.buttonMenu).setOnClickListener { view ->
            val menu = AudioPopupMenu(context, view, recording.Data)
            menu.onDeleteFileListener = onDeleteFileListener
            menu.onRenameFileListener = onRenameFileListener
            menu.show()
        }
    }

    override fun getItemCount(): Int = shown.size

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val query = constraint?.toString()?.trim() ?: ""
            val list = recordings.filter { query.isEmpty() || it.Name.contains(query, true) }
            return FilterResults().apply {
                values = list
                count = list.size
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            shown = results?.values as? List<DataRecording> ?: recordings
            notifyDataSetChanged()
        }
    }
}
