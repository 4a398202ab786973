/*
 * Robolectric tests for the sound-clip editor. track registers fake 16-bit PCM with the shadow
 * media extractor under a file's path; open starts the editor through the app's own intent and
 * waits; save fills the range and name fields and taps save; alert reads and clears the last
 * dialog. clip runs the whole save flow and returns the source PCM for comparison, giving a WAV
 * without an AAC encoder and an M4A with one. Further tests cover read errors, rejected inputs,
 * and the frame and WAV header arithmetic.
 */
package com.obmetra.radio1.soundcontrol.activities

import android.app.Activity
import android.media.MediaFormat
import android.net.Uri
import android.widget.*
import com.obmetra.radio1.TestSupport
import com.obmetra.radio1.helpers.IntentHelper
import com.obmetra.radio1.helpers.Prefs
import com.obmetra.radio1.soundcontrol.R
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.*
import org.robolectric.shadows.util.DataSource
import java.io.File
import java.nio.ByteBuffer
import java.nio.ByteOrder

@RunWith(RobolectricTestRunner::class)
class EditSoundActivityTest {
    /**
     * Lazy, so the store path is read only once the test body runs; mkdirs lets the test files be
     * written.
     */
    private val dir by lazy { File(Prefs.getStorePath(RuntimeEnvironment.getApplication())).apply { mkdirs() } }

    /** The device's extractor reads [file] as [seconds] of 16-bit PCM (returned). */
    private fun track(file: File, rate: Int, channels: Int, seconds: Double) =
        ByteArray((rate * seconds).toInt() * channels * 2) { (it * 7).toByte() }.also {
            // Byte count example: 8000 Hz, 1 channel, 5 s gives 40000 samples × 2 bytes = 80000.
            // The (it * 7) pattern gives each byte a position-dependent value, so a wrong slice
            // fails the comparison.
            ShadowMediaExtractor.addTrack(DataSource.toDataSource(file.path),
                MediaFormat.createAudioFormat("audio/raw", rate, channels), it)
        }

