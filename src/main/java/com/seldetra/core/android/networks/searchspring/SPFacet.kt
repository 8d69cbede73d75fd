/*
 * Holds one search facet decoded from JSON, with facet_active mapped to facetActive, and passes it
 * through Android parcels. writeToParcel and Creator.createFromParcel must keep the same field
 * order. Each nullable Int and the values list go behind a 0/1 presence flag, strings are written
 * directly, and list entries follow their count. Three helpers compare field with fixed facet
 * keys.
 */
package com.seldetra.core.android.networks.searchspring

import kotlinx.parcelize.parcelableCreator
import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.ArrayList

@JsonClass(generateAdapter = true)
data class SPFacet(
    val collapse: Int? = null,
    @Json(name = "facet_active") val facetActive: Int? = null,
    val field: String? = null,
    val label: String? = null,
    val type: String? = null,
    val values: List<SPValue>? = null
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<SPFacet> = Creator()
    }

    /**
     * The first and third checks ignore case and the second does not; a null field makes each of
     * them return false.
     */
    fun isFastShipping() = field.equals("fast_shipping", true)
    fun isFastShippingSize() = field.equals("fast_shipping_size", false)
    fun isStoreAvailabilityFilter() = field.equals("store_availability", true)

    override fun describeContents() = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        if (collapse == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The presence flag 1 comes before the value, so the reader can tell null apart from
            // any stored number.
            out.writeInt(collapse)
        }
        if (facetActive == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(facetActive)
        }
        out.writeString(field)
        out.writeString(label)
        out.writeString(type)
        if (values == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // Example: two values write 1, then 2, then each entry in list order through its own
            // writeToParcel.
            out.writeInt(values.size)
            val iterator = values.iterator()
            while (iterator.hasNext()) {
                iterator.next().writeToParcel(out, flags)
            }
        }
    }

    class Creator : Parcelable.Creator<SPFacet> {
        override fun createFromParcel(input: Parcel): SPFacet {
            val collapse = if (input.readInt() == 0) null else input.readInt()
            val facetActive = if (input.readInt() == 0) null else input.readInt()
            // Arguments evaluate left to right, so the string and list reads happen in the same
            // order writeToParcel wrote them.
            return SPFacet(
                collapse,
                facetActive,
                input.readString(),
                input.readString(),
                input.readString(),
                if (input.readInt() == 0) null else {
                    val size = input.readInt()
                    ArrayList<SPValue>(size).run {
                        var index = 0
                        while (index != size) {
                            // Each entry is read with SPValue's creator, which must read exactly
                            // what SPValue.writeToParcel wrote.
                            add(parcelableCreator<SPValue>().createFromParcel(input))
                            index++
                        }
                        this
                    }
                }
            )
        }
        override fun newArray(size: Int): Array<SPFacet?> = arrayOfNulls(size)
    }
}
