/*
 * Bundles a list of block items with a display mode string and writes both to a Parcel; reading
 * back goes through the shared creator.
 */
package com.seldetra.compose.ui.cmsModule.model

import android.os.Parcel
import android.os.Parcelable
import hi.CmsListParcelCreator

data class CMSItemsContainer(
    val cmsBlockListItems: List<CMSBlockListItem>?,
    val displayMode: String?
) : Parcelable {

    companion object {
        @Suppress("UNCHECKED_CAST")
        @JvmField
        val CREATOR: Parcelable.Creator<CMSItemsContainer> =
            CmsListParcelCreator(28) as Parcelable.Creator<CMSItemsContainer>
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // A null list writes only 0. Otherwise the code writes 1, then the count, then each item's
        // fields inline, so an empty list writes 1 then 0 and the reader knows how many items
        // follow.
        if (cmsBlockListItems == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(cmsBlockListItems.size)
            for (item in cmsBlockListItems) {
                item.writeToParcel(dest, flags)
            }
        }
        dest.writeString(displayMode)
    }
}
