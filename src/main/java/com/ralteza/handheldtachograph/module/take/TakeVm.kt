/*
 * Holds the state of a recording screen, and turns a finished video file into a VideoBean. The
 * state covers permissions, the clock, speed, the recording flag and an elapsed-seconds counter.
 * onRecordStart starts a once-per-second timer and stamps the shared videoBean with a start time
 * and location. onRecordStop cancels the timer and clears segmentActive. processRecordedVideo then
 * fills in the thumbnail, path and duration inside execute and calls fetchLocation, which now
 * takes its end branch, adds the end time and location and passes the bean to the caller, so
 * onRecordStop must come first. saveVideoToGallery separately copies a file into the device's
 * Movies collection.
 */
package com.ralteza.handheldtachograph.module.take

import android.Manifest
import android.app.Activity
import android.app.Application
import android.content.ContentValues
import android.content.Intent
import android.graphics.Bitmap
import android.media.MediaMetadataRetriever
import android.os.Bundle
import android.os.Environment
import android.provider.MediaStore

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope

import com.ahzy.common.util.option.OptionUtil
import com.ralteza.handheldtachograph.commd.DateTimeUtils
import com.ralteza.handheldtachograph.commd.LocationHelper
import com.ralteza.handheldtachograph.data.bean.VideoBean
import com.ralteza.handheldtachograph.module.base.BaseFileUtil
import com.ralteza.handheldtachograph.module.main.MainDataVm

import java.io.File
import java.io.FileInputStream
import java.io.IOException

import toast.ToastUtil

import kotlinx.coroutines.Job
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

import permission.PermissionUtil

class TakeVm(app: Application, bundle: Bundle) : MainDataVm(app) {

    /**
     * The running timer coroutine, or null when no timer is running. stopCountdown cancels it and
     * resets it to null.
     */
    var countdownJob: Job? = null

    /**
     * A single instance is reused for every recording, so each one overwrites its fields and every
     * callback receives this same object; the history keeps a copy of it.
     */
    val videoBean = VideoBean()

    /**
     * Groups the camera, audio and fine-location permissions into one list.
     */
    var permissions = arrayListOf(
        Manifest.permission.CAMERA,
        Manifest.permission.RECORD_AUDIO,
        Manifest.permission.ACCESS_FINE_LOCATION
    )

    /** 相机（含录音）权限 */
    var cameraGranted = MutableLiveData<Boolean>().apply {
        // Checked only once, at construction; refreshStatus never updates it.
        value = PermissionUtil.hasPermissions(
            app,
            arrayListOf(
                Manifest.permission.CAMERA,
                Manifest.permission.RECORD_AUDIO
            )
        )
    }

    /** 定位权限 */
    var locationGranted = MutableLiveData<Boolean>().apply {
        // True only when the permission is held and the stored option "more_once_location" is also
        // true.
        value = PermissionUtil.hasPermissions(
            app,
            arrayListOf(Manifest.permission.ACCESS_FINE_LOCATION)
        ) && OptionUtil.getBoolean("more_once_location")
    }

    /** 当前时间 */
    var timeText = MutableLiveData<String>()

    /** 当前速度 */
    var speedText = MutableLiveData("当前速度：暂无速度信息")

    /** 是否正在录制 */
    var recording = MutableLiveData(false)

    /** 录制已计时秒数 */
    var countdownSeconds = MutableLiveData(0L)

    /** 当前是否处于录制计时中 */
    var segmentActive = MutableLiveData(false)

    val locationHelper by lazy { LocationHelper.init() }

    /** 相机是否已打开 */
    var cameraOpened = MutableLiveData(false)

    /**
     * Fills timeText once, so the clock shows a value before the first timer tick.
     */
    fun initialize() {
        refreshStatus()
    }

    fun onRecordStart() {
        recording.value = true
        startCountdown()
    }

    fun onRecordStop() {
        recording.value = false
        stopCountdown()
    }

    /**
     * Sets segmentActive before fetchLocation so that the location result takes the start branch.
     * The empty callback is only reached if the segment has ended by the time the result is
     * handled.
     */
    fun startCountdown() {
        segmentActive.value = true
        fetchLocation {}
        countdownJob = viewModelScope.launch {
            // Emits 0 at once, then 1, 2, … about one second apart, until the job is cancelled.
            flow<Long> {
                var seconds: Long = 0
                while (true) {
                    emit(seconds++)
                    delay(1000)
                }
            }.collect(CountdownCollector(this@TakeVm))
        }
    }

    /**
     * The counter drops back to 0 and segmentActive to false. runCatching swallows any exception
     * thrown while cancelling.
     */
    fun stopCountdown() {
        kotlin.runCatching {
            countdownJob?.cancel()
            countdownJob?.cancelChildren()
            countdownSeconds.value = 0L
            segmentActive.value = false
            countdownJob = null
        }
    }

