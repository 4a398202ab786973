/*
 * Drives the settings screen under Robolectric and checks that two of its choices reach the rest
 * of the app. Turning image loading off makes station rows in the main list show the launcher
 * icon. A folder chosen in the directory dialog becomes the store path that recordings are read
 * from. The helpers open SettingsActivity, tap a preference row by key as a user would, and search
 * view trees. After each interaction the main looper is idled, so posted work has finished before
 * anything is asserted.
 */
package com.obmetra.radio1.activities

import android.content.DialogInterface
import android.os.Environment
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.ListView
import androidx.appcompat.app.AlertDialog
import androidx.preference.PreferenceGroup
import androidx.recyclerview.widget.RecyclerView
import com.ls.directoryselector.dialogs.DirectoryDialog
import com.obmetra.radio1.R
import com.obmetra.radio1.TestSupport
import com.obmetra.radio1.data.entities.Countries
import com.obmetra.radio1.fragments.SettingsFragment
import com.obmetra.radio1.helpers.Prefs
import com.obmetra.radio1.playerservices.recording.RecordingsManager
import com.obmetra.radio1.repositories.DataStoreRepository
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class SettingsTest {
    /**
     * A getter, so each use fetches the application Robolectric set up for the current test.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    /**
     * Runs everything queued on the main looper. Clicks and fragment commits post their work
     * there, so assertions must come after this.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    private fun openSettings(): Pair<SettingsActivity, SettingsFragment> {
        val activity = Robolectric.buildActivity(SettingsActivity::class.java).setup().get()
        idle()
        // The fragment is looked up only after idling, because the activity adds it during setup.
        // The cast throws if another fragment sits in the container.
        return activity to activity.supportFragmentManager.findFragmentById(R.id.fragment_container) as SettingsFragment
    }

    /** Taps the preference row of [key] in the settings list, as a user would. */
    private fun tapPreference(fragment: SettingsFragment, key: String) {
        val list = fragment.listView
        // The adapter maps a preference key to its row position. That row must already be laid
        // out, or findViewHolderForAdapterPosition returns null and the !! throws.
        val position = (list.adapter as PreferenceGroup.PreferencePositionCallback).getPreferenceAdapterPosition(key)
        list.findViewHolderForAdapterPosition(position)!!.itemView.performClick()
        idle()
    }

    /**
     * Depth-first search that returns the first view of [type], the start view included, or null
     * when nothing in the tree matches.
     */
    private fun <T : View> find(view: View, type: Class<T>): T? =
        if (type.isInstance(view)) type.cast(view)
        else (view as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { find(g.getChildAt(it), type) } }

    /**
     * Reads the icon drawable of each laid-out row, so only rows on screen are checked; a null
     * entry means no image was set.
     */
    private fun icons(rows: RecyclerView) =
        (0 until rows.childCount).map { rows.getChildAt(it).findViewById<ImageView>(R.id.imageViewIcon).drawable }

    @Test
    fun loadImagesOffShowsLauncherIconInStationRows() {
        TestSupport.useServer()
        // A stored default country lets MainActivity go straight to its station list for that
        // country.
        DataStoreRepository(app).putRadioCountryDefault(Countries().apply { name = "Germany"; value = "Germany" })
        val main = Robolectric.buildActivity(MainActivity::class.java).setup().get()
        val rows = main.findViewById<RecyclerView>(R.id.recyclerView)
        TestSupport.idleUntil { rows.childCount > 0 }
        // images on (default): the favicon goes to Picasso, which leaves the icon empty for the stand-in's blank favicons
        icons(rows).forEach { assertNull(it) }

        val (_, fragment) = openSettings()
        tapPreference(fragment, Prefs.LoadImage_Tag)
        // Images are on before the tap, so one tap turns the preference off.
        assertFalse(Prefs.IsLoadImage(app))

        // Rebinding makes the rows read the preference again; without it the rows keep what was
        // bound before the change.
        rows.adapter!!.notifyDataSetChanged()
        TestSupport.idleUntil { rows.childCount > 0 && icons(rows).all { it != null } }
        // Every row, not just some, must have been built from the launcher icon resource.
        icons(rows).forEach { assertEquals(R.drawable.ic_launcher, shadowOf(it).createdFromResId) }
    }

    @Test
    fun directoryDialogFolderBecomesStorePath() {
        // Builds a default store folder holding one sub-folder and one plain file, so the listing
        // can show that only folders are offered.
        val recordings = File(Environment.getExternalStorageDirectory(), "Recordings")
        val clips = File(recordings, "clips").apply { mkdirs() }
        File(recordings, "note.txt").writeText("not a folder")
        val (activity, fragment) = openSettings()

        tapPreference(fragment, Prefs.Store_Path_Tag)
        // The dialog is a fragment added by the tap; single() fails if none or more than one is
        // open.
        val dialog = activity.supportFragmentManager.fragments.filterIsInstance<DirectoryDialog>().single()
        val alert = dialog.dialog as AlertDialog
        val folders = find(alert.window!!.decorView, ListView::class.java)!!
        // it opens at the default store folder: ".." and its one sub-folder
        assertEquals(listOf("..", "clips"), (0 until folders.adapter.count).map { folders.adapter.getItem(it) })
        // Position 1 is "clips", the entry after ".."; clicking it enters that folder, and the
        // positive button then confirms it.
        folders.performItemClick(null, 1, 1)
        alert.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()

        // Both the raw preference and Prefs.getStorePath must give the chosen path.
        assertEquals(clips.path, Prefs.getPrefs(app).getString("store_path", null))
        assertEquals(clips.path, Prefs.getStorePath(app))
        // new recordings are looked for there (the default folder's own file is no longer listed)
        File(clips, "take.mp3").writeText("x")
        assertEquals(listOf("take.mp3"), RecordingsManager.getRecordings(app).map { it.Name })
    }
}
