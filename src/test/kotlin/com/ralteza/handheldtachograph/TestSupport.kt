package com.ralteza.handheldtachograph

import android.app.Activity
import android.content.Intent
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import app.di.VideoHistory
import com.ralteza.handheldtachograph.commd.DeviceUtils
import com.ralteza.handheldtachograph.module.base.BaseFileUtil
import org.robolectric.RuntimeEnvironment
import androidx.core.content.FileProvider
import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/** Each Robolectric test gets a new MyApplication: drop the last one's Koin and history. */
class AppReset : ExternalResource() {
    /** The utilities keep the app they first met in a lazy value: it is this test's app. */
    override fun before() {
        for (holder in listOf(BaseFileUtil::class.java, DeviceUtils::class.java)) {
            val lazy = holder.getDeclaredField("appLazy").apply { isAccessible = true }.get(null)
            lazy.javaClass.getDeclaredField("_value").apply { isAccessible = true }.set(lazy, RuntimeEnvironment.getApplication())
        }
    }

    public override fun after() {
        stopKoin()
        VideoHistory.history.clear()
        VideoHistory.app = null
        // FileProvider keeps the roots of the first app it served; each test's app has its own.
        (FileProvider::class.java.getDeclaredField("sCache").apply { isAccessible = true }.get(null) as MutableMap<*, *>).clear()
    }
}

/** Starts the activity that [intent] names, as Android would, and runs its pending work. */
fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): ActivityController<T> =
    Robolectric.buildActivity(type, intent).setup().also { ShadowLooper.idleMainLooper() }

/** Runs the main looper until [done], for work that ends on another thread; gives up after 5 s. */
fun until(done: () -> Boolean) {
    val end = System.currentTimeMillis() + 5000
    while (!done() && System.currentTimeMillis() < end) {
        ShadowLooper.idleMainLooper()
        Thread.sleep(20)
    }
}

/** The rows that [list] shows once laid out on a screen. */
fun rows(list: RecyclerView): List<View> {
    list.measure(0, 0)
    list.layout(0, 0, 1000, 2000)
    return (0 until list.childCount).map { list.getChildAt(it) }
}

/** The activity that [from] started last, started in turn. */
fun startedBy(from: Activity): Activity {
    val intent = shadowOf(from).nextStartedActivity ?: error("nothing started")
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(intent.component!!.className) as Class<Activity>
    return launch(type, intent).get()
}
