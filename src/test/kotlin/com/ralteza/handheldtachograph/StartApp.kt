package com.ralteza.handheldtachograph

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import android.widget.TextView
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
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
            val target = windows(screen).firstNotNullOfOrNull { find(it, tap.trim()) }
                ?: error("no view \"$tap\" on ${screen.javaClass.simpleName}")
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
            val component = intent.component
            if (component == null) {
                // Not a screen of the app, e.g. Android's permission request.
                println("-- ${intent.action}")
                intent = shadowOf(front!!).nextStartedActivity
                continue
            }
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(component.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            ShadowLooper.idleMainLooper()
            if (!activity.isFinishing) front = activity
            intent = shadowOf(activity).nextStartedActivity
        }
        println("== ${front!!.javaClass.simpleName}")
        windows(front).forEachIndexed { i, window ->
            if (i > 0) println("  -- dialog")
            print(window, 1)
        }
        return front
    }

    /** The screen's window, then the windows of the dialogs it shows. */
    private fun windows(screen: Activity): List<View> = listOf(screen.window.decorView) +
        ((screen as? FragmentActivity)?.supportFragmentManager?.fragments.orEmpty())
            .filterIsInstance<DialogFragment>().mapNotNull { it.dialog?.takeIf { d -> d.isShowing }?.window?.decorView }

    private fun name(view: View) =
        if (view.id ushr 24 == 0x7f) runCatching { view.resources.getResourceEntryName(view.id) }.getOrNull() else null

    private fun find(view: View, tap: String): View? {
        if (!view.isShown) return null
        if (name(view) == tap || (view as? TextView)?.text?.toString() == tap) return view
        if (view is ViewGroup) for (i in 0 until view.childCount) find(view.getChildAt(i), tap)?.let { return it }
        return null
    }

    /** The view itself when it takes taps, else the first one in it that does, else the nearest around it. */
    private fun tappable(view: View): View {
        fun takesTaps(v: View) = v.hasOnClickListeners() || v.isClickable
        fun inside(v: View): View? = if (takesTaps(v)) v else (v as? ViewGroup)?.let { g ->
            (0 until g.childCount).firstNotNullOfOrNull { inside(g.getChildAt(it)) }
        }
        return inside(view) ?: generateSequence(view.parent as? View) { it.parent as? View }.firstOrNull(::takesTaps) ?: view
    }

    private fun print(view: View, depth: Int) {
        if (!view.isShown) return
        val id = name(view)
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() } ?: (view as? WebView)?.url
        if (id != null || text != null || view !is ViewGroup) {
            println("  ".repeat(depth) + view.javaClass.simpleName + (id?.let { " #$it" } ?: "") + (text?.let { " \"$it\"" } ?: ""))
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), depth + 1)
    }
}
