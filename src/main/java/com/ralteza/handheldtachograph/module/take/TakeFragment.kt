/*
 * Records camera video into cache files and saves the finished clip to the gallery through the
 * view model. Setup in onActivityCreated binds the layout, opens or closes the camera as the
 * cameraGranted LiveData changes, and registers a listener that keeps the view model's camera and
 * recording flags current. toggleRecording starts or stops a clip, and onVideoTaken stores the
 * result in recordFile. saveRecording hands that file to the view model and clears it only after
 * the gallery copy succeeds. A non-null recordFile therefore means an unsaved clip, which
 * onBackPressed checks before leaving.
 */
package com.ralteza.handheldtachograph.module.take

import android.annotation.SuppressLint
import android.os.Bundle
import com.ahzy.base.util.IntentHelper
import com.ahzy.permission.PermissionHelper
import com.ralteza.handheldtachograph.commd.ActionDialogs
import com.ralteza.handheldtachograph.databinding.FragmentTakeBinding
import com.ralteza.handheldtachograph.module.base.BaseFileUtil
import com.ralteza.handheldtachograph.module.base.MYBaseFragment
import com.otaliastudios.cameraview.CameraException
import com.otaliastudios.cameraview.CameraListener
import com.otaliastudios.cameraview.CameraOptions
import com.otaliastudios.cameraview.VideoResult
import com.otaliastudios.cameraview.size.AspectRatio
import com.otaliastudios.cameraview.size.SizeSelectors
import com.otaliastudios.cameraview.CameraView
import app.di.VideoHistory
import kotlinx.coroutines.delay
import org.koin.androidx.viewmodel.ext.android.viewModel
import org.koin.core.parameter.parametersOf
import util.ToastUtil
import util.getSpBoolean
import util.putSpValue
import java.io.File

@SuppressLint("UseCompatLoadingForDrawables")
class TakeFragment : MYBaseFragment<FragmentTakeBinding, TakeVm>() {
    /**
     * Without this JVM name, the property's getter would also be getViewModel(), clashing with the
     * override below.
     */
    @get:JvmName("getTakeVm")
    private val viewModel: TakeVm by viewModel { parametersOf(arguments) }
    private val cameraView: CameraView by lazy { binding.cameraView }

    // 当前分段录像文件
    var recordFile: File? = null

    // 返回录像文件存储的路径
    private fun createVideoFile(): File? {
        // Clips go into a "video" folder under the cache path, and the folder is created on first
        // use.
        val dir = File(BaseFileUtil.getCachePath(requireContext()), "video")
        if (!dir.exists()) dir.mkdirs()
        // createNewFile returns false if the name already exists, so two calls in the same
        // millisecond give null for the second. Any thrown exception also yields null.
        return runCatching {
            File(dir.path, "${System.currentTimeMillis()}.mp4").takeIf { it.createNewFile() }
        }.getOrNull()
    }

    /**
     * 检查相机权限
     */
    fun checkPermissionAndOpen() {
        // 当选择不再提示并且拒绝授权执行以下操作
        if (getSpBoolean(this, "isOpen") == false && viewModel.cameraGranted.value == false) {
            ToastUtil.show(this, "您已经拒绝改权限，请您手动去设置授予！")
            return
        }
        // The first callback records a lasting refusal. The last one runs on grant: it stores the
        // flag, updates the LiveData and opens the camera.
        PermissionHelper.requestPermissions(
            requireActivity(),
            viewModel.permissions,
            "权限须知：\n若您想要拍照或者录制视频，则需要进行授权相机和录音权限，否则该页面所有功能将无法使用。",
            "权限以拒绝，你不能使用相关功能。", {
                // 不在提示 回调
                putSpValue(this, "isOpen", false)
                viewModel.cameraGranted.value = false
            }, {
                true
            }, {
                putSpValue(this, "isOpen", true)
                viewModel.cameraGranted.value = true
                cameraView.open()
            })
    }

