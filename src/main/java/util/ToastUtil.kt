/*
 * Fragment shortcut to the toast helper; it throws when the fragment is detached.
 */
package util

import androidx.fragment.app.Fragment

object ToastUtil {
    fun show(fragment: Fragment, message: String) = toast.ToastUtil.show(fragment.requireContext(), message)
}
