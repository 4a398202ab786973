/*
 * Callback receiving whether a rename took effect and the resulting File, which may be null.
 */
package com.obmetra.radio1.interfaces

import java.io.File

interface OnRenameFileListener {
    fun onRename(isrenamed:Boolean , newFile: File?)
}
