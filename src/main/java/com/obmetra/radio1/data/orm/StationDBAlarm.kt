/*
 * Holds a station's details plus alarm settings as mutable properties with defaults, so an
 * instance can be built empty and filled field by field.
 */
package com.obmetra.radio1.data.orm

class StationDBAlarm {

    var GId: Long = 0
    /**
     * Station fields are all Strings starting empty; this class neither parses nor checks them.
     */
    var id: String = ""
    var changeuuid: String = ""
    var stationuuid: String = ""
    var name: String = ""
    var url: String = ""
    var homepage: String = ""
    var favicon: String = ""
    var tags: String = ""
    var country: String = ""
    var state: String = ""
    var language: String = ""
    var votes: String = ""
    var negativevotes: String = ""
    var lastchangetime: String = ""
    var ip: String = ""
    var codec: String = ""
    var bitrate: String = ""
    var hls: String = ""
    var lastcheckok: String = ""
    var lastchecktime: String = ""
    var lastcheckoktime: String = ""
    var clicktimestamp: String = ""
    var clickcount: String = ""
    var clicktrend: String = ""
    var playableUrl: String = ""
    var playableName: String = ""

    var enabled: Boolean = false
    /**
     * Hour and minute start at 0 and have no bound here.
     */
    var hour: Long = 0
    var minute: Long = 0
    var repeating: Boolean = false

    var processid: Int = 0

}
