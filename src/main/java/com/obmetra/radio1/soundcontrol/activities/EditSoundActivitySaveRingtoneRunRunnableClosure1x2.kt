package com.obmetra.radio1.soundcontrol.activities

import com.obmetra.radio1.soundcontrol.R

/** Save step: no free .wav file name in the clip folder (after the AAC attempt failed). */
class EditSoundActivitySaveRingtoneRunRunnableClosure1x2(
    internal val closure: EditSoundActivitySaveRingtoneClosure
) : Runnable {
    override fun run() {
        val activity = closure.activity
        activity.mProgressDialog?.dismiss()
        activity.showFinalAlert(Exception(), activity.resources.getText(R.string.edit_sound_no_unique_filename))
    }
}
