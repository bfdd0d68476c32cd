package statusbar

import android.graphics.Color
import androidx.core.view.WindowCompat
import androidx.fragment.app.FragmentActivity

/** Lets the content draw under a transparent status bar. */
fun FragmentActivity.transparentStatusBar() {
    WindowCompat.setDecorFitsSystemWindows(window, false)
    window.statusBarColor = Color.TRANSPARENT
}

/** Dark status bar icons and text, for light content. */
fun FragmentActivity.darkStatusBarTextAndIcon() {
    WindowCompat.getInsetsController(window, window.decorView).isAppearanceLightStatusBars = true
}
