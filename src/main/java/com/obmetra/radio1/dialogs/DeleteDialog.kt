/*
 * Asks the user to confirm deleting the file at a path passed in through the fragment arguments,
 * and reports the result to an optional listener. newInstance stores the path under
 * deleteDialog_Tag, and onViewCreated reads it back. The delete button calls FileDirHelper.delete,
 * hands its result to the listener and closes. The cancel button only closes.
 */
package com.obmetra.radio1.dialogs

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import butterknife.ButterKnife
import butterknife.OnClick

import com.obmetra.radio1.R
import com.obmetra.radio1.helpers.FileDirHelper
import com.obmetra.radio1.interfaces.OnDeleteFileListener

class DeleteDialog : DialogFragment() {

    var path: String = ""
    /**
     * The listener is not kept in the arguments, so the caller has to set it after newInstance; if
     * it is null, the file is still deleted but nobody is told.
     */
    var onDeleteFileListener: OnDeleteFileListener? = null

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        val view = inflater.inflate(R.layout.delete_file_dialog_layout, container)
        ButterKnife.bind(this, view)
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Both !! require creation through newInstance with a path; otherwise this throws.
        path = arguments!!.getString(deleteDialog_Tag)!!
    }

    @OnClick(R.id.deleteBtn)
    fun ondeleteBtn(view: View) {
        // The result goes to the listener as returned, and the dialog closes whatever the outcome.
        val delete = FileDirHelper.delete(path)
        onDeleteFileListener?.onDelete(delete)
        dismiss()

    }

    @OnClick(R.id.cancelBtn)
    fun onCancelBtn(view: View) {
        dismiss()

    }


    companion object {
        /**
         * The same string serves as the Bundle key for the path and as the tag returned by
         * getDeleteDialog_Tag.
         */
        private var deleteDialog_Tag: String = "DeleteDialog"
        fun getDeleteDialog_Tag(): String {
            return deleteDialog_Tag
        }

        fun newInstance(path: String): DeleteDialog {
            val fragment = DeleteDialog()
            val bundle = Bundle()
            bundle.putString(deleteDialog_Tag, path)
            fragment.arguments = bundle
            return fragment
        }
    }
}
