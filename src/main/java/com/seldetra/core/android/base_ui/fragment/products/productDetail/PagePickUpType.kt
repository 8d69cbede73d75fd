package com.seldetra.core.android.base_ui.fragment.products.productDetail

import androidx.annotation.IntDef

/**
 * These values are checked by lint only, not at runtime.
 */
@IntDef(PagePickUpType.TYPE_PRODUCT_PICKUP, PagePickUpType.TYPE_SHIPPING_PICKUP, PagePickUpType.TYPE_STORE_LIST)
@Retention(AnnotationRetention.SOURCE)
annotation class PagePickUpType {
    companion object{
        const val TYPE_PRODUCT_PICKUP = 1
        const val TYPE_SHIPPING_PICKUP = 2
        const val TYPE_STORE_LIST = 3
    }
}
