package com.ralteza.handheldtachograph

import android.app.Activity
import android.content.Intent
import app.di.VideoHistory
import org.junit.rules.ExternalResource
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowLooper

/** Each Robolectric test gets a new MyApplication: drop the last one's Koin and history. */
class AppReset : ExternalResource() {
    public override fun after() {
        stopKoin()
        VideoHistory.history.clear()
        VideoHistory.app = null
    }
}

/** Starts the activity that [intent] names, as Android would, and runs its pending work. */
fun <T : Activity> launch(type: Class<T>, intent: Intent? = null): ActivityController<T> =
    Robolectric.buildActivity(type, intent).setup().also { ShadowLooper.idleMainLooper() }

/** The activity that [from] started last, started in turn. */
fun startedBy(from: Activity): Activity {
    val intent = shadowOf(from).nextStartedActivity ?: error("nothing started")
    @Suppress("UNCHECKED_CAST")
    val type = Class.forName(intent.component!!.className) as Class<Activity>
    return launch(type, intent).get()
}
