package ui

import androidx.fragment.app.FragmentActivity
import statusbar.transparentStatusBar

object ActivityStyle {
    /** The full-page style: the page draws under a transparent status bar. */
    fun apply(activity: FragmentActivity) = activity.transparentStatusBar()
}
