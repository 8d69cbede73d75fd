/*
 * Wraps a NotificationRepository in a CoroutinesViewModel; the class body declares no members of
 * its own.
 */
package com.seldetra.core.android.notifications.viewModel

import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.notifications.repo.NotificationRepository

class NotificationViewModel(private val notificationRepository: NotificationRepository) :
    CoroutinesViewModel()
{

}