    /** Opens [file] by the row menu's intent; waits until loaded or failed. */
    private fun open(file: File): EditSoundActivity {
        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        IntentHelper.startEditSoundActivity(host, Uri.parse(file.path))
        // Builds the editor from the intent the host really started, so the intent built by
        // IntentHelper is part of what is tested.
        val a = Robolectric.buildActivity(EditSoundActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        // Returns once the file has loaded or an error dialog has appeared, so both outcomes can
        // be tested.
        TestSupport.idleUntil { a.mSoundFile != null || ShadowAlertDialog.getLatestAlertDialog() != null }
        return a
    }

    private fun EditSoundActivity.save(start: String, end: String, name: String) {
        findViewById<EditText>(R.id.editSoundStart).setText(start)
        findViewById<EditText>(R.id.editSoundEnd).setText(end)
        findViewById<EditText>(R.id.editSoundClipName).setText(name)
        findViewById<TextView>(R.id.editSoundSave).performClick()
    }

    /**
     * Resets the shadow so that a later call cannot return this same dialog again.
     */
    private fun alert() =
        shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString().also { ShadowAlertDialog.reset() }

    /** Saves seconds 1-3 of a 5 s recording (8000 Hz mono) as "clip"; returns its PCM and the clip. */
    private fun clip(extension: String): Pair<ByteArray, File> {
        val src = File(dir, "rec.mp3").apply { writeText("x") }
        val pcm = track(src, 8000, 1, 5.0)
        val out = File(dir, "clip$extension")
        track(out, 8000, 1, 2.0) // the save step reads the clip back
        val a = open(src)
        assertEquals("rec.mp3", a.findViewById<TextView>(R.id.editSoundFileName).text.toString())
        a.save("1", "3", "clip")
        // Waiting for isFinishing ties success to the editor closing itself after the save.
        TestSupport.idleUntil { a.isFinishing }
        assertEquals(a.getString(R.string.edit_sound_saved, out.path), ShadowToast.getTextOfLatestToast())
        return pcm to out
    }

    @Test
    fun savesTheClipAsWavWithoutAnAacEncoder() {
        val (pcm, out) = clip(".wav")
        // The data is compared from byte 44, after the WAV header; 2048 bytes is one frame of 1024
        // mono 16-bit samples, so frames 8 to 23 are 15 × 2048 = 30720 bytes.
        assertFalse(File(dir, "clip.m4a").exists())
        // frames of 1024 samples at 8000 Hz: 1 s -> frame 8, 3 s -> frame 23
        assertArrayEquals(pcm.copyOfRange(8 * 2048, 23 * 2048), out.readBytes().copyOfRange(44, out.length().toInt()))
    }

    @Test
    fun savesTheClipAsM4aWithAnAacEncoder() {
        val aac = MediaFormat.MIMETYPE_AUDIO_AAC
        // Registering a codec that claims AAC encoding at 8000 Hz mono is what lets the editor
        // find an encoder and choose M4A.
        ShadowMediaCodecList.addCodec(MediaCodecInfoBuilder.newBuilder().setName("aac.encoder").setIsEncoder(true)
            .setCapabilities(MediaCodecInfoBuilder.CodecCapabilitiesBuilder.newBuilder().setIsEncoder(true)
                .setMediaFormat(MediaFormat.createAudioFormat(aac, 8000, 1)).build()).build())
        // This encoder copies each input buffer to its output unchanged, so the output length
        // equals the PCM byte count of the saved range.
        ShadowMediaCodec.addEncoder(aac, ShadowMediaCodec.CodecConfig(4096, 4096) { i, o -> o.put(i) })
        val (_, out) = clip(".m4a")
        assertEquals(15 * 2048L, out.length()) // the pass-through encoder got frames 8-23
        assertFalse(File(dir, "clip.wav").exists())
    }

    @Test
    fun unreadableFileShowsTheError() {
        // The file holds text, and no track is registered for its path, so reading it fails.
        val a = open(File(dir, "broken.mp3").apply { writeText("not audio") })
        assertEquals(a.getString(R.string.edit_sound_read_error), alert())
        assertFalse(a.findViewById<TextView>(R.id.editSoundInfo).text.isEmpty())
    }

    @Test
    fun inputFramesAndWavHeaderRules() {
        val src = File(dir, "stereo.mp3").apply { writeText("x") }
        // 44100 Hz, 2 channels, 2.5 s gives 110250 samples per channel, 4 bytes per sample frame.
        track(src, 44100, 2, 2.5)
        val a = open(src)
        a.save("2", "1", "c")
        assertEquals(a.getString(R.string.edit_sound_bad_times), alert())
        // End 4 s lies past the 2.5 s length.
        a.save("3", "4", "c") // past the end of the file
        assertEquals(a.getString(R.string.edit_sound_bad_times), alert())
        a.save("1", "2", " ")
        assertEquals(a.getString(R.string.edit_sound_no_name), alert())
        // None of the three rejected saves closes the editor.
        assertFalse(a.isFinishing)

        val sound = a.mSoundFile!!
        assertEquals(108, sound.numFrames) // 110250 samples per channel, the last frame partial
        assertEquals(43, a.secondsToFrames(1.0))
        assertEquals(43 * 1024 / 44100.0, a.framesToSeconds(43), 1e-9)
        // The length is derived from whole frames: 108 × 1024 / 44100 ≈ 2.508, shown as "2.51"
        // rather than 2.50.
        assertEquals(a.getString(R.string.edit_sound_length, "2.51"), a.findViewById<TextView>(R.id.editSoundLength).text)
        // a range inside the file, and one cut at its end
        for ((start, data) in listOf(43 to 10 * 1024 * 4, 100 to (110250 - 102400) * 4)) {
            // Frame 43 plus 10 frames lies inside the file: 10 × 1024 × 4 = 40960 bytes. Frames
            // 100 to 110 run past frame 108, so only samples 102400 to 110249 are written: 7850 ×
            // 4 = 31400 bytes.
            val wav = File(dir, "$start.wav")
            sound.WriteWAVFile(wav, start, 10)
            val bytes = wav.readBytes()
            val b = ByteBuffer.wrap(bytes).order(ByteOrder.LITTLE_ENDIAN)
            assertEquals(listOf("RIFF", "WAVE", "fmt ", "data"), listOf(0, 8, 12, 36).map { String(bytes, it, 4) })
            // RIFF size is 36 + data, the fmt chunk is 16 bytes, the rate is 44100, the byte rate
            // is 44100 × 4 = 176400, and the last field is the data size.
            assertEquals(listOf(36 + data, 16, 44100, 44100 * 4, data), listOf(4, 16, 24, 28, 40).map { b.getInt(it) })
            // Format 1 (PCM), 2 channels, block align 4, 16 bits.
            assertEquals(listOf<Short>(1, 2, 4, 16), listOf(20, 22, 32, 34).map { b.getShort(it) })
            // The file holds nothing but the 44-byte header and the data.
            assertEquals(44 + data, bytes.size)
        }
    }
}
