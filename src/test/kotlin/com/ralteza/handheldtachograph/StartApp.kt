package com.ralteza.handheldtachograph

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.content.pm.PackageManager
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
import org.robolectric.shadows.ShadowToast
import java.io.File

/**
 * The start command (README): runs the app from its manifest's launcher through the real
 * MyApplication, follows each screen it opens and prints what the screen shows. -Dtaps=a,b,...
 * taps, one after the other, the view with that id name, text or description (or the first
 * tappable view in it), as a user would, and prints a toast that the tap brings. While Android's
 * permission request is in front, the tap allow grants the requested permissions and deny refuses
 * them. The app's shared preferences are kept in target/app-data between runs, as a device keeps
 * them. Not part of the test run (its name does not end in Test).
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
            val toasts = ShadowToast.shownToastCount()
            val request = asked
            if (request != null && tap.trim() in listOf("allow", "deny")) {
                answer(request, tap.trim() == "allow")
                screen = follow(screen, shadowOf(screen).nextStartedActivity)
                return@forEach
            }
            val target = windows(screen).firstNotNullOfOrNull { find(it, tap.trim()) }
                ?: error("no view \"$tap\" on ${screen.javaClass.simpleName}")
            tappable(target).performClick()
            ShadowLooper.idleMainLooper()
            if (ShadowToast.shownToastCount() > toasts) println("-- toast ${ShadowToast.getTextOfLatestToast()}")
            screen = follow(screen, shadowOf(screen).nextStartedActivity)
        }
        // Preferences applied in the background reach their files first.
        Class.forName("android.app.QueuedWork").getMethod("waitToFinish").invoke(null)
        kept.mkdirs()
        prefs.listFiles()?.forEach { it.copyTo(File(kept, it.name), overwrite = true) }
    }

    /** Android's permission request that is in front, with the screen that asked. */
    private var asked: Pair<Activity, Intent>? = null

    /** The user's answer to Android's permission request, handed back to the screen that asked, as Android does. */
    private fun answer(request: Pair<Activity, Intent>, allow: Boolean) {
        asked = null
        val (screen, intent) = request
        val names = intent.getStringArrayExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES").orEmpty()
        if (allow) shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(*names)
        val results = IntArray(names.size) { if (allow) PackageManager.PERMISSION_GRANTED else PackageManager.PERMISSION_DENIED }
        shadowOf(screen).receiveResult(intent, Activity.RESULT_OK, Intent()
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_NAMES", names)
            .putExtra("android.content.pm.extra.REQUEST_PERMISSIONS_RESULTS", results))
        ShadowLooper.idleMainLooper()
    }

    /** Starts [first] and each screen it opens in turn; prints them; returns the one left in front. */
    private fun follow(from: Activity?, first: Intent?): Activity {
        var front = from
        var source = from
        var intent = first
        while (intent != null) {
            val component = intent.component
            if (component == null) {
                // Not a screen of the app, e.g. Android's permission request (answered by the taps allow or deny).
                println("-- ${intent.action}")
                if (intent.action == "android.content.pm.action.REQUEST_PERMISSIONS") asked = source!! to intent
                intent = shadowOf(source!!).nextStartedActivity
                continue
            }
            @Suppress("UNCHECKED_CAST")
            val type = Class.forName(component.className) as Class<Activity>
            val activity = Robolectric.buildActivity(type, intent).setup().get()
            ShadowLooper.idleMainLooper()
            if (!activity.isFinishing) front = activity
            source = activity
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
        if (name(view) == tap || (view as? TextView)?.text?.toString() == tap || view.contentDescription?.toString() == tap) return view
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
        val text = (view as? TextView)?.text?.takeIf { it.isNotEmpty() } ?: (view as? WebView)?.url ?: view.contentDescription
        if (id != null || text != null || view !is ViewGroup) {
            println("  ".repeat(depth) + view.javaClass.simpleName + (id?.let { " #$it" } ?: "") + (text?.let { " \"$it\"" } ?: ""))
        }
        if (view is ViewGroup) for (i in 0 until view.childCount) print(view.getChildAt(i), depth + 1)
    }
}
