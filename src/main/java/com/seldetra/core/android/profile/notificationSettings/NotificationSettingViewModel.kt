/*
 * Declares an empty view model class with no members or state.
 */
package com.seldetra.core.android.profile.notificationSettings

class NotificationSettingViewModel
