package com.seldetra.core.android.product.model

import android.os.Parcel
import android.os.Parcelable

data class Category(
    val id: Int,
    val parentId: Int,
    val title: String,
    val displayMode: String?,
    val subMenu: List<Category>,
    val level: Int,
    val categoryType: String,
    val position: Int,
    val uuid: String,
    val parentUUID: String,
    val imageUrl: String,
    val link: String
) : Parcelable {

    /**
     * Returns true if at least one sub-category has a non-blank image URL
     */
    fun hasImagesRow(): Boolean {
        // Whitespace-only URLs count as no image; an empty subMenu gives false.
        return subMenu.any { it.imageUrl.isBlank().not() }
    }

    override fun describeContents() = 0

    /**
     * Field order here must match the reads in createFromParcel; a change on one side only shifts
     * every later read.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(id)
        dest.writeInt(parentId)
        dest.writeString(title)
        dest.writeString(displayMode)
        // Children go as a count then each child inline, recursively, so any depth fits one
        // parcel; an empty list writes just 0.
        dest.writeInt(subMenu.size)
        subMenu.forEach {
            it.writeToParcel(dest, flags)
        }
        dest.writeInt(level)
        dest.writeString(categoryType)
        dest.writeInt(position)
        dest.writeString(uuid)
        dest.writeString(parentUUID)
        dest.writeString(imageUrl)
        dest.writeString(link)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Category> = object : Parcelable.Creator<Category> {
            override fun createFromParcel(parcel: Parcel): Category {
                // Only displayMode may be null; the other strings are non-null fields, hence !!.
                return Category(
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString(),
                    mutableListOf<Category>().apply { repeat(parcel.readInt()) { add(Category.CREATOR.createFromParcel(parcel)) } },
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )
            }
            override fun newArray(size: Int): Array<Category?> {
                return arrayOfNulls(size)
            }
        }
    }
}
