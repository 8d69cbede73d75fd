/*
 * Models a challenge read from JSON, with every field optional and null by default, and derives
 * from it a start instant and whether the challenge's time window has already passed.
 */
package com.seldetra.core.android.common.network.model.greenRewards

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import java.util.Locale

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

@JsonClass(generateAdapter = true)
data class GreenRewardsChallengeResponse(
    @Json(name = "title")
    val title: String? = null,
    @Json(name = "description")
    val description: String? = null,
    @Json(name = "code")
    val code: String? = null,
    @Json(name = "type")
    val type: String? = null,
    @Json(name = "target")
    val target: Int? = null,
    @Json(name = "duration")
    val duration: Int? = null,
    @Json(name = "block_id")
    val blockId: String? = null,
    @Json(name = "reward_amount")
    val rewardAmount: Int? = null,
    @Json(name = "active")
    val active: Boolean? = null,
    @Json(name = "start_date")
    val startDate: String? = null,
    @Json(name = "texts")
    val texts: GreenRewardsTextForChallenge? = null,
) {
    /**
     * Parses startDate with a fixed pattern and US locale; a null, blank or unparsable value
     * yields null rather than an exception, which the expiry check relies on.
     */
    fun getStartDate(): DateTime? {
        if (startDate.isNullOrBlank()) return null
        return try {
            DateTimeFormat
                .forPattern("yyyy-MM-dd'T'HH:mm:ssZ")
                .withLocale(Locale.US)
                .parseDateTime(startDate)
        } catch (e: Exception) {
            null
        }
    }
    /**
     * The deadline is midnight of the start day plus duration days, using 1 day when duration is
     * null; with duration 7 the challenge is not expired until seven days after that midnight, and
     * duration 0 counts as expired once the start day has begun.
     */
    fun isExpireChallenge(): Boolean {
        // A challenge without a parsable start date counts as expired
        return getStartDate()?.withTimeAtStartOfDay()?.plusDays(duration ?: 1)?.isAfterNow != true
    }
}
