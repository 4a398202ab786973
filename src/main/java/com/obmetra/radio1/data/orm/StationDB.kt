/*
 * Room entity stored in a table named after the class, with one text column per property. id is
 * the primary key. The no-argument constructor fills every lateinit field with "". Room can
 * therefore build instances, and reading any field never throws
 * UninitializedPropertyAccessException.
 */
package com.obmetra.radio1.data.orm

import androidx.annotation.NonNull
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class StationDB {
    /**
     * Without these assignments, reading a field before it is set would throw. Every property must
     * be listed here.
     */
    constructor() {
        id = ""
        changeuuid= ""
        stationuuid= ""
        name= ""
        url= ""
        homepage= ""
        favicon= ""
        tags= ""
        country= ""
        state= ""
        language= ""
        votes= ""
        negativevotes= ""
        lastchangetime= ""
        ip= ""
        codec= ""
        bitrate= ""
        hls= ""
        lastcheckok= ""
        lastchecktime= ""
        lastcheckoktime= ""
        clicktimestamp= ""
        clickcount= ""
        clicktrend= ""
    }
    /**
     * A primary key that is NonNull and a String. Two rows can't share an id, so an empty-string
     * id allows only one such row.
     */
    @NonNull
    @PrimaryKey
     lateinit var id:String
     lateinit  var changeuuid:String
     lateinit  var stationuuid:String
     lateinit  var name:String
     lateinit  var url:String
     lateinit  var homepage:String
     lateinit  var favicon:String
     lateinit  var tags:String
     lateinit  var country:String
     lateinit  var state:String
     lateinit  var language:String
     /**
      * Counts such as votes are kept as text columns, matching the String casts used when mapping.
      */
     lateinit    var votes:String
     lateinit  var negativevotes:String
     lateinit var lastchangetime:String
     lateinit  var ip:String
     lateinit  var codec:String
     lateinit  var bitrate:String
     lateinit  var hls:String
     lateinit  var lastcheckok:String
     lateinit  var lastchecktime:String
     lateinit  var lastcheckoktime:String
     lateinit  var clicktimestamp:String
     lateinit var clickcount:String
     lateinit  var clicktrend:String
}
