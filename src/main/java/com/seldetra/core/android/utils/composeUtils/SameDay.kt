package com.seldetra.core.android.utils.composeUtils

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

/** Whether this yyyy-MM-dd date is the day of [other]; false when it does not parse. */
fun String.isSameDayOfMonth(other: DateTime): Boolean = try {
    DateTimeFormat.forPattern("yyyy-MM-dd").parseDateTime(this).toLocalDate() == other.toLocalDate()
} catch (e: Exception) {
    false
}
