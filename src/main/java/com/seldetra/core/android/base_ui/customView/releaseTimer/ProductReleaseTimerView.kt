/*
 * Shows a product's release countdown and formatted release time and, for drawing products, the
 * drop and close dates, all inside one inflated layout binding. Callers use setReleaseTime or
 * setComingSoonState: each cancels any running CountDownTimer, and setReleaseTime also sets
 * visibilities by product type and starts a new one-second timer whose ticks are drawn by
 * getTimeText. When that timer finishes, the view hides itself and asks the ReleaseTimerListener
 * to refresh. The notify button is wired in every constructor and either reports to the listener
 * or, when notifications are off, shows an email field and a dialog that leads to the app's
 * settings. stop() cancels the timer.
 */
package com.seldetra.core.android.base_ui.customView.releaseTimer

import android.content.Context
import android.content.Intent
import android.graphics.Typeface
import android.net.Uri
import android.os.CountDownTimer
import android.provider.Settings
import android.util.AttributeSet
import android.util.TypedValue
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.app.NotificationManagerCompat

import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.seldetra.core.android.R
import com.seldetra.core.android.databinding.ProductAvailableTimerBinding
import com.seldetra.core.android.networks.magento.model.product.DrawingStep
import com.seldetra.core.android.product.model.ProductViewType
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.UtilFunction

import java.util.Locale

import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

class ProductReleaseTimerView : ConstraintLayout {

    /**
     * Inflated with this view as parent, so the layout's children are attached as soon as the
     * instance is built, before any constructor body runs initListener.
     */
    var binding: ProductAvailableTimerBinding =
        ProductAvailableTimerBinding.inflate(LayoutInflater.from(context), this)
    /**
     * Owned by this view: setReleaseTime cancels and replaces it on each call, and stop() and
     * setComingSoonState cancel it without clearing the reference.
     */
    var countDownTimer: CountDownTimer? = null
    var listener: ReleaseTimerListener? = null
    /**
     * Holds the last type passed to setReleaseTime; it picks the countdown title and whether the
     * drawing block is shown.
     */
    var productType: ProductViewType = ProductViewType.USUAL

    constructor(context: Context?) : super(context!!) {
        initListener()
    }

    constructor(context: Context?, attrs: AttributeSet?) : super(context!!, attrs) {
        initListener()
    }

    constructor(context: Context?, attrs: AttributeSet?, defStyleAttr: Int) : super(
        context!!,
        attrs,
        defStyleAttr
    ) {
        initListener()
    }

    /**
     * Switches to a label-only state: the running countdown is cancelled, and the timer, its side
     * lines and the release text are hidden. A null label falls back to "COMING SOON".
     */
    fun setComingSoonState(labelText: String?) {
        //label
        countDownTimer?.cancel()
        binding.labelComingSoon.visibility = View.VISIBLE
        binding.labelComingSoon.text = labelText ?: "COMING SOON"
        //counter
        binding.availableTimer.visibility = View.GONE
        binding.leftLine.visibility = View.GONE
        binding.rightLine.visibility = View.GONE
        //info text
        binding.tvReleaseValue.visibility = View.GONE
        binding.tvAvailableTitle.visibility = View.GONE
    }

    fun disableNotifyMe() {
        binding.btnNotify.visibility = View.GONE
    }

