/*
 * Holds one user's step count for a day, plus a sync flag. jodaDateTime parses the "yyyy-MM-dd"
 * date on each read and returns null instead of throwing when parsing fails.
 */
package com.seldetra.core.android.raffle.model

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

data class GreenRewardsSteps(
    val id: Int = 0,
    val date: String?,
    val steps: Int? = null,
    val userId: String?,
    val isSynced: Boolean? = false
) {

    val jodaDateTime: DateTime?
        get() {
            val formatter = DateTimeFormat.forPattern("yyyy-MM-dd")
            return try {
                DateTime.parse(date, formatter)
            } catch (e: Exception) {
                null
            }
        }
}
