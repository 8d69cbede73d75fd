/*
 * Parcelable JSON model pairing an integer id with a string-to-string qty map, each defaulting
 * when the key is absent.
 */
package com.seldetra.core.android.networks.magento.model.storeLocator

import android.os.Parcelable

import com.squareup.moshi.JsonClass

import kotlinx.parcelize.Parcelize

@JsonClass(generateAdapter = true)
@Parcelize
data class MagentoQtyjsonDTO(
    val id: Int=0,
    val qty: Map<String,String> = emptyMap(),

) : Parcelable
