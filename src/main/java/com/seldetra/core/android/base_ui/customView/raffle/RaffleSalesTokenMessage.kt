/*
 * Shows a raffle title with a live countdown to an expiry timestamp, and reports user and timer
 * events to a RaffleSalesTokenMessageListener. Every constructor inflates the layout first.
 * setSalesTokenTimer then stores the listener, wires the clicks and starts a one-second
 * CountDownTimer. Its ticks render through getTimeText, and its end, or an expiry already past,
 * calls actionCloseTimer. setIsGray and setIsGreen restyle the same views, and stop cancels the
 * running timer.
 */
package com.seldetra.core.android.base_ui.customView.raffle

import android.content.Context
import android.os.CountDownTimer
import android.util.AttributeSet
import android.view.LayoutInflater

import androidx.constraintlayout.widget.ConstraintLayout

import com.seldetra.core.android.R
import com.seldetra.core.android.databinding.ViewRaffleSalesTokenTimerBinding

import java.util.Locale

import org.joda.time.DateTime
import org.joda.time.DateTimeZone
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

class RaffleSalesTokenMessage : ConstraintLayout {
    var raffleName : String? = null
    var expiredTime : String? = null
    /**
     * Only setIsGray and setIsGreen apply colours; assigning this directly restyles nothing.
     */
    var bgMode : BGMode = BGMode.GREEN

    private var _binding: ViewRaffleSalesTokenTimerBinding? = null
    var raffleSalesTokenMessageListener: RaffleSalesTokenMessageListener? = null
    val timeZone = "America/Los_Angeles"
    private fun closeTimer() {
        raffleSalesTokenMessageListener?.actionCloseTimer()
    }

    /**
     * Non-null once init has run, which every constructor does before any other call can reach it.
     */
    private val binding get() = _binding!!
    var countDownTimer : CountDownTimer? = null

    /**
     * A new formatter is built on each read, and the trailing Z requires a numeric zone offset in
     * the parsed text.
     */
    private val releaseTimeInputFormatter: DateTimeFormatter
        get() = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ")

    constructor(context: Context) : super(context) {
        init(null, 0)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        init(attrs, 0)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        init(attrs, defStyleAttr)
    }

    private fun init(attrs: AttributeSet?, defStyleAttr: Int) {
        val binding =
            ViewRaffleSalesTokenTimerBinding.inflate(
                LayoutInflater.from(context),
                this,
                true
            )
        this._binding = binding
    }

    private fun showTimer() {
        // Stays 0 when parsing throws, so neither a timer nor closeTimer follows.
        var timeRemain = 0L
        try {
            val endTime = releaseTimeInputFormatter
                .withLocale(Locale.US)
                .parseDateTime(expiredTime).millis
            // Both values are epoch milliseconds, so their difference is the time left.
            timeRemain = endTime - DateTime.now(DateTimeZone.forID(timeZone)).millis
            // An expiry already past closes at once; a difference of exactly zero falls through
            // and starts nothing.
            if (timeRemain < 0) {
                closeTimer()
                return
            }
        } catch (e: Exception) {
            // Any parse failure, such as text not matching the pattern, blanks the countdown with
            // a single space.
            binding.tvCountdown.text = " "
        }
        if (timeRemain > 0L) {
            // Ticks about every second with the milliseconds left, and onFinish reports expiry to
            // the listener through closeTimer.
            countDownTimer = object : CountDownTimer(timeRemain , 1000L){
                override fun onTick(onTick: Long) {
                    binding.tvCountdown.text = getTimeText(onTick)
                }

                override fun onFinish() {
                    closeTimer()
                }
            }
            countDownTimer?.start()
        }
    }

