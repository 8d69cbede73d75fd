/*
 * Holds one green-rewards award, read from JSON by Moshi and passed between Android components as
 * a Parcelable; every property is nullable and defaults to null. getResultDate turns the raw date
 * text into a display date. writeToParcel and CREATOR.createFromParcel must stay in step: strings
 * go in declaration order, and each nullable Int is written as a 0 flag for null, or a 1 flag
 * followed by the value.
 */
package com.seldetra.core.android.common.network.model.greenRewards

import android.os.Parcelable
import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat

@JsonClass(generateAdapter = true)
data class GreenRewardsAwards(@Json(name = "total") val total: Int? = null,
                              @Json(name = "earn") val earn: Int? = null,
                              @Json(name = "title") val title: String? = null,
                              @Json(name = "description") val description: String? = null,
                              @Json(name = "code") val code: String? = null,
                              @Json(name = "type") val type: String? = null,
                              @Json(name = "icon_path") val iconPath: String? = null,
                              @Json(name = "target") val target: Int? = null,
                              @Json(name = "block_id") val blockId: Int? = null,
                              @Json(name = "reward_amount") val rewardAmount: Int? = null,
                              @Json(name = "date") val date: String? = null
) : Parcelable {

    /**
     * Returns an empty string when date is null or blank. Otherwise the text is parsed and printed
     * as an abbreviated month, a two-digit day and a four-digit year. Any parse failure returns
     * date unchanged.
     */
    fun getResultDate(): String {
        return if (date.isNullOrBlank()) "" else {
            try {
                val dtf = DateTimeFormat
                        .forPattern("yyyy-MM-dd'T'HH:mm:ssZZ")
                        .withLocale(Locale.US)
                        .withZone(DateTimeZone.forID("America/Los_Angeles")) //there is timezone in the date
                // This output formatter sets no locale, so the month abbreviation follows the
                // default locale, not the US locale used by the parser.
                val formattedDate = DateTimeFormat.forPattern("MMM dd, yyyy")
                // Because the parser carries a zone, the parsed instant is shown in Los Angeles
                // time. A timestamp whose offset places it near midnight can therefore print the
                // neighbouring day.
                DateTime.parse(date, dtf).toString(formattedDate)
            } catch (e: Exception) {
                date
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<GreenRewardsAwards> = object : Parcelable.Creator<GreenRewardsAwards> {
            // Reads fields in the exact order writeToParcel writes them. For each Int, the first
            // readInt is the null flag, and the second readInt, done only when the flag is
            // nonzero, is the value.
            override fun createFromParcel(source: android.os.Parcel): GreenRewardsAwards = GreenRewardsAwards((if (source.readInt() == 0) null else source.readInt()), (if (source.readInt() == 0) null else source.readInt()), source.readString(), source.readString(), source.readString(), source.readString(), source.readString(), (if (source.readInt() == 0) null else source.readInt()), (if (source.readInt() == 0) null else source.readInt()), (if (source.readInt() == 0) null else source.readInt()), source.readString())
            override fun newArray(size: Int): Array<GreenRewardsAwards?> = arrayOfNulls(size)
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: android.os.Parcel, flags: Int) {
        if (total == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(total) }
        if (earn == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(earn) }
        dest.writeString(title)
        dest.writeString(description)
        dest.writeString(code)
        dest.writeString(type)
        dest.writeString(iconPath)
        if (target == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(target) }
        if (blockId == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(blockId) }
        if (rewardAmount == null) dest.writeInt(0) else { dest.writeInt(1); dest.writeInt(rewardAmount) }
        dest.writeString(date)
    }
}
