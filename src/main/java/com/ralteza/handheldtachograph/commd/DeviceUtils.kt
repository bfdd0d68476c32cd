/*
 * Singleton helpers for the soft keyboard, the status bar, the clipboard, click throttling,
 * 11-digit number matching and vibration. The clipboard helpers reach system services through the
 * Application, which Koin resolves once on the first getApp call; Koin must therefore already
 * provide it. lastClickTime is mutable state shared by every caller of isClickAllowed, so a click
 * accepted in one place blocks clicks everywhere for the interval.
 */
package com.ralteza.handheldtachograph.commd

import android.app.Application
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.os.Build
import android.os.VibrationEffect
import android.os.Vibrator
import android.os.VibratorManager
import android.text.TextUtils
import android.view.View
import android.view.inputmethod.InputMethodManager
import androidx.fragment.app.FragmentActivity
import com.ahzy.common.AhzyApplication
import java.util.regex.Pattern
import org.koin.java.KoinJavaComponent
import statusbar.darkStatusBarTextAndIcon
import statusbar.transparentStatusBar

object DeviceUtils {

    const val CLICK_INTERVAL_MS = 2000
    /**
     * This starts at 0, so the first call always passes because the current epoch time is far
     * above 2000.
     */
    var lastClickTime: Long = 0

    private val appLazy = lazy {
        // The cast throws ClassCastException if the injected Application is not an
        // AhzyApplication.
        KoinJavaComponent.inject<Application>(Application::class.java).value as AhzyApplication
    }

    fun getApp() = appLazy.value

    /**
     * To show the keyboard, the view takes focus first so the input method has a target. Hiding
     * uses the view's window token.
     */
    fun setKeyboardVisible(view: View, visible: Boolean) {
        val inputMethodManager = view.context.getSystemService(Context.INPUT_METHOD_SERVICE) as InputMethodManager
        if (visible) {
            view.requestFocus()
            inputMethodManager.showSoftInput(view, 0)
        } else {
            view.clearFocus()
            inputMethodManager.hideSoftInputFromWindow(view.windowToken, 0)
        }
    }

    fun applyStatusBar(
        activity: FragmentActivity,
        color: String = "#000000"
    ) {
        // Makes the status bar transparent, then switches its text and icons to the dark style.
        activity.transparentStatusBar()
        activity.darkStatusBarTextAndIcon()
    }

    fun clearClipboard() {
        val clipboardManager = getApp().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        try {
            val clipData = clipboardManager.primaryClip
            clipData?.let { clipboardManager.setPrimaryClip(it) }
            // Overwrites whatever clip is present with a blank plain-text clip. Any exception is
            // printed and swallowed.
            clipboardManager.setPrimaryClip(ClipData.newPlainText("", ""))
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    // 复制文字到剪贴板
    fun copyToClipboard(copyStr: String) {
        //获取剪贴板管理器：
        val clipboardManager = getApp().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        // 创建普通字符型ClipData
        // Creates a new text clip to put on the clipboard。
        val mClipData = ClipData.newPlainText("Label", copyStr)
        // 将ClipData内容放到系统剪贴板里。
        clipboardManager.setPrimaryClip(mClipData)
    }

    // 读取设备剪切板
    fun readClipboard(): String? {
        // 获取剪切板管理器
        val clipboard = getApp().getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager

        // 检查剪切板是否有内容
        return if (!clipboard.hasPrimaryClip() || (clipboard.primaryClip?.itemCount
                ?: 0) <= 0
        ) {
            // Callers get null when there is no clip or the clip has zero items, and also when the
            // first item's text is null or empty; they never get an empty string.
            null
        } else {
            // 从剪切板中获取第一个剪切条目
            val item = clipboard.primaryClip?.getItemAt(0)?.text?.toString()
            // 读取剪切板内容
            if (TextUtils.isEmpty(item)) {
                null
            } else {
                item
            }
        }
    }

    /**
     * 判断时间戳是否有效
     *
     * @return 两次点击之间的时间差 > 允许的点击间隔
     */
    fun isClickAllowed(): Boolean {
        // lastClickTime moves forward only on an accepted click, so rejected taps do not extend
        // the window. For example, with the last click at 10000, a tap at 11500 (delta 1500) is
        // rejected and a tap at 12001 is accepted and becomes the new base. A delta of exactly
        // 2000 is rejected because the check is strictly greater than.
        val currentTime = System.currentTimeMillis()
        val delta = currentTime - lastClickTime

        return if (delta > CLICK_INTERVAL_MS) {
            lastClickTime = currentTime
            true
        } else {
            false
        }
    }

    fun isPhoneNumber(mobile: String?): Boolean {
        mobile ?: return false
        // matches requires the whole string to be the number, so "12345678901" is true and "
        // 12345678901" is false.
        return "(\\b\\d{11}\\b)".toRegex().matches(mobile)
    }

    fun findPhoneNumberIndex(mobile: String?): Int? {
        mobile ?: return null
        // find returns the first run of exactly 11 digits bounded by word boundaries. For example,
        // "tel:12345678901" gives 4, while a 12-digit run never matches because no boundary
        // follows its 11th digit.
        val pattern = Pattern.compile("(\\b\\d{11}\\b)")
        val matcher = pattern.matcher(mobile)
        if (matcher.find()) {
            return matcher.start()
        }
        return null
    }

    fun View.showOrHideKey(showOrHide: Boolean) {
        // Waits 200 ms on the view's handler before toggling the keyboard. As a member extension,
        // it is callable only inside DeviceUtils scope or after importing it from there.
        postDelayed({ setKeyboardVisible(this, showOrHide) }, 200)
    }

    /**
     * On API 31 and above, this uses the manager's default vibrator with a one-shot effect at
     * default amplitude; older versions use vibrate(long). Nothing happens when the device reports
     * no vibrator.
     */
    fun vibrate(context: Context, time: Long) {
        val vibrator: Vibrator = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            val vibratorManager =
                context.getSystemService(Context.VIBRATOR_MANAGER_SERVICE) as VibratorManager
            vibratorManager.defaultVibrator
        } else {
            context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator
        }

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            if (vibrator.hasVibrator()) { // 检查设备是否有振动器
                val vibrationEffect =
                    VibrationEffect.createOneShot(time, VibrationEffect.DEFAULT_AMPLITUDE)
                vibrator.vibrate(vibrationEffect)
            }
        } else {
            if (vibrator.hasVibrator()) { // 检查设备是否有振动器
                vibrator.vibrate(time)
            }
        }
    }
}
