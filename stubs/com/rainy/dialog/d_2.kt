// Stand-in for a dialog library that no registry serves (com.rainy.dialog, obfuscated name d_2):
// a dialog fragment shown with a given layout, gravity, size ratios, dim and animation style; the
// P0 block gets the layout's binding and the dialog.
package com.rainy.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import androidx.viewbinding.ViewBinding

class d_2<VB : ViewBinding>() : DialogFragment() {

    private var bindingType: Class<VB>? = null

    constructor(bindingType: Class<VB>) : this() {
        this.bindingType = bindingType
    }

    private var dimAmount = 0.5f
    private var widthRatio = 0f
    private var heightRatio = 0f
    private var animationStyle = 0
    private var gravity = 0
    private var layoutId = 0
    private var onBind: (VB, Dialog?) -> Unit = { _, _ -> }

    /** Dims what lies behind by [amount] (0 to 1). */
    fun F0(amount: Float) { dimAmount = amount }

    /** Width as a share of the screen's (0: wrap content). */
    fun K0(ratio: Float) { widthRatio = ratio }

    /** Height as a share of the screen's (0: wrap content). */
    fun E0(ratio: Float) { heightRatio = ratio }

    fun L0(style: Int) { animationStyle = style }

    fun C0(gravity: Int) { this.gravity = gravity }

    fun Q0(layoutId: Int) { this.layoutId = layoutId }

    fun P0(block: (VB, Dialog?) -> Unit) { onBind = block }

    /** Shows the dialog over [activity]. */
    fun O0(activity: FragmentActivity): d_2<VB> = apply { show(activity.supportFragmentManager, bindingType?.name) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Re-created by the system, the dialog has lost its setup (and its callbacks): it closes.
        if (bindingType == null) dismissAllowingStateLoss()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val type = bindingType ?: return null
        val view = inflater.inflate(layoutId, container, false)
        @Suppress("UNCHECKED_CAST")
        val binding = type.getMethod("bind", View::class.java).invoke(null, view) as VB
        onBind(binding, dialog)
        return view
    }

    override fun onStart() {
        super.onStart()
        val window = dialog?.window ?: return
        val metrics = resources.displayMetrics
        window.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        window.setDimAmount(dimAmount)
        window.setGravity(gravity)
        window.setWindowAnimations(animationStyle)
        window.setLayout(
            if (widthRatio > 0) (metrics.widthPixels * widthRatio).toInt() else ViewGroup.LayoutParams.WRAP_CONTENT,
            if (heightRatio > 0) (metrics.heightPixels * heightRatio).toInt() else ViewGroup.LayoutParams.WRAP_CONTENT,
        )
    }

    companion object {
        inline fun <reified VB : ViewBinding> a(block: d_2<VB>.() -> Unit): d_2<VB> = d_2(VB::class.java).apply(block)
    }
}
