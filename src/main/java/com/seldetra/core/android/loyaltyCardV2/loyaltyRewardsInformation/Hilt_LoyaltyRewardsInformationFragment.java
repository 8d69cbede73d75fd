/*
 * Hilt base for the loyalty rewards fragment: it gives the fragment a context wrapper tied to its
 * Hilt component and fills its injected fields once it is attached. Both onAttach overloads create
 * the wrapper first and then call inject(), and inject() reaches the fragment's injector through
 * componentManager() and generatedComponent(). getContext() and onGetLayoutInflater() hand out the
 * wrapped context, so lookups and inflated views see the fragment's component. The component
 * manager is built lazily, once, under a lock.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyRewardsInformation;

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

import dagger.hilt.internal.GeneratedComponentManagerHolder;

public abstract class Hilt_LoyaltyRewardsInformationFragment extends BaseFragmentV2
    implements GeneratedComponentManagerHolder {
  /**
   * Set on the first attach and never cleared, so later attaches must come from the same activity.
   */
  private ContextWrapper componentContext;

  /**
   * Stays false until the first attach, so before that getContext() returns null whenever the base
   * context is null.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile so that the unlocked null check in componentManager() sees a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public Context getContext() {
    // While detached, the fragment reports no context unless the platform flag disables this
    // behaviour.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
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
    ContextWrapper wrapper = componentContext;
    // A second attach to a different activity fails here, because the existing wrapper still
    // points at the first activity.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    // Both overloads can run for one attach; the injected flag in inject() keeps the fields from
    // being set twice.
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
    // Views inflated through this inflater get the component-aware context rather than the plain
    // activity one.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: at most one manager is built even when several threads race on the
    // first call.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates the component manager for this fragment.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // The flag is set before the injector runs, so a second call returns at once.
    if (!injected) {
      injected = true;
      ((LoyaltyRewardsInformationFragment_GeneratedInjector) this.generatedComponent()).injectLoyaltyRewardsInformationFragment((LoyaltyRewardsInformationFragment) this);
    }
  }
}
