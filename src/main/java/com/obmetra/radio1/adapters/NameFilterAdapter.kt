package com.obmetra.radio1.adapters

import android.widget.Filter
import android.widget.Filterable

import androidx.recyclerview.widget.RecyclerView

// The base of the app's searchable lists: the rows shown are the items whose name holds the typed text
abstract class NameFilterAdapter<T, VH : RecyclerView.ViewHolder>(items: List<T>) :
    RecyclerView.Adapter<VH>(), Filterable {

    protected val allItems: MutableList<T> = items.toMutableList()
    protected var shownItems: MutableList<T> = allItems.toMutableList()

    // whether the item's name holds the query (ignoring case)
    protected abstract fun matches(item: T, query: String): Boolean

    override fun getItemCount(): Int = shownItems.size

    override fun getFilter(): Filter = object : Filter() {
        override fun performFiltering(constraint: CharSequence?): FilterResults {
            val query = constraint?.toString()?.trim() ?: ""
            val filtered = allItems.filter { query.isEmpty() || matches(it, query) }.toMutableList()
            return FilterResults().apply {
                values = filtered
                count = filtered.size
            }
        }

        @Suppress("UNCHECKED_CAST")
        override fun publishResults(constraint: CharSequence?, results: FilterResults?) {
            shownItems = results?.values as? MutableList<T> ?: allItems.toMutableList()
            notifyDataSetChanged()
        }
    }
}
