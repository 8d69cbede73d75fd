/*
 * Size selection callbacks: plain sizes by position, and bundle options by nullable id, value and
 * title plus two positions.
 */
package com.seldetra.core.android.base_ui.listener

interface ProductSizeClickListener {
    fun selectSize(position: Int)
    fun selectBundleSizeOption(
        optionId: String?,
        optionValue: String?,
        optionTitle: String?,
        position: Int,
        groupPosition: Int
    )
}
