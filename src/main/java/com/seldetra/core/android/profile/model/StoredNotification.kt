/*
 * Wraps a single InAppMessageModel held as oldInAppMessage.
 */
package com.seldetra.core.android.profile.model

data class StoredNotification(val oldInAppMessage: InAppMessageModel)