    /**
     * Rebuilds the whole block from the date string and product type. A blank date hides the
     * countdown and creates no timer. Otherwise the date is parsed, shown as "RELEASES MM/dd/yyyy
     * HH:mm:ss" and used to size a one-second CountDownTimer, which starts only at the end, after
     * all labels and visibilities are set.
     */
    fun setReleaseTime(date: String?, productViewType: ProductViewType, drawingStep: DrawingStep?) {
        productType = productViewType
        // Cancelling before replacing stops an old timer from ticking into the shared views or
        // firing a second refresh.
        countDownTimer?.cancel()
        countDownTimer = null
        var millisecondsUntilFinished: Long = 0
        if (date.isNullOrBlank()) {
            binding.tvReleaseValue.visibility = View.GONE
            binding.tvAvailableTitle.visibility = View.GONE
            binding.leftLine.visibility = View.GONE
            binding.rightLine.visibility = View.GONE
            binding.availableTimer.visibility = View.GONE
            binding.tvReleaseValue.visibility = View.GONE
            binding.tvDrawingBlockInformation.visibility = View.GONE
        } else {
            binding.tvReleaseValue.visibility = View.VISIBLE
            binding.tvAvailableTitle.visibility = View.VISIBLE
            binding.leftLine.visibility = View.VISIBLE
            binding.rightLine.visibility = View.VISIBLE
            binding.availableTimer.visibility = View.VISIBLE
            binding.tvReleaseValue.visibility = View.VISIBLE

            try {
                // Joda reads the trailing offset and returns the time in the default zone, so the
                // printed value is in the device's time zone.
                val releaseTimeDate =
                    DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ").withLocale(Locale.US)
                        .parseDateTime(date)
                val availableTimerFormat = DateTimeFormat.forPattern("MM/dd/yyyy HH:mm:ss")
                    .withLocale(Locale.US)
                    .print(releaseTimeDate)
                binding.tvReleaseValue.text = "RELEASES $availableTimerFormat"

                // The zone does not change the instant, so the millis compared with now are the
                // same either way.
                val sourceTimeZone = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ")
                    .withLocale(Locale.US).withZoneUTC()
                val dateTimeObj = sourceTimeZone.parseDateTime(date) ?: DateTime.now()
                // This is negative if the release is already past. If either parse throws, it
                // stays 0.
                millisecondsUntilFinished = dateTimeObj.millis - DateTime.now().millis
            } catch (e: Exception) {
                // When the string does not match the pattern, it is shown as-is.
                binding.tvReleaseValue.text = date
            }
            binding.root.visibility = View.VISIBLE

            // With a duration of 0 or less, CountDownTimer.start calls onFinish at once, so an
            // unparseable or past date hides the view and triggers a refresh straight away.
            countDownTimer = object : CountDownTimer(millisecondsUntilFinished, 1000) {
                override fun onTick(millisUntilFinished: Long) {
                    binding.availableTimer.text = getTimeText(millisUntilFinished)
                }

                // Hides the whole block and tells the listener that the release time has been
                // reached.
                override fun onFinish() {
                    binding.root.visibility = View.GONE
                    listener?.actionRefreshPage()
                }
            }
        }
        // Sets the title for non-drawing types; the DRAWING branch below overwrites it with the
        // step's own title.
        if (productType == ProductViewType.ONLINE) {
            binding.tvAvailableTitle.text = "Draw Opens"
        } else {
            binding.tvAvailableTitle.text = "Drops In"
        }
        if (productType == ProductViewType.DRAWING) {
            // The button is relabelled only when the step action is "notify_me"; otherwise it is
            // hidden, and nothing in this class makes it visible again.
            if (drawingStep?.btnAction == "notify_me") {
                binding.btnNotify.text = drawingStep?.btnLabel ?: "NOTIFY ME"
            } else {
                disableNotifyMe()
            }
            binding.tvAvailableTitle.text = drawingStep?.countDownTitle ?: "Drops In"
            binding.tvDrawingCloseLabel.text = drawingStep?.dateTitleAction ?: "DRAWING CLOSES"
            binding.tvDrawingDropsLabel.text = drawingStep?.dropTitle ?: "DROPS"
            binding.tvReleaseInfo.visibility = View.GONE
            binding.ivReleaseInfo.visibility = View.GONE
            binding.ivDrawingIcon.visibility = View.VISIBLE
            // Drawing products show the drop and close dates instead of the release text line.
            binding.tvReleaseValue.visibility = View.GONE

            binding.tvDrawingProductInfo.visibility = View.VISIBLE
            binding.tvDrawingProductInfo.text =
                drawingStep?.blockTitle ?: "AVAILABLE THROUGH THE APP & IN-STORE RAFFLE"
            val blockInformation = drawingStep?.blockInformation
            // Block information is shown only when non-blank; when it is blank, the view keeps the
            // visibility left by an earlier call.
            if (!blockInformation.isNullOrBlank()) {
                binding.tvDrawingBlockInformation.visibility = View.VISIBLE
                binding.tvDrawingBlockInformation.text = blockInformation
            }

            // Each date is printed as "M.d.yy" (month and day unpadded, two-digit year); a string
            // that fails to parse is shown as-is.
            if (!drawingStep?.drops.isNullOrBlank()) {
                binding.tvDrawingDropsLabel.visibility = View.VISIBLE
                binding.tvDrawingDropsValue.visibility = View.VISIBLE
                try {
                    val localDate = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ")
                        .withLocale(Locale.US)
                        .parseDateTime(drawingStep?.drops!!)
                    val availableTimerFormat = DateTimeFormat.forPattern("M.d.yy")
                        .withLocale(Locale.US)
                        .print(localDate)
                    binding.tvDrawingDropsValue.text = availableTimerFormat
                } catch (e: Exception) {
                    binding.tvDrawingDropsValue.text = drawingStep?.drops
                }
            }

            if (!drawingStep?.raffleCloses.isNullOrBlank()) {
                binding.tvDrawingCloseLabel.visibility = View.VISIBLE
                binding.tvDrawingCloseValue.visibility = View.VISIBLE
                try {
                    val localDate = DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ")
                        .withLocale(Locale.US)
                        .parseDateTime(drawingStep?.raffleCloses!!)
                    val availableTimerFormat = DateTimeFormat.forPattern("M.d.yy")
                        .withLocale(Locale.US)
                        .print(localDate)
                    binding.tvDrawingCloseValue.text = availableTimerFormat
                } catch (e: Exception) {
                    binding.tvDrawingCloseValue.text = drawingStep?.raffleCloses
                }
            }

        } else {
            // Non-drawing types hide every drawing-only view, so nothing from an earlier DRAWING
            // call stays on screen.
            binding.ivDrawingIcon.visibility = View.GONE
            binding.tvDrawingProductInfo.visibility = View.GONE

            binding.tvDrawingCloseLabel.visibility = View.GONE
            binding.tvDrawingCloseValue.visibility = View.GONE
            binding.tvDrawingDropsLabel.visibility = View.GONE
            binding.tvDrawingDropsValue.visibility = View.GONE
            binding.tvDrawingBlockInformation.visibility = View.GONE

        }
        // Read from UserStore on every call, so the label follows the value stored at the latest
        // setReleaseTime.
        binding.tvReleaseInfo.text = UserStore.getReleaseInfoButtonTitle()
        // When the date was blank no timer exists, and the safe call starts nothing.
        countDownTimer?.start()
    }

