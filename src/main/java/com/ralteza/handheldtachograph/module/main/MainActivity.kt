/*
 * Hosts three tab fragments in one content container and switches among them by the radio group's
 * checked index. The layout is bound to both the view model and this page. initView binds the
 * layout first, then builds the tabs. Each tab change can show an interstitial. The delete dialog
 * routes its two callbacks into the view model's edit-mode and deletion logic.
 */
package com.ralteza.handheldtachograph.module.main

import android.os.Bundle
import android.view.View
import android.widget.RadioButton
import com.ahzy.base.util.IntentHelper
import com.ahzy.common.module.main.AhzyMainActivity
import com.ralteza.handheldtachograph.commd.ActionDialogs
import com.ralteza.handheldtachograph.commd.FragmentSwitcher
import com.ralteza.handheldtachograph.commd.showInterstitialActivity
import com.ralteza.handheldtachograph.databinding.ActivityMainBinding
import com.ralteza.handheldtachograph.module.his.HisFragment
import com.ralteza.handheldtachograph.module.home.HomeFragment
import com.ralteza.handheldtachograph.module.mine.MineFragment
import org.koin.androidx.viewmodel.ext.android.viewModel

class MainActivity : AhzyMainActivity<ActivityMainBinding, MainDataVm>() {

    override fun initView(savedInstanceState: Bundle?) {
        // Needed so LiveData values in the view model refresh the bound views as they change.
        binding.lifecycleOwner = this
        binding.vm = viewModel
        binding.page = this

        initFragments()
    }

    override val viewModel: MainDataVm by viewModel()

    /**
     * Built lazily on first use, which happens after binding is inflated, so contentLayout's id is
     * valid when the switcher is created.
     */
    val fragmentHelper: FragmentSwitcher by lazy {
        FragmentSwitcher.create(
            this,
            binding.contentLayout.id
        )
    }

    fun initFragments() {
        showInterstitialActivity("home_inter")
        // Add order fixes the indices home 0, history 1, mine 2, which must match the order of the
        // radio group's children.
        fragmentHelper.addFragment(HomeFragment::class.java)
        fragmentHelper.addFragment(HisFragment::class.java)
        fragmentHelper.addFragment(MineFragment::class.java)
        fragmentHelper.showFragment(0)

        // Checked before the listener is attached, so this first check switches no fragment and
        // shows no tab ad.
        binding.tab1.isChecked = true
        binding.radioGroup.setOnCheckedChangeListener { group, checkedId ->
            val index = group.indexOfChild(findViewById<View>(checkedId))
            fragmentHelper.showFragment(index)

            //广告
            when (index) {
                0 -> showInterstitialActivity("tab1_inter")
                1 -> showInterstitialActivity("tab2_inter")
                2 -> showInterstitialActivity("tab3_inter")
                3 -> showInterstitialActivity("tab4_inter")
            }
        }
    }

    fun onTabSelected(index: Int, type: String) {
        (binding.radioGroup.getChildAt(index) as RadioButton).isChecked = true
    }


    fun showDeleteDialog() {
        ActionDialogs.showDeleteDialog(
            this,
            { viewModel.toggleCheckSelect() },
            { viewModel.deleteSelected() }
        )
    }

    companion object {
        /**
         * The given object is handed to IntentHelper.with as the starting context.
         */
        fun navigateTo(any: Any) {
            IntentHelper.with(any).startActivity(MainActivity::class.java)
        }
    }
}
