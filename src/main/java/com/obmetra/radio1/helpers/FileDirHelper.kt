package com.obmetra.radio1.helpers

import java.io.File

import org.apache.commons.io.FileUtils

class FileDirHelper {

    companion object {

        /**
         * rename file
         * @path
         *
         * returns a pair of the success flag and the renamed file (null if the file doesn't exist)
         */
        fun rename(path: String, newName: String): Pair<Boolean, File?> {
            return rename(File(path), newName)
        }

        /**
         * rename file
         * @file
         *
         * returns a pair of the success flag and the renamed file (null if the file doesn't exist)
         */
        fun rename(file: File, newName: String): Pair<Boolean, File?> {
            var result = false
            var newFile: File? = null
            if (file.exists()) {
                // The new name is resolved in the same parent folder, so this renames in place and
                // does not move the file.
                newFile = FileUtils.getFile("${file.parent}/$newName")
                // renameTo reports failure by returning false rather than throwing. The file is
                // returned whenever the source exists, even if the rename failed, so check the
                // flag first.
                result = file.renameTo(newFile)
            }
            return Pair(result, newFile)
        }

        /**
         * delete file
         * @path
         *
         * returns true if success , false otherwise
         */
        fun delete(path : String) : Boolean {
            return delete(File(path))
        }

        /**
         * delete file
         * @file
         *
         * returns true if success , false otherwise
         */
        fun delete(file: File): Boolean {
            var result = false
            // A missing file yields false, the same as a failed delete.
            if (file.exists())
                result = file.delete()
            return result
        }

        /**
         * move file into another folder, keeping its name
         * @path
         * @newpath the folder it moves into
         */
        fun move(path: String, newpath: String){
            val file = File(path)
            // A missing source is ignored silently. moveFile throws if the destination already
            // exists or the move fails.
            if (!file.exists()) return

            val sourceFile = FileUtils.getFile(path)
            val destinationFile = FileUtils.getFile("$newpath/${file.name}")
            FileUtils.moveFile(sourceFile,destinationFile)
        }
    }
}
