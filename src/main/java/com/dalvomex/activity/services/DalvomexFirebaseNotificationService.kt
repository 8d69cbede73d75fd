/*
 * Turns push messages handled by the base Firebase service into system notifications that open
 * this app's main activity. Plain notifications get a fallback title and post under a fixed id, so
 * each new one replaces the last. Marketing notifications copy the payload's extras and a nested
 * deep-link bundle into the launch intent and post under a constant marketing id. When a marketing
 * message has an image URL, Fresco fetches and decodes the image asynchronously. The notification
 * is then posted only from the subscriber callback: with a big-picture style on success, or as
 * already built on failure.
 */
package com.dalvomex.activity.services

import androidx.core.os.bundleOf
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Intent
import android.graphics.Bitmap
import android.media.RingtoneManager
import android.os.Build
import android.os.Bundle
import androidx.core.app.NotificationCompat
import com.facebook.common.executors.UiThreadImmediateExecutorService
import com.facebook.common.references.CloseableReference
import com.facebook.datasource.DataSource
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.imagepipeline.datasource.BaseBitmapDataSubscriber
import com.facebook.imagepipeline.image.CloseableImage
import com.facebook.imagepipeline.request.ImageRequest
import com.dalvomex.activity.R
import com.dalvomex.activity.activity.DalvomexMainActivity
import com.dalvomex.activity.util.NotificationUtils
import com.seldetra.core.android.notifications.service.BaseFirebaseNotificationService
import com.seldetra.core.android.raffle.model.SalesToken
import com.seldetra.core.android.utils.Constant

class DalvomexFirebaseNotificationService : BaseFirebaseNotificationService() {
    override fun showNotification(title: String?, message: String?) {
        val intent = Intent(this, DalvomexMainActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // FLAG_ONE_SHOT lets the pending intent be sent once. From Android 12 (S) a mutability
        // flag is required, so FLAG_IMMUTABLE is added there.
        val pendingIntent = PendingIntent.getActivity(this, 0 /* Request code */, intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT else PendingIntent.FLAG_ONE_SHOT)
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
        val notificationBuilder =
            NotificationCompat.Builder(this, NotificationUtils.ANDROID_CHANNEL_ID.toString())
        notificationBuilder.setSmallIcon(R.drawable.ic_dalvomex_notification_white)
        notificationBuilder.setContentTitle(title ?: "SHOP")
        notificationBuilder.setContentText(message ?: "")
        // Auto-cancel is off, so tapping the notification leaves it in the shade.
        notificationBuilder.setAutoCancel(false)
        notificationBuilder.setDefaults(NotificationCompat.DEFAULT_ALL)
        notificationBuilder.setSound(defaultSoundUri)
        notificationBuilder.setContentIntent(pendingIntent)
        notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH)
        val notificationManager =
            this.getSystemService(NOTIFICATION_SERVICE) as NotificationManager
        // Id 0 is fixed, so a newer plain notification replaces the previous one instead of
        // stacking.
        notificationManager.notify(0x0, notificationBuilder.build())
    }

    override fun showMarketingNotification(
        title: String?,
        body: String?,
        imageUrl: String?,
        appLink: String?,
        zPm: String?,
        linkType: String?,
        extras: Bundle?
    ) {
        val intent = Intent(this, DalvomexMainActivity::class.java)
        // extras must be non-null here, because a null Bundle throws at the !! operator before
        // anything is posted.
        intent.putExtras(extras!!)
        // The deep link travels in a nested bundle under deepLinkData. link_type is added only
        // when it is non-blank, so a blank type leaves that key out.
        val bundle = bundleOf("deepLink" to appLink)
        if (!linkType.isNullOrBlank()) {
            bundle.putString("link_type", linkType)
        }
        intent.putExtra("deepLinkData", bundle)
        intent.putExtra("z_pm", zPm)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        // The current time in milliseconds, truncated to Int, gives each message its own request
        // code. Each message then gets a separate pending intent rather than matching an earlier
        // one that carries different extras.
        val pendingIntent = PendingIntent.getActivity(
            this, System.currentTimeMillis().toInt() /* Request code */, intent,
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) PendingIntent.FLAG_IMMUTABLE or PendingIntent.FLAG_ONE_SHOT else  PendingIntent.FLAG_ONE_SHOT
        )
        val defaultSoundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)

        val notificationBuilder =
            NotificationCompat.Builder(this, NotificationUtils.ANDROID_CHANNEL_ID.toString())
        notificationBuilder.setSmallIcon(R.drawable.ic_dalvomex_notification_white)
        notificationBuilder.setAutoCancel(true)
        notificationBuilder.setSound(defaultSoundUri)
        notificationBuilder.setDefaults(NotificationCompat.DEFAULT_ALL)
        notificationBuilder.setContentIntent(pendingIntent)
        // The comparison is true only for a non-null, non-empty title, so null and "" both skip
        // the setter.
        if (title?.equals("", ignoreCase = true) == false) notificationBuilder.setContentTitle(
            title
        )
        // The body is set both as the collapsed text and as big text, so the expanded view shows
        // all of it.
        if (body?.equals("", ignoreCase = true) == false) {
            val bigTextStyle = NotificationCompat.BigTextStyle()
            bigTextStyle.bigText(body)
            notificationBuilder.setStyle(bigTextStyle)
            notificationBuilder.setContentText(body)
        }

        notificationBuilder.setPriority(NotificationCompat.PRIORITY_HIGH)
        val notificationManager =
            getSystemService(NOTIFICATION_SERVICE) as NotificationManager

        // With no image URL the notification is posted at once. With one, posting waits for the
        // fetch callback below.
        if (imageUrl?.equals("", ignoreCase = true) == false) {
            val imageRequest: ImageRequest? = ImageRequest.fromUri(imageUrl)
            val imagePipeline = Fresco.getImagePipeline()
            val dataSource = imagePipeline.fetchDecodedImage(imageRequest, null)
            // The callback captures the builder and the manager, so the notification built here is
            // the one the callback finishes and posts.
            dataSource.subscribe(object : BaseBitmapDataSubscriber() {
                // On success the big-picture style replaces any big-text style, and the body
                // becomes the summary line.
                override fun onNewResultImpl(bitmap: Bitmap?) {
                    val bigUrlStyle = NotificationCompat.BigPictureStyle()
                    bigUrlStyle.bigPicture(bitmap)
                    bigUrlStyle.setSummaryText(body)
                    if (title?.equals("", ignoreCase = true) == false) bigUrlStyle.setBigContentTitle(
                        title
                    )
                    notificationBuilder.setStyle(bigUrlStyle)
                    notificationManager.notify(
                        Constant.MarketingNotificationConstant.NOTIFICATION_ID_PLDNR /* ID of notification */,
                        notificationBuilder.build()
                    )
                }

                // A failed fetch still posts the notification, with whatever style was set before
                // the fetch.
                override fun onFailureImpl(dataSource: DataSource<CloseableReference<CloseableImage>>) {
                    notificationManager.notify(
                        Constant.MarketingNotificationConstant.NOTIFICATION_ID_PLDNR /* ID of notification */,
                        notificationBuilder.build()
                    )
                }
            }, UiThreadImmediateExecutorService.getInstance())
        } else notificationManager.notify(
            Constant.MarketingNotificationConstant.NOTIFICATION_ID_PLDNR /* ID of notification */,
            notificationBuilder.build()
        )
    }

    override fun makeLiveNotificationSalesToken(salesToken: SalesToken) {

    }

    companion object {
        private const val TAG = "shopFirebaseNotif"
    }
}
