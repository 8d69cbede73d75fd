/*
 * Single callback that opens a brand's detail for the given list position.
 */
package com.seldetra.core.android.base_ui.listener

interface BrandsListener {
    fun openBrandDetail(position: Int)
}
