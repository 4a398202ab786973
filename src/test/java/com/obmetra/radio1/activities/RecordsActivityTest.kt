/*
 * Robolectric tests of the recordings screen and FileDirHelper, working on three small files
 * written into Prefs' store path before each test. RowMenus holds helpers also used by
 * AudioActivityTest: names reads each row's first text after idling, and pick opens a row's popup
 * menu, finds its list in the newest window, clicks the item by id and returns the view of the
 * dialog shown under a tag. The tests cover listing, filtering, renaming, deleting and editing, a
 * delete dialog that survives recreation, and FileDirHelper's rename, delete and move on present
 * and missing files.
 */
package com.obmetra.radio1.activities

import android.content.Intent
import android.os.Looper
import android.view.*
import android.widget.*
import androidx.appcompat.app.AppCompatActivity
import androidx.recyclerview.widget.RecyclerView
import com.obmetra.radio1.R
import com.obmetra.radio1.TestSupport
import com.obmetra.radio1.dialogs.*
import com.obmetra.radio1.filteration.Filtration
import com.obmetra.radio1.fragments.audioFragments.*
import com.obmetra.radio1.helpers.FileDirHelper
import com.obmetra.radio1.helpers.Prefs
import com.obmetra.radio1.soundcontrol.activities.EditSoundActivity
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadow.api.Shadow
import org.robolectric.shadows.*
import java.io.File
import java.util.Date

/** Row lists and row menus (shared with AudioActivityTest). */
internal object RowMenus {
    /**
     * Runs all pending main-looper work. names, pick and click call it after acting, so the UI has
     * updated before it is read.
     */
    fun idle() = shadowOf(Looper.getMainLooper()).idle()

    /** The first text of each row of [rv]. */
    fun names(rv: RecyclerView): List<String> {
        idle()
        // Reads laid-out children, not adapter items, so only rows currently on screen are named.
        return (0 until rv.childCount).map { TestSupport.visibleTexts(rv.getChildAt(it))[0] }
    }

    /** Picks [itemId] in the row's menu; returns the view of the dialog shown under [tag]. */
    fun pick(activity: AppCompatActivity, row: View, itemId: Int, tag: String = ""): View? {
        // The popup opens as its own window, outside the activity's view tree.
        row.findViewById<View>(R.id.buttonMenu).performClick()
        idle()
        // The window manager's shadow lists the added window views, and the popup is taken to be
        // the last one.
        val wm = Shadow.extract<ShadowWindowManagerImpl>(activity.windowManager as WindowManagerImpl)
        // Throws a NullPointerException if that window holds no ListView.
        val list = listIn(wm.views.last())!!
        // The position is found by matching MenuItem.itemId, and first() throws if the menu lacks
        // the item.
        val pos = (0 until list.adapter.count).first { (list.adapter.getItem(it) as MenuItem).itemId == itemId }
        // Clicks through the list's own item-click path, with a newly made view for that position,
        // as a tap would.
        list.performItemClick(list.adapter.getView(pos, null, list), pos, pos.toLong())
        idle()
        // Returns null when no fragment carries the tag, as for the edit item, which starts an
        // activity instead.
        return activity.supportFragmentManager.findFragmentByTag(tag)?.requireView()
    }

    /**
     * Depth-first: the view itself if it is a ListView, otherwise the first ListView among its
     * descendants.
     */
    private fun listIn(v: View): ListView? = v as? ListView
        ?: (v as? ViewGroup)?.let { g -> (0 until g.childCount).firstNotNullOfOrNull { listIn(g.getChildAt(it)) } }

    fun click(dialog: View?, id: Int) {
        // The !! fails at once when pick found no dialog.
        dialog!!.findViewById<View>(id).performClick()
        idle()
    }
}

@RunWith(RobolectricTestRunner::class)
class RecordsActivityTest {
    private lateinit var dir: File

    @Before
    fun files() {
        // mkdirs is needed because the folder may not exist yet.
        dir = File(Prefs.getStorePath(RuntimeEnvironment.getApplication())).apply { mkdirs() }
        // Each file holds its own name as text, and the modification times are one minute apart
        // from 1_600_000_000_000 ms, so new.mp3 is newest at 1_600_000_120_000.
        listOf("old.mp3", "mid.mp3", "new.mp3").forEachIndexed { i, name ->
            File(dir, name).apply { writeText(name); setLastModified(1_600_000_000_000L + i * 60_000L) }
        }
    }

