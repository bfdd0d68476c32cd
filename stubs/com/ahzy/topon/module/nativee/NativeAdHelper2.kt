// Stand-in for the maker's ad service (com.ahzy.topon): no native ad is shown; its view stays hidden.
package com.ahzy.topon.module.nativee

import android.view.View
import androidx.fragment.app.FragmentActivity
import com.anythink.nativead.api.ATNativeAdView

class NativeAdHelper2(activity: FragmentActivity) {
    fun show(placementId: String, view: ATNativeAdView, width: Int? = null, height: Int? = null) {
        view.visibility = View.GONE
    }
}
