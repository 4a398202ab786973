/*
 * Tests AudioActivity against FakeMediaStore, a content provider that stores inserted rows per URI
 * and answers queries from them. The test registers the fake, inserts a ringtone, an alarm and a
 * music row, and writes one recording file. It then launches AudioActivity with the intent
 * IntentHelper starts from a host activity. It checks the toolbar and tab titles, the device
 * list's order and type icons, that the rename dialog is prefilled, and that deleting the
 * recording empties its list.
 */
package com.obmetra.radio1.activities

import android.app.Activity
import android.content.ContentProvider
import android.content.ContentValues
import android.database.MatrixCursor
import android.net.Uri
import android.provider.MediaStore.Audio.Media
import android.view.*
import android.widget.*
import com.obmetra.radio1.R
import com.obmetra.radio1.adapters.AudioViewPagerAdapter
import com.obmetra.radio1.dialogs.*
import com.obmetra.radio1.fragments.audioFragments.*
import com.obmetra.radio1.fragments.mainFragments.AudioFragment
import com.obmetra.radio1.helpers.IntentHelper
import com.obmetra.radio1.helpers.Prefs
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

/** The device's media store: keeps the inserted rows and answers queries with them. */
internal class FakeMediaStore : ContentProvider() {
    /**
     * Kept in insertion order, each row paired with the URI it was inserted under.
     */
    private val rows = mutableListOf<Pair<Uri, ContentValues>>()
    override fun onCreate() = true
    /**
     * values must be non-null. The given URI is returned unchanged, with no row id appended.
     */
    override fun insert(uri: Uri, values: ContentValues?): Uri { rows += uri to values!!; return uri }
    override fun query(uri: Uri, p: Array<String>?, s: String?, a: Array<String>?, o: String?) =
        MatrixCursor(p).apply { rows.filter { it.first == uri }.forEach { (_, v) -> addRow(p!!.map { v.get(it) }) } }
    override fun getType(uri: Uri): String? = null
    /**
     * Delete and update change nothing and report 0 affected rows.
     */
    override fun delete(uri: Uri, s: String?, a: Array<String>?) = 0
    override fun update(uri: Uri, v: ContentValues?, s: String?, a: Array<String>?) = 0
}

@RunWith(RobolectricTestRunner::class)
class AudioActivityTest {
    private val app = RuntimeEnvironment.getApplication()

    /**
     * Each row sets exactly one type flag to 1. The display name gets ".ogg" appended, and _ID is
     * the title itself.
     */
    private fun insert(uri: Uri, title: String, flag: String) = app.contentResolver.insert(uri, ContentValues().apply {
        put(Media.DISPLAY_NAME, "$title.ogg"); put(Media.ARTIST, "a"); put(Media.ALBUM, "b"); put(Media.TITLE, title)
        put(Media._ID, title); put(Media.DATA, "/sdcard/$title.ogg"); put(flag, 1)
    })

    @Test
    fun listsDeviceAudioAndRecordingsWithRowMenu() {
        // Registers the fake under the "media" authority that the MediaStore URIs use, so the
        // app's queries reach it.
        Robolectric.buildContentProvider(FakeMediaStore::class.java).create("media")
        insert(Media.EXTERNAL_CONTENT_URI, "Song", Media.IS_MUSIC)
        insert(Media.EXTERNAL_CONTENT_URI, "Bell", Media.IS_RINGTONE)
        insert(Media.INTERNAL_CONTENT_URI, "Wake", Media.IS_ALARM)
        // A recording is a file in the store folder; its content does not matter to the list.
        File(Prefs.getStorePath(app)).apply { mkdirs() }.resolve("rec.mp3").writeText("x")

        val host = Robolectric.buildActivity(Activity::class.java).setup().get()
        IntentHelper.startAudioActivity(host)
        // The activity is built from the exact intent the host started, so it receives what
        // IntentHelper put there.
        val activity = Robolectric.buildActivity(AudioActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        RowMenus.idle()
        assertEquals("Audio", activity.toolbar.title.toString())
        val audio = activity.supportFragmentManager.findFragmentByTag(AudioFragment.AudioFragment_Tag) as AudioFragment
        assertEquals(listOf(activity.getString(R.string.player_device_audio), activity.getString(R.string.Recorded)),
            (0 until audio.tabs.tabCount).map { audio.tabs.getTabAt(it)!!.text.toString() })
        val (device, recorded) = (audio.viewPager.adapter as AudioViewPagerAdapter).getFragmentList()

        // sorted by type: ringtone, alarm, music, each with its type icon
        val rv = (device as AudioListFragment).recyclerView
        // The rows were inserted as Song, Bell, Wake, yet must be listed as Bell, Wake, Song.
        assertEquals(listOf("Bell", "Wake", "Song"), RowMenus.names(rv))
        listOf(R.drawable.type_ringtone, R.drawable.ic_alarm_add_white_24dp, R.drawable.ic_music_note_black_24dp)
            .forEachIndexed { i, icon ->
                val image = (rv.getChildAt(i) as ViewGroup).getChildAt(0) as ImageView
                assertEquals(icon, shadowOf(image.drawable).createdFromResId)
            }
        val rename = RowMenus.pick(activity, rv.getChildAt(0), R.id.row_rename, RenameDialog.renameDialog_Tag)
        // The rename field starts with the display name including its extension, not the title.
        assertEquals("Bell.ogg", rename!!.findViewById<EditText>(R.id.newName).text.toString())
        RowMenus.click(rename, R.id.cancelBtn)

        // Recordings are on the second tab.
        audio.viewPager.currentItem = 1
        val rrv = (recorded as RecordingListFragment).recyclerView
        assertEquals(listOf("rec.mp3"), RowMenus.names(rrv))
        RowMenus.click(RowMenus.pick(activity, rrv.getChildAt(0), R.id.row_delete, DeleteDialog.getDeleteDialog_Tag()), R.id.deleteBtn)
        // Confirming the delete must leave the recordings list empty.
        assertEquals(emptyList<String>(), RowMenus.names(rrv))
    }
}
