/*
 * Home page that binds itself and its HomeVm to the layout and handles user actions. showTips maps
 * a tip number to a title and opens TipsFragment on the matching bundled HTML page. checkAndOpenAd
 * first shows an action tip dialog, then hands the clicked view to setAdRewardClick, whose
 * callback starts TakeFragment.
 */
package com.ralteza.handheldtachograph.module.home

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.ralteza.handheldtachograph.commd.ActionDialogs
import com.ralteza.handheldtachograph.databinding.FragmentHomeBinding
import com.ralteza.handheldtachograph.module.base.MYBaseFragment
import com.ralteza.handheldtachograph.module.base.setAdRewardClick
import com.ralteza.handheldtachograph.module.take.TakeFragment
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf

@SuppressLint("UseCompatLoadingForDrawables")
class HomeFragment : MYBaseFragment<FragmentHomeBinding, HomeVm>() {

    /**
     * The fragment arguments are passed into the HomeVm constructor.
     */
    private val vm: HomeVm by viewModel { parametersOf(arguments) }

    override fun getViewModel() = vm

    fun showTips(type:Int){
        val title = when (type) {
            1 -> "车辆状况检查"
            2 -> "证件携带"
            3 -> "遵守交通规则"
            4 -> "注意观察路况"
            else -> "注意事项"
        }
        TipsFragment.launch(requireActivity(), "file:///android_asset/html${type}.html", title)
    }

    fun checkAndOpenAd(v: View) {
        ActionDialogs.showActionTip(requireActivity()) {
            setAdRewardClick(v, "ad_actio") {
                TakeFragment.start(requireActivity())
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.apply {
            lifecycleOwner = this@HomeFragment
            page = this@HomeFragment
            vm = this@HomeFragment.vm
        }
    }

}
