/*
 * Renders the shipping message with spans rather than HTML: an optional "Ships From" vendor prefix
 * followed by today, tomorrow or common text in titleTime. Use mode builds a one-second
 * CountDownTimer from the release time minus now in the configured zone. Every tick rebuilds the
 * today text with only the remaining time bold, and on finish it switches to the tomorrow text.
 * Tomorrow and non-expedite modes set their text once.
 */
package com.seldetra.core.android.base_ui.customView.releaseTimer

import android.content.Context
import android.graphics.Typeface
import android.os.CountDownTimer
import android.text.Spannable
import android.text.SpannableStringBuilder
import android.text.style.StyleSpan
import android.util.AttributeSet
import android.view.LayoutInflater
import com.seldetra.core.android.databinding.ViewExpeditedShippingBinding
import java.util.Locale
import org.joda.time.DateTime
import org.joda.time.DateTimeZone

class ExpeditedShippingTimerView : ExpeditedTimerView {

    constructor(context: Context?) : super(context)
    constructor(context: Context?, attrs: AttributeSet?) : super(context, attrs)
    constructor(context: Context?, attrs: AttributeSet?, style: Int) : super(context, attrs, style)

    var binding: ViewExpeditedShippingBinding = ViewExpeditedShippingBinding
        .inflate(LayoutInflater.from(context), this)

    /**
     * Rebuilt on every tick so the bold span always matches the current length of the time text.
     */
    internal fun getFinalTodayText(millisUntilFinished: Long): SpannableStringBuilder {
        val finalReadableTime = getTimeText(millisUntilFinished)
        val vendorText =
            if (vendorName.isNullOrEmpty()) "" else "Ships From $vendorName. "
        val resourceString = vendorText.plus(todayText)
        // The index is taken before substitution and counts the vendor prefix. Example: "Ships
        // From Acme. " (17 chars) plus "Order within <time>" puts the tag at 30, so bold runs from
        // 30 to 30 plus the time text length. Only the first tag is bolded, though replace
        // substitutes every one.
        val timeIndex = resourceString.indexOf("<time>")
        val textWithFinalTime = resourceString.replace("<time>", finalReadableTime)
        val spannableStringBuilder = SpannableStringBuilder(textWithFinalTime)
        // Only the remaining time is bold; the text around it stays normal
        if (timeIndex != -1) {
            spannableStringBuilder.setSpan(
                StyleSpan(Typeface.NORMAL),
                0,
                timeIndex,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            spannableStringBuilder.setSpan(
                StyleSpan(Typeface.BOLD),
                timeIndex,
                timeIndex.plus(finalReadableTime.length),
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
            spannableStringBuilder.setSpan(
                StyleSpan(Typeface.NORMAL),
                timeIndex.plus(finalReadableTime.length),
                textWithFinalTime.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }
        return spannableStringBuilder
    }

    internal fun getFinalTomorrowText(): SpannableStringBuilder {
        val vendorText =
            if (vendorName.isNullOrEmpty()) "" else "Ships From $vendorName. "
        val resourceString = vendorText.plus(tomorrowTextBySchedule)
        val spannableStringBuilder = SpannableStringBuilder(resourceString)

        spannableStringBuilder.setSpan(
            StyleSpan(Typeface.NORMAL),
            0,
            resourceString.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )

        return spannableStringBuilder
    }

    override fun setExpediteUseMode() {
        // Stays 0 when parsing fails, so the timer finishes at once and shows the tomorrow text
        // instead of counting.
        var diffMillis = 0L
        try {
            diffMillis = releaseTimeInputFormatter.withLocale(Locale.US)
                .parseDateTime(this.releaseTime).millis -
                DateTime.now(DateTimeZone.forID(this.timeZoneText)).millis
        } catch (e: Exception) {
        }

        // Cancels any earlier timer so only one countdown writes to titleTime.
        countDownTimer?.cancel()
        this.countDownTimer = object : CountDownTimer(diffMillis, 1000) {
            override fun onTick(millisUntilFinished: Long) {
                // Once expedited shipping is off, the timer cancels itself and the last drawn text
                // stays.
                if (useExpediteShipping!!)
                    binding.titleTime.text = getFinalTodayText(millisUntilFinished)
                else countDownTimer!!.cancel()
            }

            override fun onFinish() {
                binding.titleTime.text = getFinalTomorrowText()
            }
        }
        countDownTimer?.start()
    }

    override fun setExpediteTomorrowMode() {
        binding.titleTime.text = getFinalTomorrowText()
    }

    override fun setNotExpediteMode() {
        val vendorText =
            if (vendorName.isNullOrEmpty()) "" else "Ships From $vendorName. "
        val resourceString = vendorText.plus(commonText)
        val spannableStringBuilder = SpannableStringBuilder(resourceString)

        spannableStringBuilder.setSpan(
            StyleSpan(Typeface.NORMAL),
            0,
            resourceString.length,
            Spannable.SPAN_EXCLUSIVE_INCLUSIVE
        )

        binding.titleTime.text = spannableStringBuilder
    }

    /**
     * Does nothing, so this layout gets no icon loading.
     */
    override fun setupShipIcon() {}
}
