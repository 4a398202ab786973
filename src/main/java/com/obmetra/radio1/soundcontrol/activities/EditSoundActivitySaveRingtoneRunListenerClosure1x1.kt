package com.obmetra.radio1.soundcontrol.activities

import com.obmetra.radio1.soundcontrol.soundfile.SoundFile

/** Save step: progress of reading the saved file back; never cancels. */
class EditSoundActivitySaveRingtoneRunListenerClosure1x1 : SoundFile.ProgressListener {
    override fun reportProgress(fractionComplete: Double): Boolean = true
}
