/*
 * Parcelable store event holding an optional deep link, image URL and body text, each defaulting
 * to null.
 */
package com.seldetra.core.android.store.model

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

@Parcelize
data class StoreEvent(
    val deepLink: String? = null,
    val imageUrl: String? = null,
    val textBody: String? = null
): Parcelable
