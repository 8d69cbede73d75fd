/*
 * Rebuilds CMS list models from a parcel by reading values in a fixed order, so the parcel must
 * have been written in exactly that order.
 */
package hi

import android.os.Parcel
import android.os.Parcelable
import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem
import com.seldetra.compose.ui.cmsModule.model.CMSItemsContainer
import com.seldetra.core.android.networks.magento.model.cms.MagentoBlueFootDTO

/** Parcel creator shared by the CMS list models: 27 reads a CMSBlockListItem, 28 a CMSItemsContainer. */
class CmsListParcelCreator(private val variant: Int) : Parcelable.Creator<Any> {

    /**
     * Reads a nullable int: a 0 flag means null, otherwise the value follows in the next int.
     */
    private fun Parcel.int(): Int? = if (readInt() == 0) null else readInt()

    /**
     * Reads a nullable boolean with the same layout; any non-zero value is true.
     */
    private fun Parcel.bool(): Boolean? = int()?.let { it != 0 }

    /**
     * Reads, in this order, a flagged DTO, a string, three nullable ints, six strings, one
     * nullable int and six nullable booleans.
     */
    private fun item(p: Parcel) = CMSBlockListItem(
        if (p.readInt() == 0) null else MagentoBlueFootDTO.CREATOR.createFromParcel(p), p.readString(), p.int(), p.int(), p.int(),
        p.readString(), p.readString(), p.readString(), p.readString(), p.readString(), p.readString(), p.int(),
        p.bool(), p.bool(), p.bool(), p.bool(), p.bool(), p.bool()
    )

    /**
     * Any variant other than 27 reads a container: a null flag, then a count and that many items,
     * then a string.
     */
    override fun createFromParcel(source: Parcel): Any = when (variant) {
        27 -> item(source)
        else -> CMSItemsContainer(if (source.readInt() == 0) null else List(source.readInt()) { item(source) }, source.readString())
    }

    override fun newArray(size: Int): Array<Any?> = when (variant) {
        27 -> arrayOfNulls<CMSBlockListItem>(size)
        else -> arrayOfNulls<CMSItemsContainer>(size)
    } as Array<Any?>
}
