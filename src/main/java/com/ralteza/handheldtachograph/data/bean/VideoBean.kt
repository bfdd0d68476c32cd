/*
 * Holds one recorded video's start and end locations, times, duration and file paths, and is
 * passed between Android components through the generated Parcelable code; mTimeEx renders the end
 * time via DateTimeUtils, and mSelect carries UI selection state.
 */
package com.ralteza.handheldtachograph.data.bean

import android.os.Parcel
import android.os.Parcelable
import androidx.databinding.ObservableBoolean
import com.ralteza.handheldtachograph.commd.DateTimeUtils
import kotlinx.android.parcel.Parcelize

@Parcelize
data class VideoBean(
    var mShowDatText:Boolean = false,
    var mStartLocation: String = "",
    var mEndLocation: String  = "",
    var mStarTime: Long  = 0,
    var mEndTime: Long  = 0,
    var mVideoTime: Long  = 0,
    var mImagePath: String  = "",
    var mVideoPath: String  = ""

):Parcelable{

    /**
     * An mEndTime of 0 shows the current time, because formatTime treats 0 as now.
     */
    val mTimeEx: String
        get() = DateTimeUtils.formatTime(mEndTime)

    /**
     * Declared outside the primary constructor, so it is neither parcelled nor part of
     * equals/hashCode, and an unparcelled copy starts unselected.
     */
    @Transient
    var mSelect = ObservableBoolean(false)

    override fun toString(): String {
        // Leaves out mShowDatText and mSelect.
        return "VideoBean(mStartLocation='$mStartLocation', mEndLocation='$mEndLocation', mStarTime=$mStarTime, mEndTime=$mEndTime, mVideoTime=$mVideoTime, mImagePath='$mImagePath', mVideoPath='$mVideoPath')"
    }
}
