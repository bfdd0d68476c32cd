/*
 * Lists VipVm's goods with the item_good row layout and keeps at most one chosen through row taps.
 * A tap on the text view buys the chosen good through the base class's purchase. The static
 * fromGuide flag carries the caller's choice from start to finishPage.
 */
package com.ralteza.handheldtachograph.module.mine

import android.os.Bundle
import android.view.View
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import com.ahzy.base.arch.list.ListHelper
import com.ahzy.base.arch.list.adapter.CommonAdapter
import com.ahzy.common.data.bean.GoodInfoWrap
import com.ahzy.common.module.mine.vip.AhzyVipFragment
import com.ralteza.handheldtachograph.BR
import com.ralteza.handheldtachograph.R
import com.ralteza.handheldtachograph.databinding.FragmentVipBinding
import com.ralteza.handheldtachograph.module.main.MainActivity
import listener.OnItemClickListener

class VipFragment : AhzyVipFragment<FragmentVipBinding, VipVm>() {

    /**
     * Created on first access and scoped to this fragment by ViewModelProvider.
     */
    private val vm by lazy { ViewModelProvider(this)[VipVm::class.java] }

    override fun getViewModel() = vm

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.lifecycleOwner = this
        binding.page = this
        binding.vm = vm
        // Each row gets its GoodInfoWrap through the BR.viewModel variable that ItemGoodBinding
        // exposes. A row tap hands that wrap to vm.choose, which clears every other selection.
        val adapter = object : CommonAdapter<GoodInfoWrap>(ListHelper.createItemCallback(), BR.viewModel, listener = object : OnItemClickListener<GoodInfoWrap> {
            override fun onItemClick(itemView: View, view: View, item: GoodInfoWrap, position: Int) = vm.choose(item)
        }) {
            override fun getLayoutId(viewType: Int) = R.layout.item_good
        }
        binding.recyclerviewGoods.adapter = adapter
        adapter.submitList(vm.goods)
        // With nothing chosen, as with an empty goods list, the tap does nothing.
        binding.text.setOnClickListener { vm.chosen()?.let { purchase(it.goodInfo) } }
    }

    override fun finishPage() {
        // Opened from the guide, the VIP page leads on to the main screen.
        if (fromGuide) MainActivity.navigateTo(requireActivity())
        super.finishPage()
    }

    companion object {
        /**
         * Companion state, so one value serves every VipFragment in the process; each start call
         * overwrites it.
         */
        private var fromGuide = false

        fun start(activity: FragmentActivity, fromGuide: Boolean) {
            this.fromGuide = fromGuide
            AhzyVipFragment.start(activity, VipFragment::class.java)
        }
    }
}
