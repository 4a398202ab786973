package com.obmetra.radio1.soundcontrol.activities

/** Save step: writing the .wav file failed; shows the error with its message. */
class EditSoundActivitySaveRingtoneRunRunnableClosure1x3(
    internal val closure: EditSoundActivitySaveRingtoneClosure,
    internal val e: Exception,
    internal val errorMessage: CharSequence
) : Runnable {
    override fun run() {
        closure.activity.showFinalAlert(e, errorMessage)
    }
}