    /**
     * Example: 90061000 ms is 1 d 1 h 1 m 1 s, giving "01:01:01:01". 3661000 ms has no whole day,
     * giving "01:01:01". With less than one whole second left, the result is empty.
     */
    fun getTimeText(millis:Long):String{
        // Integer division drops partial seconds. For example, 86400000 ms gives "01:00:00:00" but
        // 86399000 ms gives "23:59:59", so the text loses a field during the last day.
        val days = (millis / (1000 * 60 * 60 * 24)).toInt()
        val hours = (millis % (1000 * 60 * 60 * 24) / (1000 * 60 * 60)).toInt()
        val minutes = (millis % (1000 * 60 * 60) / (1000 * 60)).toInt()
        val seconds = (millis % (1000 * 60) / (1000)).toInt()

        var timeLeftText = ""
        if (days > 0)
        {
            timeLeftText = String.format(Locale.ENGLISH, "%02d", days)+":"+String.format(Locale.ENGLISH, "%02d", hours)+":"+String.format(Locale.ENGLISH, "%02d", minutes)+":"+String.format(Locale.ENGLISH, "%02d", seconds)
        }
        else if (hours>0 || minutes>0 || seconds>0)
        {
            timeLeftText = String.format(Locale.ENGLISH, "%02d", hours)+":"+String.format(Locale.ENGLISH, "%02d", minutes)+":"+String.format(Locale.ENGLISH, "%02d", seconds)
        }
        return timeLeftText
    }

    /**
     * Sets the mode and tints the background, both texts and the close icon dark gray.
     */
    fun setIsGray(){
        bgMode = BGMode.GRAY
        binding.root.setBackgroundResource(R.drawable.gray_sales_token_bg)
        binding.tvTitle.setTextColor(binding.root.context.getColor(R.color.darkGray))
        binding.tvCountdown.setTextColor(binding.root.context.getColor(R.color.darkGray))
        binding.ivClose.setColorFilter(binding.root.context.getColor(R.color.darkGray))
    }

    /**
     * Mirrors setIsGray with the green drawable and white tints.
     */
    fun setIsGreen(){
        bgMode = BGMode.GREEN
        binding.root.setBackgroundResource(R.drawable.green_corner_sales_token_bg)
        binding.tvTitle.setTextColor(binding.root.context.getColor(R.color.white))
        binding.tvCountdown.setTextColor(binding.root.context.getColor(R.color.white))
        binding.ivClose.setColorFilter(binding.root.context.getColor(R.color.white))
    }

    fun setSalesTokenTimer(raffleName:String?, expiredTime:String, raffleSalesTokenMessageListener: RaffleSalesTokenMessageListener){
        this.raffleName = raffleName
        this.expiredTime = expiredTime
        // Stored before showTimer, which can call closeTimer at once when the expiry is already
        // past.
        this.raffleSalesTokenMessageListener = raffleSalesTokenMessageListener

        binding.tvTitle.text = raffleName ?: ""
        // Tapping anywhere on the view opens the cart, while the close icon dismisses the message.
        binding.root.setOnClickListener { raffleSalesTokenMessageListener.actionOpenCartWithToken() }
        binding.ivClose.setOnClickListener { raffleSalesTokenMessageListener.actionCloseSalesTokenMessage() }
        showTimer()
    }

    fun setMessage(title:String?, countdown:String?){
        binding.tvTitle.text = title ?: ""
        binding.tvCountdown.text = countdown ?: ""
        // Null text shows as empty yet stays VISIBLE, because null?.isEmpty() is not true; only an
        // empty string hides the view.
        if (title?.isEmpty() == true) {
            binding.tvTitle.visibility = GONE
        } else {
            binding.tvTitle.visibility = VISIBLE
        }
        if (countdown?.isEmpty() == true) {
            binding.tvCountdown.visibility = GONE
        } else {
            binding.tvCountdown.visibility = VISIBLE
        }
    }

    /**
     * Replaces only the listener and the close action; the root click set by setSalesTokenTimer
     * keeps calling its earlier listener.
     */
    fun setMessageListener(raffleSalesTokenMessageListener: RaffleSalesTokenMessageListener){
        this.raffleSalesTokenMessageListener = raffleSalesTokenMessageListener
        binding.ivClose.setOnClickListener { raffleSalesTokenMessageListener.actionCloseSalesTokenMessage() }
    }

    fun disableClose(){
        binding.ivClose.visibility = GONE
    }

    /**
     * Cancelling suppresses onFinish, so actionCloseTimer is not reported.
     */
    fun stop(){
        countDownTimer?.cancel()
    }
}
