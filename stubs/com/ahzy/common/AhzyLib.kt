// Stand-in for the maker's sign-in and billing services (com.ahzy.common): nobody is logged in
// here and nobody is VIP.
package com.ahzy.common

import android.app.Activity

object AhzyLib {
    fun isLoggedIn(activity: Activity): Boolean = false

    fun isVip(activity: Activity): Boolean = false
}
