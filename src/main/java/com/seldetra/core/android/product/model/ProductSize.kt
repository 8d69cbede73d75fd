/*
 * Holds one selectable size of a product, with its stock, in-store availability, bundle placement
 * and expedited shipping details, and makes it Parcelable so it can pass between Android
 * components. writeToParcel and the Parcel constructor must stay in step: both handle the same
 * thirteen fields in the same order, and each nullable Int or Boolean is preceded by a presence
 * flag.
 */
package com.seldetra.core.android.product.model

import android.os.Parcel
import android.os.Parcelable

data class ProductSize(
        var sizeId: String? = null,
        var sizeLabel: String? = null,
        var _qty: Int? = null,
        var sku: String? = null,
        var isSelected: Boolean = false,
        var isAvailable: Boolean = false,
        var bundleSectionId: String? = null,
        var productOptionId: String? = null,
        var bundleSectionPosition: Int = 0,
        var useExpeditedShipping: Boolean? = false,
        var expeditedVendorName: String? = null,
        var isAvailableForThisStore: Boolean = false,
        var qtyInStore: Int? = null
): Parcelable {
    /**
     * Read-only view of _qty. Writes through setQty keep isAvailable in step, but the constructor
     * and clone set _qty directly and leave isAvailable as given.
     */
    val qty: Int?
        get() = _qty

    // Setting a quantity also marks the size as available when it is positive
    fun setQty(value: Int) {
        _qty = value
        isAvailable = value > 0
    }

    /**
     * Builds a new instance field by field. Every field is a primitive, a boxed value or a String,
     * so later changes to either copy's vars don't reach the other.
     */
    fun clone() = ProductSize(
            sizeId = this.sizeId,
            sizeLabel = this.sizeLabel,
            _qty = this.qty,
            sku = this.sku,
            isSelected = this.isSelected,
            isAvailable = this.isAvailable,
            bundleSectionId = this.bundleSectionId,
            productOptionId = this.productOptionId,
            bundleSectionPosition = this.bundleSectionPosition,
            useExpeditedShipping = this.useExpeditedShipping,
            expeditedVendorName = this.expeditedVendorName,
            isAvailableForThisStore = this.isAvailableForThisStore,
            qtyInStore = this.qtyInStore
    )

    /**
     * Reads fields in the order writeToParcel writes them. Each nullable field is a flag Int,
     * followed by the value only when the flag is nonzero; this relies on Kotlin evaluating
     * arguments left to right. For example, a null qty is the single Int 0, while a qty of 5 is 1
     * then 5.
     */
    constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readString(),
            if(parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            parcel.readInt() != 0,
            parcel.readInt() != 0,
            parcel.readString(),
            parcel.readString(),
            parcel.readInt(),
            if(parcel.readInt() == 0) null else parcel.readInt() != 0,
            parcel.readString(),
            parcel.readInt() != 0,
            if(parcel.readInt() == 0) null else parcel.readInt(),
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(sizeId)
        parcel.writeString(sizeLabel)
        // Writes a flag of 1 plus the value, or just 0 for null, matching the conditional read in
        // the Parcel constructor.
        qty?.let{ parcel.writeInt(1); parcel.writeInt(it)} ?: parcel.writeInt(0)
        parcel.writeString(sku)
        parcel.writeInt(if (isSelected) 1 else 0)
        parcel.writeInt(if (isAvailable) 1 else 0)
        parcel.writeString(bundleSectionId)
        parcel.writeString(productOptionId)
        parcel.writeInt(bundleSectionPosition)
        useExpeditedShipping?.let{parcel.writeInt(1); parcel.writeInt(if(it) 1 else 0)} ?: parcel.writeInt(0)
        parcel.writeString(expeditedVendorName)
        parcel.writeInt(if (isAvailableForThisStore) 1 else 0)
        qtyInStore?.let{parcel.writeInt(1); parcel.writeInt(it)} ?: parcel.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ProductSize> {
        override fun createFromParcel(parcel: Parcel): ProductSize {
            return ProductSize(parcel)
        }

        override fun newArray(size: Int): Array<ProductSize?> {
            return arrayOfNulls(size)
        }
    }
}
