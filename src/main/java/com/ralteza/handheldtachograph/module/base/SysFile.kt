/*
 * Parcelable value record for one file: name, path, size, type, content Uri and a time that
 * defaults to the moment of creation, plus a readable toString.
 */
package com.ralteza.handheldtachograph.module.base

import android.net.Uri
import android.os.Parcelable

import kotlinx.android.parcel.Parcelize

@Parcelize
data class SysFile(
    val name: String,
    val path: String,
    val size: Long,
    var time: Long = System.currentTimeMillis(),
    var type: String,
    var uri: Uri,
) : Parcelable {

    override fun toString(): String {
        return "SysFile(name='$name', path='$path', size=$size, time=$time, type='$type', uri='$uri')"
    }
}
