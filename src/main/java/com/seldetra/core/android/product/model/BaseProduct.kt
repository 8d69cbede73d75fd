/*
 * Defines one parcelable product model with only nullable fields, plus mappers that build it from
 * several search, recommendation, CMS and catalog sources. One extra mapper turns a recommendation
 * result into a ProductItem instead. Each mapper is a private lambda exposed through a public val
 * of the same function type. The mappers handle missing data differently: some replace missing
 * strings with "" and others pass nulls through. generateFilter then scans a list of these models
 * and turns their distinct attribute values into unselected filter options grouped by type.
 */
package com.seldetra.core.android.product.model

import android.os.Parcelable
import com.seldetra.core.android.networks.magento.model.product.MagentoProductsSizeDTO
import kotlinx.parcelize.Parcelize
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.common.network.model.product.NewReleaseProductResponse
import com.seldetra.core.android.groupProduct.model.ProductFilter
import com.seldetra.core.android.groupProduct.model.ProductFilterOption
import com.seldetra.core.android.groupProduct.model.ProductFilterOptionType
import com.seldetra.core.android.networks.magento.model.cms.MagentoBlueFootDTO
import com.seldetra.core.android.networks.magento.model.product.MagentoProductDTO
import com.seldetra.core.android.networks.nextopia.autocomplete.NextopiaRProductDTO
import com.seldetra.core.android.networks.searchspring.SPRecommendResult
import com.seldetra.core.android.networks.searchspring.SPResult
import com.seldetra.core.android.networks.searchspring.SPSwatchesItem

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
    val imageThumbnail: String? = null,
    val shouldHidePrice: Boolean? = null,
    val outlet: String? = null
) : Parcelable

/**
 * Reads everything from mappings.core and fills a fresh ProductItem through also. A missing
 * mappings or core leaves every field null except the product type.
 */
private val recommendProductToProductItemFn: (product: SPRecommendResult) -> ProductItem = { product ->
    val core = product.mappings?.core
    ProductItem().also {
        // uid arrives as text and is parsed here: "123" becomes 123, while "abc" or a missing uid
        // leaves id null.
        it.id = core?.uid?.toIntOrNull()
        it.brand = core?.brand
        // The same URL is used for both the medium and the larger image.
        it.imageMedium = core?.imageUrl
        it.imageLarger = core?.imageUrl
        it._name = core?.name
        // The type is always CONFIGURABLE, whatever the source reports.
        it._productType = ProductType.CONFIGURABLE
        // The core price goes to minPrice and msrp goes to price, so price holds the MSRP figure.
        it.minPrice = core?.price
        it.price = core?.msrp
        it.sku = core?.sku
        it.urlPath = core?.url
    }
}
val recommendProductToProductItem = recommendProductToProductItemFn

/**
 * Identity and image come from the swatch, while brand and both prices come from the parent
 * result. Each string falls back to "", so a null swatch and parent still give a model with empty
 * strings and the CONFIGURABLE type.
 */
private val spSwatchToBaseProductFn: (
    product: SPSwatchesItem?,
    parent: SPResult?
) -> BaseProduct = { product, parent ->
    BaseProduct(
        sku = product?.sku ?: "",
        name = product?.name ?: "",
        brand = parent?.brand ?: "",
        image = product?.swatchImageUrl ?: "",
        price = parent?.regularPrice ?: "",
        salesPrice = parent?.final_price ?: "",
        productType = ProductType.CONFIGURABLE,
    )
}
val spSwatchToBaseProduct = spSwatchToBaseProductFn

/**
 * image prefers cachedImageCrop and falls back to imageUrlLegacy; unlike the other strings it
 * stays null when both are missing. The thumbnail follows the same pattern. Colors are joined with
 * spaces, so ["Black", "White"] becomes "Black White", and a null list gives "".
 */
private val spResultToBaseProductFn: (product: SPResult?) -> BaseProduct = { product ->
    BaseProduct(
        sku = product?.sku ?: "",
        name = product?.name ?: "",
        brand = product?.brand ?: "",
        image = product?.cachedImageCrop ?: product?.imageUrlLegacy,
        price = product?.regularPrice ?: "",
        salesPrice = product?.final_price ?: "",
        productType = ProductType.CONFIGURABLE,
        isShowMapPrice = product?.showMapPrice(),
        imageThumbnail = product?.cachedThumbnailCrop ?: product?.thumbnailImageUrl,
        color = product?.color?.joinToString(" ")?: ""

    )
}
val spResultToBaseProduct = spResultToBaseProductFn

/**
 * Values pass through unchanged, nulls included. Brand is never set, and the type is UNKNOW.
 */
private val nextopiaAutocompleteToBaseProductFn: (product: NextopiaRProductDTO) -> BaseProduct = { product ->
    BaseProduct(
        sku = product.sku,
        name = product.name,
        image = product.image,
        price = product.price,
        salesPrice = product.saleprice,
        productType = ProductType.UNKNOW
    )
}
val nextopiaAutocompleteToBaseProduct = nextopiaAutocompleteToBaseProductFn

/**
 * Both prices are rendered as text through string templates. isShowMapPrice is always false.
 * shouldHidePrice is true exactly when the response has no button, so hiding the price depends on
 * whether a button is present.
 */
private val newReleaseProductToBaseProductFn: (product: NewReleaseProductResponse) -> BaseProduct = { product ->
    BaseProduct(
        sku = product.sku,
        name = product.name,
        brand = product.brand,
        image = product.imageUrl,
        price = "${product.price}",
        salesPrice = "${product.specialPrice}",
        color = product.color,
        productType = ProductType.UNKNOW,
        isShowMapPrice = false,
        category = product.category,
        releaseDate = product.releaseDate,
        gender = product.gender,
        ageGroup = product.ageGroup,
        btnTitle = product.button?.title,
        btnAction = product.button?.action,
        btnDeepLink = product.button?.deepLink,
        btnUrl = product.button?.url,
        shouldHidePrice = product.button == null,
        nickName = product.nickname
    )
}
val newReleaseProductToBaseProduct = newReleaseProductToBaseProductFn

