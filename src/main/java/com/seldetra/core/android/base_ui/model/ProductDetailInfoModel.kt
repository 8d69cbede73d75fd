/*
 * One text entry whose type defaults to description and info to empty.
 */
package com.seldetra.core.android.base_ui.model

data class ProductDetailInfoModel(
    var info: String? = "",
    var type: Int? = TYPE_DESCRIPTION
) {
    companion object {
        const val TYPE_INFO_MESSAGE = 0
        const val TYPE_DESCRIPTION = 1
    }
}
