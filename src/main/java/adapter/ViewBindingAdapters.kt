package adapter

import android.annotation.SuppressLint
import android.graphics.BitmapFactory
import android.view.MotionEvent
import android.view.View
import android.widget.ImageView

/** Binding adapters the binding Impls call. The trailing Object parameters are unused. */
object ViewBindingAdapters {

    @JvmStatic
    fun bindOnClick(view: View, listener: View.OnClickListener?, unused: Any?) {
        view.setOnClickListener(listener)
    }

    /** Shows [view] when [show] is true, else removes it from the layout. */
    @JvmStatic
    fun setGoneUnless(view: View, show: Boolean, unused1: Any?, unused2: Any?, unused3: Any?) {
        view.visibility = if (show) View.VISIBLE else View.GONE
    }

    /** Shows [view] when [show] is true, else hides it and keeps its place. */
    @JvmStatic
    fun setInvisibleUnless(view: View, show: Boolean, unused1: Any?, unused2: Any?, unused3: Any?) {
        view.visibility = if (show) View.VISIBLE else View.INVISIBLE
    }

    /** A checked box is shown selected. */
    @JvmStatic
    fun setCheckState(view: ImageView, checked: Boolean, unused1: Any?, unused2: Any?, unused3: Any?) {
        view.isSelected = checked
    }

    /** Shrinks [view] to [scale] while it is pressed. */
    @SuppressLint("ClickableViewAccessibility")
    @JvmStatic
    fun setPressed(view: View, scale: Float) {
        view.setOnTouchListener { v, event ->
            val pressed = event.action == MotionEvent.ACTION_DOWN
            if (pressed || event.action == MotionEvent.ACTION_UP || event.action == MotionEvent.ACTION_CANCEL) {
                v.scaleX = if (pressed) scale else 1f
                v.scaleY = v.scaleX
            }
            false
        }
    }

    /** Shows the image file at [path]; none for a null or unreadable path. */
    @JvmStatic
    fun bindImageUrl(view: ImageView, path: String?) {
        view.setImageBitmap(path?.let { BitmapFactory.decodeFile(it) })
    }

    @JvmStatic
    fun bindImageResource(view: ImageView, resId: Int?) {
        if (resId != null) view.setImageResource(resId)
    }
}
