/*
 * Base class for the change-password fragment that attaches it to a FragmentComponentManager and
 * injects its dependencies once it is attached. On attach, initializeComponentContext builds the
 * context wrapper, then inject() casts the generated component to the change-password injector
 * interface and calls it. getContext, onGetLayoutInflater and the default ViewModel factory all
 * hand out objects tied to that component. The manager is created lazily under a lock and stored
 * in a volatile field, and the wrapper is built once and reused.
 */
package com.seldetra.core.android.base_ui.fragment.profile;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import com.seldetra.core.android.base_ui.fragment.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

abstract class Hilt_BaseMyAccountChangePasswordFragment extends BaseFragment implements GeneratedComponentManager {
  private ContextWrapper componentContext;

  /**
   * When true, getContext no longer returns null for a missing host context and keeps handing out
   * the stored wrapper.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile so a thread reading it outside the lock never sees a partly built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject, since one attach can pass through both onAttach overloads.
   */
  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return getOrCreateComponentManager().generatedComponent();
  }

  /**
   * Called only from getOrCreateComponentManager while holding the lock.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  // Lazily creates the component manager with double-checked locking.
  public final FragmentComponentManager getOrCreateComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext =
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Mirrors plain Fragment behaviour: no host context means null, unless the flag is set.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }

    initializeComponentContext();
    return componentContext;
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Read before the wrapper is created, so on a first attach it is null and the check passes.
    ContextWrapper wrappedActivity = componentContext;
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity,
          "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  public void inject() {
    if (!injected) {
      // Flag set before the call, so a repeated attach does not inject a second time.
      injected = true;
      ((BaseMyAccountChangePasswordFragment_GeneratedInjector) generatedComponent()).injectBaseMyAccountChangePasswordFragment((BaseMyAccountChangePasswordFragment) this);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Wrapping the inflater lets views inflated for this fragment resolve its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public Factory getDefaultViewModelProviderFactory() {
    // The fragment's default factory becomes the fallback behind the component-provided ViewModel
    // factory.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public GeneratedComponentManager componentManager() {
    return getOrCreateComponentManager();
  }

  public Hilt_BaseMyAccountChangePasswordFragment() {
  }
}
