/*
 * Shows a tips page whose path and title arrive as extras. launch stores them under KEY_PATH and
 * KEY_TEXT, and the HomeVm built from this fragment's arguments reads them back. The layout then
 * binds to the page and the view model. The back button goes through setAdInterClick with its own
 * key, and finishPage closes the page.
 */
package com.ralteza.handheldtachograph.module.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.ahzy.base.util.IntentHelper
import com.ralteza.handheldtachograph.databinding.FragmentTipsBinding
import com.ralteza.handheldtachograph.module.base.MYBaseFragment
import com.ralteza.handheldtachograph.module.base.setAdInterClick
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

@SuppressLint("UseCompatLoadingForDrawables")
class TipsFragment : MYBaseFragment<FragmentTipsBinding, HomeVm>() {

    override fun getPageId() = "tips_inter"

    private val vm: HomeVm by viewModel { parametersOf(arguments) }

    override fun getViewModel() = vm

    fun bindBackButton(view:android.view.View) {
        setAdInterClick(view, "tips_back_inter"){
            finishPage()
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.apply {
            lifecycleOwner = this@TipsFragment
            page = this@TipsFragment
            vm = this@TipsFragment.vm
        }
    }

    companion object {
        /**
         * HomeVm reads these same keys, so renaming one here leaves its value null there.
         */
        const val KEY_PATH = "web_path"
        const val KEY_TEXT = "web_text"

        fun launch(any: Any, path: String, text: String) {
            IntentHelper.with(any).putExtra(KEY_PATH, path).putExtra(KEY_TEXT, text)
                .startFragment(TipsFragment::class.java)
        }
    }
}
