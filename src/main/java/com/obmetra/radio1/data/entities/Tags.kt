/*
 * Holds one tag's name, value and station count, all as strings.
 */
package com.obmetra.radio1.data.entities

class Tags {

    var name = ""
    var value = ""
    var stationcount = ""
}
