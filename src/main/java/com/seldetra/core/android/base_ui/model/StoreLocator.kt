/*
 * Bundles a list of store locator items, a favourite store and a list of Magento quantity DTOs,
 * and writes them to and rebuilds them from an Android Parcel. Each nullable value is preceded by
 * a presence int, and a list also writes its size before its elements. Each element writes its own
 * payload through its writeToParcel. Creator reads the same sequence back, using
 * StoreLocatorItems.CREATOR for store items and the kotlinx.parcelize creator for the DTOs, so the
 * write and read order must stay aligned.
 */
package com.seldetra.core.android.base_ui.model

import android.os.Parcel
import android.os.Parcelable

import com.seldetra.core.android.networks.magento.model.storeLocator.MagentoQtyjsonDTO
import com.seldetra.core.android.store.model.StoreLocatorItems
import kotlinx.parcelize.parcelableCreator

data class StoreLocator(
                       var storeLocators: List<StoreLocatorItems>? = null,
                       var favoriteStore: StoreLocatorItems? = null,
                       var qtyjsonDTOS: List<MagentoQtyjsonDTO>? = null
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Nullable values are written as a presence flag; lists then carry their size
        val storeLocators = storeLocators
        if (storeLocators == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // Example layout for two items: the ints 1 and 2 followed by the two item payloads. An
            // empty list writes 1 and 0.
            parcel.writeInt(storeLocators.size)
            for (item in storeLocators) {
                item.writeToParcel(parcel, flags)
            }
        }
        if (favoriteStore == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The favourite store is written without a type marker, so the reader must already
            // know it is a StoreLocatorItems.
            favoriteStore!!.writeToParcel(parcel, flags)
        }
        val qtyjsonDTOS = qtyjsonDTOS
        if (qtyjsonDTOS == null) {
            parcel.writeInt(0)
            // The early return is safe only because this is the last field. A field added after it
            // would be skipped when the list is null.
            return
        }
        parcel.writeInt(1)
        parcel.writeInt(qtyjsonDTOS.size)
        for (item in qtyjsonDTOS) {
            item.writeToParcel(parcel, flags)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    class Creator : Parcelable.Creator<StoreLocator> {
        override fun createFromParcel(parcel: Parcel): StoreLocator {
            return StoreLocator(
                storeLocators = if (parcel.readInt() == 0) null else {
                    // The size read here sets both the list capacity and the exact number of
                    // elements consumed from the parcel.
                    val size = parcel.readInt()
                    val list = ArrayList<StoreLocatorItems>(size)
                    for (index in 0 until size) {
                        list.add(StoreLocatorItems.CREATOR.createFromParcel(parcel))
                    }
                    list
                },
                favoriteStore = if (parcel.readInt() == 0) null else StoreLocatorItems.CREATOR.createFromParcel(
                    parcel
                ),
                qtyjsonDTOS = if (parcel.readInt() == 0) null else {
                    val size = parcel.readInt()
                    val list = ArrayList<MagentoQtyjsonDTO>(size)
                    for (index in 0 until size) {
                        // parcelableCreator returns the generated creator of the @Parcelize type,
                        // which reads the layout its own writeToParcel wrote.
                        list.add(parcelableCreator<MagentoQtyjsonDTO>().createFromParcel(parcel))
                    }
                    list
                }
            )
        }

        override fun newArray(size: Int): Array<StoreLocator?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<StoreLocator> = Creator()
    }
}
