/*
 * Holds one notification's data as a read-only value in which every field is optional.
 */
package com.seldetra.core.android.notifications.model

/**
 * Every property defaults to 0 or null, so a message can be built from any subset of fields, and
 * the generated equals and copy cover all twenty-one properties.
 */
data class NotificationMessage(
    val id: Int = 0,
    val title: String? = null,
    val bodyText: String? = null,
    val saveDate: Long? = null,
    val expirationDate: Long? = null,
    val imageUrl: String? = null,
    val userEmail: String? = null,
    val type: String? = null,
    val deepLink: String? = null,
    val tokenForBuy: String? = null,
    val salesTokenStartDate: String? = null,
    val salesTokenExpirationDate: String? = null,
    val useStartTimeSalesToken: String? = null,
    val useSalesToken: String? = null,
    val raffleId: String? = null,
    val token: String? = null,
    val isFromImage: String? = null,
    val priority: Int? = null,
    val showTimer: Int? = null,
    val important: Int? = null,
    val importantShowing: Int? = null
)
