// Stand-in for the maker's framework (com.ahzy.common.util.option): options stored in the app's
// shared preferences, false until set.
package com.ahzy.common.util.option

import android.app.Application
import android.content.Context
import org.koin.java.KoinJavaComponent

object OptionUtil {
    fun getBoolean(key: String): Boolean =
        KoinJavaComponent.get<Application>(Application::class.java)
            .getSharedPreferences("option", Context.MODE_PRIVATE).getBoolean(key, false)
}
