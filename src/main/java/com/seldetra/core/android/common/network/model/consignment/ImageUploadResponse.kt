/*
 * Upload result with required file, name and path from JSON, plus two transient local fields, made
 * Parcelable by hand.
 */
package com.seldetra.core.android.common.network.model.consignment

import android.os.Parcel
import android.os.Parcelable
import com.squareup.moshi.JsonClass
import kotlin.jvm.Transient

@JsonClass(generateAdapter = true)
data class ImageUploadResponse(
  val file: String,
  val name: String,
  val path: String,
  @Transient
  val deviceFilePath: String? = null,
  @Transient
  val uuid: String? = null
) : Parcelable {
  override fun describeContents(): Int {
    return 0
  }

  /**
   * Write order must match the read order in createFromParcel; the first three are non-null here,
   * which its !! reads rely on.
   */
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.writeString(file)
    dest.writeString(name)
    dest.writeString(path)
    dest.writeString(deviceFilePath)
    dest.writeString(uuid)
  }

  class Creator : Parcelable.Creator<ImageUploadResponse> {
    override fun createFromParcel(parcel: Parcel): ImageUploadResponse {
      return ImageUploadResponse(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString(),
        parcel.readString()
      )
    }

    override fun newArray(size: Int): Array<ImageUploadResponse?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<ImageUploadResponse> = Creator()
  }
}
