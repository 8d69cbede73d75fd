/*
 * Holds a parent category's id and title from JSON; both are nullable and the class is Parcelable
 * through parcelize.
 */
package com.seldetra.core.android.common.network.model.consignment

import android.os.Parcelable
import kotlinx.parcelize.Parcelize
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
@Parcelize
data class ParentCategoryResponse(val id: Int? = null, val title: String? = null): Parcelable
