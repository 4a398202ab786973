package com.obmetra.radio1.soundcontrol.activities

import android.util.Log
import com.obmetra.radio1.soundcontrol.R
import com.obmetra.radio1.soundcontrol.soundfile.SoundFile
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter

class EditSoundActivitySaveRingtoneClosure
    internal constructor(internal val activity: EditSoundActivity,
                         internal val title: CharSequence,
                         internal val startFrame: Int, internal val endFrame: Int, internal val duration: Int
    ) : Thread() {

        override fun run() {
            // Try AAC first.
            var outPath =activity. makeRingtoneFilename(title, ".m4a")
            if (outPath == null) {
                val runnable = EditSoundActivitySaveRingtoneRunRunnableClosure1x1(this)
                activity.mHandler.post(runnable)
                return
            }
            var outFile: File? = File(outPath)
            var fallbackToWAV = false
            try {
                // Write the new file
                activity.mSoundFile!!.WriteFile(outFile,
                        startFrame, endFrame - startFrame)
            } catch (e: Exception) {
                // log the error and try to create a .wav file instead
                if (outFile!!.exists()) {
                    outFile.delete()
                }
                val writer = StringWriter()
                e.printStackTrace(PrintWriter(writer))
                Log.e("Ringdroid", "Error: Failed to create $outPath")
                Log.e("Ringdroid", writer.toString())
                fallbackToWAV = true
            }

            // Try to create a .wav file if it wasn't possible as AAC.
            if (fallbackToWAV) {
                outPath = activity.makeRingtoneFilename(title, ".wav")
                if (outPath == null) {
                    val runnable = EditSoundActivitySaveRingtoneRunRunnableClosure1x2(this)
                    activity.mHandler.post(runnable)
                    return
                }
                outFile = File(outPath)
                try {
                    // Write the new file
                    activity.mSoundFile?.WriteWAVFile(outFile,
                            startFrame, endFrame - startFrame)
                } catch (e: Exception) {
                    // Creating the .wav file also failed. Stop the progress dialog, show an
                    // error message and exit.
                    activity.mProgressDialog?.dismiss()
                    if (outFile!!.exists()) {
                        outFile.delete()
                    }
                    activity.mInfoContent = e.toString()
                    activity.runOnUiThread(EditSoundActivitySaveRingtoneRunClosure1x1(this))
                    val errorMessage: CharSequence
                    if (e.message != null
                            && e.message == "No space left on device") {
                        errorMessage = activity.resources.getText(R.string.no_space_error)
                        val runnable = EditSoundActivitySaveRingtoneRunRunnableClosure1x3(this, e,(errorMessage))
                        activity.mHandler.post(runnable)
                        return
                    } else {
                        errorMessage = activity.resources.getText(R.string.write_error)
                        val runnable = EditSoundActivitySaveRingtoneRunRunnableClosure1x3(this, e,(errorMessage))
                        activity.mHandler.post(runnable)
                        return
                    }
                }

            }

            try {
                SoundFile.create(outPath, EditSoundActivitySaveRingtoneRunListenerClosure1x1())
            } catch (e: Exception) {
                // Loading the saved file failed. Stop the progress dialog, show an
                // error message and exit.
                activity.mProgressDialog?.dismiss()

                e.printStackTrace()
                activity.mInfoContent = e.toString()
                activity.runOnUiThread(EditSoundActivitySaveRingtoneRunClosure1x2(this))
                val runnable = EditSoundActivitySaveRingtoneRunRunnableClosure1x4(this, e)
                activity.mHandler.post(runnable)
                return
            }

            activity.mProgressDialog?.dismiss()

            val outPath2 = outPath
            val runnable = EditSoundActivitySaveRingtoneRunRunnableClosure1x5(this, outPath2)
            activity.mHandler.post(runnable)
        }

    }
