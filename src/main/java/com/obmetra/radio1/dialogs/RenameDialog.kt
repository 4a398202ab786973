/*
 * Renames one file from a dialog. The path arrives in the arguments, and the field is prefilled
 * with the file's current name. On confirm, a non-blank name goes to FileDirHelper.rename. The
 * returned pair is handed to onRenameFileListener, which the caller must set after newInstance; if
 * it is null, the rename still runs but nobody is told. A blank name shows a field error and keeps
 * the dialog open.
 */
package com.obmetra.radio1.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.fragment.app.DialogFragment

import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick

import com.obmetra.radio1.R
import com.obmetra.radio1.helpers.FileDirHelper
import com.obmetra.radio1.interfaces.OnRenameFileListener

import java.io.File

class RenameDialog : DialogFragment() {

    companion object {

        var renameDialog_Tag = "RenameDialog"

        fun newInstance(path: String): RenameDialog {
            val args = Bundle()
            val fragment = RenameDialog()
            args.putString(renameDialog_Tag, path)
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Empty until onViewCreated reads the path from the arguments.
     */
    var path: String = ""
    @BindView(R.id.newName)
    lateinit var newName: EditText
    var onRenameFileListener: OnRenameFileListener?=null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val view = inflater.inflate(R.layout.rename_file_dialog_layout, container)
        ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both !! operators throw if the arguments or the key are missing, as when the dialog was
        // not made by newInstance.
        path = arguments!!.getString(renameDialog_Tag)!!
        val file = File(path)
        // File.name is the last path segment, so "/sdcard/music/song.mp3" fills in "song.mp3".
        newName.setText(file.name)
    }

    @OnClick(R.id.renameBtn)
    fun onRenameBtn(view: View) {
        val name = newName.text.toString()
        // isBlank also rejects whitespace-only input such as "   ", not just an empty string.
        if (!name.isBlank()){
            val newPath=FileDirHelper.rename(path,name)
            // Passes the pair's first and second values in that order to the listener.
            onRenameFileListener?.onRename(newPath.first,newPath.second)
            dismiss()
        }else{
            newName.setError(resources.getString(R.string.pleaseEnterName))
        }
    }

    @OnClick(R.id.cancelBtn)
    fun onCancelBtn(view: View) {
        dismiss()
    }


}
