/*
 * Callback a banner row uses to report which banner item was tapped.
 */
package com.seldetra.core.android.menu.holders

interface OnBannerClickListener {
    fun openBanner(item: BaseMenuCategoryViewHolder.CategoryTreeItem)
}
