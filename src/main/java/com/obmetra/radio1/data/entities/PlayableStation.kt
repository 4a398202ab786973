/*
 * Holds a station's name and stream URL; id, ok and message start empty.
 */
package com.obmetra.radio1.data.entities

class PlayableStation {
    var ok: String = ""
    var message: String = ""

    var id: String = ""
    var name: String = ""
    var url: String = ""

    constructor(name: String, url: String) {
        this.name = name
        this.url = url
    }


}
