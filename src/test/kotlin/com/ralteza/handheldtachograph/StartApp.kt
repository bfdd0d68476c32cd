package com.ralteza.handheldtachograph

import android.app.Activity
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.ralteza.handheldtachograph.module.splash.SplashActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.io.File

/**
 * The start command (README): runs the app from its manifest's launcher through the real
 * MyApplication, follows each screen it opens by itself and prints what the screen shows. The
 * app's shared preferences are kept in target/app-data between runs, as a device keeps them.
 * Not part of the test run (its name does not end in Test).
 */
@RunWith(RobolectricTestRunner::class)
class StartApp {
    @get:Rule
    val reset = AppReset()

    @Test
    fun start() {
        val app = RuntimeEnvironment.getApplication()
        val kept = File(System.getProperty("app.data", "target/app-data"), "shared_prefs")
        val prefs = File(app.dataDir, "shared_prefs")
        kept.listFiles()?.forEach { it.copyTo(File(prefs, it.name), overwrite = true) }
        // The launcher, as the home screen would start it.
        val launcher = app.packageManager.getLaunchIntentForPackage(app.packageName)!!
        var intent: Intent? = launcher
        var screens = 0
        while (intent != null && screens++ < 10) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            ShadowLooper.idleMainLooper()
            println("== ${type.simpleName}${if (activity.isFinishing) " (finished)" else ""}")
            if (!activity.isFinishing || type == SplashActivity::class.java) print(activity.window.decorView, 1)
            intent = shadowOf(activity).nextStartedActivity
        }
        kept.mkdirs()
        prefs.listFiles()?.forEach { it.copyTo(File(kept, it.name), overwrite = true) }
    }

    private fun print(view: View, depth: Int) {
        if (!view.isShown) return
        val id = if (view.id ushr 24 != 0) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }
        if (id != null || text != null || view !is ViewGroup) {
            println("  ".repeat(depth) + view.javaClass.simpleName + (id?.let { " #$it" } ?: "") + (text?.let { " \"$it\"" } ?: ""))
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), depth + 1)
    }
}
