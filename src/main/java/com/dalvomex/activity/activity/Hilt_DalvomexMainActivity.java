/*
 * Serves as the Hilt-aware base of DalvomexMainActivity. The constructor registers a
 * context-available listener that calls inject(). inject() casts the generated component to
 * DalvomexMainActivity_GeneratedInjector and fills this activity's fields. The component comes
 * from an ActivityComponentManager that is built lazily. onCreate binds a SavedStateHandleHolder,
 * and onDestroy clears it.
 */
package com.dalvomex.activity.activity;

import android.content.Context;
import android.os.Bundle;

import androidx.lifecycle.ViewModelProvider;

import com.seldetra.core.android.base_ui.activity.BaseMainActivity;

import androidx.activity.contextaware.OnContextAvailableListener;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.ActivityComponentManager;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_DalvomexMainActivity extends BaseMainActivity implements GeneratedComponentManager {
  /**
   * Volatile so that the double-checked lock publishes a fully built manager to every thread that
   * reads it.
   */
  private volatile ActivityComponentManager componentManager;
  private final Object componentManagerLock = new Object();
  /**
   * Set before the injector runs, so a repeated context callback or a direct inject() call does
   * nothing.
   */
  private boolean injected = false;
  private SavedStateHandleHolder savedStateHandleHolder;

  public Hilt_DalvomexMainActivity() {
    _initHiltInternal();
  }

  private void _initHiltInternal() {
    // No context exists while the constructor runs, so injection waits for the listener; AndroidX
    // fires it from ComponentActivity.onCreate, so fields are set before code that follows
    // super.onCreate.
    addOnContextAvailableListener(
            new OnContextAvailableListener() {
              @Override
              public void onContextAvailable(Context context) {
                inject();
              }
            });
  }

  @Override
  public final Object generatedComponent() {
    return activityComponentManager().generatedComponent();
  }
  
  /**
   * Left overridable; activityComponentManager calls it at most once per activity.
   */
  public ActivityComponentManager createComponentManager() {
    return new ActivityComponentManager(this);
  }

  // Double-checked locking so the component manager is created only once.
  public final ActivityComponentManager activityComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the parent factory so Hilt ViewModels are resolved here and any other ViewModel falls
    // back to the parent.
    return DefaultViewModelFactories.getActivityFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((DalvomexMainActivity_GeneratedInjector) generatedComponent()).injectDalvomexMainActivity(((DalvomexMainActivity) this));
    }
  }

  @Override
  public void onCreate(Bundle savedInstanceState) {
    super.onCreate(savedInstanceState);
    initSavedStateHandleHolder();
  }

  private void initSavedStateHandleHolder() {
    savedStateHandleHolder = activityComponentManager().getSavedStateHandleHolder();
    // Only an invalid holder receives the current creation extras, which it then uses to build
    // SavedStateHandles for ViewModels.
    if (savedStateHandleHolder.isInvalid()) {
      savedStateHandleHolder.setExtras(getDefaultViewModelCreationExtras());
    }
  }

  @Override
  public void onDestroy() {
    super.onDestroy();
    // Null when onCreate never reached initSavedStateHandleHolder.
    if (savedStateHandleHolder != null) {
      savedStateHandleHolder.clear();
    }
  }

  public GeneratedComponentManager componentManager() {
    return activityComponentManager();
  }
}
