/*
 * Checks DeviceUtils and DateTimeUtils on the Robolectric app: a clipboard round trip, the click
 * throttle, phone-number matching, a transparent status bar on a launched MainActivity, and
 * week-day names in three styles.
 */
package com.ralteza.handheldtachograph.commd

import android.graphics.Color
import com.ralteza.handheldtachograph.AppReset
import com.ralteza.handheldtachograph.launch
import com.ralteza.handheldtachograph.module.main.MainActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.util.Calendar

@RunWith(RobolectricTestRunner::class)
class DeviceUtilsTest {
    @get:Rule
    val reset = AppReset()

    @Test
    fun theClipboardHoldsWhatWasCopiedUntilCleared() {
        DeviceUtils.copyToClipboard("13800138000")
        assertEquals("13800138000", DeviceUtils.readClipboard())
        DeviceUtils.clearClipboard()
        assertNull(DeviceUtils.readClipboard())
    }

    @Test
    fun clicksAreThrottledAndPhoneNumbersFound() {
        // With the last click time reset, the first call is allowed, and the second, made at once,
        // is refused.
        DeviceUtils.lastClickTime = 0
        assertTrue(DeviceUtils.isClickAllowed())
        assertFalse(DeviceUtils.isClickAllowed())
        assertTrue(DeviceUtils.isPhoneNumber("13800138000"))
        // Ten digits is not a phone number, but eleven is; the index is where the number starts,
        // after the five characters of "call ".
        assertFalse(DeviceUtils.isPhoneNumber("1380013800"))
        assertEquals(5, DeviceUtils.findPhoneNumberIndex("call 13800138000 now"))
        assertNull(DeviceUtils.findPhoneNumberIndex("no number"))
    }

    @Test
    fun theStatusBarIsMadeTransparent() {
        val activity = launch(MainActivity::class.java).get()
        DeviceUtils.applyStatusBar(activity)
        assertEquals(Color.TRANSPARENT, activity.window.statusBarColor)
    }

    @Test
    fun weekNamesFollowTheAskedStyle() {
        // Calendar months start at zero, so MARCH is given by name; March 5, 2024 is a Tuesday.
        val tuesday = Calendar.getInstance().apply { set(2024, Calendar.MARCH, 5, 12, 0) }.timeInMillis
        assertEquals("星期二", DateTimeUtils.getWeekName(tuesday, DateTimeUtils.KEY_CN_WEEK))
        assertEquals("2", DateTimeUtils.getWeekName(tuesday, DateTimeUtils.KEY_NUM_WEEK))
        assertEquals("二", DateTimeUtils.getWeekName(tuesday, DateTimeUtils.KEY_ONE_CE_WEEK))
    }
}
