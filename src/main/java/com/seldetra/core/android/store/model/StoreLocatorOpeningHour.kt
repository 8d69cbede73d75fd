/*
 * Models a store's weekly opening hours and derives display text and an open-now flag from them.
 * Every read goes through days, a Monday-first list of (name, status, open to close) entries built
 * fresh from the fields. today picks one of these entries using the current time in the store's
 * zone. Parcelling writes days in that order and reading rebuilds the fields in the same order, so
 * both sides must change together.
 */
package com.seldetra.core.android.store.model

import android.os.Parcel
import android.os.Parcelable
import java.text.SimpleDateFormat
import java.util.Calendar
import java.util.Locale
import java.util.TimeZone

// A store's weekly hours: per day a status (1 = open that day) and "HH:mm" open/close times, in the store's time zone.
data class StoreLocatorOpeningHour(
    var timeZone: String? = null,
    var mondayStatus: Int? = null, var tuesdayStatus: Int? = null, var wednesdayStatus: Int? = null,
    var thursdayStatus: Int? = null, var fridayStatus: Int? = null, var saturdayStatus: Int? = null,
    var sundayStatus: Int? = null,
    var mondayOpen: String? = null, var tuesdayOpen: String? = null, var wednesdayOpen: String? = null,
    var thursdayOpen: String? = null, var fridayOpen: String? = null, var saturdayOpen: String? = null,
    var sundayOpen: String? = null,
    var mondayClose: String? = null, var tuesdayClose: String? = null, var wednesdayClose: String? = null,
    var thursdayClose: String? = null, var fridayClose: String? = null, var saturdayClose: String? = null,
    var sundayClose: String? = null
) : Parcelable {

    /**
     * Rebuilt on each read, so later changes to the var fields show up at once.
     */
    private val days get() = listOf(
        Triple("Monday", mondayStatus, mondayOpen to mondayClose), Triple("Tuesday", tuesdayStatus, tuesdayOpen to tuesdayClose),
        Triple("Wednesday", wednesdayStatus, wednesdayOpen to wednesdayClose), Triple("Thursday", thursdayStatus, thursdayOpen to thursdayClose),
        Triple("Friday", fridayStatus, fridayOpen to fridayClose), Triple("Saturday", saturdayStatus, saturdayOpen to saturdayClose),
        Triple("Sunday", sundayStatus, sundayOpen to sundayClose))

    /**
     * TimeZone.getTimeZone returns GMT for an id it does not recognise, so a bad zone string gives
     * GMT, not the device zone.
     */
    private fun now() = Calendar.getInstance(timeZone?.let { TimeZone.getTimeZone(it) } ?: TimeZone.getDefault())

    /**
     * Calendar numbers Sunday 1 through Saturday 7, so adding 5 mod 7 maps Monday (2) to 0 and
     * Sunday (1) to 6.
     */
    private val today get() = days[(now().get(Calendar.DAY_OF_WEEK) + 5) % 7]

    /**
     * Any status other than 1, null included, reads as Closed. Missing times become empty, so a
     * day that is open but has no close time gives "09:00 - ".
     */
    private fun hours(day: Triple<String, Int?, Pair<String?, String?>>) =
        if (day.second == 1) "${day.third.first.orEmpty()} - ${day.third.second.orEmpty()}" else "Closed"

    val todayHoursText: String get() = hours(today)

    val availableHoursText: String get() = days.joinToString("\n") { "${it.first}: ${hours(it)}" }

    val isOpen: Boolean
        get() {
            val day = today
            if (day.second != 1) return false
            val time = SimpleDateFormat("HH:mm", Locale.US).apply { timeZone = now().timeZone }.format(now().time)
            // String comparison works here because both sides are zero-padded HH:mm, so 08:30
            // counts as open for 08:00-17:00. A close time earlier than the open time, or an empty
            // one, never gives true.
            return time >= day.third.first.orEmpty() && time < day.third.second.orEmpty()
        }

    // The time shown next to the open state: closing time while open, else today's opening time.
    fun getOpenCloseText(isOpen: Boolean): String? = if (isOpen) today.third.second else today.third.first

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(timeZone)
        // The status goes through writeValue so that a null survives. Days are written Monday to
        // Sunday.
        days.forEach { parcel.writeValue(it.second); parcel.writeString(it.third.first); parcel.writeString(it.third.second) }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<StoreLocatorOpeningHour> {
        override fun createFromParcel(parcel: Parcel): StoreLocatorOpeningHour {
            val h = StoreLocatorOpeningHour(parcel.readString())
            // Reads seven (status, open, close) groups in exactly the order writeToParcel wrote
            // them.
            val d = List(7) { Triple(parcel.readValue(null) as Int?, parcel.readString(), parcel.readString()) }
            h.mondayStatus = d[0].first; h.mondayOpen = d[0].second; h.mondayClose = d[0].third
            h.tuesdayStatus = d[1].first; h.tuesdayOpen = d[1].second; h.tuesdayClose = d[1].third
            h.wednesdayStatus = d[2].first; h.wednesdayOpen = d[2].second; h.wednesdayClose = d[2].third
            h.thursdayStatus = d[3].first; h.thursdayOpen = d[3].second; h.thursdayClose = d[3].third
            h.fridayStatus = d[4].first; h.fridayOpen = d[4].second; h.fridayClose = d[4].third
            h.saturdayStatus = d[5].first; h.saturdayOpen = d[5].second; h.saturdayClose = d[5].third
            h.sundayStatus = d[6].first; h.sundayOpen = d[6].second; h.sundayClose = d[6].third
            return h
        }

        override fun newArray(size: Int): Array<StoreLocatorOpeningHour?> = arrayOfNulls(size)
    }
}
