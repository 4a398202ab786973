package com.obmetra.radio1.soundcontrol.activities

import com.obmetra.radio1.soundcontrol.R

/** Save step: the saved file could not be read back. */
class ReadBackErrorAlert(
    internal val saveThread: SaveRingtoneThread,
    internal val e: Exception
) : Runnable {
    /**
     * Runs on the main thread through mHandler; the save thread has already dismissed the progress
     * dialog.
     */
    override fun run() {
        val activity = saveThread.activity
        activity.showFinalAlert(e, activity.resources.getText(R.string.write_error))
    }
}
