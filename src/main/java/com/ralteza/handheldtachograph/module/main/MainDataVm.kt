/*
 * Holds the edit-mode flag, the select-all flag and the video list read from VideoHistory.
 * Per-item selection lives in each VideoBean's mSelect. Deletion flips edit mode, then removes
 * selected items in background jobs, reloading the list after each succeeds.
 */
package com.ralteza.handheldtachograph.module.main

import android.app.Application
import android.os.Bundle
import androidx.lifecycle.MutableLiveData
import com.ralteza.handheldtachograph.data.bean.VideoBean
import com.ralteza.handheldtachograph.module.base.MYBaseViewModel
import app.di.VideoHistory

open class MainDataVm(app: Application, bundle: Bundle? = null) : MYBaseViewModel(app) {
    // 编辑（选择）状态
    val mCheckSelect = MutableLiveData<Boolean>(false)

    // 全选状态
    val allSelected = MutableLiveData<Boolean>(false)
    var videoList = MutableLiveData<List<VideoBean>>()

    //Deleted Video Records
    fun deleteSelected() {
        // This flips the flag rather than clearing it, so edit mode ends only if it was on.
        toggleCheckSelect()
        // One job per selected video, each reloading on success: three selected means three
        // removals and three reloads.
        videoList.value?.filter { it.mSelect.get() }?.forEach { video ->
            execute {
                with(VideoHistory) { video.removeHistory() }
                // 删除成功后重新加载视频列表
            }.onSuccess {
                reloadVideos()
            }
        }
    }

    //reload Videos
    fun reloadVideos() {
        // toList posts a new list instead of the history collection itself.
        videoList.setValue(VideoHistory.history.toList())
    }

    //Update Select All Videos
    fun updateAllSelected() {
        // Null when no list is loaded; an empty list gives true, since all holds on no items.
        allSelected.value = videoList.value?.all { it.mSelect.get() }
    }

    //Edit Status Switch
    fun toggleCheckSelect() {
        mCheckSelect.value = !mCheckSelect.value!!
    }

    //Select All Switch
    fun toggleAllSelected() {
        allSelected.value = !allSelected.value!!
        // Pushes the new flag into every item so the items agree with select-all.
        videoList.value?.forEach { it.mSelect.set(allSelected.value!!) }
    }

    //Record initialization
    init{
        videoList.value = VideoHistory.history.toList()
    }
}
