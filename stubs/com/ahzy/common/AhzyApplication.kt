// Stand-in for the maker's framework (com.ahzy.common): the application base; it keeps track of
// the activity in front.
package com.ahzy.common

import android.app.Activity
import android.app.Application
import android.os.Bundle

open class AhzyApplication : Application() {

    private var current: Activity? = null

    fun currentActivity(): Activity? = current

    override fun onCreate() {
        super.onCreate()
        registerActivityLifecycleCallbacks(object : ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) { current = activity }
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) { current = activity }
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) { if (current === activity) current = null }
        })
    }
}
