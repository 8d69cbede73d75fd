/*
 * Pairs a time string with its list of time entries and does not implement BaseCell.
 */
package com.seldetra.core.android.common.adapterDelegate.cell.shipping

/**
 * The list is kept as passed in, not copied, so later changes to that list show through this
 * model.
 */
class ShippingItemModel(val time : String, val shippingTimeItems: ArrayList<ShippingTimeItemModel>)
