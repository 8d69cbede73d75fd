/*
 * Holds one product entry of an analytics data layer, read from JSON through a Moshi-generated
 * adapter that maps the snake_case keys to properties, and passed between Android components as a
 * Parcelable. Every property is nullable with a null default, so a missing key leaves that
 * property null.
 */
package com.seldetra.core.android.networks.magento.model.product

import android.os.Parcelable
import com.seldetra.core.android.utils.converter.SafeMatomoProductDL
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import kotlinx.parcelize.Parcelize

/**
 * The matomo property carries the SafeMatomoProductDL qualifier, so Moshi reads it only through an
 * adapter registered for that qualifier. The Moshi instance that parses this class must have one,
 * or creating the adapter throws.
 */
@Parcelize
@JsonClass(generateAdapter = true)
data class DataLayerItem(
  @Json(name = "affiliation") val affiliation: String? = null,
  @Json(name = "discount") val discount: Double? = null,
  @Json(name = "item_brand") val itemBrand: String? = null,
  @Json(name = "item_category") val itemCategory: String? = null,
  @Json(name = "item_category2") val itemCategory2: String? = null,
  @Json(name = "item_category3") val itemCategory3: String? = null,
  @Json(name = "item_category4") val itemCategory4: String? = null,
  @Json(name = "item_category5") val itemCategory5: String? = null,
  @Json(name = "item_department") val itemDepartment: String? = null,
  @Json(name = "item_gender") val itemGender: String? = null,
  @Json(name = "item_id") val itemId: String? = null,
  @Json(name = "item_name") val itemName: String? = null,
  @Json(name = "item_product_category") val itemProductCategory: String? = null,
  @Json(name = "item_variant") val itemVariant: String? = null,
  @Json(name = "price") val price: Double? = null,
  @Json(name = "quantity") val quantity: Int? = null,
  @Json(name = "matomo") @SafeMatomoProductDL val matomoProduct: DataLayerMatomoProduct? = null,
): Parcelable
