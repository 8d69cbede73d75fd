/*
 * Base class the notification settings fragment extends so that its fields can be injected. It
 * supplies a context wrapper bound to this fragment, lazily builds the component manager that
 * yields the injection component, and injects when attached. getContext and onGetLayoutInflater
 * both hand out wrapped contexts tied to this fragment. Injection happens once per instance, from
 * whichever onAttach overload runs first.
 */
package com.seldetra.core.android.profile.notificationSettings;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.seldetra.core.android.base_ui.fragment.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

/**
 * Generated base of NotificationSettingsFragment: wraps the host context once, creates its component lazily, and injects
 * fields on the first attach.
 */
public abstract class Hilt_NotificationSettingsFragment extends BaseFragment implements GeneratedComponentManager {
  /**
   * Created at most once, on the first getContext or attach after a host context exists.
   */
  private ContextWrapper componentContext;

  /**
   * Read from the host context when the wrapper is made. When true, getContext returns the wrapper
   * even if super.getContext() is null.
   */
  private boolean disableGetContextFix = false;

  /**
   * Volatile, so the double-checked lock in lazyComponentManager publishes the built manager to
   * every thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject, because both onAttach overloads call it.
   */
  private boolean injected = false;

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Both values come from the same host context, so they are always set together.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Without a host, null is returned as for a plain fragment, unless the fix flag is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  public GeneratedComponentManager componentManager() {
    return lazyComponentManager();
  }

  /**
   * Factory used by lazyComponentManager, so it runs at most once per instance.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // View models from the default factory go through the injection-aware factory, with the
    // superclass factory as its fallback.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  public final FragmentComponentManager lazyComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Checked again inside the lock, so two threads that both pass the first check build only
        // one manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Reattaching passes only if no wrapper exists yet or FragmentComponentManager.findActivity of the existing wrapper is this same
    // activity.
    ContextWrapper wrappedContext = componentContext;
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
        + " should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned with a wrapped context, so views it inflates can reach this
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  /**
   * Injects the Fragment
   */
  public void inject() {
    if (!injected) {
      // Set before the injector call, so a nested inject during injection does nothing.
      injected = true;
      ((NotificationSettingsFragment_GeneratedInjector) this.generatedComponent()).injectNotificationSettingsFragment(((NotificationSettingsFragment) this));
    }
  }
}
