/*
 * Models a category node that is read from JSON, may nest child categories, and can be passed
 * between Android components as a Parcelable. Raw nullable fields are exposed through accessors
 * that replace null with false, an empty string or -1. writeToParcel and the Creator must keep the
 * same field order. Each nullable number is stored as a 0/1 presence flag followed by its value,
 * and strings are written directly. The children list is stored as a flag, then a count, then each
 * child written recursively.
 */
package com.seldetra.core.android.networks.magento.model.cms

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MagentoExtendCategoryDTO(
    @Json(name = "id")
    val id: Int? = null,
    @Json(name = "parent_id")
    val parentId: Int? = null,
    @Json(name = "name")
    val _name: String? = null,
    @Json(name = "is_active")
    val _active: Boolean? = null,
    @Json(name = "position")
    val position: Int? = null,
    @Json(name = "level")
    val _level: Int? = null,
    @Json(name = "product_count")
    val productCount: Int? = null,
    @Json(name = "children_data")
    val childrenData: List<MagentoExtendCategoryDTO>? = null,
    @Json(name = "include_in_menu")
    val includeInMenu: Int? = null,
    @Json(name = "display_mode")
    val displayMode: String? = null,
    @Json(name = "landing_page")
    val landingPage: Int? = null,
): Parcelable {
    /**
     * JvmName keeps the Java getter named getIsActive. A missing is_active reads as inactive.
     */
    @get:JvmName("getIsActive")
    val isActive: Boolean
        get() = _active ?: false

    val name: String
        get() = _name.orEmpty()

    // Level shifted down by one, or by two when excludeRoot is set; -1 when unknown
    fun getLevel(excludeRoot: Boolean) = _level?.let {
        // Example: level 3 gives 1 with excludeRoot and 2 without. Level 1 with excludeRoot also
        // gives -1.
        if (excludeRoot) it - 2
        else it - 1
    } ?: -1

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        if (id == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(id)
        }
        if (parentId == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(parentId)
        }
        dest.writeString(_name)
        if (_active == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The Boolean is written as 1 or 0 after its presence flag, and createFromParcel turns
            // any nonzero value back into true.
            dest.writeInt(if (_active) 1 else 0)
        }
        if (position == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(position)
        }
        if (_level == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(_level)
        }
        if (productCount == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(productCount)
        }
        if (childrenData == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The count comes first so the reader knows how many children to read back.
            dest.writeInt(childrenData.size)
            for (item in childrenData) {
                item.writeToParcel(dest, flags)
            }
        }
        if (includeInMenu == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(includeInMenu)
        }
        dest.writeString(displayMode)
        if (landingPage == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(landingPage)
        }
    }

    class Creator : Parcelable.Creator<MagentoExtendCategoryDTO> {

        override fun createFromParcel(parcel: Parcel): MagentoExtendCategoryDTO {
            // Named arguments are evaluated in the order written here, so each readInt and
            // readString consumes the parcel in exactly the order writeToParcel wrote it.
            return MagentoExtendCategoryDTO(
                id = if (parcel.readInt() == 0) null else parcel.readInt(),
                parentId = if (parcel.readInt() == 0) null else parcel.readInt(),
                _name = parcel.readString(),
                _active = if (parcel.readInt() == 0) null else parcel.readInt() != 0,
                position = if (parcel.readInt() == 0) null else parcel.readInt(),
                _level = if (parcel.readInt() == 0) null else parcel.readInt(),
                productCount = if (parcel.readInt() == 0) null else parcel.readInt(),
                childrenData = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    // Each child is read through CREATOR, mirroring the recursive write, and the
                    // list is sized up front from the stored count.
                    ArrayList<MagentoExtendCategoryDTO>(size).apply {
                        (0 until size).forEach { _ ->
                            add(
                                CREATOR.createFromParcel(
                                    parcel
                                )
                            )
                        }
                    }
                },
                includeInMenu = if (parcel.readInt() == 0) null else parcel.readInt(),
                displayMode = parcel.readString(),
                landingPage = if (parcel.readInt() == 0) null else parcel.readInt()
            )
        }

        /**
         * Returns an array of nulls of the requested size for the caller to fill.
         */
        override fun newArray(size: Int): Array<MagentoExtendCategoryDTO?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where Android looks for a
         * Parcelable's creator.
         */
        @JvmField
        val CREATOR: Parcelable.Creator<MagentoExtendCategoryDTO> = Creator()
    }
}
