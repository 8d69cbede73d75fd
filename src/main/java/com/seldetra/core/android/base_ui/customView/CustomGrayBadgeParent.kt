/*
 * Shows an icon with a numeric badge, inflated from a gray layout into this view. Construction
 * pads the right edge by a dimension resource, and callers then set the icon and the count
 * separately, in either order, since neither method reads the other's view.
 */
package com.seldetra.core.android.base_ui.customView

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import android.widget.TextView

import com.seldetra.core.android.R

class CustomGrayBadgeParent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : RelativeLayout(context, attrs, defStyleAttr) {

    private val iconView: ImageView
    private val badgeCountView: TextView

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.custom_badge_parent_gray, this, true)

        iconView = view.findViewById(R.id.icon_view)
        badgeCountView = view.findViewById(R.id.badge_count_view)
        val rightMarginPx = context.resources.getDimensionPixelSize(R.dimen.badge_right_margin)
        // This sets all four paddings, so any left, top or bottom padding given in XML attributes
        // is replaced with zero.
        setPadding(0, 0, rightMarginPx, 0)

    }

    fun setBadgeCount(count: Int) {
        badgeCountView.text = count.toString()
        // For example, a count of 3 shows "3", while 0 or -2 still sets the text but hides the
        // view.
        badgeCountView.visibility = if (count > 0) View.VISIBLE else View.GONE
    }

    fun setIcon(drawable: Drawable) {
        iconView.setImageDrawable(drawable)
    }
}
