/*
 * Holds one cart line item: its product, size, price, stock and flag fields, plus helpers that
 * format prices and build analytics payloads. The discount used by these helpers is price minus
 * originalPrice. The same six keys go into either a Bundle or a JSONObject. writeToParcel and
 * CREATOR.createFromParcel walk the fields in one fixed order. Before each nullable number,
 * Boolean, list or nested parcelable they write or read an int marker: 0 means null, and a nonzero
 * value means a value follows. Strings are written directly, since Parcel string calls carry null
 * themselves.
 */
package com.seldetra.core.android.cart.model

import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import com.seldetra.core.android.networks.magento.model.product.DataLayer
import org.json.JSONObject
import java.util.Locale

/**
 * Every field is a mutable nullable var, so callers can fill an item step by step. qty defaults to
 * 1, and hasError and isLoopedIn default to false. equals, hashCode and copy come from the data
 * class and cover all constructor fields.
 */
data class CartProductItem(
    var sku: String? = null,
    var parentSku: String? = null,
    var product: String? = null,
    var brandName: String? = null,
    var brandId: String? = null,
    var productName: String? = null,
    var subTotal: String? = null,
    var qty: Int? = 1,
    var productImage: String? = null,
    var price: Double? = null,
    var itemId: Int? = null,
    var color: String? = null,
    var sizeId: String? = null,
    var sizeValue: String? = null,
    var sizeInStock: Boolean? = null,
    var hasError: Boolean? = false,
    var message: String? = null,
    var isLoopedIn: Boolean? = false,
    var options: List<MagentoOptionDTO>? = null,
    var productType: String? = null,
    var url: String? = null,
    var availableForPickUp: Boolean? = null,
    var originalPrice: Double? = null,
    var weight: Double? = null,
    var dataLayer: DataLayer? = null
) : Parcelable {

    /**
     * Maps an unset hasError to false, so callers get true or false even though the declared type
     * is nullable.
     */
    fun isHasError(): Boolean? {
        return this.hasError ?: false
    }

    /**
     * Gives price minus originalPrice to two decimals, so the result is negative when the price is
     * below the original. For example, price 80.0 and originalPrice 100.0 give "-20.00". If either
     * value is missing the result is "0.00". Locale.ENGLISH keeps a dot as the decimal separator
     * whatever the device locale is.
     */
    fun getDiscountText(): String {
        return if (price != null && originalPrice != null)
            String.format(Locale.ENGLISH, "%.2f", price!! - originalPrice!!)
        else
            String.format(Locale.ENGLISH, "%.2f", 0.0)
    }

    /**
     * Used for display: 12.5 becomes "12.50", and a missing price shows as "-".
     */
    fun getPriceText(): String? {
        return if (price != null)
            String.format(Locale.ENGLISH, "%.2f", price)
        else
            "-"
    }

    /**
     * Formats the same way as getPriceText, but a missing price gives "0.0" (one decimal) instead
     * of "-".
     */
    fun getPriceTextAnalytics(): String? {
        return if (price != null)
            String.format(Locale.ENGLISH, "%.2f", price)
        else
            "0.0"
    }

    /**
     * Numeric form of getDiscountText with the same sign and the same 0.0 fallback. Both analytics
     * builders below use it.
     */
    fun getDiscountValue(): Double {
        return if (price != null && originalPrice != null)
            price!! - originalPrice!!
        else
            0.0
    }

    /**
     * Missing strings become "" and a missing price becomes 0.0, so every key is always present
     * with a non-null value.
     */
    fun getGAItem(): Bundle = Bundle().apply {
        putString("item_id", sku ?: "")
        putString("item_name", productName ?: "")
        putDouble("discount", getDiscountValue())
        putString("item_brand", brandName ?: "")
        putString("item_variant", color ?: "")
        putDouble("price", price ?: 0.0)
    }

    /**
     * Puts the same keys and fallbacks as getGAItem into a JSONObject, so the two builders must be
     * changed together.
     */
    fun getJSONObject(): JSONObject = JSONObject().apply {
        put("item_id", sku ?: "")
        put("item_name", productName ?: "")
        put("discount", getDiscountValue())
        put("item_brand", brandName ?: "")
        put("item_variant", color ?: "")
        put("price", price ?: 0.0)
    }

    /**
     * Returning 0 declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order here must match the read order in createFromParcel exactly. A new field has
     * to go in at the same position in both methods, or every later read shifts.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(sku)
        dest.writeString(parentSku)
        dest.writeString(product)
        dest.writeString(brandName)
        dest.writeString(brandId)
        dest.writeString(productName)
        dest.writeString(subTotal)
        // Marker pattern: qty 3 writes 1 and then 3, while a null qty writes only 0.
        if (qty == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(qty!!.toInt())
        }
        dest.writeString(productImage)
        if (price == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(price!!.toDouble())
        }
        if (itemId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(itemId!!.toInt())
        }
        dest.writeString(color)
        dest.writeString(sizeId)
        dest.writeString(sizeValue)
        if (sizeInStock == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // Booleans are stored as an int 1 or 0 after the marker, so a nullable Boolean takes
            // two ints when it is set.
            dest.writeInt(if (sizeInStock!!) 1 else 0)
        }
        if (hasError == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (hasError!!) 1 else 0)
        }
        dest.writeString(message)
        if (isLoopedIn == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (isLoopedIn!!) 1 else 0)
        }
        // A list is written as a marker, then its size, then each option's own parcel data in list
        // order. An empty list writes 1 and then 0, so it comes back as an empty list rather than
        // null.
        if (options == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(options!!.size)
            val iterator = options!!.iterator()
            while (iterator.hasNext()) {
                val option = iterator.next()
                option.writeToParcel(dest, flags)
            }
        }
        dest.writeString(productType)
        dest.writeString(url)
        if (availableForPickUp == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(if (availableForPickUp!!) 1 else 0)
        }
        if (originalPrice == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(originalPrice!!.toDouble())
        }
        if (weight == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeDouble(weight!!.toDouble())
        }
        // The nested DataLayer writes itself inline and is the last thing in the parcel.
        if (dataLayer == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dataLayer!!.writeToParcel(dest, flags)
        }

    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<CartProductItem> = object : Parcelable.Creator<CartProductItem> {

            // Reads fields in the same order writeToParcel wrote them, treating any nonzero marker
            // as "value present".
            override fun createFromParcel(source: Parcel): CartProductItem {
                val sku = source.readString()
                val parentSku = source.readString()
                val product = source.readString()
                val brandName = source.readString()
                val brandId = source.readString()
                val productName = source.readString()
                val subTotal = source.readString()
                var qty: Int? = null
                val qty_NULL = source.readInt()
                if (qty_NULL != 0) {
                    qty = source.readInt()
                }
                val productImage = source.readString()
                var price: Double? = null
                val price_NULL = source.readInt()
                if (price_NULL != 0) {
                    price = source.readDouble()
                }
                var itemId: Int? = null
                val itemId_NULL = source.readInt()
                if (itemId_NULL != 0) {
                    itemId = source.readInt()
                }
                val color = source.readString()
                val sizeId = source.readString()
                val sizeValue = source.readString()
                var sizeInStock: Boolean? = null
                var sizeInStock_B: Boolean? = null
                val sizeInStock_NULL = source.readInt()
                if (sizeInStock_NULL != 0) {
                    // Any nonzero stored int reads back as true.
                    sizeInStock_B = source.readInt() != 0
                    sizeInStock = sizeInStock_B
                }
                var isHasError: Boolean? = null
                var isHasError_B: Boolean? = null
                val isHasError_NULL = source.readInt()
                if (isHasError_NULL != 0) {
                    isHasError_B = source.readInt() != 0
                    isHasError = isHasError_B
                }
                val _message = source.readString()
                var isLoopedIn: Boolean? = null
                var isLoopedIn_B: Boolean? = null
                val isLoopedIn_NULL = source.readInt()
                if (isLoopedIn_NULL != 0) {
                    isLoopedIn_B = source.readInt() != 0
                    isLoopedIn = isLoopedIn_B
                }
                var options: List<MagentoOptionDTO>? = null
                var options_ArrayList: ArrayList<MagentoOptionDTO>? = null
                val options_NULL = source.readInt()
                if (options_NULL != 0) {
                    val options_Size = source.readInt()
                    // The list is pre-sized from the stored count, and then exactly that many
                    // options are read through MagentoOptionDTO.CREATOR.
                    options_ArrayList = ArrayList(options_Size)
                    for (options_i in 0 until options_Size) {
                        options_ArrayList.add(MagentoOptionDTO.CREATOR.createFromParcel(source))
                    }
                    options = options_ArrayList
                }
                val productType = source.readString()
                val url = source.readString()
                var availableForPickUp: Boolean? = null
                var availableForPickUp_B: Boolean? = null
                val availableForPickUp_NULL = source.readInt()
                if (availableForPickUp_NULL != 0) {
                    availableForPickUp_B = source.readInt() != 0
                    availableForPickUp = availableForPickUp_B
                }
                var originalPrice: Double? = null
                val originalPrice_NULL = source.readInt()
                if (originalPrice_NULL != 0) {
                    originalPrice = source.readDouble()
                }
                var weight: Double? = null
                val weight_NULL = source.readInt()
                if (weight_NULL != 0) {
                    weight = source.readDouble()
                }
                var dataLayer: DataLayer? = null
                val dataLayer_NULL = source.readInt()
                if (dataLayer_NULL != 0) {
                    dataLayer = DataLayer.CREATOR.createFromParcel(source)
                }
                // The arguments are positional and follow the constructor's declaration order:
                // isHasError fills hasError, and _message fills message.
                return CartProductItem(sku, parentSku, product, brandName, brandId, productName, subTotal, qty,
                        productImage, price, itemId, color, sizeId, sizeValue, sizeInStock, isHasError, _message, isLoopedIn,
                        options, productType, url, availableForPickUp, originalPrice, weight, dataLayer)
            }

            // Gives the framework an array of nulls of the requested size, to be filled when
            // parcelled arrays are read.
            override fun newArray(size: Int): Array<CartProductItem?> {
                return arrayOfNulls(size)
            }
        }
    }
}
