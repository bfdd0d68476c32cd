/*
 * Lets a FragmentActivity pick up to maxNum images from the gallery and hands the caller the
 * strings returned by BaseFileUtil.copyPathToCache for each chosen file. selectImage first reads a
 * flag from the SP_NAME preferences. If an earlier denial was recorded and READ_MEDIA_IMAGES is
 * still missing, it only shows a toast. Otherwise PermissionHelper asks for the media permission,
 * and on success PictureSelector opens with the earlier paths marked as selected.
 * PermissionRequester answers the picker's own permission hooks through the same PermissionHelper.
 */
package com.ralteza.handheldtachograph.commd

import android.Manifest
import android.content.Context
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.ralteza.handheldtachograph.module.base.BaseFileUtil
import com.ralteza.handheldtachograph.module.util.GlideEngine
import com.ahzy.permission.PermissionHelper
import com.luck.picture.lib.basic.PictureSelector
import com.luck.picture.lib.config.SelectMimeType
import com.luck.picture.lib.config.SelectModeConfig
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnPermissionsInterceptListener
import com.luck.picture.lib.interfaces.OnRequestPermissionListener
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.luck.picture.lib.permissions.PermissionChecker
import kotlinx.coroutines.launch
import prefs.SP_NAME
import toast.ToastUtil
import java.io.File

object SelectImageUtil {
    private val STORAGE_PERMISSIONS = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
    )
    /**
     * Used both for the pre-check and for every permission request below, including the ones the
     * picker triggers.
     */
    private val MEDIA_PERMISSIONS = arrayOf(Manifest.permission.READ_MEDIA_IMAGES)

    fun FragmentActivity.selectImage(
        selectList: MutableList<String> = mutableListOf(),
        maxNum: Int = 5,
        callback: (List<String>) -> Unit
    ) {
        // 之前被拒绝过且仍未授权时，提示手动设置
        val deniedBefore = getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).getBoolean("isSelect", false)
        // The flag alone never blocks: once the permission has been granted in system settings,
        // this check passes and the flow continues, even though the flag stays true.
        if (deniedBefore && !PermissionChecker.isCheckSelfPermission(this, MEDIA_PERMISSIONS)) {
            ToastUtil.show(this, "权限已被拒绝请手动设置权限")
            return
        }
        // 选择器内部的权限申请交给 PermissionRequester 处理
        val permissionRequester = PermissionRequester(this)
        PermissionHelper.requestPermissions(
            this,
            MEDIA_PERMISSIONS.toList(),
            "权限说明：\n存储权限:获取该权限主要为了让你选择照片后识别内容",
            "拒绝后无法使用",
            {
                // Both of the first two callbacks store the same flag, so the next call stops at
                // the check above until the permission is granted.
                getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putBoolean("isSelect", true).apply()
                ToastUtil.show(this, "权限已被拒绝请手动设置权限")
            },
            {
                getSharedPreferences(SP_NAME, Context.MODE_PRIVATE).edit().putBoolean("isSelect", true).apply()
                ToastUtil.show(this, "权限已被拒绝请手动设置权限")
                false
            },
            {
                // Rebuilds LocalMedia entries from plain paths so the picker shows earlier choices
                // as already checked; an empty list opens it with nothing checked.
                val list = selectList.map { path ->
                    LocalMedia().also {
                        it.setPath(path)
                    }
                }.toMutableList()
                // 打开图片选择器
                PictureSelector.create(this)
                    .openGallery(SelectMimeType.ofImage())
                    .setPermissionsInterceptListener(permissionRequester)
                    .setSelectedData(list) // 已选中的图片
                    .setImageEngine(GlideEngine.createGlideEngine()) // 设置 Glide图片加载引擎
                    .setSelectionMode(SelectModeConfig.MULTIPLE)
                    .setMaxSelectNum(maxNum) // 最大选择数量
                    .isDisplayCamera(false)
                    .isPreviewImage(true)
                    .forResult(object : OnResultCallbackListener<LocalMedia> {
                        override fun onResult(result: ArrayList<LocalMedia>?) {
                            // A null or empty result means the callback is never invoked, the same
                            // as on cancel.
                            if(result.isNullOrEmpty())
                                return
                            this@selectImage.lifecycleScope.launch {
                                callback(result.map {
                                    val file = File(it.realPath)
                                    // Each file is copied under its name without extension; a real
                                    // path ending in photo.jpg passes photo. The callback gets the
                                    // returned strings in result order.
                                    BaseFileUtil.copyPathToCache(file.toString(), file.nameWithoutExtension)
                                })
                            }
                        }
                        override fun onCancel() {
                        }
                    })
            }
        )

    }


    /**
     * Routes the picker's permission checks and requests through PermissionHelper with this app's
     * own explanation texts.
     */
    private class PermissionRequester(private val activity: FragmentActivity) :
        OnPermissionsInterceptListener {

        override fun hasPermissions(fragment: Fragment, permissions: Array<String>?): Boolean {
            return PermissionChecker.isCheckSelfPermission(activity.applicationContext, permissions)
        }

        override fun requestPermission(
            fragment: Fragment,
            permissions: Array<String>,
            call: OnRequestPermissionListener
        ) {
            // Always requests MEDIA_PERMISSIONS, whatever array the picker passes, but reports the
            // outcome to the picker under that passed array: false from the denial callback, true
            // on grant.
            PermissionHelper.requestPermissions(
                fragment.requireActivity(),
                MEDIA_PERMISSIONS.toList(),
                "为了能够拍摄照片，需要获取存储权限",
                "您拒绝了权限申请，相关功能将不可用",
                {
                    call.onCall(permissions, false)
                },
                { true }
            ) {
                call.onCall(permissions, true)
            }
        }

    }

}
