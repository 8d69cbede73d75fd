package com.seldetra.core.android.product.model

import android.os.Parcelable
import com.seldetra.core.android.networks.magento.model.product.MagentoProductsSizeDTO
import kotlinx.parcelize.Parcelize

@Parcelize
data class BaseProduct(
    val sku: String? = null,
    val name: String? = null,
    val brand: String? = null,
    val image: String? = null,
    val price: String? = null,
    val salesPrice: String? = null,
    val color: String? = null,
    val description: String? = null,
    val productType: ProductType? = null,
    val isShowMapPrice: Boolean? = null,
    val gender: String? = null,
    val nickName: String? = null,
    val condition: String? = null,
    val ageGroup: String? = null,
    val size: List<MagentoProductsSizeDTO>? = null,
    val releaseDate: String? = null,
    val category: String? = null,
    val btnTitle: String? = null,
    val btnAction: String? = null,
    val btnUrl: String? = null,
    val btnDeepLink: String? = null,
    val btnDisabled: Boolean? = null,
    val imageThumbnail: String? = null
) : Parcelable
