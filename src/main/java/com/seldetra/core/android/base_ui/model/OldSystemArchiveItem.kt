/*
 * One list row whose type says header or order item; every other field is nullable and defaults to
 * null, so each kind sets only its own fields.
 */
package com.seldetra.core.android.base_ui.model

data class OldSystemArchiveItem(
    var type: Int = TYPE_HEADER,

    var id: Int? = null,
    var date: String? = null,
    var siteName: String? = null,
    var status: String? = null,

    var skuId: String? = null,
    var partNumber: String? = null,
    var title: String? = null,
    var vendor: String? = null,
    var qty: String? = null,
    var itemPrice: String? = null,
    var tax: String? = null,
    var isDropShip: String? = null
) {
    companion object {
        /**
         * type defaults to this value, so a row built with no arguments is a header.
         */
        const val TYPE_HEADER = 0
        const val TYPE_ORDER_ITEM = 1
    }
}
