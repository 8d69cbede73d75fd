/*
 * A data-class BaseCell around one StoreLocatorItems, so two cells are equal when their items
 * compare equal.
 */
package com.seldetra.core.android.common.adapterDelegate.cell.tracking

import com.seldetra.core.android.common.arch.BaseCell
import com.seldetra.core.android.store.model.StoreLocatorItems

data class TrackingItemPickUpStoreCellItem(val storeLocatorItem: StoreLocatorItems) : BaseCell
