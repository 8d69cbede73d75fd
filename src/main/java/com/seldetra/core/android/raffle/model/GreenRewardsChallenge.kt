/*
 * Holds one reward challenge's settings and display texts, with the start and finish dates kept as
 * "yyyy-MM-dd" strings. Both DateTime getters parse their string again on every read and cut it to
 * midnight. A null string gives null, but a malformed one throws, since nothing here catches it.
 * The expiry check reads finishDateTime.
 */
package com.seldetra.core.android.raffle.model

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import java.util.Locale

data class GreenRewardsChallenge(
    val id: Int = 0,
    val userId: String?,
    val title: String?,
    val description: String?,
    val code: String?,
    val type: String?,
    val target: Int?,
    val duration: Int?,
    val rewardAmount: Int?,
    val textTitle: String?,
    val textGoal: String?,
    val textRewards: String?,
    val textSuccess: String?,
    val textMsg0: String?,
    val textMsg50: String?,
    val textMsg100: String?,
    val textMsg150: String?,
    val startDate: String?,
    val finishDate: String?
) {
    val finishDateTime: DateTime?
        get() {
            val pattern = DateTimeFormat.forPattern("yyyy-MM-dd")
            val formatter = pattern?.withLocale(Locale.US)
            return finishDate?.let { formatter?.parseDateTime(it) }?.withTimeAtStartOfDay()
        }

    val startDateTime: DateTime?
        get() {
            val pattern = DateTimeFormat.forPattern("yyyy-MM-dd")
            val formatter = pattern?.withLocale(Locale.US)
            return startDate?.let { formatter?.parseDateTime(it) }?.withTimeAtStartOfDay()
        }

    // A challenge without a finish date counts as expired
    fun isExpireChallenge() = !(finishDateTime?.isAfterNow ?: false)
}
