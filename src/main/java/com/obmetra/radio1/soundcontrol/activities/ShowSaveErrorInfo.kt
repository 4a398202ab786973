package com.obmetra.radio1.soundcontrol.activities

/** Save step: shows the write or read-back error's text in the info line (runs on the UI thread). */
class ShowSaveErrorInfo(
    internal val saveThread: SaveRingtoneThread
) : Runnable {
    override fun run() {
        val activity = saveThread.activity
        // Copies the activity's stored error text into the info view, which only the UI thread may
        // change.
        activity.mInfo.text = activity.mInfoContent
    }
}
