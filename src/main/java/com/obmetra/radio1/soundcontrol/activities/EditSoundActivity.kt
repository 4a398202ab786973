/*
 * Trims an audio file into a clip. onCreate reads the file path from the intent data and the
 * target folder from the clipSavePath extra. loadFromFile decodes the file with SoundFile on a
 * background thread behind a cancelable progress dialog, and the main-thread handler then fills in
 * the length and the default start and end. onSave checks the typed times and name, converts
 * seconds to frames with the file's sample rate and samples per frame, and starts a
 * SaveRingtoneThread with this activity. Frame conversion needs mSoundFile, so it is valid only
 * after loading has succeeded.
 */
package com.obmetra.radio1.soundcontrol.activities

import android.app.AlertDialog
import android.app.ProgressDialog
import android.os.Bundle
import android.os.Handler
import android.os.Looper
import android.util.Log
import android.widget.Button
import android.widget.EditText
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import com.obmetra.radio1.soundcontrol.R
import com.obmetra.radio1.soundcontrol.soundfile.SoundFile
import java.io.File
import java.util.Locale

/**
 * Clip editor: loads the sound file of the intent's Uri, lets the user choose start and end (in
 * seconds) and a name, and saves that part as a new file in the clip folder.
 */
class EditSoundActivity : AppCompatActivity() {

    val mHandler: Handler = Handler(Looper.getMainLooper())
    /**
     * Null until loading succeeds; loadFromFile finishes the activity when SoundFile.create
     * returns null.
     */
    var mSoundFile: SoundFile? = null
    var mProgressDialog: ProgressDialog? = null
    var mInfoContent: String? = null

    lateinit var mInfo: TextView
    private lateinit var mFileNameText: TextView
    private lateinit var mLengthText: TextView
    private lateinit var mStartText: EditText
    private lateinit var mEndText: EditText
    private lateinit var mClipNameText: EditText

