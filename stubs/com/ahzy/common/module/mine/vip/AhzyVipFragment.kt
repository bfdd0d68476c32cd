// Stand-in for the maker's billing service (com.ahzy.common): the VIP page base. It lists the
// goods on sale; a purchase is never paid here, so it answers with the fail callback.
package com.ahzy.common.module.mine.vip

import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding
import com.ahzy.base.arch.BaseVMFragment
import com.ahzy.base.arch.BaseViewModel
import com.ahzy.base.util.IntentHelper
import com.ahzy.common.data.bean.GoodInfo

abstract class AhzyVipFragment<VB : ViewBinding, VM : BaseViewModel> : BaseVMFragment<VB, VM>() {

    /** Buys [good]: the billing stand-in answers unpaid. */
    fun purchase(good: GoodInfo) {
        Toast.makeText(requireContext(), "支付失败", Toast.LENGTH_SHORT).show()
        failCallback?.invoke()
    }

    companion object {
        /** What the billing stand-in sells. */
        val goods = listOf(
            GoodInfo("月度会员", 18.0, 30.0, "", "每月"),
            GoodInfo("年度会员", 98.0, 360.0, "推荐", "每年"),
        )

        private var failCallback: (() -> Unit)? = null

        fun start(
            activity: FragmentActivity,
            vipFragment: Class<out AhzyVipFragment<*, *>>,
            tip: String? = null,
            extra: Any? = null,
            goVipFailCallback: () -> Unit = {},
            goVipSuccessCallback: () -> Unit = {},
        ) {
            failCallback = goVipFailCallback
            IntentHelper.with(activity).startFragment(vipFragment)
        }
    }
}
