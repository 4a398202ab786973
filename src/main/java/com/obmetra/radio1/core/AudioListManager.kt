/*
 * Reads audio files from the device's MediaStore for both the external and the internal volume and
 * turns each row into an AudioEntity. The one-argument getAudioList calls the two-argument
 * overload once per volume, joins the results with external items first, and sorts the joined list
 * by AudioType. Each row's fields are copied from a cursor whose projection names the same columns
 * that are read. calcType runs on each entity before it is added to the list.
 */
package com.obmetra.radio1.core

import android.annotation.SuppressLint
import android.content.Context
import android.net.Uri
import android.provider.MediaStore

import com.obmetra.radio1.data.entities.AudioEntity

class AudioListManager {

    companion object {

        // Merges external and internal media, ordered by audio type
        @SuppressLint("Range")
        fun getAudioList(context: Context): List<AudioEntity> {
            // External items are added before internal ones. The sort below is stable, so items
            // with equal AudioType keep this order.
            val returnList = ArrayList<AudioEntity>()

            val externalList = getAudioList(context, MediaStore.Audio.Media.EXTERNAL_CONTENT_URI)
            val internalList = getAudioList(context, MediaStore.Audio.Media.INTERNAL_CONTENT_URI)

            for (entity in externalList) {
                returnList.add(entity)
            }
            for (entity in internalList) {
                returnList.add(entity)
            }

            // Sorting zero or one item would change nothing, so the sort is skipped.
            if(returnList.size > 1){
                returnList.sortWith(compareBy { it.AudioType })
            }

            return returnList
        }

        fun getAudioList(context: Context, baseUri: Uri): List<AudioEntity> {
            val returnList = ArrayList<AudioEntity>()

            // getColumnIndex returns -1 for a column left out of this projection, so any column
            // read below must also be listed here.
            val projection = arrayOf(
                MediaStore.Audio.Media.DISPLAY_NAME,
                MediaStore.Audio.Media.ARTIST,
                MediaStore.Audio.Media.ALBUM,
                MediaStore.Audio.Media.TITLE,
                MediaStore.Audio.Media._ID,
                MediaStore.Audio.Media.DATA,
                MediaStore.Audio.Media.IS_RINGTONE,
                MediaStore.Audio.Media.IS_ALARM,
                MediaStore.Audio.Media.IS_NOTIFICATION,
                MediaStore.Audio.Media.IS_MUSIC
            )

            // With no selection and no sort order, every audio row on the volume is returned in
            // the provider's order. The query can return null, for example when the volume is
            // missing, and that case yields an empty list.
            val cursor = context.contentResolver.query(baseUri, projection, null, null, null)

            if (cursor != null) {
                // moveToFirst returns false when the cursor has no rows, which also yields an
                // empty list.
                if (cursor.moveToFirst()) {
                    do {
                        val audioEntity = AudioEntity()
                        // getString can return null when a row has no value in that column, so
                        // these fields may end up null.
                        audioEntity.DISPLAY_NAME =
                            cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DISPLAY_NAME))
                        audioEntity.ALBUM =
                            cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ALBUM))
                        audioEntity.ARTIST =
                            cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.ARTIST))
                        audioEntity.TITLE =
                            cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.TITLE))
                        audioEntity._ID =
                            cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media._ID))
                        audioEntity.DATA =
                            cursor.getString(cursor.getColumnIndex(MediaStore.Audio.Media.DATA))
                        // The ringtone, alarm, notification and music flags are integer columns,
                        // read here as 0 or 1 rather than as booleans.
                        audioEntity.IS_RINGTONE =
                            cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media.IS_RINGTONE))
                        audioEntity.IS_ALARM =
                            cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media.IS_ALARM))
                        audioEntity.IS_NOTIFICATION =
                            cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media.IS_NOTIFICATION))
                        audioEntity.IS_MUSIC =
                            cursor.getInt(cursor.getColumnIndex(MediaStore.Audio.Media.IS_MUSIC))

                        // Called only after every field is set. Sorting in the one-argument
                        // getAudioList keys on AudioType.
                        audioEntity.calcType()

                        returnList.add(audioEntity)
                    } while (cursor.moveToNext())
                }
            }
            // Closed once all rows have been copied, to release the cursor's resources. The safe
            // call skips this when the query returned null.
            cursor?.close()

            return returnList
        }
    }

}
