/*
 * Decides which shipping-timer text to show for expedited delivery, using a weekly schedule of
 * working days and a list of holiday dates, both read in a configurable time zone. finalTimeText
 * calls checkDateBySchedule for today and, when today does not qualify, falls back to
 * tomorrowTextBySchedule, which scans ahead for the next qualifying day. Both methods repeat the
 * same holiday and weekday tests, so a change to one usually needs the same change in the other.
 */
package com.seldetra.core.android.base_ui.customView.releaseTimer

import com.seldetra.core.android.networks.magento.model.expedited.ExpeditedScheduleDTO
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import java.util.Locale

class SimpleExpediteManager(
    val releaseTime: String?,
    val tomorrowText: String?,
    val commonText: String?,
    val onDayText: String?,
    val expeditedScheduleDTO: ExpeditedScheduleDTO?,
    val useExpediteShipping: Boolean?,
    val timeZoneText: String? = "America/Los_Angeles"
) {
    fun hasToday(): Boolean {
        return true
    }

    private val finalTomorrowText: String
        get() {
            return "".plus(tomorrowTextBySchedule)
        }

    private fun setNotExpediteMode() : String {
        return "".plus(commonText)
    }

    /**
     * With expedited shipping on, an empty string means today is a working non-holiday day;
     * otherwise the next shipping day's text is shown. A null or false flag yields commonText.
     */
    val finalTimeText: String
        get() {
            return if (useExpediteShipping == true) {
                if (checkDateBySchedule(releaseTime, timeZoneText)) "" else finalTomorrowText
            } else {
                setNotExpediteMode()
            }
        }


    /**
     * Starts from tomorrow and scans 14 days. Example: on a Friday with only weekdays marked as
     * working and no holidays, Saturday and Sunday are skipped, Monday is found at nextDay 2, and
     * onDayText "Ships <day>" becomes "Ships Monday"; had Saturday been working, nextDay would be
     * 0 and tomorrowText would be returned unchanged.
     */
    val tomorrowTextBySchedule: String?
        get() {
            // Without a schedule there is nothing to scan, so the plain tomorrow text is used.
            if (expeditedScheduleDTO == null) return tomorrowText

            val timeZone = DateTimeZone.forID(timeZoneText ?: "America/Los_Angeles")
            var currentDateClone = DateTime.now(timeZone).plusDays(1)

            // Looks up to two weeks ahead for the next working day that is not a holiday
            for (nextDay in 0..13) {
                var isDayOffProcess = false

                expeditedScheduleDTO.holidays?.forEach {
                    try {
                        val offDay: DateTime = ExpeditedTimerView.scheduleDateFormatter.withLocale(
                            Locale.US
                        ).parseDateTime(it.date)
                        // Only calendar fields are compared, so the time of day in the parsed
                        // holiday does not matter.
                        if (offDay.year == currentDateClone.year && offDay.monthOfYear == currentDateClone.monthOfYear && offDay.dayOfMonth == currentDateClone.dayOfMonth) {
                            isDayOffProcess = true
                        }
                    } catch (e: Exception) {
                        // holidays with an unparseable date are ignored
                    }
                }

                if (!isDayOffProcess) {
                    val todayName = DateTimeFormat.forPattern("EEEE").withLocale(Locale.US)
                        .print(currentDateClone).lowercase(Locale.US)
                    expeditedScheduleDTO.schedule?.forEach {
                        // Matching is case-insensitive; a null dayName becomes empty and never
                        // matches.
                        if (todayName == (it.dayName?.lowercase(Locale.US)).orEmpty() && it.workDay == true) {
                            val tomorrowTextCopy = it.dayName?.capitalize(Locale.US) ?: todayName.capitalize(Locale.US)
                            return if (nextDay == 0) {
                                tomorrowText
                            } else {
                                onDayText?.replace("<day>", tomorrowTextCopy)
                            }
                        }
                    }
                }
                currentDateClone = currentDateClone.plusDays(1)
            }
            // No working day was found in the 14-day window.
            return commonText
        }

    /**
     * Returns true when no schedule is given, false when today is a holiday, and otherwise true
     * only if some schedule entry names today's weekday with workDay set.
     */
    fun checkDateBySchedule(dateTime: String?, timeZoneId: String?) : Boolean {
        if (expeditedScheduleDTO == null) return true
        val zone = DateTimeZone.forID(timeZoneId ?: "America/Los_Angeles")
        val currentDate = DateTime.now(zone)
        var disabledDay = false
        expeditedScheduleDTO.holidays?.forEach { dayOff ->
            try {
                val offDay: DateTime = ExpeditedTimerView.scheduleDateFormatter.withLocale(Locale.US)
                    .parseDateTime(dayOff.date)
                if (offDay.year == currentDate.year && offDay.monthOfYear == currentDate.monthOfYear && offDay.dayOfMonth == currentDate.dayOfMonth){
                    disabledDay = true
                }
            } catch (e: Exception) {
                // holidays with an unparseable date are ignored
            }
        }
        if (disabledDay) return false

        val todayName = DateTimeFormat.forPattern("EEEE").withLocale(Locale.US)
            .print(currentDate).lowercase(
                Locale.US
            )
        var findAndWorks = false
        expeditedScheduleDTO.schedule?.forEach {
            if (todayName == (it.dayName?.lowercase(Locale.US)).orEmpty() && it.workDay == true) {
                findAndWorks = true
            }
        }
        return findAndWorks
    }
}
