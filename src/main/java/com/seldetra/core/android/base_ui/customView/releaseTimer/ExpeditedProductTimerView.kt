/*
 * Shows a product's shipping line: a vendor title, plus an HTML time message in titleTime. In use
 * mode it parses the release time and takes its gap from the current time in the configured zone.
 * That gap drives a one-second CountDownTimer: each tick rewrites the today text with the
 * remaining time, and finishing switches to the tomorrow text. Tomorrow and non-expedite modes
 * render their stored HTML strings once. The ship icon loads from a stored URL, with the bundled
 * car drawable as fallback.
 */
package com.seldetra.core.android.base_ui.customView.releaseTimer

import android.content.Context
import android.os.CountDownTimer
import android.text.Html
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.TextView
import com.bumptech.glide.Glide
import com.seldetra.core.android.R
import com.seldetra.core.android.databinding.ViewExpeditedShippingProductBinding
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.UtilFunction
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class ExpeditedProductTimerView : ExpeditedTimerView {

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, style: Int) : super(context, attrs, style)

    /**
     * Inflated with this view as parent, so the layout becomes the view's content as soon as it is
     * constructed.
     */
    var binding: ViewExpeditedShippingProductBinding = ViewExpeditedShippingProductBinding
        .inflate(LayoutInflater.from(context), this)

    private fun setHtmlText(textView: TextView, resourceString: String, isDarkMode: Boolean) {
        // Compact mode parses the string as HTML, so the font and bold tags added to the today
        // text render as colour and weight.
        val spannedText = Html.fromHtml(resourceString, Html.FROM_HTML_MODE_COMPACT)
        textView.text = spannedText
    }

    override fun setExpediteUseMode() {
        binding.titleFrom.text = "SHIPS FROM $vendorName."
        // If the release time fails to parse or the zone ID is unknown, the catch swallows the
        // exception, no timer starts and titleTime keeps its previous text.
        try {
            val releaseTime = releaseTimeInputFormatter.withLocale(Locale.US)
                .parseDateTime(this.releaseTime)
            val timeZone = DateTimeZone.forID(this.timeZoneText)
            val now = DateTime.now(timeZone)

            // Example: a release at 18:00 with now at 17:30 in the same zone gives 1,800,000 ms,
            // about 1,800 ticks. A release time already passed gives zero or less, and
            // CountDownTimer then goes straight to onFinish.
            val millisUntilFinished = releaseTime.millis - now.millis

            // Cancels any earlier timer so repeated calls leave only one countdown writing to
            // titleTime.
            countDownTimer?.cancel()
            this.countDownTimer = object : CountDownTimer(millisUntilFinished, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    // Once expedited shipping is off, the timer cancels itself and the last drawn
                    // text stays.
                    if (useExpediteShipping == true)
                        updateTodayTextWithTimer(millisUntilFinished)
                    else countDownTimer?.cancel()
                }

                override fun onFinish() {
                    updateTomorrowText()
                }
            }
            countDownTimer?.start()
        } catch (e: Exception) {
        }
    }

    override fun setExpediteTomorrowMode() {
        updateTomorrowText()
    }

    override fun setNotExpediteMode() {
        binding.titleFrom.text = "SHIPS FROM $vendorName."
        commonText?.let { setHtmlText(binding.titleTime, it, true) }
    }

    internal fun updateTodayTextWithTimer(millisUntilFinished: Long) {
        val finalReadableTime = getTimeText(millisUntilFinished)
        val isDarkMode = UtilFunction.isDarkModeOn(context)
        // White in dark mode, blue otherwise; injected below as an HTML font tag around the bold
        // remaining time.
        val color = if (isDarkMode) "#FFFFFF" else "#3E78A7"

        // Substitutes the <time> placeholder with the coloured, bold remaining time
        todayText?.let {
            val textWithFinalTime =
                it.replace("<time>", "<font color='$color'><b>$finalReadableTime</b></font>")
            setHtmlText(binding.titleTime, textWithFinalTime, isDarkMode)
        }
    }

    internal fun updateTomorrowText() {
        tomorrowTextBySchedule?.let {
            setHtmlText(binding.titleTime, it, true)
        }
    }

    override fun setupShipIcon() {
        UserStore.getExpediteShippingIcon()?.let { url ->
            if (url.isNotBlank()) {
                Glide.with(binding.root.context)
                    .load(url)
                    .error(R.drawable.ic_shipping_car)
                    .into(binding.shipImage)
                // Returning here keeps the fallback drawable below from overwriting the Glide
                // load; Glide's error drawable covers a failed download.
                return
            }
        }
        binding.shipImage.setImageResource(R.drawable.ic_shipping_car)
    }
}
