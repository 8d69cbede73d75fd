/*
 * Gives a Firebase messaging service its Hilt component. A ServiceComponentManager is created
 * lazily, at most once. onCreate asks that component to inject the service's fields before the
 * superclass setup runs. inject casts this to BaseFirebaseNotificationService, so a subclass of
 * any other type fails with a ClassCastException.
 */
package com.seldetra.core.android.notifications.service;

import com.google.firebase.messaging.FirebaseMessagingService;

import dagger.hilt.android.internal.managers.ServiceComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_BaseFirebaseNotificationService extends FirebaseMessagingService implements GeneratedComponentManager {
  private volatile ServiceComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public GeneratedComponentManager componentManager() {
    return getComponentManager();
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public ServiceComponentManager createComponentManager() {
    return new ServiceComponentManager(this);
  }

  public final ServiceComponentManager getComponentManager() {
    // Double-checked locking: the volatile field lets the fast path skip the lock, and the second
    // check inside the lock stops two threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    // The flag makes repeated calls do nothing. It is set before injecting, so a failure partway
    // through is not retried on a later call.
    if (!injected) {
      injected = true;
      BaseFirebaseNotificationService_GeneratedInjector injector = (BaseFirebaseNotificationService_GeneratedInjector) generatedComponent();
      BaseFirebaseNotificationService baseFirebaseNotificationService = (BaseFirebaseNotificationService) this;
      injector.injectBaseFirebaseNotificationService(baseFirebaseNotificationService);
    }
  }

  @Override
  public void onCreate() {
    // Injection comes first so the fields are ready for anything the superclass setup does.
    inject();
    super.onCreate();
  }
}
