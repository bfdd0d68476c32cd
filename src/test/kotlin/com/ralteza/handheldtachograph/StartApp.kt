package com.ralteza.handheldtachograph

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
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
 * MyApplication, follows each screen it opens and prints what the screen shows. -Dtaps=a,b,...
 * taps, one after the other, the view with that id name or text (or the first tappable view in
 * it), as a user would. The app's shared preferences are kept in target/app-data between runs, as
 * a device keeps them. Not part of the test run (its name does not end in Test).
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
        kept.listFiles()?.forEach {
            it.copyTo(File(prefs, it.name), overwrite = true)
            // Multi-process mode makes Android reload a preferences file that changed on disk.
            @Suppress("DEPRECATION")
            app.getSharedPreferences(it.nameWithoutExtension, Context.MODE_MULTI_PROCESS)
        }
        // Robolectric started the app before the kept data was back: start it again on that data.
        reset.after()
        app.onCreate()
        // The launcher, as the home screen would start it.
        var screen = follow(null, app.packageManager.getLaunchIntentForPackage(app.packageName))
        System.getProperty("taps", "").split(',').filter { it.isNotBlank() }.forEach { tap ->
            println("-- tap $tap")
            val target = find(screen.window.decorView, tap.trim()) ?: error("no view \"$tap\" on ${screen.javaClass.simpleName}")
            tappable(target).performClick()
            ShadowLooper.idleMainLooper()
            screen = follow(screen, shadowOf(screen).nextStartedActivity)
        }
        // Preferences applied in the background reach their files first.
        Class.forName("android.app.QueuedWork").getMethod("waitToFinish").invoke(null)
        kept.mkdirs()
        prefs.listFiles()?.forEach { it.copyTo(File(kept, it.name), overwrite = true) }
    }

    /** Starts [first] and each screen it opens in turn; prints them; returns the one left in front. */
    private fun follow(from: Activity?, first: Intent?): Activity {
        var front = from
        var intent = first
        while (intent != null) {
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(intent.component!!.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            ShadowLooper.idleMainLooper()
            if (!activity.isFinishing) front = activity
            intent = shadowOf(activity).nextStartedActivity
        }
        println("== ${front!!.javaClass.simpleName}")
        print(front.window.decorView, 1)
        return front
    }

    private fun name(view: View) =
        if (view.id ushr 24 == 0x7f) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null

    private fun find(view: View, tap: String): View? {
        if (!view.isShown) return null
        if (name(view) == tap || (view as? TextView)?.text?.toString() == tap) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), tap)?.let { return it }
        return null
    }

    private fun tappable(view: View): View {
        if (view.hasOnClickListeners() || view.isClickable || view !is ViewGroup) return view
        for (i in 0 until view.childCount) tappable(view.getChildAt(i)).let { if (it.hasOnClickListeners() || it.isClickable) return it }
        return view
    }

    private fun print(view: View, depth: Int) {
        if (!view.isShown) return
        val id = name(view)
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() }
        if (id != null || text != null || view !is ViewGroup) {
            println("  ".repeat(depth) + view.javaClass.simpleName + (id?.let { " #$it" } ?: "") + (text?.let { " \"$it\"" } ?: ""))
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), depth + 1)
    }
}
