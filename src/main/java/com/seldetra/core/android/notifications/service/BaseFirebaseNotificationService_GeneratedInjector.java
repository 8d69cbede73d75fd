/*
 * Declares the single hook a component uses to fill a BaseFirebaseNotificationService's injected
 * fields.
 */
package com.seldetra.core.android.notifications.service;

public interface BaseFirebaseNotificationService_GeneratedInjector {
  void injectBaseFirebaseNotificationService(BaseFirebaseNotificationService service);
}
