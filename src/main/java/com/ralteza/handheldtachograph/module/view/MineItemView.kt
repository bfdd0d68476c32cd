/*
 * Builds a row view by inflating its layout into itself and then styling the children from its XML
 * attributes. Every attribute is optional. A missing icon hides the icon view, while missing
 * colours, sizes, arrow or background leave the layout's own look. The typed array is recycled
 * once all values are read.
 */
package com.ralteza.handheldtachograph.module.view

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.ralteza.handheldtachograph.R

/** A settings row: icon, title, subtitle and arrow, styled by its MineItemView attributes. */
class MineItemView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : FrameLayout(context, attrs) {

    init {
        // attachToRoot true puts the layout's views under this FrameLayout, and the findViewById
        // calls below rely on that.
        LayoutInflater.from(context).inflate(R.layout.layout_mine_item, this, true)
        val a = context.obtainStyledAttributes(attrs, R.styleable.MineItemView)
        // The !! throws during construction if layout_mine_item lacks one of these ids.
        val title = findViewById<TextView>(R.id.tv_title)!!
        val subTitle = findViewById<TextView>(R.id.tv_sub_title)!!
        a.getDrawable(R.styleable.MineItemView_iconDrawable)?.let { findViewById<ImageView>(R.id.iv_icon)!!.setImageDrawable(it) }
            ?: run { findViewById<View>(R.id.iv_icon)!!.visibility = View.GONE }
        a.getDrawable(R.styleable.MineItemView_arrowDrawable)?.let { findViewById<ImageView>(R.id.iv_arrow)!!.setImageDrawable(it) }
        // An unset title or subtitle reads as null, which leaves that text empty.
        title.text = a.getString(R.styleable.MineItemView_titleText)
        subTitle.text = a.getString(R.styleable.MineItemView_subTitleText)
        if (a.hasValue(R.styleable.MineItemView_titleTextColor)) title.setTextColor(a.getColor(R.styleable.MineItemView_titleTextColor, 0))
        if (a.hasValue(R.styleable.MineItemView_subtitleTextColor)) subTitle.setTextColor(a.getColor(R.styleable.MineItemView_subtitleTextColor, 0))
        // getDimension already returns pixels, so sizes are set in px to avoid scaling twice: 16sp
        // at a scale of 2 gives 32f, shown as 32 pixels.
        if (a.hasValue(R.styleable.MineItemView_titleTextSize)) title.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(R.styleable.MineItemView_titleTextSize, 0f))
        if (a.hasValue(R.styleable.MineItemView_subTitleTextSize)) subTitle.setTextSize(TypedValue.COMPLEX_UNIT_PX, a.getDimension(R.styleable.MineItemView_subTitleTextSize, 0f))
        // Applied even when unset, as 0. Only left and right take the value, and top and bottom
        // padding become 0.
        a.getDimensionPixelSize(R.styleable.MineItemView_titleTextPadding, 0).let { title.setPadding(it, 0, it, 0) }
        a.getDimensionPixelSize(R.styleable.MineItemView_subTitleTextPadding, 0).let { subTitle.setPadding(it, 0, it, 0) }
        if (a.hasValue(R.styleable.MineItemView_backgroundColor)) {
            val topLeft = a.getDimension(R.styleable.MineItemView_cornerTopLeftRadius, 0f)
            val topRight = a.getDimension(R.styleable.MineItemView_cornerTopRightRadius, 0f)
            val bottomRight = a.getDimension(R.styleable.MineItemView_cornerBottomRightRadius, 0f)
            val bottomLeft = a.getDimension(R.styleable.MineItemView_cornerBottomLeftRadius, 0f)
            background = GradientDrawable().apply {
                setColor(a.getColor(R.styleable.MineItemView_backgroundColor, 0))
                // Takes eight values, an x and a y radius per corner, clockwise from top-left.
                // Each corner repeats its one value, so corners are circular: topLeft 8px gives 8,
                // 8.
                cornerRadii = floatArrayOf(topLeft, topLeft, topRight, topRight, bottomRight, bottomRight, bottomLeft, bottomLeft)
            }
        }
        a.recycle()
    }
}
