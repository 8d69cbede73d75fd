package com.seldetra.core.android.profile.notificationSettings;

/**
 * The component is cast to this to inject the fragment (the component's method leaves it as it is).
 */
public interface NotificationSettingsFragment_GeneratedInjector {
    void injectNotificationSettingsFragment(NotificationSettingsFragment notificationSettingsFragment);
}