    /**
     * Called from each constructor. The notify tap has two phases: while the email field is
     * hidden, it checks the notification setting; once the field is shown, a tap hides the
     * keyboard and reports the typed email only if UtilFunction accepts it.
     */
    fun initListener() {
        binding.btnNotify.setOnClickListener {

            if (binding.etEmail.visibility == View.VISIBLE) {
                listener?.actionHideKeyboard()
                if (UtilFunction.isValidEmail(binding.etEmail.text.toString())) {
                    listener?.actionNotifyAnalytics(binding.etEmail.text.toString())
                }
                return@setOnClickListener
            }
            checkPushNotification()
        }
        binding.ivReleaseInfo.setOnClickListener {
            listener?.actionOpenReleaseInfo()
        }
        binding.tvReleaseInfo.setOnClickListener {
            listener?.actionOpenReleaseInfo()
        }
    }

    /**
     * With notifications off, it reveals the email field and shows a non-cancellable dialog whose
     * Ok opens this app's details page in system settings. With notifications on, it reports the
     * tap through the no-argument callback.
     */
    private fun checkPushNotification() {
        if (!NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            binding.etEmail.visibility = View.VISIBLE
            val ad = MaterialAlertDialogBuilder(context, R.style.AppCompatAlertDialogStyle)
            val titleView = TextView(context)
            val titlePadding = context.resources.getDimensionPixelSize(R.dimen.title_notification)
            titleView.setPadding(
                titlePadding,
                titlePadding,
                titlePadding,
                context.resources.getDimensionPixelSize(R.dimen.title_notification_bottom)
            )
            titleView.setTypeface(null, Typeface.BOLD)
            titleView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 16f)
            titleView.text = "You will need to enable Notifications"
            ad.setCustomTitle(titleView)
            ad.setCancelable(false)
            ad.setMessage("Go to Settings and enable \"Show notifications\"")
            ad.setNegativeButton(
                "Cancel"
            ) {
                    dialogInterface, _ ->
                dialogInterface.dismiss()
            }
            ad.setPositiveButton(
                "Ok",
            ) { dialogInterface, _ ->
                try {
                    val i = Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS)
                    val uri = Uri.parse("package:${context.packageName}")
                    i.data = uri
                    // A failure to open the settings screen is swallowed, and the dialog still
                    // closes.
                    context.startActivity(i)
                } catch (e: Exception) {

                }
                dialogInterface.dismiss()
            }

            ad.show()
        } else {
            listener?.actionNotifyAnalytics()
        }
    }

    /**
     * Cancels the countdown so no more ticks or onFinish run; the views keep their current state.
     */
    fun stop() {
        countDownTimer?.cancel()
    }

    /**
     * Splits a millisecond count into days and zero-padded hours, minutes and seconds by repeated
     * division and remainder. Example: 90,061,000 ms gives 1 day, remainder 3,661,000 → 1 hour,
     * 61,000 → 1 minute, 1,000 → 1 second, returned as "1 day and 01:01:01". 3,725,000 ms has 0
     * days, so it returns "01:02:05".
     */
    fun getTimeText(millisecondsUntilFinished: Long): String {
        val days: Int = ((millisecondsUntilFinished / (24 * 60 * 60 * 1000)).toInt())
        val hoursLong: Long = millisecondsUntilFinished % (24 * 60 * 60 * 1000)
        val hours = (hoursLong / (60 * 60 * 1000)).toInt()
        val minutesLong: Long = hoursLong % (60 * 60 * 1000)
        val minutes: Int = (minutesLong / (60 * 1000)).toInt()
        val secondsLong: Long = minutesLong % (60 * 1000)
        // Seconds are whole; leftover milliseconds are dropped.
        val seconds = secondsLong.toInt() / 1000
        val millisecondsLong: Long = minutesLong % 1000

        val strHours = String.format(Locale.ENGLISH, "%02d", hours)
        val strMinute = String.format(Locale.ENGLISH, "%02d", minutes)
        val strSeconds = String.format(Locale.ENGLISH, "%02d", seconds)

        return if (days > 0) {
            if (days == 1)
                days.toString() + " day and " + strHours + ":" + strMinute + ":" + strSeconds
            else
                days.toString() + " days and " + strHours + ":" + strMinute + ":" + strSeconds
        } else
            "$strHours:$strMinute:$strSeconds"
    }
}
