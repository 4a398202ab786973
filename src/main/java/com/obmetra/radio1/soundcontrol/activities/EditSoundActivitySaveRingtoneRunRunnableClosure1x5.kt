package com.obmetra.radio1.soundcontrol.activities

/** Save step: the clip is saved; tells the user where and closes the editor. */
class EditSoundActivitySaveRingtoneRunRunnableClosure1x5(
    internal val closure: EditSoundActivitySaveRingtoneClosure,
    internal val outPath: String?
) : Runnable {
    override fun run() {
        closure.activity.afterSavingRingtone(outPath)
    }
}