    /**
     * 保存录像
     */
    fun saveRecording() {
        // 录制中需先停止
        if (viewModel.segmentActive.value == true) {
            ToastUtil.show(this, "请先停止录制！")
            return
        }

        // The view model processes the clip and passes a video bean to this block.
        recordFile?.let {
            viewModel.processRecordedVideo(it) { videoBean ->
                // A failed copy keeps recordFile, so the same recording can be saved again.
                if (!viewModel.saveVideoToGallery(requireActivity(), videoBean.mVideoPath)) {
                    ToastUtil.show(this, "录像保存失败")
                    return@processRecordedVideo
                }
                // On success, location is stopped, a copy of the bean goes into history, and
                // recordFile is cleared so back no longer asks for confirmation.
                viewModel.locationHelper.stopLocation()
                with(VideoHistory) { videoBean.copy().addHistory() }
                recordFile = null
                ToastUtil.show(this, "录像保存成功,请在相册查看！")
            }
        } ?: ToastUtil.show(this, "暂时没有录制数据")
    }

    /**
     * 控制录像开启关闭
     */
    fun toggleRecording() {
        if (!cameraView.isOpened) {
            ToastUtil.show(this, "相机暂时没有打开")
            return
        }

        // Stopping does not save anything. The file arrives later through onVideoTaken, and the
        // user must then press save.
        if (cameraView.isTakingVideo) {
            cameraView.stopVideo()
            ToastUtil.show(this, "请点击保存")
            return
        }

        // If no file can be created, recording simply does not start.
        createVideoFile()?.let { cameraView.takeVideo(it) }
    }

    override fun getPageId() = "take_inter"

    override fun getViewModel(): TakeVm {
        return viewModel
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        binding.lifecycleOwner = this
        binding.page = this
        binding.vm = viewModel
        // Ties the camera's open and close to this fragment's lifecycle.
        cameraView.setLifecycleOwner(this)
        viewModel.initialize()
        // 根据授权状态开关相机
        viewModel.cameraGranted.observe(requireActivity()) {
            if (it) {
                cameraView.open()
            } else {
                cameraView.close()
            }
        }

        cameraView.addCameraListener(object : CameraListener() {
            override fun onCameraClosed() {
                super.onCameraClosed()
                viewModel.cameraOpened.value = false
            }

            override fun onCameraError(exception: CameraException) {
                super.onCameraError(exception)
                viewModel.onRecordStop()
                ToastUtil.show(this@TakeFragment, "拍照出错！")
            }

            override fun onCameraOpened(options: CameraOptions) {
                super.onCameraOpened(options)
                // cameraOpened becomes true only 300 ms after opening, and only if the delayed
                // task succeeds.
                viewModel.execute { delay(300) }
                    .onSuccess { viewModel.cameraOpened.value = true }
            }

            override fun onVideoRecordingEnd() {
                super.onVideoRecordingEnd()
                viewModel.onRecordStop()
            }

            override fun onVideoRecordingStart() {
                super.onVideoRecordingStart()
                viewModel.onRecordStart()
            }

            override fun onVideoTaken(result: VideoResult) {
                super.onVideoTaken(result)
                // This is the only place recordFile is set, and it replaces any earlier unsaved
                // clip.
                recordFile = result.file
            }
        })

        // Sizes must match the root view's aspect ratio within 0.01, and the biggest match wins.
        // For example, a 1080 by 1920 view needs a ratio of about 0.5625.
        val size = SizeSelectors.and(
            SizeSelectors.aspectRatio(AspectRatio.of(binding.root.width, binding.root.height), 0.01f),
            SizeSelectors.biggest()
        )
        cameraView.setPreviewStreamSize(size)
        cameraView.setVideoSize(size)
        cameraView.open()
    }

    override fun onDestroy() {
        super.onDestroy()
        cameraView.stopVideo()
    }

    /**
     * Always reports back as handled. With an unsaved clip, leaving happens only through the
     * dialog's second callback.
     */
    override fun onBackPressed(fromBar: Boolean): Boolean {
        if (recordFile != null) {
            // 确保是否离开该页面
            ActionDialogs.showTipDialog(requireActivity(), {}, {
                viewModel.locationHelper.stopLocation()
                cameraView.stopVideo()
                requireActivity().finish()
            })
        } else {
            requireActivity().finish()
        }
        return true
    }

    companion object {
        /**
         * Opens this fragment through IntentHelper from the given caller.
         */
        fun start(any: Any) {
            IntentHelper.with(any).startFragment(TakeFragment::class.java)
        }
    }
}
