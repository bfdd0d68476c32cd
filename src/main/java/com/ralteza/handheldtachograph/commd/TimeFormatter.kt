/*
 * Formats fields of the wrapped Calendar as strings, padded with a leading zero below 10. Each
 * property is a lambda, so it reads the calendar when called and reflects later changes to it.
 */
package com.ralteza.handheldtachograph.commd

import java.util.Calendar

class TimeFormatter(private val calendar: Calendar) {

    val yearText: () -> String = {
        with(calendar.get(Calendar.YEAR)) {
            if (this < 10) "0$this" else "$this"
        }
    }

    /**
     * Calendar.MONTH counts from 0, so January becomes 1 and prints as 01.
     */
    val monthText: () -> String = {
        with(calendar.get(Calendar.MONTH) + 1) {
            if (this < 10) "0$this" else "$this"
        }
    }
    val dayText: () -> String = {
        with(calendar.get(Calendar.DAY_OF_MONTH)) {
            if (this < 10) "0$this" else "$this"
        }
    }
    val hourText: () -> String = {
        with(calendar.get(Calendar.HOUR_OF_DAY)) {
            if (this < 10) "0$this" else "$this"
        }
    }
    val minuteText: () -> String = {
        with(calendar.get(Calendar.MINUTE)) {
            if (this < 10) "0$this" else "$this"
        }
    }
    val secondText: () -> String = {
        with(calendar.get(Calendar.SECOND)) {
            if (this < 10) "0$this" else "$this"
        }
    }
}
