/*
 * Lists the files of the folder from Prefs.getStorePath as DataRecording items, skipping
 * subfolders. listFiles gives null when the path is not a readable directory, and that case
 * returns an empty list.
 */
package com.obmetra.radio1.playerservices.recording

import android.content.Context
import com.obmetra.radio1.App
import com.obmetra.radio1.data.player.DataRecording
import com.obmetra.radio1.helpers.Prefs
import java.io.File
import java.util.Date

object RecordingsManager {

    // the files in the store path, newest first
    fun getRecordings(context: Context = App.app): List<DataRecording> {
        val files = File(Prefs.getStorePath(context)).listFiles() ?: return emptyList()
        return files.filter { it.isFile }
            .sortedByDescending { it.lastModified() }
            .map { file ->
                DataRecording().apply {
                    Data = file.path
                    Name = file.name
                    // The same last-modified time is used both for this field and for the
                    // newest-first order.
                    Time = Date(file.lastModified())
                }
            }
    }
}