    @Test
    fun listsFiltersRenamesDeletesAndEdits() {
        val activity = Robolectric.buildActivity(RecordsActivity::class.java).setup().get()
        val fragment = activity.supportFragmentManager
            .findFragmentByTag(RecordingListFragment.RecordingListFragment_Tag) as RecordingListFragment
        val rv = fragment.recyclerView
        // Rows are ordered newest first by modification time.
        assertEquals(listOf("new.mp3", "mid.mp3", "old.mp3"), RowMenus.names(rv))
        // The top row's second text is its modification time formatted by Date.toString, here
        // new.mp3's 1_600_000_120_000 ms.
        assertEquals(Date(1_600_000_120_000L).toString(), TestSupport.visibleTexts(rv.getChildAt(0))[1])
        // Filtering by MID keeps mid.mp3, so the match ignores case.
        fragment.filter(Filtration("MID"))
        TestSupport.idleUntil { RowMenus.names(rv) == listOf("mid.mp3") }
        // Refreshing with an empty query brings back all three rows.
        fragment.refresh(Filtration(""))
        TestSupport.idleUntil { RowMenus.names(rv).size == 3 }

        val rename = RowMenus.pick(activity, rv.getChildAt(0), R.id.row_rename, RenameDialog.renameDialog_Tag)!!
        val newName = rename.findViewById<EditText>(R.id.newName)
        assertEquals("new.mp3", newName.text.toString())
        // A single space is refused and sets the pleaseEnterName error on the field, so a blank
        // name counts as no name.
        newName.setText(" ")
        RowMenus.click(rename, R.id.renameBtn)
        assertEquals(activity.getString(R.string.pleaseEnterName), newName.error?.toString())
        newName.setText("renamed.mp3")
        RowMenus.click(rename, R.id.renameBtn)
        // The rename happens on disk at once, and the renamed row keeps first place.
        assertFalse(File(dir, "new.mp3").exists())
        TestSupport.idleUntil { RowMenus.names(rv) == listOf("renamed.mp3", "mid.mp3", "old.mp3") }

        // Row 2 is old.mp3, and confirming in its delete dialog removes both the file and the row.
        RowMenus.click(RowMenus.pick(activity, rv.getChildAt(2), R.id.row_delete, DeleteDialog.getDeleteDialog_Tag()), R.id.deleteBtn)
        assertFalse(File(dir, "old.mp3").exists())
        TestSupport.idleUntil { RowMenus.names(rv) == listOf("renamed.mp3", "mid.mp3") }

        // No tag is passed, because the edit item starts an activity instead of a dialog.
        RowMenus.pick(activity, rv.getChildAt(1), R.id.row_edit)
        val edit = shadowOf(activity).nextStartedActivity
        // The edit intent carries the file as its data URI and the folder as the save-path extra.
        assertEquals(listOf(EditSoundActivity::class.java.name, Intent.ACTION_EDIT, File(dir, "mid.mp3").path, dir.path),
            listOf(edit.component!!.className, edit.action, edit.data!!.path, edit.getStringExtra(EditSoundActivity.clipSavePath_Tag)))
    }

    @Test
    fun aDeleteDialogMadeAnewDeletesItsFile() {
        val controller = Robolectric.buildActivity(RecordsActivity::class.java).setup()
        val rv = (controller.get().supportFragmentManager
            .findFragmentByTag(RecordingListFragment.RecordingListFragment_Tag) as RecordingListFragment).recyclerView
        // Confirms that row 2 is old.mp3 before its delete dialog is opened.
        assertEquals("old.mp3", RowMenus.names(rv)[2])
        RowMenus.pick(controller.get(), rv.getChildAt(2), R.id.row_delete, DeleteDialog.getDeleteDialog_Tag())
        controller.recreate() // e.g. a rotation: the open dialog is made anew from its arguments
        // The dialog is looked up again in the new activity, because recreate replaced the
        // fragment.
        RowMenus.click(controller.get().supportFragmentManager.findFragmentByTag(DeleteDialog.getDeleteDialog_Tag())!!.view, R.id.deleteBtn)
        assertFalse(File(dir, "old.mp3").exists())
    }

    @Test
    fun fileDirHelperRenameDeleteAndMoveBranches() {
        val missing = File(dir, "none.mp3").path
        // For a missing source, rename gives false with no file, and delete gives false.
        assertEquals(Pair(false, null), FileDirHelper.rename(missing, "x.mp3"))
        assertFalse(FileDirHelper.delete(missing))
        // On success, rename returns true and the new File, and the content moves with it.
        assertEquals(Pair(true, File(dir, "b.mp3")), FileDirHelper.rename(File(dir, "mid.mp3").path, "b.mp3"))
        assertEquals("mid.mp3", File(dir, "b.mp3").readText())
        assertTrue(FileDirHelper.delete(File(dir, "b.mp3").path))
        assertFalse(File(dir, "b.mp3").exists())
        val folder = File(dir, "moved").apply { mkdirs() }
        // move takes the target folder, keeps the file name and removes the source.
        FileDirHelper.move(File(dir, "old.mp3").path, folder.path)
        assertEquals("old.mp3", File(folder, "old.mp3").readText())
        assertFalse(File(dir, "old.mp3").exists())
    }
}
