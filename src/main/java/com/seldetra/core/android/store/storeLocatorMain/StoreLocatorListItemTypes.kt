/*
 * Supplies a content type for each store-list index; every index maps to null, so all rows share
 * one type.
 */
package com.seldetra.core.android.store.storeLocatorMain

import com.seldetra.core.android.store.model.StoreLocatorItems

import kotlin.jvm.internal.Lambda

class StoreLocatorListItemTypes(
    private val items: List<StoreLocatorItems>
): Lambda<Any?>(1),
Function1<Int, Any?> {
    // Items carry no content type
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
