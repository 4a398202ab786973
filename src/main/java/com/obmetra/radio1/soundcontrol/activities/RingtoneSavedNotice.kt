package com.obmetra.radio1.soundcontrol.activities

/** Save step: the clip is saved; tells the user where and closes the editor. */
class RingtoneSavedNotice(
    internal val saveThread: SaveRingtoneThread,
    internal val outPath: String?
) : Runnable {
    /**
     * Posted through mHandler, so the toast and finish run on the main thread.
     */
    override fun run() {
        saveThread.activity.afterSavingRingtone(outPath)
    }
}
