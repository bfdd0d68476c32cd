package com.ralteza.handheldtachograph.commd

import android.Manifest
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.ralteza.handheldtachograph.module.base.BaseFileUtil
import com.ralteza.handheldtachograph.module.util.GlideEngine
import com.luck.picture.lib.config.PictureSelectionConfig
import com.luck.picture.lib.entity.LocalMedia
import k.g_2
import kotlinx.coroutines.launch
import nc.o
import s8.l0_2
import tc.b0_2
import tc.c0_2
import tc.p_2
import java.io.File

object SelectImageUtil {
    private val STORAGE_PERMISSIONS = arrayOf(
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
    )
    private val MEDIA_PERMISSIONS = arrayOf(Manifest.permission.READ_MEDIA_IMAGES)

    /**
     * Both denial callbacks set "isSelect" to true, so after one refusal the next call stops at
     * the check below and only shows the prompt.
     */
    fun FragmentActivity.selectImage(
        selectList: MutableList<String> = mutableListOf(),
        maxNum: Int = 5,
        callback: (List<String>) -> Unit
    ) {
        // 之前被拒绝过且仍未授权时，提示手动设置
        val isShow = k.c_2.e(this, "isSelect")
        if (isShow && !l0_2.n(this, MEDIA_PERMISSIONS)) {
            g_2.e(this, "权限已被拒绝请手动设置权限")
            return
        }
        // 选择器内部的权限申请交给 PermissionRequester 处理
        PictureSelectionConfig.q9 = PermissionRequester(this)
        // The second denial callback returns false, while the first returns nothing.
        com.ahzy.permission.a.h(
            this,
            MEDIA_PERMISSIONS.toList(),
            "权限说明：\n存储权限:获取该权限主要为了让你选择照片后识别内容",
            "拒绝后无法使用",
            {
                k.c_2.E(this, "isSelect", true)
                g_2.e(this, "权限已被拒绝请手动设置权限")
            },
            {
                k.c_2.E(this, "isSelect", true)
                g_2.e(this, "权限已被拒绝请手动设置权限")
                false
            },
            {
                // Already chosen paths become LocalMedia so the picker opens with them
                // preselected.
                val list = selectList.map { path ->
                    LocalMedia().also {
                        it.y0(path)
                    }
                }.toMutableList()
                // 打开图片选择器
                o.d(this)
                    .i(oc.i_2.c())
                    .W0(list) // 已选中的图片
                    .j0(GlideEngine.Companion.createGlideEngine()) // 设置 Glide图片加载引擎
                    .X0(2)
                    .p0(maxNum) // 最大选择数量
                    .m(false)
                    .z(true)
                    .e(object : c0_2<LocalMedia> {
                        override fun a(result: ArrayList<LocalMedia>?) {
                            if(result.isNullOrEmpty())
                                return
                            // The coroutine runs in the activity's lifecycleScope, so it is
                            // cancelled when the activity is destroyed.
                            this@selectImage.lifecycleScope.launch {
                                result.forEach {
                                    val file = File(it.g())
                                    BaseFileUtil.getPathOf(file.toString())
                                }
                            }
                        }
                        override fun onCancel() {
                        }
                    })
            }
        )

    }


    /**
     * The picker uses this for its own permission checks and requests.
     */
    private class PermissionRequester(private val activity: FragmentActivity) :
        p_2 {

        /**
         * The check uses the application context and ignores the fragment.
         */
        override fun b(fragment: Fragment, permissions: Array<String>?): Boolean {
            return zc.a.e(activity.applicationContext, permissions)
        }

        override fun a(
            fragment: Fragment,
            permissions: Array<String>,
            call: b0_2
        ) {
            // MEDIA_PERMISSIONS is always requested, whatever the picker asks for, but the
            // picker's own array is reported back.
            com.ahzy.permission.a.i(
                fragment,
                MEDIA_PERMISSIONS.toList(),
                "为了能够拍摄照片，需要获取存储权限",
                "您拒绝了权限申请，相关功能将不可用",
                {
                    // The first callback reports false and the trailing one reports true.
                    call.a(permissions, false)
                }
            ) {
                call.a(permissions, true)
            }
        }

    }

}
