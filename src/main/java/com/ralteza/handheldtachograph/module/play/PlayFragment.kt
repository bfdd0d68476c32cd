/*
 * Opens a video playback page. navigate puts a path and a name into the extras and starts this
 * fragment. PlayVm reads them into LiveData, and the fragment binds itself and the view model to
 * the layout. If the path is null or empty, the page shows an error toast and closes. On destroy,
 * every Jzvd player is released.
 */
package com.ralteza.handheldtachograph.module.play

import android.annotation.SuppressLint
import android.os.Bundle

import cn.jzvd.Jzvd

import com.ahzy.base.util.IntentHelper
import com.ralteza.handheldtachograph.databinding.FragmentPlayBinding
import com.ralteza.handheldtachograph.module.base.MYBaseFragment

import util.ToastUtil

import org.koin.androidx.viewmodel.ext.android.viewModel

@SuppressLint("UseCompatLoadingForDrawables")
class PlayFragment : MYBaseFragment<FragmentPlayBinding, PlayVm>() {
    override fun getPageId() = "play_inter"
    private val vm: PlayVm by viewModel()
    companion object {
        const val VIDEO_PATH_KEY = "video_path"
        const val VIDEO_NAME_KEY = "video_name"

        fun navigate(
            any: Any,
            videoPath: String,
            videoName: String
        ) {
            IntentHelper.with(any).putExtra(VIDEO_PATH_KEY, videoPath).putExtra(VIDEO_NAME_KEY, videoName).startFragment(PlayFragment::class.java)
        }
    }

    override fun getViewModel() = vm

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.lifecycleOwner = this//加了这个，布局才能观察Vm中的liveData属性
        binding.page = this//设置页面
        binding.vm = vm//设置viewModel
        // The observer is tied to the hosting activity's lifecycle, not the fragment's, so it
        // stays registered for as long as that activity lives.
        vm.videoPath.observe(requireActivity()) {
            if (it.isNullOrEmpty()) {
                ToastUtil.show(this, "播放出错！")
                finishPage()
            }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        Jzvd.releaseAllVideos()
    }
}