    private var mFile: File? = null
    private var mClipSavePath: String? = null
    /**
     * Written by the dialog's cancel listener and read on the loading thread through
     * reportProgress.
     */
    @Volatile
    private var mLoadingKeepGoing = true
    private var mLoadingLastUpdateTime = 0L

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.edit_sound_layout)
        mInfo = findViewById(R.id.editSoundInfo)
        mFileNameText = findViewById(R.id.editSoundFileName)
        mLengthText = findViewById(R.id.editSoundLength)
        mStartText = findViewById(R.id.editSoundStart)
        mEndText = findViewById(R.id.editSoundEnd)
        mClipNameText = findViewById(R.id.editSoundClipName)
        findViewById<Button>(R.id.editSoundSave).setOnClickListener { onSave() }

        mClipSavePath = intent.getStringExtra(clipSavePath_Tag)
        val path = intent.data?.path
        // Without a path nothing loads, mSoundFile stays null and the Save button does nothing.
        if (path != null) {
            loadFromFile(path)
        }
    }

    private fun loadFromFile(path: String) {
        val file = File(path)
        mFile = file
        mFileNameText.text = file.name
        mClipNameText.setText(file.nameWithoutExtension)

        mLoadingKeepGoing = true
        val dialog = ProgressDialog(this)
        dialog.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
        dialog.setTitle(R.string.edit_sound_loading)
        dialog.setCancelable(true)
        // Cancelling makes the next reportProgress call return false.
        dialog.setOnCancelListener { mLoadingKeepGoing = false }
        dialog.show()
        mProgressDialog = dialog

        val listener = object : SoundFile.ProgressListener {
            override fun reportProgress(fractionComplete: Double): Boolean {
                val now = System.currentTimeMillis()
                // Progress is pushed at most every 100 ms; with the dialog's default max of 100, a
                // fraction of 0.42 shows as 42.
                if (now - mLoadingLastUpdateTime > 100) {
                    dialog.progress = (dialog.max * fractionComplete).toInt()
                    mLoadingLastUpdateTime = now
                }
                return mLoadingKeepGoing
            }
        }

        Thread {
            try {
                mSoundFile = SoundFile.create(path, listener)
            } catch (e: Exception) {
                // On failure the error text goes into mInfo and an alert is shown, both on the
                // main thread.
                dialog.dismiss()
                mInfoContent = e.toString()
                runOnUiThread { mInfo.text = mInfoContent }
                mHandler.post { showFinalAlert(e, resources.getText(R.string.edit_sound_read_error)) }
                return@Thread
            }
            dialog.dismiss()
            if (mSoundFile == null) {
                // Loading was cancelled.
                mHandler.post { finish() }
                return@Thread
            }
            mHandler.post { finishOpeningSoundFile() }
        }.start()
    }

    private fun finishOpeningSoundFile() {
        // Example: 1000 frames of 1152 samples at 44100 Hz is 26.1224 s, shown as 26.12.
        val seconds = formatSeconds(framesToSeconds(mSoundFile!!.numFrames))
        mLengthText.text = getString(R.string.edit_sound_length, seconds)
        // Start and end default to the whole file.
        mStartText.setText(formatSeconds(0.0))
        mEndText.setText(seconds)
    }

    private fun onSave() {
        val soundFile = mSoundFile ?: return
        // Parsing accepts only a dot as decimal separator, which is why formatSeconds writes the
        // prefilled values with Locale.US.
        val start = mStartText.text.toString().trim().toDoubleOrNull()
        val end = mEndText.text.toString().trim().toDoubleOrNull()
        if (start == null || end == null || start < 0 || end <= start) {
            showFinalAlert(null, resources.getText(R.string.edit_sound_bad_times))
            return
        }
        val title = mClipNameText.text.toString().trim()
        if (title.isEmpty()) {
            showFinalAlert(null, resources.getText(R.string.edit_sound_no_name))
            return
        }
        // Times past the end clamp to numFrames; if both do, the frames are equal and the check
        // below rejects the clip.
        val startFrame = Math.min(secondsToFrames(start), soundFile.numFrames)
        val endFrame = Math.min(secondsToFrames(end), soundFile.numFrames)
        if (endFrame <= startFrame) {
            showFinalAlert(null, resources.getText(R.string.edit_sound_bad_times))
            return
        }
        // Whole seconds rounded half up: 3.4 s gives 3, 3.6 s gives 4.
        val duration = (end - start + 0.5).toInt()

        val dialog = ProgressDialog(this)
        dialog.setProgressStyle(ProgressDialog.STYLE_SPINNER)
        dialog.setTitle(R.string.edit_sound_saving)
        dialog.isIndeterminate = true
        dialog.setCancelable(false)
        dialog.show()
        mProgressDialog = dialog

        SaveRingtoneThread(this, title, startFrame, endFrame, duration).start()
    }

    /** Frame index nearest to [seconds] of the loaded sound file. */
    fun secondsToFrames(seconds: Double): Int {
        val soundFile = mSoundFile!!
        // Example: 10 s at 44100 Hz with 1152 samples per frame is 382.81 frames, rounded to 383.
        return (seconds * soundFile.sampleRate / soundFile.samplesPerFrame + 0.5).toInt()
    }

    /** Length in seconds of [frames] frames of the loaded sound file. */
    fun framesToSeconds(frames: Int): Double {
        val soundFile = mSoundFile!!
        return frames.toDouble() * soundFile.samplesPerFrame / soundFile.sampleRate
    }

    private fun formatSeconds(seconds: Double): String = String.format(Locale.US, "%.2f", seconds)

    /**
     * A path for a new file named after [title] with [extension] in the clip folder (the
     * clipSavePath extra, else the source file's folder); null when no free name is found.
     */
    fun makeRingtoneFilename(title: CharSequence, extension: String): String? {
        // With neither the extra nor a loaded file there is no folder, and the result is null.
        val parentPath = mClipSavePath ?: mFile?.parent ?: return null
        val parent = File(parentPath)
        parent.mkdirs()
        // mkdirs may fail, so the directory is checked before any name is tried.
        if (!parent.isDirectory) {
            return null
        }
        // Characters other than letters, digits, space, hyphen and underscore are dropped, so a
        // title of "My:Clip?" becomes "MyClip"; a title with none left becomes "clip".
        var name = title.filter { it.isLetterOrDigit() || it == ' ' || it == '-' || it == '_' }
                .toString().trim()
        if (name.isEmpty()) {
            name = "clip"
        }
        // Tries the bare name, then name1 to name99, with the extension appended as given; e.g.
        // with ".mp3" and clip.mp3 taken, clip1.mp3 is returned.
        for (i in 0 until 100) {
            val candidate = File(parent, if (i == 0) name + extension else name + i + extension)
            if (!candidate.exists()) {
                return candidate.path
            }
        }
        return null
    }

    /** Shows [message] in an alert; [e], when given, is logged. */
    fun showFinalAlert(e: Exception?, message: CharSequence) {
        if (e != null) {
            Log.e("EditSoundActivity", "Error: $message", e)
        }
        AlertDialog.Builder(this)
                .setTitle(R.string.edit_sound_alert_title)
                .setMessage(message)
                .setPositiveButton(android.R.string.ok) { dialog, _ -> dialog.dismiss() }
                .setCancelable(true)
                .show()
    }

    /** The clip is saved at [outPath]: tell the user where, and close the editor. */
    fun afterSavingRingtone(outPath: String?) {
        // The toast carries the saved path, and the activity closes right after.
        Toast.makeText(this, getString(R.string.edit_sound_saved, outPath), Toast.LENGTH_LONG).show()
        finish()
    }

    companion object {
        const val was_get_content_intent_Tag = "was_get_content_intent"
        const val clipSavePath_Tag = "clipSavePath"
    }
}
