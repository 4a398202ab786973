package com.obmetra.radio1.soundcontrol.activities

import com.obmetra.radio1.soundcontrol.R

/** Save step: no free .m4a (or, after the AAC attempt failed, .wav) file name in the clip folder. */
class NoUniqueFilenameAlert(
    internal val saveThread: SaveRingtoneThread
) : Runnable {
    override fun run() {
        val activity = saveThread.activity
        activity.mProgressDialog?.dismiss()
        // A blank Exception is passed so that showFinalAlert logs the failure.
        activity.showFinalAlert(Exception(), activity.resources.getText(R.string.edit_sound_no_unique_filename))
    }
}
