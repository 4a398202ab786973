package com.obmetra.radio1.soundcontrol.activities

import com.obmetra.radio1.soundcontrol.soundfile.SoundFile

/** Save step: progress of reading the saved file back; never cancels. */
class ReadBackProgressListener : SoundFile.ProgressListener {
    /**
     * Returning true on every call lets the read-back run to its end.
     */
    override fun reportProgress(fractionComplete: Double): Boolean = true
}
