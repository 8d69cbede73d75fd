/*
 * Adapts a key function that needs both the index and the store into an index-only lookup by
 * reading the store at that index from items.
 */
package com.seldetra.core.android.store.storeLocatorMain

import com.seldetra.core.android.store.model.StoreLocatorItems

import kotlin.jvm.internal.Lambda

class StoreLocatorListItemKeys(
    private val key: (Int, StoreLocatorItems) -> Any?,
    private val items: List<StoreLocatorItems>
): Lambda<Any?>(1),
Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return key.invoke(index, item)
    }
}