    /**
     * The pattern puts hyphens, not colons, between hours, minutes and seconds. This is called on
     * every timer tick, so the clock and location state refresh once a second while recording.
     */
    fun refreshStatus() {
        timeText.value = DateTimeUtils.formatTime(timeFormatType = "yyyy-MM-dd HH-mm-ss")
        locationGranted.value =
            PermissionUtil.hasPermissions(
                getContext(),
                arrayListOf(Manifest.permission.ACCESS_FINE_LOCATION)
            ) && OptionUtil.getBoolean("more_once_location")
    }
    /**
     * segmentActive decides whether the result is the start or the end of a clip. mCallBack is
     * only called in the end branch. Without permission, this runs synchronously with a fixed
     * placeholder text. With permission, it runs whenever requestLocation delivers.
     */
    fun fetchLocation(mCallBack: (VideoBean) -> Unit) {
        if (PermissionUtil.hasPermissions(
                getContext(),
                arrayListOf(Manifest.permission.ACCESS_FINE_LOCATION)
            )
        ) {
            locationHelper.requestLocation { data ->
                speedText.value = "当前速度：${data?.speed ?: 0}/小时"
                if (segmentActive.value == true){
                    videoBean.mStarTime = System.currentTimeMillis()
                    videoBean.mStartLocation = data?.address ?: "暂没获取到位置信息"
                }else{
                    videoBean.mEndTime = System.currentTimeMillis()
                    videoBean.mEndLocation = data?.address ?: "暂没获取到位置信息"
                    mCallBack(videoBean)
                }
            }
        }else{
            speedText.value = "当前速度：当前暂无定位权限，请手动获取。"
            if (segmentActive.value == true){
                videoBean.mStarTime = System.currentTimeMillis()
                videoBean.mStartLocation ="此次定位权限为开启"
            }else{
                videoBean.mEndTime = System.currentTimeMillis()
                videoBean.mEndLocation =  "此次定位权限为开启"
                mCallBack(videoBean)
            }

        }
    }

    /**
     * The execute block returns the saved thumbnail path, or null when no frame could be read.
     * onSuccess receives that value.
     */
    fun processRecordedVideo(file:File,mCallBack: (VideoBean) -> Unit){
        execute {
            val bitmap = extractFrame(file.absolutePath)
            if (bitmap != null) {
                with(BaseFileUtil) { bitmap.saveBitmapImage(
                    getThumbnailFile().path,
                    "${System.currentTimeMillis()}.jpeg"
                ) { 0f } }
            } else {
                null
            }
        }.onSuccess { thumbnailPath ->
            videoBean.mImagePath = thumbnailPath ?: ""
            videoBean.mVideoPath = file.absolutePath
            //读取视频时长
            val duration = readVideoDuration(file.absolutePath)
            videoBean.mVideoTime = duration
            fetchLocation(mCallBack)
        }.onError { ToastUtil.show(getContext(),"出错啦") }
    }


    /* 缩略图存放目录 */
    fun getThumbnailFile(): File {
        // Creates the thumbnail folder under the cache path on first use.
        val videoThumbnailPath = File(BaseFileUtil.getCachePath(getContext()),"thumbnail")
        if (!videoThumbnailPath.exists()) {
            videoThumbnailPath.mkdirs()
        }
        return videoThumbnailPath
    }


    // 读取视频时长
    fun readVideoDuration(videoPath: String): Long {
        val mediaMetadataRetriever = MediaMetadataRetriever()
        try {
            mediaMetadataRetriever.setDataSource(videoPath)
            val duration = mediaMetadataRetriever.extractMetadata(MediaMetadataRetriever.METADATA_KEY_DURATION)
            // The finally block still releases the retriever after this return.
            if (duration != null) return duration.toLong()
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            mediaMetadataRetriever.release()
        }
        return 0
    }

    fun extractFrame(videoPath: String): Bitmap? {
        val mediaMetadataRetriever = MediaMetadataRetriever()
        try {
            mediaMetadataRetriever.setDataSource(videoPath)
            // getFrameAtTime takes microseconds. A clip shorter than that offset, or an unreadable
            // file, can yield null.
            return mediaMetadataRetriever.getFrameAtTime(1000000) // 获取第1秒处的帧
        } catch (e: Exception) {
            e.printStackTrace()
        } finally {
            mediaMetadataRetriever.release()
        }
        return null
    }

    /**
     * Returns true only after the copy completes. It returns false if the source file is missing,
     * the MediaStore insert returns null, or an IOException occurs. Other exceptions propagate to
     * the caller.
     */
    fun saveVideoToGallery(context: Activity, sourcePath: String): Boolean {
        val sourceFile = File(sourcePath)
        if (!sourceFile.exists()) {
            ToastUtil.show(context,"源文件不存在")
            return false
        }
        // 多媒体内容值
        val values = ContentValues().apply {
            put(MediaStore.MediaColumns.DISPLAY_NAME, sourceFile.name)
            put(MediaStore.MediaColumns.MIME_TYPE, "video/mp4")
            // RELATIVE_PATH places the entry in the Movies folder of shared storage.
            put(MediaStore.MediaColumns.RELATIVE_PATH, Environment.DIRECTORY_MOVIES)
        }
        // 插入到媒体库
        val uri = context.contentResolver.insert(MediaStore.Video.Media.EXTERNAL_CONTENT_URI, values)
        uri?.let {
            try {
                // 复制文件到MediaStore
                context.contentResolver.openOutputStream(it).use { outputStream ->
                    FileInputStream(sourceFile).use { inputStream ->
                        inputStream.copyTo(outputStream!!)

                        // Re-applies the same values to the new entry once the bytes are written.
                        context.contentResolver.update(uri, values, null, null)

                        // 通知媒体库更新
                        context.sendBroadcast(Intent(Intent.ACTION_MEDIA_SCANNER_SCAN_FILE, uri))
                    }
                }
                return true
            } catch (e: IOException) {
                e.printStackTrace()
            }
        }
        return false
    }

    /**
     * Runs in viewModelScope on the main dispatcher, which LiveData.value assignment requires.
     * Each tick publishes the elapsed seconds and refreshes the clock.
     */
    private class CountdownCollector(private val vm: TakeVm) : FlowCollector<Long> {
        override suspend fun emit(value: Long) {
            vm.countdownSeconds.value = value
            vm.refreshStatus()
        }
    }
}
