/*
 * Describes one audio item by its display name, artist, album, title, id, data and type flags;
 * calcType and getTypeIcon read the same four flags but rank them in opposite orders.
 */
package com.obmetra.radio1.data.entities

import com.obmetra.radio1.R

class AudioEntity {

    var IS_MUSIC: Int = 0

    var IS_ALARM: Int = 0

    var IS_NOTIFICATION: Int = 0

    var IS_RINGTONE: Int = 0

    var AudioType: Int = 0

    var DISPLAY_NAME: String = ""

    var ARTIST: String = ""

    var ALBUM: String = ""

    var TITLE: String = ""

    var _ID: String = ""

    var DATA: String = ""

    /**
     * Later checks overwrite earlier ones, so music wins: ringtone and music both set gives
     * AudioType 8; with no flags set, AudioType keeps its value.
     */
    fun calcType() {
        if (IS_RINGTONE != 0) AudioType = 1//RINGTONE
        if (IS_ALARM != 0) AudioType = 2//ALARM
        if (IS_NOTIFICATION != 0) AudioType = 4//NOTIFICATION
        if (IS_MUSIC != 0) AudioType = 8//MUSIC
    }

    /**
     * Ringtone is checked first here, so ringtone plus music gives the ringtone icon; with no
     * flags set, it falls back to the toggle background.
     */
    fun getTypeIcon(): Int {
        if (IS_RINGTONE != 0) return R.drawable.type_ringtone
        if (IS_ALARM != 0) return R.drawable.ic_alarm_add_white_24dp
        if (IS_NOTIFICATION != 0) return R.drawable.ic_notifications_black_24dp
        return if (IS_MUSIC != 0) R.drawable.ic_music_note_black_24dp else R.drawable.ic_toggle_bg
    }
}
