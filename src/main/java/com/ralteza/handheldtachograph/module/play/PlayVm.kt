/*
 * Holds the path and name of the video to play as LiveData, filled from the argument bundle that
 * PlayFragment.navigate builds.
 */
package com.ralteza.handheldtachograph.module.play

import android.app.Application
import android.os.Bundle

import androidx.lifecycle.MutableLiveData

import com.ralteza.handheldtachograph.module.main.MainDataVm

class PlayVm(app: Application) : MainDataVm(app = app) {
    var videoPath = MutableLiveData<String>()
    var videoName = MutableLiveData<String>()
    override fun readArguments(bundle: Bundle?) {
        super.readArguments(bundle)
        // A null bundle or a missing key sets null, which the fragment's observer treats as a
        // playback error.
        videoPath.value = bundle?.getString(PlayFragment.VIDEO_PATH_KEY)
        videoName.value = bundle?.getString(PlayFragment.VIDEO_NAME_KEY)
    }
}
