package com.seldetra.core.android.base_ui.customView

import android.content.Context
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.seldetra.core.android.R

/**
 * A custom view that shows a badge with an icon and a label.
 * Inflates the `view_badge_boost.xml` layout.
 */
class BadgeBoostView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val iconView: ImageView
    private val labelView: TextView

    init {
        // Attaching to this view means the returned view is this layout itself, so the children
        // are looked up inside it.
        val view = LayoutInflater.from(context).inflate(R.layout.view_badge_boost, this, true)

        iconView = view.findViewById(R.id.badge_icon)
        labelView = view.findViewById(R.id.badge_label)
    }

    /**
     * Sets the background color of the badge.
     * @param color The color to be applied to the background.
     */
    private fun setBackgroundDrawable(color: Int) {
        // A new drawable is built on every call, so the color and corner radius from the latest
        // call replace the previous background.
        val drawable = GradientDrawable().apply {
            setColor(color)
            cornerRadius =
                context.resources.getDimension(R.dimen.badge_boost_corner_radius) // Customize corner radius
        }
        background = drawable
    }

    /**
     * Sets the data for the badge, including background color, icon URL, label text, and text color.
     * @param bg The background color of the badge.
     * @param icon The URL of the icon image.
     * @param title The label text of the badge.
     * @param textColor The color of the text.
     */
    fun setData(bg: Int, icon: String?, title: String?, textColor: Int) {
        // A null or failing icon URL ends on the ic_boost drawable, which also shows while the
        // image loads.
        Glide.with(context).load(icon).placeholder(R.drawable.ic_boost)
            .error(R.drawable.ic_boost).into(iconView)

        labelView.text = title
        setBackgroundDrawable(bg)
        labelView.setTextColor(textColor)
    }
}
