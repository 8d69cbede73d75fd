/*
 * Receives Firebase Cloud Messaging messages, stores a copy for the in-app inbox, and routes each
 * message by the shape of its payload. onMessageReceived always calls saveMessageToDB first. It
 * then takes one of three branches: a raffle payload that has all six required keys, a
 * notification-only message, or any other data payload, which is handed to
 * showMarketingNotification. Subclasses supply the display hooks, while this class handles
 * persistence, raffle confirmation and RxBus events. Repository work runs in serviceScope, and
 * onDestroy cancels the shared Job, which also cancels any of those coroutines that are still
 * running.
 */
package com.seldetra.core.android.notifications.service

import android.os.Bundle
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.seldetra.core.android.base_ui.event.EventAutoOpenNotification
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.notifications.model.NotificationMessage
import com.seldetra.core.android.notifications.repo.NotificationRepository
import com.seldetra.core.android.raffle.model.RafflePushData
import com.seldetra.core.android.raffle.model.RafflePushState
import com.seldetra.core.android.raffle.model.SalesToken
import com.seldetra.core.android.raffle.model.SalesTokenBannerState
import com.seldetra.core.android.raffle.repo.RaffleRepository
import com.hwangjr.rxbus.RxBus
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.analytic.AnalyticsHelper
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat
import org.joda.time.format.DateTimeFormatter

/**
 * Services to handle incoming messages.
 */
@AndroidEntryPoint(FirebaseMessagingService::class)
abstract class BaseFirebaseNotificationService : Hilt_BaseFirebaseNotificationService() {
    /**
     * Parent of every coroutine this service launches, so a single cancel in onDestroy stops all
     * of them.
     */
    private val serviceJob = Job()
    private val serviceScope = CoroutineScope(Dispatchers.Main + serviceJob)
    @Inject
    lateinit var analyticsHelper: AnalyticsHelper
    @Inject
    lateinit var raffleRepository: RaffleRepository
    @Inject
    lateinit var notificationRepository: NotificationRepository

    /**
     * These display hooks do nothing by default, so a subclass shows only the kinds of message it
     * overrides.
     */
    open fun showNotification(title: String?, text: String?) {}
    open fun showNotification(pushRaffleData: RafflePushData) {}
    open fun showMarketingNotification(title: String?, text: String?, pictureUrl: String?,
                                       deepLink: String?, zPm: String?, type: String?, pushData: Bundle?) {}
    abstract fun makeLiveNotificationSalesToken(salesToken: SalesToken)

    override fun onDestroy() {
        super.onDestroy()
        serviceJob.cancel()
    }

