/*
 * Models one content block placed in a page grid by row, column and item position. It also carries
 * layout strings, visibility flags and the wrapped item whose identifier decides the block's kind.
 * getBlockType turns that identifier into a BlockType. writeToParcel flattens every field in a
 * fixed order, and the shared creator must read them back in that same order. Adding, removing or
 * reordering a field therefore means changing both sides.
 */
package com.seldetra.compose.ui.cmsModule.model

import android.os.Parcel
import android.os.Parcelable
import com.seldetra.core.android.networks.magento.model.cms.MagentoBlueFootDTO
import hi.CmsListParcelCreator
import no.BlockType

data class CMSBlockListItem(
    var item: MagentoBlueFootDTO? = null,
    var itemId: String? = null,
    var rowNumberInPage: Int? = 0,
    var columnNumberInRow: Int? = 0,
    var itemNumberInColumn: Int? = 0,
    var _width: String? = null,
    var removePadding: String? = null,
    var margin: String? = null,
    var padding: String? = null,
    var align: String? = null,
    var cssClasses: String? = null,
    val selectedSlidePosition: Int? = 0,
    var hideForCustomer: Boolean? = false,
    var hideForGuest: Boolean? = false,
    var isSunbitLink: Boolean? = false,
    var loginRequired: Boolean? = false,
    var hideForSunbitUser : Boolean? = false,
    var hideForNonSunbitUser : Boolean? = false,
) : Parcelable {

    companion object {

        /**
         * Reading is delegated to CmsListParcelCreator through an unchecked cast, so that creator
         * must actually produce CMSBlockListItem instances.
         */
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<CMSBlockListItem> =
            CmsListParcelCreator(27) as Parcelable.Creator<CMSBlockListItem>
    }

    /**
     * Every other field keeps its default: null for the item and strings, 0 for the positions,
     * false for the flags.
     */
    constructor() : this(
        item = null
    )

    /**
     * Matches the wrapped item's identifier by exact, case-sensitive comparison. A null item, a
     * null identifier or any unlisted value falls to UNKNOWNS. Four identifiers share DRIVER:
     * driver, extra_banner, extra_enhancedimage and image.
     */
    fun getBlockType(): BlockType {

        when (item?.identifier) {
            "html" -> {
                return BlockType.HTML
            }
            "html_browser_content" -> {
                return BlockType.HTML_BROWSER_CONTENT
            }
            "heading" -> {
                return BlockType.HEADING
            }
            "extra_countdown" -> {
                return BlockType.COUNTDOWN
            }
            "product" -> {
                return BlockType.CMS_PRODUCT
            }
            "textarea" -> {
                return BlockType.TEXT_AREA
            }
            "driver",
            "extra_banner",
            "extra_enhancedimage" -> {
                return BlockType.DRIVER
            }

            "extra_products_carousel" -> {
                return BlockType.EXTRA_PRODUCT_LIST
            }

            "extra_newrelease_carousel" -> {
                return BlockType.EXTRA_NEW_RELEASE_CAROUSEL
            }

            "product_list" -> {
                return BlockType.PRODUCT_LIST
            }

            "slider" -> {
                // A slider tagged as nearby stores, on the block or on this item, is a store locator
                if (item?.cssClasses?.contains("nearby_stores") == true ||
                    cssClasses?.contains("nearby_stores") == true
                )
                    // The check is a substring test, so class strings such as "hero nearby_stores"
                    // or "nearby_stores_home" both qualify. A null class string on either side
                    // counts as no match.
                    return BlockType.STORE_LOCATOR_SLIDER

                return BlockType.SLIDER

            }
            "video" -> {
                return BlockType.VIDEO
            }
            "image" -> {
                return BlockType.DRIVER

            }

            else -> return BlockType.UNKNOWNS
        }
    }

    override fun describeContents(): Int = 0

    /**
     * Strings go through writeString with no presence flag. Numbers and booleans get the flag and
     * then the value, with booleans as 1 or 0. So a null row writes just 0, a row of 0 writes 1
     * then 0, and hideForGuest true writes 1 then 1, which keeps null distinct from zero or false.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Each nullable value is preceded by a presence flag: 0 for null, 1 for a value
        val item = this.item
        if (item == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The nested item writes its own fields inline right after the flag, so the reader
            // must know that layout too.
            item.writeToParcel(dest, flags)
        }
        dest.writeString(itemId)
        val rowNumberInPage = this.rowNumberInPage
        if (rowNumberInPage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(rowNumberInPage)
        }
        val columnNumberInRow = this.columnNumberInRow
        if (columnNumberInRow == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(columnNumberInRow)
        }
        val itemNumberInColumn = this.itemNumberInColumn
        if (itemNumberInColumn == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(itemNumberInColumn)
        }
        dest.writeString(_width)
        dest.writeString(removePadding)
        dest.writeString(margin)
        dest.writeString(padding)
        dest.writeString(align)
        dest.writeString(cssClasses)
        val selectedSlidePosition = this.selectedSlidePosition
        if (selectedSlidePosition == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(selectedSlidePosition)
        }
        val hideForCustomer = this.hideForCustomer
        if (hideForCustomer == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (hideForCustomer) 1 else 0)
        }
        val hideForGuest = this.hideForGuest
        if (hideForGuest == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (hideForGuest) 1 else 0)
        }
        val isSunbitLink = this.isSunbitLink
        if (isSunbitLink == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isSunbitLink) 1 else 0)
        }
        val loginRequired = this.loginRequired
        if (loginRequired == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (loginRequired) 1 else 0)
        }
        val hideForSunbitUser = this.hideForSunbitUser
        if (hideForSunbitUser == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (hideForSunbitUser) 1 else 0)
        }
        val hideForNonSunbitUser = this.hideForNonSunbitUser
        if (hideForNonSunbitUser == null) {
            dest.writeInt(0)
            // The last field returns early on null; both paths end the parcel after this field.
            return
        }
        dest.writeInt(1)
        dest.writeInt(if (hideForNonSunbitUser) 1 else 0)
    }
}
