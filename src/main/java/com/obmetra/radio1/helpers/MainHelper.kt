/*
 * Turns an hour and a minute into a zero-padded 24-hour "HH:mm" string, for example 7 and 5 become
 * "07:05".
 */
package com.obmetra.radio1.helpers

import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale

class MainHelper {

    companion object {

        /**
         * convert hour and minute to time string formatted to HH:mm
         * @hourOfDay
         * @minute
         */
        fun getTimeFromTimeStamp(hourOfDay: Int, minute: Int): String {

            // The calendar starts at the current moment and only its hour and minute are replaced.
            // It is lenient, so hour 25 rolls into the next day and gives "01:00".
            val cal = Calendar.getInstance()
            cal.set(Calendar.HOUR_OF_DAY, hourOfDay)
            cal.set(Calendar.MINUTE, minute)

            val date = cal.time
            val simpleDateFormat = SimpleDateFormat("HH:mm", Locale.ENGLISH)

            return simpleDateFormat.format(date)
        }
    }
}
