// Stand-in for the maker's framework (com.ahzy.common.data.bindingadapter, obfuscated name d_2):
// the check-box state of the login agreement.
package com.ahzy.common.data.bindingadapter

import android.widget.ImageView

object d_2 {
    /** A checked box is shown selected. */
    @JvmStatic
    fun n(imageView: ImageView, checked: Boolean) {
        imageView.isSelected = checked
    }
}
