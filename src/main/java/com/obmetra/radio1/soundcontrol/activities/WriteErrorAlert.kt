package com.obmetra.radio1.soundcontrol.activities

/** Save step: writing the .wav file failed; shows the error with its message. */
class WriteErrorAlert(
    internal val saveThread: SaveRingtoneThread,
    internal val e: Exception,
    internal val errorMessage: CharSequence
) : Runnable {
    override fun run() {
        // Passes the exception together with its message, so the alert can show both.
        saveThread.activity.showFinalAlert(e, errorMessage)
    }
}
