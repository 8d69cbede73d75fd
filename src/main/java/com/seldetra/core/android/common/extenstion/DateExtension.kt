/*
 * Converts timestamp strings between the server's offset form, a space-separated form and display
 * patterns, all with a US locale. Each converter builds fresh formatters from the private
 * factories, parses the receiver and prints it with a second formatter. Most converters catch any
 * exception and return the receiver unchanged, but a few let parse errors propagate. Parsers with
 * withZoneUTC give UTC DateTimes, so their output shows UTC wall time. The others convert to the
 * device's default zone.
 */
package com.seldetra.core.android.common.extenstion

import java.util.Locale

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

/**
 * The formatter has no fixed zone, so the instant is printed in the device's default zone:
 * "T18:30:00+0000" on a UTC device gives "06:30 PM".
 */
fun String.releaseTimeInputToReleaseTimeOutput(): String? {
    return try {
        val formatter = getReleaseTimeInputFormatter()?.withLocale(Locale.US)
        val inputFormat = formatter?.parseDateTime(this)
        getReleaseTimeOutPutFormatter()?.withLocale(Locale.US)?.print(inputFormat) ?: this
    } catch (e: Exception) {
        this
    }
}

/**
 * Reads "yyyy-MM-dd HH:mm:ss" as wall time in the default zone and prints a long date with the
 * full month name.
 */
fun String.newReleaseInputToRaffleNewOutput(): String? {
    return try {
        val formatter = getNewReleaseInputFormatter()?.withLocale(Locale.US)
        val inputFormat = formatter?.parseDateTime(this)
        getRaflleNewOutPutFormat()?.withLocale(Locale.US)?.print(inputFormat)
    } catch (e: Exception) {
        this
    }
}

fun String.convertFromNewReleaseInputToETAOutput(): String? {
    return try {
        val formatter = getNewReleaseInputFormatter()?.withLocale(Locale.US)
        val inputFormat = formatter?.parseDateTime(this)
        getETAOutputFormatter()?.withLocale(Locale.US)?.print(inputFormat)?:this
    } catch (e: Exception) {
        this
    }
}

/**
 * Parsing with withZoneUTC keeps the DateTime in UTC, so the printed day is the UTC day:
 * "T23:30:00-0500" is 04:30 UTC and prints as the following day.
 */
fun String.convertNewReleaseTimeForGroup(): String? {
    return try {
        val formatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ")?.withLocale(Locale.US)?.withZoneUTC()
        val inputFormat = formatter?.parseDateTime(this)
        getTurnToViewDateTimeFormatter()?.withLocale(Locale.US)?.print(inputFormat) ?: this
    } catch (e: Exception) {
        this
    }
}

/**
 * Uses the same UTC parsing, but "MMMM d" drops the year and the day's leading zero.
 */
fun String.convertNewReleaseTimeToOutput(): String? {
    return try {
        val formatter = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ")?.withLocale(Locale.US)?.withZoneUTC()
        val inputFormat = formatter?.parseDateTime(this)
        getNewReleaseDateOutput()?.withLocale(Locale.US)?.print(inputFormat) ?: this
    } catch (e: Exception) {
        this
    }
}

/**
 * Turns the "MMMM dd, yyyy" display string back into epoch milliseconds at midnight in the default
 * zone; a parse failure gives 0.
 */
fun String.convertRaffleTimeToMs():Long{
    return try {
        val formatter = getRaflleNewOutPutFormat()?.withLocale(Locale.US)
        val inputFormat = formatter?.parseDateTime(this)
        inputFormat?.millis?:0
    } catch (e: Exception) {
        0
    }
}

/**
 * Formats epoch milliseconds in the default zone as zero-padded 12-hour time; it returns an empty
 * string only if the formatter chain yields null.
 */
fun convertToHourAMText(timeMs:Long):String{
    val dateTime = DateTime(timeMs)
    return getReleaseTimeOutPutFormatter()?.withLocale(Locale.US)?.print(dateTime)?:""
}

fun convertToDayAndMonthText(timeMs:Long):String{
    val dateTime = DateTime(timeMs)
    return getRaflleNewOutPutFormat()?.withLocale(Locale.US)?.print(dateTime)?:""
}

/**
 * There is no try, so malformed input throws. withZone replaces the parsed offset, so the result
 * is the same instant shown in Los Angeles time.
 */
