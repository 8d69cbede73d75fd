/*
 * Holds one CMS content block decoded by Moshi from JSON, where every field is an optional string
 * or list and blocks nest inside one another through slider and products. Two helpers derive
 * values from the parsed data: a getter that flattens the list-of-lists sortings and a function
 * that joins the products' SKUs. The rest is a hand-written Android Parcelable: writeToParcel
 * emits the fields in declaration order, and the Creator rebuilds the object by reading positional
 * constructor arguments in that same order, recursing into nested blocks. A top-level factory
 * builds a block that carries only raw HTML.
 */
package com.seldetra.core.android.networks.magento.model.cms

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.seldetra.core.android.networks.magento.model.BaseImageV2DTO
import com.seldetra.core.android.networks.magento.model.product.MagentoBrandDTO
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

/**
 * Every property is nullable with a null default, so Moshi's generated adapter leaves any key
 * missing from the JSON as null; slider and products hold further blocks of this same type, so one
 * object can be a whole tree.
 */
@JsonClass(generateAdapter = true)
data class MagentoBlueFootDTO(
    @Json(name = "entity_id")
    val entityId: String? = null,

    @Json(name = "identifier")
    val identifier: String? = null,

    @Json(name = "link_url")
    val linkUrl: String? = null,

    @Json(name = "title")
    val title: String? = null,

    @Json(name = "html")
    val html: String? = null,

    @Json(name = "textarea")
    val textarea: String? = null,

    @Json(name = "color")
    val color: String? = null,

    @Json(name = "image")
    val image: String? = null,

    @Json(name = "mobile_image")
    val mobileImage: String? = null,

    @Json(name = "alt_tag")
    var altTag: String? = null,

    @Json(name = "video_url")
    val videoUrl: String? = null,

    @Json(name = "video_height")
    val videoHeight: String? = null,

    @Json(name = "autoplay")
    val autoplay: String? = null,

    @Json(name = "autoplay_speed")
    val autoplaySpeed: String? = null,

    @Json(name = "slider")
    val slider: List<MagentoBlueFootDTO>? = null,

    @Json(name = "category_id")
    val categoryId: String? = null,

    @Json(name = "link_url_type")
    val linkUrlType: String? = null,

    @Json(name = "link_url_entity_id")
    val linkUrlEntityId: String? = null,

    @Json(name = "link_url_display_mode")
    val linkUrlDisplayMode: String? = null,

    @Json(name = "link_url_landing_page")
    val linkUrlLandingPage: String? = null,

    @Json(name = "link_url_sku")
    val linkUrkSku: String? = null,

    @Json(name = "link_url_filters")
    val magentoCMSFilterDTOS: List<MagentoCMSFilterDTO>? = null,

    @Json(name = "link_url_sortings")
    val _magentoCMSSortDTOS: List<List<MagentoCMSSortDTO>>? = null,

    @Json(name = "name")
    val name: String? = null,

    @Json(name = "images")
    val images: List<BaseImageV2DTO>? = null,

    @Json(name = "sku")
    val sku: String? = null,

    @Json(name = "price")
    val price: String? = null,

    @Json(name = "min_price")
    val minPrice: String? = null,

    @Json(name = "products")
    val products: List<MagentoBlueFootDTO>? = null,

    @Json(name = "brand")
    val brand: List<MagentoBrandDTO>? = null,

    @Json(name = "content")
    val content: String? = null,

    @Json(name = "css_classes")
    val cssClasses: String? = null
) : Parcelable {


    // Flattens the nested sortings into one list, or null when there are none.
    val magentoCMSSortDTOS: List<MagentoCMSSortDTO>?
        get() {
            // Recomputed on every read and returns a fresh list each time; when the raw sortings
            // are null the let block is skipped and null comes back.
            return this._magentoCMSSortDTOS?.let {
                // An empty outer list also yields null, but an outer list holding only empty inner
                // lists yields an empty list, not null.
                if (it.isNullOrEmpty()) return@let null

                val temp: MutableList<MagentoCMSSortDTO> = mutableListOf()

                // Inner lists are appended in their order, so [[a, b], [], [c]] becomes [a, b, c].
                it.forEach { ita ->
                    if (ita.isNotEmpty()) {
                        ita.forEach { itb ->
                            temp.add(itb)
                        }
                    }
                }
                return@let temp
            }
        }

    // Comma-separated SKUs of the products.
    fun getMagentoProductList(): String {
        // Built by repeated concatenation; a null products list returns the empty string.
        var data = ""
        this.products?.forEach {
            // A product without a SKU contributes an empty string.
            val sku = it.sku ?: ""
            // A comma goes in only when text is already there, so SKUs "A" then "B" give "A,B".
            data = if (data.isBlank()) {
                data.plus(sku)
            } else {
                data.plus(",").plus(sku)
            }
        }
        return data
    }

    // Zero declares that the parcel carries no special objects such as file descriptors.
    override fun describeContents(): Int {
        return 0
    }

    // The write order here is a contract with createFromParcel, which reads the same values back
    // by position; adding, removing or moving a field means changing the constructor, this method
    // and the Creator together, or every later value is read into the wrong field.
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(entityId)
        parcel.writeString(identifier)
        parcel.writeString(linkUrl)
        parcel.writeString(title)
        parcel.writeString(html)
        parcel.writeString(textarea)
        parcel.writeString(color)
        parcel.writeString(image)
        parcel.writeString(mobileImage)
        parcel.writeString(altTag)
        parcel.writeString(videoUrl)
        parcel.writeString(videoHeight)
        parcel.writeString(autoplay)
        parcel.writeString(autoplaySpeed)
        // Each list is written as a presence flag (1 or 0), then, only when present, its size and
        // each element's own parcel; a two-item slider writes 1, 2 and two full nested blocks,
        // while a null slider writes just 0.
        slider?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (i in it) i.writeToParcel(parcel, flags)
        } ?: kotlin.run { parcel.writeInt(0) }
        parcel.writeString(categoryId)
        parcel.writeString(linkUrlType)
        parcel.writeString(linkUrlEntityId)
        parcel.writeString(linkUrlDisplayMode)
        parcel.writeString(linkUrlLandingPage)
        parcel.writeString(linkUrkSku)
        magentoCMSFilterDTOS?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (i in it) i.writeToParcel(parcel, flags)
        } ?: kotlin.run { parcel.writeInt(0) }
        // The nested sortings add one size per inner list: [[a], [b, c]] is written as 1, 2, 1, a,
        // 2, b, c.
        _magentoCMSSortDTOS?.let { p ->
            parcel.writeInt(1)
            parcel.writeInt(p.size)
            for (i in p) {
                parcel.writeInt(i.size)
                for (x in i) x.writeToParcel(parcel, flags)
            }
        } ?: kotlin.run { parcel.writeInt(0) }
        parcel.writeString(name)
        images?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (i in it) i.writeToParcel(parcel, flags)
        } ?: kotlin.run { parcel.writeInt(0) }
        parcel.writeString(sku)
        parcel.writeString(price)
        parcel.writeString(minPrice)
        products?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (i in it) i.writeToParcel(parcel, flags)
        } ?: kotlin.run { parcel.writeInt(0) }
        brand?.let {
            parcel.writeInt(1)
            parcel.writeInt(it.size)
            for (i in it) i.writeToParcel(parcel, flags)
        } ?: kotlin.run { parcel.writeInt(0) }
        parcel.writeString(content)
        parcel.writeString(cssClasses)
    }

    // Rebuilds a block by reading the parcel strictly in the order writeToParcel wrote it; the
    // companion exposes an instance as CREATOR.
    class Creator : Parcelable.Creator<MagentoBlueFootDTO> {
        override fun createFromParcel(parcel: Parcel): MagentoBlueFootDTO {
            // Arguments are positional, so they follow the constructor's parameter order, which
            // matches the write order above; a string written as null reads back as null.
            return MagentoBlueFootDTO(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    // temp counts remaining elements down to zero; each nested block reads its
                    // whole sub-parcel through this same CREATOR before the next one starts, so
                    // nesting depth is handled by recursion.
                    var temp = parcel.readInt()
                    ArrayList<MagentoBlueFootDTO>(temp).apply {
                        while (temp > 0) add(MagentoBlueFootDTO.CREATOR.createFromParcel(parcel).also { temp-- })
                    }
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    var temp = parcel.readInt()
                    ArrayList<MagentoCMSFilterDTO>(temp).apply {
                        // The element's creator is looked up with kotlinx.parcelize's
                        // parcelableCreator instead of a CREATOR field on the type.
                        while (temp > 0) add(parcelableCreator<MagentoCMSFilterDTO>().createFromParcel(parcel).also { temp-- })
                    }
                },
                if (parcel.readInt() == 0) null else {
                    var temp = parcel.readInt()
                    // Mirrors the two-level write: the outer count gives how many inner lists
                    // follow.
                    ArrayList<List<MagentoCMSSortDTO>>(temp).apply {
                        while (temp > 0) {
                            // Each inner list's own size is read just before its items, matching
                            // the per-list size written in writeToParcel.
                            var temp2 = parcel.readInt()
                            add(ArrayList<MagentoCMSSortDTO>(temp2).apply {
                                while (temp2 > 0) add(MagentoCMSSortDTO.CREATOR.createFromParcel(parcel).also { temp2-- })
                            }.also { temp-- })
                        }
                    }
                },
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    var temp = parcel.readInt()
                    ArrayList<BaseImageV2DTO>(temp).apply {
                        while (temp > 0) add(BaseImageV2DTO.CREATOR.createFromParcel(parcel).also { temp-- })
                    }
                },
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else {
                    var temp = parcel.readInt()
                    ArrayList<MagentoBlueFootDTO>(temp).apply {
                        while (temp > 0) add(MagentoBlueFootDTO.CREATOR.createFromParcel(parcel).also { temp-- })
                    }
                },
                if (parcel.readInt() == 0) null else {
                    var temp = parcel.readInt()
                    ArrayList<MagentoBrandDTO>(temp).apply {
                        while (temp > 0) add(parcelableCreator<MagentoBrandDTO>().createFromParcel(parcel).also { temp-- })
                    }
                },
                parcel.readString(),
                parcel.readString()
            )
        }

        /**
         * Used by the platform when it needs a typed array of these blocks; the slots start as
         * null.
         */
        override fun newArray(size: Int): Array<MagentoBlueFootDTO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MagentoBlueFootDTO> = Creator()
    }

}

/** A plain "html" block carrying a CMS page's own content. */
fun createHTMLContentItem(content: String?) = MagentoBlueFootDTO(identifier = "html", html = content)
