/*
 * Popup menu for a single audio file, identified by its path string, that inflates the audio menu
 * and handles its own item clicks. Rename and delete each open a dialog for that path and pass on
 * whichever listener the caller has set here. Edit starts the sound-editing activity with the path
 * parsed as a Uri. The listeners are read at click time, so they may be assigned at any point
 * after construction, before the user picks an item.
 */
package com.obmetra.radio1.menus

import android.content.Context
import android.net.Uri
import android.view.MenuItem
import android.view.View

import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.widget.PopupMenu

import com.obmetra.radio1.R
import com.obmetra.radio1.dialogs.DeleteDialog
import com.obmetra.radio1.dialogs.RenameDialog
import com.obmetra.radio1.helpers.IntentHelper
import com.obmetra.radio1.interfaces.OnDeleteFileListener
import com.obmetra.radio1.interfaces.OnRenameFileListener

class AudioPopupMenu(
    val context: Context , val view: View ,val path: String
) : PopupMenu(context, view) , PopupMenu.OnMenuItemClickListener {

    /**
     * Both listeners may stay null; they are handed to the dialog unchanged.
     */
    var onDeleteFileListener: OnDeleteFileListener? = null
    var onRenameFileListener: OnRenameFileListener? = null

    init {
        inflate(R.menu.audio_menu)
        setOnMenuItemClickListener(this)
    }


    /**
     * Returns true for every click, including a null item, an unknown id and row_default, which
     * does nothing.
     */
    override fun onMenuItemClick(item: MenuItem?): Boolean {
        when (item?.itemId) {
            R.id.row_default -> {
            }
            R.id.row_rename -> {
                val dialog = RenameDialog.newInstance(path)
                dialog.onRenameFileListener = onRenameFileListener
                // Requires the context to be an AppCompatActivity; any other Context makes this
                // cast throw ClassCastException.
                dialog.show((context as AppCompatActivity).supportFragmentManager,
                    RenameDialog.renameDialog_Tag)
            }
            R.id.row_edit -> {
                // The path is parsed as a Uri without checking; a plain file path yields a Uri
                // with no scheme.
                IntentHelper.startEditSoundActivity(context ,Uri.parse(path))
            }
            R.id.row_delete -> {
                val dialog = DeleteDialog.newInstance(path)
                dialog.onDeleteFileListener = onDeleteFileListener
                dialog.show((context as AppCompatActivity).supportFragmentManager,
                    DeleteDialog.getDeleteDialog_Tag())
            }
        }
        return true
    }
}
