/*
 * Holds one in-app notification message for display and builds it from a stored
 * NotificationMessage. fromSavedMessage copies the stored fields and formats the save time as an
 * hour text within the last 24 hours or as a day-and-month text otherwise. It marks expiry and
 * unread state against the current time and UserStore's last notification page view date, and
 * picks RAFFLE for certain types. Expired messages get priority -1, which sortSavedMessages uses
 * to place them last.
 */
package com.seldetra.core.android.profile.model

import com.seldetra.core.android.common.extenstion.convertToDayAndMonthText
import com.seldetra.core.android.common.extenstion.convertToHourAMText
import com.seldetra.core.android.notifications.model.NotificationMessage
import com.seldetra.core.android.utils.UserStore
import org.joda.time.DateTime

data class InAppMessageModel(
    var notificationType: NotificationType = NotificationType.USUAL_NOTIFICATION,
    var title: String? = null,
    var messageBody: String? = null,
    var imageUrl: String? = null,
    var saveDate: String? = null,
    var saveDateInMs: Long = 0,
    var expirationDate: String? = null,
    var expirationDateInMs: Long = 0,
    var deeplinkData: String? = null,
    var tokenForBuy: String? = null,
    var type: String? = null,
    var token: String? = null,
    var raffleId: String? = null,
    var userId: String? = null,
    var isFromImage: Boolean = false,
    var isShowTimer: Int = 0,
    var isExpired: Boolean = false,
    var isNotViewedMessage: Boolean = false,
    var priority: Int = 0
) {

    /**
     * Add 5 days to date
     * */
    fun isArchive(): Boolean {
        // Five days is 432,000,000 ms, which still fits in Int; for example, a message saved at
        // 1,000 ms counts as archived after 432,001,000 ms.
        val copy = saveDateInMs + (5 * 24 * 60 * 60 * 1000)
        // The "confirm" check here is case-sensitive and archives the message at once, regardless
        // of its age.
        return DateTime.now().millis > copy || type == "confirm"
    }

    companion object {
        @JvmStatic
        fun sortSavedMessages(input: List<InAppMessageModel>): List<InAppMessageModel> {
            // Stable descending sort by priority, so expired messages (-1) follow the rest and
            // equal priorities keep their input order.
            return input.sortedWith(Comparator { a, b -> compareValues(b.priority, a.priority) })
        }

        @JvmStatic
        fun fromSavedMessage(inAppMessagesDBO: NotificationMessage): InAppMessageModel {
            val copy = InAppMessageModel()
            copy.title = inAppMessagesDBO.title
            copy.messageBody = inAppMessagesDBO.bodyText
            copy.imageUrl = inAppMessagesDBO.imageUrl
            // A missing expiration becomes 0, which the isExpired check below treats as never
            // expiring.
            copy.expirationDateInMs = inAppMessagesDBO.expirationDate ?: 0L
            copy.deeplinkData = inAppMessagesDBO.deepLink
            copy.tokenForBuy = inAppMessagesDBO.tokenForBuy
            copy.userId = inAppMessagesDBO.userEmail
            copy.type = inAppMessagesDBO.type
            copy.raffleId = inAppMessagesDBO.raffleId
            copy.token = inAppMessagesDBO.token
            // Only the exact lowercase string "true" sets this flag.
            copy.isFromImage = inAppMessagesDBO.isFromImage == "true"
            copy.isShowTimer = inAppMessagesDBO.showTimer ?: 0

            val now = DateTime.now().millis
            copy.saveDateInMs = inAppMessagesDBO.saveDate ?: 0L
            val lessOneDays = DateTime.now().minusDays(1).millis
            // A missing save date gives 0, takes the else branch and leaves saveDate null through
            // the safe call.
            if (copy.saveDateInMs > lessOneDays) {
                // saved within the last 24 hours
                copy.saveDate = inAppMessagesDBO.saveDate?.let { convertToHourAMText(it) }
            } else {
                copy.saveDate = inAppMessagesDBO.saveDate?.let { convertToDayAndMonthText(it) }
            }

            copy.isExpired =
                copy.expirationDateInMs > 0 && copy.expirationDateInMs < now // now more then expired date
            copy.priority = 0
            if (copy.isExpired) {
                copy.priority = -1
            }

            val lastViewDate = UserStore.getLastNotificationPageViewDate()
            // Marks messages saved after the notification page was last opened.
            copy.isNotViewedMessage = copy.saveDateInMs > lastViewDate

            copy.notificationType = NotificationType.USUAL_NOTIFICATION
            // Type matching here ignores case; a null or unlisted type stays a usual notification.
            if (copy.type != null && (
                        copy.type.equals("confirm", true) ||
                                copy.type.equals("win", true) ||
                                copy.type.equals("confirm_product", true) ||
                                copy.type.equals("sales_token", true))
            ) {
                copy.notificationType = NotificationType.RAFFLE
            }

            return copy
        }
    }
}
