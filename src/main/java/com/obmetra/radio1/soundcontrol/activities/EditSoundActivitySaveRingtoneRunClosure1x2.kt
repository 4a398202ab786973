package com.obmetra.radio1.soundcontrol.activities

/** Save step: shows the read-back error's text in the info line (runs on the UI thread). */
class EditSoundActivitySaveRingtoneRunClosure1x2(
    internal val closure: EditSoundActivitySaveRingtoneClosure
) : Runnable {
    override fun run() {
        val activity = closure.activity
        activity.mInfo.text = activity.mInfoContent
    }
}
