/*
 * Holds the identifier and display name for an Android notification channel.
 */
package com.dalvomex.activity.util

object NotificationUtils {

    val ANDROID_CHANNEL_ID: String? = "com.dalvomex.android.ANDROID"
    val ANDROID_CHANNEL_NAME: String? = "ANDROID CHANNEL"

}
