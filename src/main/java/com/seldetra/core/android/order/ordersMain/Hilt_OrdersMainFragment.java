/*
 * Adds Dagger Hilt field injection to OrdersMainFragment on top of BaseFragmentV2. On attach it
 * wraps the host context in a component context and calls inject. inject casts the lazily created
 * fragment component to OrdersMainFragment_GeneratedInjector so it can fill the fragment's fields.
 * getContext and onGetLayoutInflater return wrapped contexts, so views and lookups reach that
 * component.
 */
package com.seldetra.core.android.order.ordersMain;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.seldetra.core.android.common.arch.BaseFragmentV2;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_OrdersMainFragment extends BaseFragmentV2 implements dagger.hilt.internal.GeneratedComponentManager {
  /**
   * Set once by initializeComponentContext and not reset in this class, so it keeps pointing at
   * the first host context.
   */
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  /**
   * Taken from the host context when componentContext is built. When true, getContext still
   * returns the wrapper after the host context is gone.
   */
  private boolean disableGetContextFix;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public dagger.hilt.internal.GeneratedComponentManager componentManager() {
    return lazyComponentManager();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With no host context and the flag false, null is returned, matching a detached fragment.
    // With the flag true, the cached wrapper comes back instead.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so OrdersMainViewModel, listed through
    // OrdersMainViewModel_HiltModules, can be built with its injected repository.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // Set before injecting, because both onAttach overloads call inject and the fields must be
    // filled only once.
    if (!injected) {
      injected = true;
      ((OrdersMainFragment_GeneratedInjector) generatedComponent()).injectOrdersMainFragment((OrdersMainFragment) this);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // The condition holds on first attach, or when FragmentComponentManager.findActivity of the earlier wrapper is this same
    // activity.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated from the clone get the FragmentContextWrapper wrapper as their context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager lazyComponentManager() {
    // The volatile field lets this unlocked check skip the lock after creation, and the repeated
    // check under the lock stops a second manager being created.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
