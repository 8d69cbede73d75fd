/*
 * Groups string constants in a companion object, read as compile-time values through the class
 * name.
 */
package com.seldetra.core.android.utils

class ParamConst {
    companion object {
        const val SEARCH_TYPE_SEARCHSPRING = "searchspring"
        const val SEARCH_TYPE_NEXTOPIA = "nextopia"
        const val PRODUCT_RECOMMEND_SEARCHSPRING = "searchspring"
        const val PRODUCT_RECOMMEND_MAGENTO = "nextopia"
    }
}
