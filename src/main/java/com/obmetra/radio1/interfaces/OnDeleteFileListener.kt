/*
 * Callback that receives a single flag telling whether a file was deleted.
 */
package com.obmetra.radio1.interfaces

interface OnDeleteFileListener {
    fun onDelete(isdeleted:Boolean)
}
