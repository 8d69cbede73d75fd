/*
 * Builds the view for one menu tree node that shows a two-item banner: it inflates the row layout,
 * fills each side's text and image, and hides the right side when its text is blank. Images load
 * through Glide, with the primary colour as a placeholder. A tap on either side's image or text
 * goes to the matching clickOn method, which passes that side's item to the injected
 * OnBannerClickListener.
 */
package com.seldetra.core.android.menu.holders

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.seldetra.core.android.R
import com.unnamed.b.atv.model.TreeNode

class MenuCategoryBannerViewHolder(
    context: Context,
    val clickListener: OnBannerClickListener
) : TreeNode.BaseNodeViewHolder<BaseMenuCategoryViewHolder.CategoryTreeItem>(context) {

    /**
     * These view fields are null until createNodeView runs, and each call overwrites them, so they
     * refer to the most recently built node view.
     */
    private var leftText: TextView? = null
    private var rightText: TextView? = null
    private var leftImage: ImageView? = null
    private var rightImage: ImageView? = null

    override fun createNodeView(
        node: TreeNode,
        value: BaseMenuCategoryViewHolder.CategoryTreeItem
    ): View {
        // Inflated with a null parent and attachToRoot false, so the view comes back unattached
        // for the caller to place.
        val view = LayoutInflater.from(context).inflate(R.layout.base_row_menu_banner_category, null, false)

        leftText = view.findViewById<View>(R.id.product_name_left) as TextView
        rightText = view.findViewById<View>(R.id.product_name_right) as TextView
        leftImage = view.findViewById<View>(R.id.product_image_left) as ImageView
        rightImage = view.findViewById<View>(R.id.product_image_right) as ImageView

        node.c()

        context.resources.getDimension(R.dimen.slide_menu_text_offset)
        context.resources.getDimension(R.dimen.slide_menu_text_offset_left)

        leftText?.text = value.categoryBanner.leftItem.text
        rightText?.text = value.categoryBanner.rightItem.text

        // One RequestOptions instance serves both loads. The right image is requested even when
        // that side is about to be hidden.
        val options = RequestOptions().placeholder(R.color.colorPrimary)
        Glide.with(context)
            .load(value.categoryBanner.leftItem.imageUrl)
            .apply(options)
            .into(leftImage!!)
        Glide.with(context)
            .load(value.categoryBanner.rightItem.imageUrl)
            .apply(options)
            .into(rightImage!!)

        // Only the right text decides visibility: null, empty or whitespace-only text hides both
        // the right image and the right text, whatever the image URL. The left side is never
        // hidden here.
        if (value.categoryBanner.rightItem.text.isNullOrBlank()) {
            rightImage?.visibility = View.GONE
            rightText?.visibility = View.GONE
        } else {
            rightImage?.visibility = View.VISIBLE
            rightText?.visibility = View.VISIBLE
        }

        // On each side, the image and the text share one handler, so tapping either opens the same
        // banner item.
        leftImage?.setOnClickListener {
            this.clickOnLeftItem(value)
        }
        rightImage?.setOnClickListener {
            this.clickOnRightItem(value)
        }
        leftText?.setOnClickListener {
            this.clickOnLeftItem(value)
        }
        rightText?.setOnClickListener {
            this.clickOnRightItem(value)
        }

        return view
    }

    fun clickOnLeftItem(value: BaseMenuCategoryViewHolder.CategoryTreeItem) {
        this.clickListener.openBanner(value.categoryBanner.leftItem)
    }

    fun clickOnRightItem(value: BaseMenuCategoryViewHolder.CategoryTreeItem) {
        this.clickListener.openBanner(value.categoryBanner.rightItem)
    }

    override fun getContainerStyle(): Int {
        return R.style.TreeNodeStyleCustom
    }

    /**
     * Left empty, so expanding or collapsing the node changes nothing in this view.
     */
    override fun toggle(active: Boolean) {}
}
