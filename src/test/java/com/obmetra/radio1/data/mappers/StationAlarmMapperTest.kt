/*
 * Round-trips a Stations object through StationAlarmMapper: from a station to an alarm, to the
 * database form and back to an alarm. Every String field declared on Stations is filled by
 * reflection with a value built from its name, so a field the mapper drops shows up by name in the
 * failing assertion. The alarm-only fields are set on the alarm and must survive as well.
 */
package com.obmetra.radio1.data.mappers

import com.obmetra.radio1.data.entities.Stations
import org.junit.Assert.assertEquals
import org.junit.Test

class StationAlarmMapperTest {
    @Test
    fun everyFieldSurvivesStationsToAlarmToDbAndBack() {
        val station = Stations()
        // Only String fields declared directly on Stations are covered; fields of other types or
        // of superclasses are not filled or checked.
        val fields = Stations::class.java.declaredFields.filter { it.type == String::class.java }
        fields.forEach { it.isAccessible = true; it.set(station, "v-${it.name}") }
        // A null homepage, as a JSON null would leave it; the check below expects it to come back
        // as an empty string.
        Stations::class.java.getDeclaredField("homepage").apply { isAccessible = true }.set(station, null) // JSON null
        val alarm = StationAlarmMapper.transformFrom(station).apply {
            playableUrl = "http://s/1"; playableName = "P"; enabled = true; hour = 7; minute = 45; repeating = true; processid = 42
        }
        val back = StationAlarmMapper.transformFrom(StationAlarmMapper.transformTo(alarm))
        // The field name is the assertion message, so a failure names the field that was lost.
        fields.forEach { assertEquals(it.name, if (it.name == "homepage") "" else "v-${it.name}", it.get(back)) }
        assertEquals(listOf("http://s/1", "P", true, 7L, 45L, true, 42),
            listOf(back.playableUrl, back.playableName, back.enabled, back.hour, back.minute, back.repeating, back.processid))
    }
}
