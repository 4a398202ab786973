package com.obmetra.radio1.data.entities

import com.obmetra.radio1.enums.StationTagEnum

class StationTagEntity(
     val stationTag: StationTagEnum,
     val title: String,
     val id: String
)
