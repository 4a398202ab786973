/*
 * Lists station alarms, and each row can have its time changed or be deleted. A delete removes the
 * Room row by process id, cancels the jobs tagged for that alarm, drops the row and calls onEmpty
 * once the list is empty. A time change reloads the whole list from the database. The list passed
 * in is changed in place, so the caller sees the same edits.
 */
package com.obmetra.radio1.adapters

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.evernote.android.job.JobManager
import com.obmetra.radio1.R
import com.obmetra.radio1.data.entities.StationAlarm
import com.obmetra.radio1.data.mappers.StationAlarmMapper
import com.obmetra.radio1.data.orm.AppDatabase
import com.obmetra.radio1.databinding.StationsAlarmRecyclerviewItemBinding
import com.obmetra.radio1.stationsJobs.StationsJobManager
import com.obmetra.radio1.viewholders.StationAlarmViewHolder

class StationAlarmRecyclerViewAdapter(
    val context: Context,
    private val alarms: MutableList<StationAlarm>,
    private val onEmpty: () -> Unit = {}
) : RecyclerView.Adapter<StationAlarmViewHolder>() {

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): StationAlarmViewHolder {
        val binding = StationsAlarmRecyclerviewItemBinding.inflate(LayoutInflater.from(context), parent, false)
        return StationAlarmViewHolder(binding)
    }

    override fun onBindViewHolder(holder: StationAlarmViewHolder, position: Int) {
        val alarm = alarms[position]
        holder.bind(alarm)
        holder.itemView.findViewById<View>(R.id.buttonSetTimer).setOnClickListener {
            // reload is handed to UpdateAlarm as its callback.
            alarm.UpdateAlarm(context) { reload() }
        }
        holder.itemView.findViewById<View>(R.id.buttonDelete).setOnClickListener {
            delete(alarm)
        }
    }

    override fun getItemCount(): Int = alarms.size

    // The row leaves Room and the list, its scheduled job is cancelled
    private fun delete(alarm: StationAlarm) {
        // AppDatabase.INSTANCE must already be set, or the !! throws. The delete runs on the
        // thread that delivered the click.
        AppDatabase.INSTANCE!!.stationAlarmDao().deleteByProcessStationAlarmDB(alarm.processid.toString())
        JobManager.instance().cancelAllForTag(StationsJobManager.jobTag(alarm))
        // The index is looked up at delete time instead of trusting the bind position. If the
        // alarm is not found, the removal is skipped but onEmpty is still checked.
        val index = alarms.indexOf(alarm)
        if (index >= 0) {
            alarms.removeAt(index)
            notifyItemRemoved(index)
        }
        if (alarms.isEmpty()) onEmpty()
    }

    // After a time change the stored rows (new time, new job id) are shown again
    private fun reload() {
        alarms.clear()
        // Every stored entity is mapped back into a StationAlarm, in the order that getAll
        // returns.
        alarms.addAll(AppDatabase.INSTANCE!!.stationAlarmDao().getAll().map { StationAlarmMapper.transformFrom(it) })
        notifyDataSetChanged()
    }
}
