/*
 * Names two notification kinds: usual notifications and raffles.
 */
package com.seldetra.core.android.profile.model

enum class NotificationType {
    USUAL_NOTIFICATION,
    RAFFLE
}
