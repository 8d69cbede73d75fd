/*
 * Carries a region's code, name and optional numeric id, which are exchanged as JSON through Moshi
 * and passed as an Android Parcel. writeToParcel and CREATOR rely on one shared field order, so a
 * change to one must be matched in the other.
 */
package com.seldetra.core.android.common.network.model.addressBook

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
public data class RegionParam(
    @Json(name = "region_code") public val regionCode: String? = null,
    @Json(name = "region") public val region: String? = null,
    @Json(name = "region_id") public val regionId: Long? = null
) : Parcelable {
  public override fun describeContents(): Int = 0

  public override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(regionCode)
    dest.writeString(region)
    val _regionId: Long? = regionId
    // A nullable Long has no direct Parcel form, so an int flag comes first. For example, regionId
    // 42 writes 1 followed by 42L, while null writes only 0 and no long.
    if (_regionId == null) {
      dest.writeInt(0)
    } else {
      dest.writeInt(1)
      dest.writeLong(_regionId)
    }
  }

  public companion object {
    @JvmField
    public val CREATOR: Parcelable.Creator<RegionParam> = object : Parcelable.Creator<RegionParam> {
      public override fun createFromParcel(source: Parcel): RegionParam {
        val _regionCode: String? = source.readString()
        val _region: String? = source.readString()
        // The flag must be read before deciding whether a long follows. If it is zero, no long is
        // read, which keeps the parcel position aligned with what writeToParcel wrote.
        val _rawRegionId: Int = source.readInt()
        val _regionId: Long? = if (_rawRegionId == 0) {
          null
        } else {
          source.readLong()
        }
        return RegionParam(
          regionCode = _regionCode,
          region = _region,
          regionId = _regionId
        )
      }

      public override fun newArray(size: Int): Array<RegionParam?> = arrayOfNulls(size)
    }
  }
}
