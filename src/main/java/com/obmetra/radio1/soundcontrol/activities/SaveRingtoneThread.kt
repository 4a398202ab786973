/*
 * Runs on a background thread and writes the frames from startFrame up to endFrame of the
 * activity's loaded sound file to a new file named from the title. It tries .m4a first and, if
 * that write throws, writes .wav instead. After a write succeeds, it reads the file back through
 * SoundFile.create to check that it loads, then dismisses the progress dialog. Each way out of run
 * posts one alert or notice to the activity's handler and returns; the write and read-back
 * failures also run ShowSaveErrorInfo on the UI thread.
 */
package com.obmetra.radio1.soundcontrol.activities

import android.util.Log
import com.obmetra.radio1.soundcontrol.R
import com.obmetra.radio1.soundcontrol.soundfile.SoundFile
import java.io.File
import java.io.PrintWriter
import java.io.StringWriter

class SaveRingtoneThread
    /**
     * Frames are written as a start plus a count of endFrame - startFrame, so endFrame must not be
     * below startFrame; for example, 100 and 400 write 300 frames beginning at frame 100.
     */
    internal constructor(internal val activity: EditSoundActivity,
                         internal val title: CharSequence,
                         internal val startFrame: Int, internal val endFrame: Int, internal val duration: Int
    ) : Thread() {

        override fun run() {
            // Try AAC first.
            var outPath =activity. makeRingtoneFilename(title, ".m4a")
            // A null name means makeRingtoneFilename gave no usable path, so nothing is written.
            if (outPath == null) {
                activity.mHandler.post(NoUniqueFilenameAlert(this))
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
                    // The partial .m4a is removed so that a failed attempt leaves no file behind
                    // before the WAV try.
                    outFile.delete()
                }
                // The stack trace is captured into a string so it can be logged as one error
                // entry.
                val writer = StringWriter()
                e.printStackTrace(PrintWriter(writer))
                Log.e("Ringdroid", "Error: Failed to create $outPath")
                Log.e("Ringdroid", writer.toString())
                fallbackToWAV = true
            }

            // Try to create a .wav file if it wasn't possible as AAC.
            if (fallbackToWAV) {
                // The name is computed again for the .wav extension, and that lookup can also
                // fail.
                outPath = activity.makeRingtoneFilename(title, ".wav")
                if (outPath == null) {
                    activity.mHandler.post(NoUniqueFilenameAlert(this))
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
                    // mInfoContent is set before ShowSaveErrorInfo is queued on the UI thread, so
                    // that task sees this exception's text.
                    activity.mInfoContent = e.toString()
                    activity.runOnUiThread(ShowSaveErrorInfo(this))
                    val errorMessage: CharSequence
                    // Only the exact message "No space left on device" picks the no-space text;
                    // any other message, or a null one, picks the generic write error, and both
                    // branches post WriteErrorAlert and stop.
                    if (e.message != null
                            && e.message == "No space left on device") {
                        errorMessage = activity.resources.getText(R.string.no_space_error)
                        activity.mHandler.post(WriteErrorAlert(this, e, errorMessage))
                        return
                    } else {
                        errorMessage = activity.resources.getText(R.string.write_error)
                        activity.mHandler.post(WriteErrorAlert(this, e, errorMessage))
                        return
                    }
                }

            }

            try {
                // The loaded result is discarded, so this step only checks that the saved file can
                // be parsed again; a throw here reports a read-back error.
                SoundFile.create(outPath, ReadBackProgressListener())
            } catch (e: Exception) {
                // Loading the saved file failed. Stop the progress dialog, show an
                // error message and exit.
                activity.mProgressDialog?.dismiss()

                e.printStackTrace()
                activity.mInfoContent = e.toString()
                activity.runOnUiThread(ShowSaveErrorInfo(this))
                activity.mHandler.post(ReadBackErrorAlert(this, e))
                return
            }

            // The dialog is dismissed only after the read-back succeeds, so it stays up through
            // both the write and the check.
            activity.mProgressDialog?.dismiss()

            // outPath is the path actually written, either the .m4a or the .wav fallback.
            activity.mHandler.post(RingtoneSavedNotice(this, outPath))
        }

    }
