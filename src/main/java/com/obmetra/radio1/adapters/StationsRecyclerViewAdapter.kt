/*
 * Lists stations filtered by name. Each row opens the fetch-url dialog, sets the station as
 * favorite, shows or hides its details, and opens the alarm dialog. When built with favourites
 * true, the adapter also listens on the app bus while attached, and a delete-favorite message
 * removes that station from both the full and the shown lists.
 */
package com.obmetra.radio1.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView

import com.obmetra.radio1.App
import com.obmetra.radio1.data.entities.Stations
import com.obmetra.radio1.databinding.StationsRecyclerviewItemBinding
import com.obmetra.radio1.dialogs.AlarmFetchUrlDialog
import com.obmetra.radio1.dialogs.FetchUrlDialog
import com.obmetra.radio1.events.Events
import com.obmetra.radio1.viewholders.StationsViewHolder

import io.reactivex.disposables.Disposable

class StationsRecyclerViewAdapter(
    private val context: Context,
    stations: List<Stations>,
    private val favourites: Boolean = false
) : NameFilterAdapter<Stations, StationsViewHolder>(stations) {

    /**
     * This is set only for the favourites list while the adapter is attached, and it is disposed
     * and nulled on detach.
     */
    private var deleteFavoriteDisposable: Disposable? = null

    override fun matches(item: Stations, query: String): Boolean = item.name.contains(query, true)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StationsViewHolder {
        val binding = StationsRecyclerviewItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return StationsViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StationsViewHolder, position: Int) {
        val station = shownItems[position]
        holder.bind(station)
        val binding = holder.binding as StationsRecyclerviewItemBinding

        binding.layoutMain.setOnClickListener {
            // The context must be a FragmentActivity, or this cast throws.
            FetchUrlDialog.newInstance(station)
                .show((context as FragmentActivity).supportFragmentManager, FetchUrlDialog.fetchUrlDialog_Tag)
        }
        binding.favoriteBtn.setOnClickListener {
            station.setFavorite(context)
        }
        binding.buttonMore.setOnClickListener {
            binding.layoutDetails.visibility =
                if (binding.layoutDetails.visibility == View.VISIBLE) View.GONE else View.VISIBLE
        }
        binding.buttonSetTimer.setOnClickListener {
            AlarmFetchUrlDialog.newInstance(station)
                .show((context as FragmentActivity).supportFragmentManager, AlarmFetchUrlDialog.alarmFetchUrlDialog_Tag)
        }
    }

    // the favourites list drops a station once Stations.setFavorite removes it
    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        if (favourites) {
            // Subscribing on attach and disposing on detach limit the listener to the time the
            // adapter sits in a RecyclerView.
            deleteFavoriteDisposable = (context.applicationContext as App).bus.toObservable()
                .subscribe { event ->
                    if (event is Events.Message && event.tag == Events.DeleteFavorite_Tag) {
                        // remove and indexOf compare with equals, so the payload has to equal the
                        // listed station.
                        val station = event.payload as Stations
                        // Removing the station from allItems as well keeps it out when the filter
                        // runs again.
                        allItems.remove(station)
                        val index = shownItems.indexOf(station)
                        // A station hidden by the current filter is dropped only from allItems,
                        // because it has no row to remove.
                        if (index >= 0) {
                            shownItems.removeAt(index)
                            notifyItemRemoved(index)
                        }
                    }
                }
        }
    }

    override fun onDetachedFromRecyclerView(recyclerView: RecyclerView) {
        super.onDetachedFromRecyclerView(recyclerView)
        // Nulling after dispose means a later detach does nothing.
        deleteFavoriteDisposable?.dispose()
        deleteFavoriteDisposable = null
    }
}
