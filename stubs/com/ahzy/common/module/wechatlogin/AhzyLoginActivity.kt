// Stand-in for the maker's sign-in service (com.ahzy.common): no sign-in can be had here, so
// every login attempt fails.
package com.ahzy.common.module.wechatlogin

import android.app.Activity


object AhzyLoginActivity {
    fun start(
        activity: Activity?,
        tip: String,
        loginChannel: Any? = null,
        failCallback: () -> Unit,
        successCallback: () -> Unit,
    ) {
        failCallback()
    }
}
