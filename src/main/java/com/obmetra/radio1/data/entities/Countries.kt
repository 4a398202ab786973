/*
 * Plain holder for a country's name, value and station count.
 */
package com.obmetra.radio1.data.entities

class Countries {
    var name: String = ""
    var value: String = ""
    var stationcount: String = ""

    constructor() {}
}
