// Stand-ins for the maker's remote switches (com.ahzy.common.util): every ad and remote switch is
// off here.
package com.ahzy.common.util

object AdSwitchUtil {
    fun isAdSwitchOn(adSwitch: String): Boolean = false
    fun isShowAd(): Boolean = false
    fun canSkipLogin(): Boolean = false
}

object BypassUtil {
    fun shouldBypass(): Boolean = false
}

object SwitchConfig {
    fun isEnabled(): Boolean = false
    fun isOn(key: String): Boolean = false
}
