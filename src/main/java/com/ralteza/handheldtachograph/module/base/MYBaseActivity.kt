/*
 * Base activity for screens that pair a view binding with a view model on top of BaseVMActivity.
 * Once the superclass onCreate has run, it hands the page id to showInterstitialActivity.
 * startFragment opens a fragment screen, passing an optional bundle under BUNDLE_KEY.
 */
package com.ralteza.handheldtachograph.module.base

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.viewbinding.ViewBinding
import com.ahzy.base.arch.BaseVMActivity
import com.ahzy.base.arch.BaseViewModel
import com.ahzy.base.util.IntentHelper
import com.ralteza.handheldtachograph.commd.showInterstitialActivity

abstract class MYBaseActivity<VB : ViewBinding, VM : BaseViewModel> : BaseVMActivity<VB, VM>() {

    private var pageId: String? = null

    /**
     * The private field is never assigned here, so this returns null unless a subclass overrides
     * it.
     */
    open fun getPageId(): String? {
        return pageId
    }

    override fun w(): Boolean {
        return false
    }

    fun startFragment(fragment: Class<out Fragment?>, bundle: Bundle? = null) {
        // The target fragment must read its bundle back under the same BUNDLE_KEY.
        IntentHelper.with(this).putExtra(BUNDLE_KEY, bundle).startFragment(fragment)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        showInterstitialActivity(getPageId())
    }

    companion object {
        const val BUNDLE_KEY = "key"
    }
}
