package com.seldetra.core.android.base_ui.customView

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView

import com.bumptech.glide.Glide
import com.seldetra.core.android.R
import com.seldetra.core.android.common.network.model.main.RCProductLabels

class ProductLabelView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    private val iconView: ImageView
    private val labelView: TextView

    init {
        val view = LayoutInflater.from(context).inflate(R.layout.view_product_label_badge, this, true)
        iconView = view.findViewById(R.id.badge_icon)
        labelView = view.findViewById(R.id.badge_label)
    }

    /**
     * Sets the background color of the badge.
     * @param color The color to be applied to the background.
     */
    private fun setBackgroundDrawable(color: Int) {
        val drawable = GradientDrawable().apply {
            setColor(color)
            cornerRadius =
                context.resources.getDimension(R.dimen.product_label_corner_radius) // Customize corner radius
        }
        background = drawable
    }

    /**
     * Sets the data for the product label, including title, icon, background color, and text color.
     * Handles nullable [RCProductLabels] input with default values applied if needed.
     * @param productLabel The product label data, can be null.
     */

    fun setData(productLabel: RCProductLabels?) {
        // Colors arrive as hex without '#', for example "FFCD003A" as ARGB. A null, empty or
        // malformed string gets the default.
        val bgColorHex = productLabel?.bgColor ?: "FFCD003A" // Default background
        val bgColor = try { Color.parseColor("#$bgColorHex") } catch (e: IllegalArgumentException) { Color.parseColor("#FFCD003A") }

        val textColorHex = productLabel?.textColor ?: "FFFFFFFF" // Default text color
        val textColor = try { Color.parseColor("#$textColorHex") } catch (e: IllegalArgumentException) { Color.parseColor("#FFFFFFFF") }

        val icon = productLabel?.icon
        val title = productLabel?.title ?: ""

        // A null or empty icon hides the image and starts no Glide request.
        if (!icon.isNullOrEmpty()) {
            iconView.visibility = VISIBLE
            // The transparent placeholder and error keep the icon blank while loading or after a
            // failed load.
            Glide.with(context).load(icon).placeholder(R.color.transparent).error(R.color.transparent).into(iconView)
        } else {
            iconView.visibility = GONE
        }

        labelView.text = title

        setBackgroundDrawable(bgColor)
        labelView.setTextColor(textColor)
    }
}
