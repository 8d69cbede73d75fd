/*
 * Pairs a review with one of its photos and makes the pair Parcelable by writing the review and
 * then the photo into the parcel. Creator reads them back in that same order, using each type's
 * parcelize creator, so the write and read sequences must stay aligned.
 */
package com.seldetra.core.android.product.model

import android.os.Parcel
import android.os.Parcelable
import com.seldetra.core.android.common.network.model.turnto.ReviewsResponse
import com.seldetra.core.android.reviews.model.ReviewsModelView
import kotlinx.parcelize.parcelableCreator

data class CustomerPhoto(
  val review: ReviewsModelView.ReviewsModelItem,
  val photo: ReviewsResponse.Photo
): Parcelable {
  override fun describeContents(): Int = 0
  override fun writeToParcel(dest: Parcel, flags: Int) {
    dest.run {
      review.writeToParcel(this, flags)
      photo.writeToParcel(this, flags)
    }
  }

  class Creator : Parcelable.Creator<CustomerPhoto> {
    override fun createFromParcel(source: Parcel) = CustomerPhoto(
      parcelableCreator<ReviewsModelView.ReviewsModelItem>().createFromParcel(source),
      parcelableCreator<ReviewsResponse.Photo>().createFromParcel(source)
    )

    override fun newArray(size: Int): Array<CustomerPhoto?> {
      return arrayOfNulls(size)
    }
  }

  companion object {
    @JvmField
    val CREATOR: Parcelable.Creator<CustomerPhoto> = Creator()
  }
}
