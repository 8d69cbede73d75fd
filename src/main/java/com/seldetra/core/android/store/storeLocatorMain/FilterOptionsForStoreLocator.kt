/*
 * A Parcelable holder for an optional store code, a store name and a flag, all null by default.
 */
package com.seldetra.core.android.store.storeLocatorMain

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class FilterOptionsForStoreLocator(
    val storeCode: String? = null,
    val storeName: String? = null,
    val useStoreName: Boolean? = null
) : Parcelable
