/*
 * Checks that TimeFormatter reads its parts from the calendar it holds, padded to two digits, and
 * that DateTimeUtils parses and formats with the dash pattern.
 */
package com.ralteza.handheldtachograph.commd

import org.junit.Assert.assertEquals
import org.junit.Test
import java.util.Calendar

class TimeFormatterTest {
    @Test
    fun partsAreTheCalendarsOwnPaddedToTwoDigits() {
        // Calendar months start at zero, so MARCH shows as 03.
        val calendar = Calendar.getInstance().apply { set(2024, Calendar.MARCH, 5, 7, 8, 9) }
        val formatter = TimeFormatter(calendar)
        assertEquals("2024", formatter.yearText())
        assertEquals("03", formatter.monthText())
        assertEquals("05", formatter.dayText())
        assertEquals("07", formatter.hourText())
        // The formatter reads the calendar each time, so a later change shows.
        calendar.set(Calendar.DAY_OF_MONTH, 31)
        assertEquals("31", formatter.dayText())
    }

    @Test
    fun parseCalendarReadsTheDateInTheGivenPattern() {
        val formatter = DateTimeUtils.parseCalendar("2023-12-31 23-59-58", DateTimeUtils.FORMAT_DASH_DATE_DASH_HMS)
        assertEquals("2023-12-31", "${formatter.yearText()}-${formatter.monthText()}-${formatter.dayText()}")
        // Formatting 1 ms gives a string exactly as long as the pattern.
        assertEquals(DateTimeUtils.FORMAT_DASH_DATE_DASH_HMS.length, DateTimeUtils.formatTime(1L, DateTimeUtils.FORMAT_DASH_DATE_DASH_HMS).length)
    }
}
