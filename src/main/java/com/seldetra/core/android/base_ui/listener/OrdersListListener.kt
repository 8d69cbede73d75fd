/*
 * Single callback that opens an order's detail for the given list position.
 */
package com.seldetra.core.android.base_ui.listener

interface OrdersListListener {

    fun actionOpenOrderDetail(position: Int)
}