/**
 * Takes the formatted priceText and minPriceText rather than raw numbers, and keeps the item's own
 * product type and MAP flag.
 */
private val productItemToBaseProductFn: (product: ProductItem) -> BaseProduct = { product ->
    BaseProduct(
        sku = product.sku,
        name = product.name,
        brand = product.brand,
        image = product.imageMedium,
        price = product.priceText,
        salesPrice = product.minPriceText,
        productType = product.productType,
        isShowMapPrice = product.isShowMapPrice
    )
}
val productItemToBaseProduct = productItemToBaseProductFn

/**
 * Brand comes from the first brand entry and the image from the first image's largeUrl. Each falls
 * back to "" when its list is null or empty. productType stays null.
 */
private val cmsProductToBaseProductFn: (product: MagentoBlueFootDTO) -> BaseProduct = { product ->
    BaseProduct(
        sku = product.sku,
        name = product.name,
        brand = product.brand?.getOrNull(0)?.value ?: "",
        image = product.images?.getOrNull(0)?.largeUrl ?: "",
        price = product.price,
        salesPrice = product.minPrice,
        color = product.color
    )
}
val cmsProductToBaseProduct = cmsProductToBaseProductFn

/**
 * Numeric prices become text through toString, or "" when absent. The image is the first entry's
 * mediumUrl. The size list is copied as is, so it may be null.
 */
private val magentoProductToBaseProductFn: (product: MagentoProductDTO?) -> BaseProduct = { product ->
    BaseProduct(
        sku = product?.sku ?: "",
        name = product?.name ?: "",
        brand = product?.brand?.getOrNull(0)?.value ?: "",
        image = product?.images?.getOrNull(0)?.mediumUrl ?: "",
        price = product?.price?.toString() ?: "",
        salesPrice = product?.minPrice?.toString() ?: "",
        color = product?.color ?: "",
        description = product?.description ?: "",
        productType = ProductType.CONFIGURABLE,
        gender = product?.gender ?: "",
        size = product?.size,
        isShowMapPrice = product?.showMapPrice(),
    )
}
val magentoProductToBaseProduct = magentoProductToBaseProductFn

/**
 * Returns a ProductFilter whose options are listed in the order brand, color, gender, condition,
 * size. Within each type, values keep their first-seen order. An empty list gives an empty option
 * group.
 */
fun List<BaseProduct>.generateFilter(): ProductFilter {
    val brandList: MutableList<String> = mutableListOf()
    val colorList: MutableList<String> = mutableListOf()
    val genderList: MutableList<String> = mutableListOf()
    val conditionList: MutableList<String> = mutableListOf()
    val sizeList: MutableList<String> = mutableListOf()
    val group = mutableListOf<ProductFilterOption>()
    // Each list check is a linear contains, so the cost grows with both the number of products and
    // the number of distinct values.
    forEach { productModel ->
        productModel.brand?.let {
            // Duplicates are found by exact string match, so "Red" and "red" become two separate
            // options.
            if (brandList.contains(it).not()) {
                brandList.add(it)
            }
        }
        // Colors from spResultToBaseProduct are already joined, so a two-color product adds one
        // combined option such as "Black White" rather than two.
        productModel.color?.let {
            if (colorList.contains(it).not()) {
                colorList.add(it)
            }
        }

        productModel.gender?.let {
            if (genderList.contains(it).not()) {
                genderList.add(it)
            }
        }

        productModel.condition?.let {
            if (conditionList.contains(it).not()) {
                conditionList.add(it)
            }
        }
        // Only the first size entry counts: a product with sizes [8, 9, 10] adds just "8", and
        // products without sizes add nothing.
        productModel.let {
            productModel.size?.let { sizes ->
                sizes.getOrNull(0)?.value?.let { value ->
                    if (sizeList.contains(value).not()) {
                        sizeList.add(value)
                    }
                }
            }
        }
    }
    // Labels are fixed English strings, and every option starts unselected. The isNotEmpty guard
    // does not change the result, because forEach over an empty list adds nothing.
    if (brandList.isNotEmpty()) {
        brandList.forEach {
            group.add(
                ProductFilterOption(
                    type = ProductFilterOptionType.BRAND,
                    label = "Brand",
                    option = it,
                    isSelected = false
                )
            )
        }
    }
    if (colorList.isNotEmpty()) {
        colorList.forEach {
            group.add(
                ProductFilterOption(
                    type = ProductFilterOptionType.COLOR,
                    label = "Color",
                    option = it,
                    isSelected = false
                )
            )
        }
    }

    if (genderList.isNotEmpty()) {
        genderList.forEach {
            group.add(
                ProductFilterOption(
                    type = ProductFilterOptionType.GENDER,
                    label = "Gender",
                    option = it,
                    isSelected = false
                )
            )
        }
    }

    if (conditionList.isNotEmpty()) {
        conditionList.forEach {
            group.add(
                ProductFilterOption(
                    type = ProductFilterOptionType.CONDITION,
                    label = "Condition",
                    option = it,
                    isSelected = false
                )
            )
        }
    }

    if (sizeList.isNotEmpty()) {
        sizeList.forEach {
            group.add(
                ProductFilterOption(
                    type = ProductFilterOptionType.SIZE,
                    label = "Size",
                    option = it,
                    isSelected = false
                )
            )
        }
    }

    // group is passed to ProductFilter as the same mutable list built above.
    return ProductFilter(
        group
    )
}