    /**
     * The inbox copy is written before any branching, so every routed message is stored unless its
     * storeFlag is "0" or it carries no title, body and image.
     */
    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        saveMessageToDB(remoteMessage)
        val data = remoteMessage.data
        // tokenForBuy is optional; a message missing any of these six keys falls through to the
        // notification or marketing branches.
        if (data.containsKey("title") &&
            data.containsKey("message") &&
            data.containsKey("raffleId") &&
            data.containsKey("type") &&
            data.containsKey("userId") &&
            data.containsKey("token")
        ) {
            val title = data["title"]
            val raffleId = data["raffleId"]
            val description = data["message"]
            val pushType = data["type"]
            val userId = data["userId"]
            val token = data["token"]
            val tokenForBuy = data["tokenForBuy"]
            // createAt is the receipt time and expirationDate is one day later. For example, a
            // receipt at T ms gives an expiration of T + 86,400,000.
            val curentDateAsTimeStamp: Long = DateTime.now().millis
            val expirationDateAsTimeStamp: Long =
                DateTime.now().plusDays(1).millis
            // Every raffle push starts as IN_PROCESSING; a null raffleId becomes "0" and a missing
            // tokenForBuy becomes an empty string.
            val pushData = RafflePushData(
                raffleID = raffleId ?: "0",
                state = RafflePushState.IN_PROCESSING,
                type = pushType,
                message = description,
                title = title,
                userId = userId,
                token = token,
                tokenForBuy = tokenForBuy ?: "",
                createAt = curentDateAsTimeStamp,
                expirationDate = expirationDateAsTimeStamp
            )
            analyticsHelper.logPushReceiveForRaffle(pushType ?: "")
            // This comparison ignores case. The banner is hidden right away, and the live-activity
            // flag is set only after saveSalesToken returns inside the coroutine.
            if (pushType.equals("sales_token", true)) {
                UserStore.setSalesTokenBannerState(SalesTokenBannerState.HIDDEN)
                val salesToken = SalesToken.dataToSalesToken(data)
                serviceScope.launch {
                    notificationRepository.saveSalesToken(salesToken)
                    UserStore.setNeedShowSalesTokenLiveActivity(true)
                }
            }
            // Here ignoreCase is false, so only the exact lowercase "confirm_product" is logged.
            if (pushType.equals("confirm_product", false)) {
                analyticsHelper.eventOnlinePushReceiveConfirm("")
            }
            if (UserStore.getIsPushConfirmLogEnabled()) {
            }

            // Without a user from checkUser, a raffle push is not saved to the raffle store, shown
            // or posted, although its inbox copy was already queued.
            if (UserStore.checkUser()) {
                // Kept as a Job so later coroutines can join it. This ensures the IN_PROCESSING
                // record has been written before a CONFIRMED save or an RxBus post.
                val saving = serviceScope.launch {
                    raffleRepository.saveRafflePushData(pushData)
                }
                if (pushData.type == "confirm") {
                    val uid = UserStore.getRaffleDeviceUid()
                    serviceScope.launch {
                        saving.join()
                        // Loading results are skipped. Only Success triggers the CONFIRMED save
                        // and the post, and any other result ends the collection silently.
                        raffleRepository
                            .confirmRaffle(pushData.token ?: "", uid!!)
                            .collect { result ->
                                if (result is BaseResult.Loading) {

                                } else if (result is BaseResult.Success) {
                                    val updatedData = pushData.copy(state = RafflePushState.CONFIRMED)
                                    raffleRepository.saveRafflePushData(updatedData)

                                    postNotificationToActivity(pushData)
                                }
                            }
                    }
                    // Confirm pushes return before showNotification, so the base class never
                    // displays them.
                    return
                } else if (pushData.type == "confirm_product") {
                    val uid = UserStore.getRaffleDeviceUid()
                    serviceScope.launch {
                        saving.join()
                        raffleRepository
                            .confirmOnlineProduct(pushData.token ?: "", uid!!)
                            .collect { result ->
                                if (result is BaseResult.Loading) {

                                } else if (result is BaseResult.Success) {
                                    val updatedData = pushData.copy(state = RafflePushState.CONFIRMED)
                                    raffleRepository.saveRafflePushData(updatedData)

                                    postNotificationToActivity(pushData)
                                }
                            }
                    }
                    return
                } else {
                    // Types other than the two confirm kinds are shown and also posted, once saved (the
                    // activity reads the pushes back from the database), so an open activity can react.
                    showNotification(pushData)
                    serviceScope.launch { saving.join(); postNotificationToActivity(pushData) }
                }
            }
            return
        } else if (remoteMessage.notification != null) {
            val notification = remoteMessage.notification
            showNotification(notification?.title ?: "", notification?.body ?: "")
            return
        } else if (data.isNotEmpty()) {
            // The body falls back from "body" to "message" to an empty string. Other missing
            // fields become empty strings, and the full data map is also passed as a Bundle.
            showMarketingNotification(data["title"] ?: "",
                data["body"] ?: (data["message"] ?: ""),
                data["image"] ?: "",
                data["deepLink"] ?: "",
                data["z_pm"] ?: "",
                data["type"] ?: "",
                remoteMessageToBundle(remoteMessage)
            )
        }
    }

    /**
     * Copies every data entry as a String extra, so the hook receives keys beyond the six named
     * fields.
     */
    private fun remoteMessageToBundle(remoteMessage: RemoteMessage): Bundle {
        val bundle = Bundle()
        remoteMessage.data.forEach {
            bundle.putString(it.key, it.value)
        }
        return bundle
    }

    private fun postNotificationToActivity(message: RafflePushData) {
        // Only subscribers registered under this tag receive the EventAutoOpenNotification.
        RxBus.get().post("action_auto_open_notification", EventAutoOpenNotification(message))
    }

    /**
     * Hands the refreshed token straight to sendRegistrationToServer after the superclass runs.
     */
    override fun onNewToken(token: String) {
        super.onNewToken(token)
        sendRegistrationToServer(token)
    }

    /**
     * Any exception thrown while building the message is swallowed, so a malformed payload cannot
     * stop onMessageReceived from routing it.
     */
    private fun saveMessageToDB(remoteMessage: RemoteMessage) {
        try {
            // The case-insensitive check makes "0" the only value that skips storage. A missing
            // key or any other value still stores the message.
            if (remoteMessage.data.containsKey("storeFlag")) {
                if (remoteMessage.data["storeFlag"].equals(
                        "0", ignoreCase = true
                    )
                ) {
                    return
                }
            }

            var expDate = 0L
            var type: String? = null
            var title: String? = ""
            var body: String? = ""
            // This defaults to the stored email; a raffle payload replaces it with its userId.
            var userName: String? = UserStore.getUserEmail()
            var isImportant = 0
            var showTimer = 0
            var imageUrl: String? = null
            var isProduct: String? = "false"
            var deepLink = ""

            var token: String? = null
            var tokenForBuy: String? = null
            var raffleId: String? = null

            val sentTime = remoteMessage.sentTime
            // Expiration defaults to 100 days from now unless a parsable expirationDate overrides
            // it.
            expDate = DateTime.now().plusDays(100).millis

            val msgTitle = remoteMessage.notification?.title
            val msgBody = remoteMessage.notification?.body

            if (remoteMessage.data.isNotEmpty()) {
                // A "body" key wins over "message" even when its value is null. For example,
                // {message: "A", body: "B"} stores "B".
                body = remoteMessage.data["message"]
                title = remoteMessage.data["title"]
                body = if (remoteMessage.data.containsKey("body")) {
                    remoteMessage.data["body"]
                } else {
                    body
                }

                type = remoteMessage.data["type"]
                // A non-numeric value makes toInt throw, and the outer catch then drops the whole
                // message.
                isImportant =
                    if (remoteMessage.data.containsKey("important")) remoteMessage.data["important"]?.toInt()
                        ?: 0 else 0

                showTimer =
                    if (remoteMessage.data.containsKey("showTimer")) remoteMessage.data["showTimer"]?.toInt()
                        ?: 0 else 0

                imageUrl = remoteMessage.data["image"]

                // This stores the string "true" whenever an "image" key is present, even if its
                // value is null, and "false" otherwise.
                isProduct = remoteMessage.data.containsKey("image").toString()

                if (remoteMessage.data.containsKey("expirationDate")) {
                    val messageExpDate = remoteMessage.data["expirationDate"]
                    // A parse failure leaves the 100-day default in place.
                    try {
                        expDate = DateTime.parse(
                            messageExpDate, getDateInputFormatter()
                        ).millis
                    } catch (ignored: Exception) {

                    }
                }
                deepLink = remoteMessage.data["deepLink"] ?: ""

                // Raffle payloads overwrite the generic fields with their own keys, including the
                // raffle identifiers and tokens.
                if (remoteMessage.data.isNotEmpty() &&
                    remoteMessage.data.containsKey("title") &&
                    remoteMessage.data.containsKey("message") &&
                    remoteMessage.data.containsKey("raffleId") &&
                    remoteMessage.data.containsKey("type") &&
                    remoteMessage.data.containsKey("userId") &&
                    remoteMessage.data.containsKey("token")
                ) {
                    title = remoteMessage.data["title"]
                    body = remoteMessage.data["message"]
                    raffleId = remoteMessage.data["raffleId"]
                    type = remoteMessage.data["type"]
                    userName = remoteMessage.data["userId"]
                    token = remoteMessage.data["token"]
                    tokenForBuy = remoteMessage.data["tokenForBuy"]
                }
            } else if (remoteMessage.notification != null) {
                title = msgTitle ?: ""
                body = msgBody ?: ""
            }

            // Nothing to store when the message has no title, body and image
            if (title.isNullOrEmpty() && body.isNullOrEmpty() && imageUrl.isNullOrEmpty()) {
                return
            }

            // saveDate is the sender's sentTime rather than the receipt time, and priority and
            // importantShowing always start at 0.
            val message = NotificationMessage(
                title = title,
                bodyText = body,
                saveDate = sentTime,
                expirationDate = expDate,
                imageUrl = imageUrl,
                userEmail = userName,
                type = type,
                deepLink = deepLink,
                tokenForBuy = tokenForBuy,
                raffleId = raffleId,
                token = token,
                isFromImage = isProduct,
                priority = 0,
                important = isImportant,
                showTimer = showTimer,
                importantShowing = 0
            )

            // The save is asynchronous, so it runs after this method returns and is cancelled if
            // the service is destroyed first.
            serviceScope.launch {
                notificationRepository.saveMessage(message)
            }

        } catch (e: Exception) {
        }
    }

    /**
     * Null or blank tokens are ignored; any other token is only stored in UserStore.
     */
    private fun sendRegistrationToServer(token: String?) {
        if (token.isNullOrBlank()) {
            return
        }
        UserStore.setDeviceToken(token)
    }

    companion object {
        private const val TAG = "BaseFirebaseNotif"
        private fun getDateInputFormatter(): DateTimeFormatter {
            // A new formatter is built on each call. Z expects a numeric offset without a colon,
            // such as +0100.
            return DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ")
        }
    }
}