fun String.salesTokenExpirationTimeToDateTime(): DateTime? {
    return DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ")
        .withLocale(Locale.US)
        .withZone(DateTimeZone.forID("America/Los_Angeles"))
        .parseDateTime(this)
}

/**
 * The three tracking converters parse in UTC and print UTC wall time: this one prints month, day,
 * year and time, the others a date only or an unpadded hour.
 */
fun String.convertUpdateAtToTimeForTracking(): String? {
    return try {
        val formatter = getTrackingTimeStampFormat().withLocale(Locale.US)
        val inputFormat = formatter?.withZoneUTC()?.parseDateTime(this)
        getTimeForTrackingFormatter().withLocale(Locale.US)?.print(inputFormat) ?: this
    } catch (e: Exception) {
        this
    }
}

fun String.convertTrackingDateTimeToFullMonth(): String? {
    return try {
        val formatter = getTrackingTimeStampFormat().withLocale(Locale.US)
        val inputFormat = formatter?.withZoneUTC()?.parseDateTime(this)
        getTurnToViewDateTimeFormatter()?.withLocale(Locale.US)?.print(inputFormat) ?: this
    } catch (e: Exception) {
        this
    }
}

fun String.convertTrackingDateTimeToShort(): String? {
    return try {
        val formatter = getTrackingTimeStampFormat().withLocale(Locale.US)
        val inputFormat = formatter?.withZoneUTC()?.parseDateTime(this)
        getStoreLocatorClockAMPMTimeFormatter().withLocale(Locale.US)?.print(inputFormat)?:this
    } catch (e: Exception) {
        this
    }
}

private fun getTimeForTrackingFormatter(): DateTimeFormatter {
    return DateTimeFormat.forPattern("MMMM dd, yyyy h:mm a")
}

fun getReleaseTimeInputFormatter(): DateTimeFormatter? {
    val inputRequired = "yyyy-MM-dd'T'HH:mm:ssZ"
    return DateTimeFormat.forPattern(inputRequired)
}

private fun getTurnToServerFormatter(): DateTimeFormatter? {
    val inputRequired = "yyyy-MM-dd'T'HH:mm:ssZ"
    return DateTimeFormat.forPattern(inputRequired)
}

/**
 * Throws on malformed input instead of falling back; the result is in the default zone.
 */
fun String.formatToServerDateTimeDefaults(): DateTime? {
    return getTurnToServerFormatter()?.parseDateTime(this)
}

/**
 * Also uncaught; unlike convertNewReleaseTimeForGroup, this prints the day in the default zone,
 * not the UTC day.
 */
fun String.formatTurnToServerFormatToViewTimeDefaults(): String? {
    val serFormatter = getTurnToServerFormatter()
    val dateTime = serFormatter?.parseDateTime(this)
    return getTurnToViewDateTimeFormatter()?.withLocale(Locale.US)?.print(dateTime)
}

private fun getTrackingTimeStampFormat(): DateTimeFormatter {
    return DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ")
}

private fun getTurnToViewDateTimeFormatter(): DateTimeFormatter? {
    val outputRequired = "MMMM dd, yyyy"
    return DateTimeFormat.forPattern(outputRequired)
}

private fun getETAOutputFormatter(): DateTimeFormatter?{
    return DateTimeFormat.forPattern("EEEE, MMMM dd")
}

private fun getNewReleaseDateOutput(): DateTimeFormatter?{
    return DateTimeFormat.forPattern("MMMM d")
}


private fun getNewReleaseInputFormatter(): DateTimeFormatter?{
    val inputRequired = "yyyy-MM-dd HH:mm:ss"
    return DateTimeFormat.forPattern(inputRequired)
}

/**
 * "hh" pads the hour to two digits ("09:05 AM"), while "h" in the clock formatter gives "9:05 AM".
 */
private fun getReleaseTimeOutPutFormatter(): DateTimeFormatter? {
    val outPutFormat = "hh:mm a"
    return DateTimeFormat.forPattern(outPutFormat)
}

private fun getStoreLocatorClockAMPMTimeFormatter(): DateTimeFormatter {
    val outPutFormat = "h:mm a"
    return DateTimeFormat.forPattern(outPutFormat)
}

private fun getRaflleNewOutPutFormat():DateTimeFormatter?{
    val outPutFormat = "MMMM dd, yyyy"
    return DateTimeFormat.forPattern(outPutFormat)
}
