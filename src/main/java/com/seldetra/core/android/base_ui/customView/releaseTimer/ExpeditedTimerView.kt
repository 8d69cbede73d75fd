/*
 * Decides, from a per-vendor expedited-shipping schedule and holiday list, which of three display
 * modes a subclass shows, and gives it text helpers. setExpeditedTime stores every input, resolves
 * the time zone, picks setExpediteUseMode, setExpediteTomorrowMode or setNotExpediteMode, then
 * calls setupShipIcon. Subclasses own the countdown timer; this class cancels it when leaving use
 * mode or on detach, and reruns setExpeditedTime on reattach. Dates are compared as calendar days
 * in the resolved zone, using US-locale weekday names.
 */
package com.seldetra.core.android.base_ui.customView.releaseTimer

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.widget.RelativeLayout
import com.seldetra.core.android.networks.magento.model.expedited.ExpeditedScheduleDTO
import com.seldetra.core.android.networks.magento.model.expedited.ExpeditedScheduleItemDTO
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

abstract class ExpeditedTimerView : RelativeLayout {
    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context, attrs, defStyleAttr
    )
    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int, defStyleRes: Int) : super(
        context, attrs, defStyleAttr, defStyleRes
    )

    var releaseTime: String? = null
    var todayText: String? = null
    var tomorrowText: String? = null
    var commonText: String? = null
    var vendorName: String? = null
    var timeZoneText: String? = null
    var onDayText: String? = null
    var useExpediteShipping: Boolean? = null

    var expeditedScheduleDTO: ExpeditedScheduleDTO? = null

    var countDownTimer: CountDownTimer? = null

    /**
     * All fields are assigned before any mode method runs, so those methods and
     * tomorrowTextBySchedule see the new values.
     */
    fun setExpeditedTime(useExpediteShipping: Boolean?, releaseTime: String?, todayText: String?, tomorrowText: String?, commonText: String?, vendorName: String?, timeZoneText: String?, onDayText: String?, expeditedScheduleDTO: ExpeditedScheduleDTO?){
        this.releaseTime = releaseTime
        this.todayText = todayText
        this.tomorrowText = tomorrowText
        this.commonText = commonText
        this.vendorName = vendorName
        this.onDayText = onDayText
        this.expeditedScheduleDTO = expeditedScheduleDTO
        this.useExpediteShipping = useExpediteShipping

        // A null or empty zone falls back to Los Angeles; a non-empty unknown ID makes
        // DateTimeZone.forID throw later in checkDateBySchedule.
        this.timeZoneText = if (timeZoneText != null && !timeZoneText.equals("", ignoreCase = true)){
            timeZoneText
        }else{
            "America/Los_Angeles" //default
        }

        // Only an explicit true selects expedite; null is treated like false.
        if (this.useExpediteShipping == true){
            if(checkDateBySchedule(releaseTime, this.timeZoneText)){
                setExpediteUseMode()
            }else{ // isn't today's schedule
                // Cancelling first keeps a countdown from an earlier use-mode call from ticking
                // while a non-countdown mode is shown.
                stop()
                setExpediteTomorrowMode()
            }
        }else{
            stop()
            setNotExpediteMode()
        }
        // Runs after whichever mode was chosen.
        setupShipIcon()
    }
    fun stop(){
        countDownTimer?.cancel()
    }

    /**
     * Set only on detach when a timer exists, and cleared before the reattach replay.
     */
    private var restartTimerOnAttach = false

    override fun onDetachedFromWindow() {
        super.onDetachedFromWindow()
        // stop cancels but does not null the timer, so once any timer has been assigned, every
        // later detach sets the flag.
        if (countDownTimer != null) {
            stop()
            restartTimerOnAttach = true
        }
    }

    // The mode is chosen again on attach, so a view detached in tomorrow or non-expedite mode
    // does not restart a countdown.
    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        if (restartTimerOnAttach) {
            restartTimerOnAttach = false
            setExpeditedTime(useExpediteShipping, releaseTime, todayText, tomorrowText, commonText, vendorName, timeZoneText, onDayText, expeditedScheduleDTO)
        }
    }

    /**
     * Returns true when no schedule is set. Otherwise a holiday matching today wins over the
     * weekly schedule, e.g. a Monday listed as a holiday returns false even if Monday is a work
     * day.
     */
    fun checkDateBySchedule(releaseTime: String?, timeZone: String?) : Boolean {
        expeditedScheduleDTO ?: return true

        val myDate = DateTime.now(DateTimeZone.forID(timeZone ?: "America/Los_Angeles"))

        // Unparseable holiday dates count as non-matches; only year, month and day are compared,
        // so the time and zone of the parsed value do not matter.
        val isHoliday = expeditedScheduleDTO?.holidays?.any {
            try {
                val time = scheduleDateFormatter.withLocale(Locale.US).parseDateTime(it.date)
                time.year == myDate.year
                        && time.monthOfYear == myDate.monthOfYear
                        && time.dayOfMonth == myDate.dayOfMonth
            }catch (e: Exception){
                false
            }
        } ?: false

        if (isHoliday){
            return false
        }
        val today = DateTimeFormat.forPattern("EEEE").withLocale(Locale.US).print(myDate).lowercase(Locale.US)

        // Day names match case-insensitively, and workDay must be exactly true; a missing schedule
        // list gives false.
        return expeditedScheduleDTO?.schedule?.any { scheduleItem: ExpeditedScheduleItemDTO ->
            today == scheduleItem.dayName?.lowercase(Locale.US).orEmpty() && scheduleItem.workDay == true
        } ?: false
    }

    /**
     * Scans up to 14 days starting tomorrow (i = 0). Example: tomorrow Saturday and Sunday not
     * work days, Monday is: i = 2 matches and onDayText gets "<day>" replaced by "Monday". If
     * tomorrow itself matches, tomorrowText is returned; if nothing matches in 14 days,
     * commonText.
     */
    val tomorrowTextBySchedule : String? get() {
        expeditedScheduleDTO ?: return tomorrowText
        var date = DateTime.now(DateTimeZone.forID(timeZoneText ?: "America/Los_Angeles"))
        date = date.plusDays(1)

        for (i in 0..13) {

            val isHoliday = expeditedScheduleDTO?.holidays?.any {
                try{
                    val time = scheduleDateFormatter.withLocale(Locale.US).parseDateTime(it.date)
                    time.year == date.year
                        && time.monthOfYear == date.monthOfYear
                        && time.dayOfMonth == date.dayOfMonth
                }catch (e: Exception){
                    false
                }
            } ?: false

            if (!isHoliday){
                val today = DateTimeFormat.forPattern("EEEE").withLocale(Locale.US).print(date).lowercase(Locale.US)
                val schedule = expeditedScheduleDTO?.schedule?.find { item->
                    today == item.dayName?.lowercase(Locale.US).orEmpty() && item.workDay == true
                }
                if (schedule != null){
                    // capitalize only raises the first letter, so a schedule name "monday" becomes
                    // "Monday".
                    val dayText = (schedule.dayName?.capitalize() ?: today.capitalize())
                    return if (i == 0){
                        tomorrowText
                    }else {
                        onDayText?.replace("<day>", dayText)
                    }
                }
            }
            date = date.plusDays(1)
        }

        return commonText
    }

    // Formats a remaining duration in milliseconds using its two largest non-zero units.
    fun getTimeText(millis: Long): String {
        // Example: 90061000 ms is 1 day with remainder 3661000, giving 1 hr, 1 min, 1 sec, so "1
        // days 1 hrs". Anything under one minute, or negative, returns "".
        val days = (millis / 86400000L).toInt()
        val hours = (millis % 86400000L / 3600000L).toInt()
        val mins = (millis % 3600000L / 60000L).toInt()
        val sec = (millis % 60000L / 1000L).toInt()
        val rest = millis % 1000L
        return if (days > 0) {
            "$days days $hours hrs"
        } else if (hours > 0) {
            "$hours hrs $mins mins"
        } else if (mins > 0) {
            "$mins mins $sec sec"
        } else {
            ""
        }
    }

    /**
     * Subclasses render each mode; setExpeditedTime calls exactly one of the first three per call.
     */
    abstract fun setNotExpediteMode()
    abstract fun setExpediteUseMode()
    abstract fun setExpediteTomorrowMode()
    abstract fun setupShipIcon()

    /**
     * Each getter builds a fresh formatter on every access rather than caching one.
     */
    companion object {
        @JvmStatic
        val releaseTimeInputFormatter: DateTimeFormatter
            get() = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ")

        val scheduleDateFormatter: DateTimeFormatter
            get() = DateTimeFormat.forPattern("yyyy-MM-dd")
    }
}
