/*
 * Shows three centered dialogs through the d_2 builder: an action tip, a delete confirmation and a
 * two-button tip. No state is kept between calls. Each method runs the same builder chain, and
 * only the binding type, the layout and the buttons that get wired differ. In every click handler
 * the caller's callback runs first and the dialog is closed afterwards.
 */
package com.ralteza.handheldtachograph.commd

import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import com.ralteza.handheldtachograph.R
import com.ralteza.handheldtachograph.databinding.DialogActionTipBinding
import com.ralteza.handheldtachograph.databinding.DialogDeleteBinding
import com.ralteza.handheldtachograph.databinding.DialogTipBinding
import com.rainy.dialog.d_2

/**
 * 通用 Dialog 封装集合，包含：
 * - ActionTip 对话框；
 * - 删除确认对话框；
 * - 通用二选一提示对话框。
 *
 * 注意：此单例仅封装调用逻辑，不包含自身实例字段。
 */
object ActionDialogs {

    /**
     * 显示轻量的操作提示对话框。
     *
     * @param activity   用于显示对话框的 Activity。
     * @param callAction 点击按钮后执行的业务回调。
     */
    fun showActionTip(
        activity: FragmentActivity,
        callAction: () -> Unit
    ) {
        // A new builder is made on every call, so nothing here stops a second call from building
        // another dialog while one is open. This chain is repeated in the two methods below, so a
        // change made to only one of them makes the dialogs differ.
        d_2.a<DialogActionTipBinding> {
            F0(0F)
            K0(1F)
            E0(1F)
            L0(R.style.bottom_menu_animation)
            C0(Gravity.CENTER)
            Q0(R.layout.dialog_action_tip)
            // The dialog reference arrives nullable. When it is null the callback still runs, but
            // nothing gets closed.
            P0 { binding, dialog ->
                binding.action.setOnClickListener {
                    // The callback runs before closing, so if it throws, the cancel and dismiss
                    // calls are skipped and the dialog stays open.
                    callAction()
                    dialog?.cancel()
                    dialog?.dismiss()
                }
            }
        }.O0(activity)
    }

    /**
     * 显示删除确认对话框。
     *
     * @param activity   用于显示对话框的 Activity。
     * @param callCancel “取消”按钮点击回调。
     * @param callAction “确认删除”按钮点击回调。
     */
    fun showDeleteDialog(
        activity: FragmentActivity,
        callCancel: () -> Unit,
        callAction: () -> Unit
    ) {
        d_2.a<DialogDeleteBinding> {
            F0(0F)
            K0(1F)
            E0(1F)
            L0(R.style.bottom_menu_animation)
            C0(Gravity.CENTER)
            Q0(R.layout.dialog_delete)
            P0 { binding, dialog ->
                binding.cancel.setOnClickListener {
                    callCancel()
                    dialog?.cancel()
                    dialog?.dismiss()
                }
                binding.action.setOnClickListener {
                    callAction()
                    dialog?.cancel()
                    dialog?.dismiss()
                }
            }
        }.O0(activity)
    }

    /**
     * 显示通用的二选一提示对话框。
     *
     * @param activity   用于显示对话框的 Activity。
     * @param callCancel “取消”按钮点击回调。
     * @param callAction “确认”按钮点击回调。
     */
    fun showTipDialog(
        activity: FragmentActivity,
        callCancel: () -> Unit,
        callAction: () -> Unit
    ) {
        d_2.a<DialogTipBinding> {
            F0(0F)
            K0(1F)
            E0(1F)
            L0(R.style.bottom_menu_animation)
            C0(Gravity.CENTER)
            Q0(R.layout.dialog_tip)
            P0 { binding, dialog ->
                binding.cancel.setOnClickListener {
                    callCancel()
                    dialog?.cancel()
                    dialog?.dismiss()
                }
                binding.action.setOnClickListener {
                    callAction()
                    dialog?.cancel()
                    dialog?.dismiss()
                }
            }
        }.O0(activity)
    }
}
