/*
 * Checks how StationTagRecyclerViewAdapter turns its chips into a station filter. With no chips
 * the filter is byall with an empty value. Each added chip makes the filter follow that chip's
 * kind and value, the value being the third constructor argument, not the shown name. A chip of a
 * kind already present replaces the old one instead of adding a row.
 */
package com.obmetra.radio1.adapters

import org.robolectric.RuntimeEnvironment
import com.obmetra.radio1.data.entities.StationTagEntity
import com.obmetra.radio1.enums.StationTagEnum
import com.obmetra.radio1.enums.StationsFilters
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The chips' rule: the newest chip gives the station filter; a chip of the same kind replaces the old. */
@RunWith(RobolectricTestRunner::class)
class StationTagRecyclerViewAdapterTest {
    @Test
    fun stationFilterFollowsNewestChipOfEachKind() {
        // Starts with an empty chip list.
        val adapter = StationTagRecyclerViewAdapter(RuntimeEnvironment.getApplication(), ArrayList())
        assertEquals(Pair(StationsFilters.byall, ""), adapter.getStationFilter())
        val expected = listOf(
            StationTagEntity(StationTagEnum.QUERY, "Jazz", "") to Pair(StationsFilters.byname, "Jazz"),
            StationTagEntity(StationTagEnum.COUNTRY, "Germany name", "Germany") to Pair(StationsFilters.bycountryexact, "Germany"),
            StationTagEntity(StationTagEnum.TAG, "pop name", "pop") to Pair(StationsFilters.bytagexact, "pop"),
            StationTagEntity(StationTagEnum.STATE, "Berlin name", "Berlin") to Pair(StationsFilters.bystateexact, "Berlin"),
            StationTagEntity(StationTagEnum.LANGUAGE, "german name", "german") to Pair(StationsFilters.bylanguageexact, "german"))
        // The five chips are all of different kinds, so each one adds a row; after the loop there
        // are five.
        for ((chip, filter) in expected) {
            adapter.addTag(chip)
            assertEquals(filter, adapter.getStationFilter())
        }
        assertEquals(5, adapter.itemCount)
        // A second COUNTRY chip replaces Germany: the count stays at five, and the filter takes
        // the new value.
        adapter.addTag(StationTagEntity(StationTagEnum.COUNTRY, "France", "France"))
        assertEquals(5, adapter.itemCount)
        assertEquals(Pair(StationsFilters.bycountryexact, "France"), adapter.getStationFilter())
    }
}
