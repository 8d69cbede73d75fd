/*
 * Models one day's step count read from JSON, with the date text expected in yyyy-MM-dd form. Its
 * helpers parse that text with Joda-Time to format it or to compare it against another DateTime.
 * Each helper builds its formatter and parses again on every call. Each one turns a parse failure
 * into a fallback: the raw text, null or false.
 */
package com.seldetra.core.android.common.network.model.greenRewards

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

@JsonClass(generateAdapter = true)
data class GreenRewardsSetStepItem(
    @Json(name = "date")
    val date: String,
    @Json(name = "steps")
    val steps: Int
) {
    /**
     * day (dd)
     * */
    fun getDayText(): String {
        val pattern = "yyyy-MM-dd"
        val formatter: DateTimeFormatter = DateTimeFormat.forPattern(pattern)
        val formatterDd = DateTimeFormat.forPattern("dd")
        return try {
            // The formatter has no zone set, so the date is parsed as the start of that day in the
            // default time zone.
            val dateTime = DateTime.parse(date, formatter)
            formatterDd.print(dateTime)
        } catch (e: Exception) {
            date
        }
    }

    fun getJodaDateTime(): DateTime? {
        val pattern = "yyyy-MM-dd"
        val formatter: DateTimeFormatter = DateTimeFormat.forPattern(pattern)
        return try {
            DateTime.parse(date, formatter)
        } catch (e: Exception) {
            null
        }
    }

    /**
     * year + month
     * */
    fun getYearhMonthText(): String {
        val pattern = "yyyy-MM-dd"
        val formatter: DateTimeFormatter = DateTimeFormat.forPattern(pattern)
        return try {
            // Year and month are joined with no separator or padding, so a single-digit month adds
            // one digit and a two-digit month adds two.
            val dateTime = DateTime.parse(date, formatter)
            val year = dateTime.year
            val monthOfYear = dateTime.monthOfYear
            "$year$monthOfYear"
        } catch (e: Exception) {
            date
        }
    }

    fun isSameDayOfMonth(dateTimeOther: DateTime): Boolean {
        val pattern = "yyyy-MM-dd"
        val formatter: DateTimeFormatter = DateTimeFormat.forPattern(pattern)
        try {
            val otherDateTime = DateTime.parse(date, formatter)
            // Kotlin == here calls equals on Joda property objects, which also compare the field
            // type and chronology. An argument in another zone or chronology therefore does not
            // match, even on the same day.
            if (otherDateTime.year() == dateTimeOther.year()
                && otherDateTime.monthOfYear() == dateTimeOther.monthOfYear()
                && otherDateTime.dayOfMonth() == dateTimeOther.dayOfMonth()
            ) {
                return true
            }
        } catch (e: Exception) {}
        return false
    }

    fun isSameMonthOfYear(dateTimeOther: DateTime): Boolean {
        val pattern = "yyyy-MM-dd"
        val formatter: DateTimeFormatter = DateTimeFormat.forPattern(pattern)
        try {
            val otherDateTime = DateTime.parse(date, formatter)
            if (otherDateTime.year() == dateTimeOther.year()
                && otherDateTime.monthOfYear() == dateTimeOther.monthOfYear()
            ) {
                return true
            }
        } catch (e: Exception) {}
        return false
    }

    fun isSameWeekOfMonth(dateTimeOther: DateTime): Boolean {
        val pattern = "yyyy-MM-dd"
        val formatter: DateTimeFormatter = DateTimeFormat.forPattern(pattern)
        try {
            val otherDateTime = DateTime.parse(date, formatter)
            // This compares the calendar year with the ISO week number, not with the week-based
            // year.
            if (otherDateTime.year() == dateTimeOther.year()
                && otherDateTime.weekOfWeekyear() == dateTimeOther.weekOfWeekyear()
            ) {
                return true
            }
        } catch (e: Exception) {}
        return false
    }
}
