/*
 * Shows recorded videos in a list where a tap either plays a video or toggles its selection. On
 * creation it binds itself and the view model to the layout, asks the view model to reload, and
 * observes videoList, passing each non-empty list to submitVideos. Taps read vm.mCheckSelect: in
 * selection mode they flip the item's mSelect, otherwise they open PlayFragment with the video
 * path and a title built from its end time.
 */
package com.ralteza.handheldtachograph.module.his

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import com.ahzy.base.arch.list.ListHelper
import com.ahzy.base.arch.list.adapter.CommonAdapter
import com.ahzy.base.util.IntentHelper
import com.ralteza.handheldtachograph.BR
import com.ralteza.handheldtachograph.R
import com.ralteza.handheldtachograph.commd.DateTimeUtils
import com.ralteza.handheldtachograph.data.bean.VideoBean
import com.ralteza.handheldtachograph.databinding.FragmentHisBinding
import com.ralteza.handheldtachograph.module.base.MYBaseFragment
import com.ralteza.handheldtachograph.module.main.MainDataVm
import com.ralteza.handheldtachograph.module.play.PlayFragment
import listener.OnItemClickListener
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

@SuppressLint("UseCompatLoadingForDrawables")
class HisFragment : MYBaseFragment<FragmentHisBinding, MainDataVm>() {

    /**
     * Scoped to the activity by Koin, so the video list and selection flag are shared with other
     * fragments in the same activity.
     */
    private val vm: MainDataVm by sharedViewModel()

    override fun getViewModel() = vm

    // Binds each row's item and the selection-mode flag
    private val mAdapterList: CommonAdapter<VideoBean> by lazy {
        object : CommonAdapter<VideoBean>(ListHelper.createItemCallback(), BR.bean, loading = mapOf(BR.select to vm.mCheckSelect), listener = object : OnItemClickListener<VideoBean> {
            override fun onItemClick(itemView: View, view: View, item: VideoBean, position: Int) {
                // In selection mode a tap toggles the item, otherwise it opens playback
                if (vm.mCheckSelect.value == true) {
                    item.mSelect.set(!item.mSelect.get())
                    // Runs after every toggle so the view model sees the item's new state.
                    vm.updateAllSelected()
                } else {
                    val title = DateTimeUtils.formatTime(item.mEndTime)
                    PlayFragment.navigate(requireActivity(), item.mVideoPath, title)
                }
            }
        }
        ) {
            override fun getLayoutId(viewType: Int): Int = R.layout.item_his
        }
    }

    fun submitVideos(list: List<VideoBean>) {
        // The adapter is attached on the first submit, so the lazy adapter is only created once
        // there is data.
        if (binding.recyclerView.adapter == null) {
            binding.recyclerView.adapter = mAdapterList
        }
        // Passes a new list instance rather than the one the LiveData delivered.
        mAdapterList.submitList(list.toList())
    }

    fun reloadVideos() {
        vm.reloadVideos()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.lifecycleOwner = this
        binding.page = this
        binding.vm = vm
        vm.reloadVideos()

        vm.videoList.observe(requireActivity()) {
            // Null or empty lists are ignored, so the rows already shown stay in place when the
            // list becomes empty.
            if (!it.isNullOrEmpty()) {
                submitVideos(it)
            }
        }

    }

    companion object {
        fun launch(any: Any) {
            IntentHelper.with(any).startFragment(HisFragment::class.java)
        }
    }
}
