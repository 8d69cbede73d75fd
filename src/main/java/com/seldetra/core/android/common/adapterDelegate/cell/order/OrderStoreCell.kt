/*
 * Wraps one StoreLocatorItems; as a plain class, equals compares instance identity only.
 */
package com.seldetra.core.android.common.adapterDelegate.cell.order

import com.seldetra.core.android.common.arch.BaseCell
import com.seldetra.core.android.store.model.StoreLocatorItems

class OrderStoreCell(
    val store: StoreLocatorItems
) : BaseCell
