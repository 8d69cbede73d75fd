/*
 * Gives BaseBrandListFragment Hilt injection. On attach it wraps the host context in a
 * component-aware ContextWrapper and injects the fragment through the generated component, at most
 * once thanks to the injected flag. The component manager is created lazily under a lock and
 * shared by generatedComponent, componentManager and inject. getContext, the layout inflater and
 * the default ViewModel factory all route through Hilt, so views and ViewModels resolve the same
 * fragment component.
 */
package com.seldetra.core.android.base_ui.fragment.products;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.seldetra.core.android.base_ui.fragment.BaseFragment;


import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

abstract class Hilt_BaseBrandListFragment extends BaseFragment implements dagger.hilt.internal.GeneratedComponentManager {
  private ContextWrapper componentContext;

  /**
   * Volatile so the unlocked null check in componentManagerInstance sees a fully built manager
   * published by another thread.
   */
  private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;

  /**
   * Stays false until initializeComponentContext reads the flag from the host context; getContext
   * consults it once the fragment is detached.
   */
  private boolean disableGetContextFix = false;

  private final Object componentManagerLock = new Object();

  /**
   * Set before the injector runs, so a second onAttach or a re-entrant call skips injection.
   */
  private boolean injected = false;

  public Hilt_BaseBrandListFragment() {
  }

  @Override
  public Context getContext() {
    // While detached, super.getContext() is null and this returns null rather than the cached
    // wrapper. If the flag read at first attach disabled that behaviour, the cached wrapper is
    // returned instead.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  private void initializeComponentContext() {
    // The wrapper is built only on the first attach and reused afterwards, which is why
    // onAttach(Activity) checks that the activity has not changed.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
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
    ContextWrapper wrappedContext = componentContext;
    // Rejects reattaching to a different activity, because the cached wrapper and injected
    // dependencies belong to the first one. A failed check throws IllegalStateException with this
    // message.
    Preconditions.checkState(wrappedContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater into a Hilt wrapper so views inflated for this fragment can reach the
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the default factory so ViewModels requested through it can be built by Hilt.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManagerInstance().generatedComponent();
  }

  public final dagger.hilt.android.internal.managers.FragmentComponentManager componentManagerInstance(
      ) {
    // Double-checked locking: the outer check skips the lock once the manager exists, and the
    // inner check stops two threads from both creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
    return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
  }

  public dagger.hilt.internal.GeneratedComponentManager componentManager(
      ) {
    return componentManagerInstance();
  }

  public void inject() {
    // The cast below assumes this instance is a BaseBrandListFragment, the subclass the generated
    // injector accepts.
    if (!injected) {
      injected = true;
      ((BaseBrandListFragment_GeneratedInjector) generatedComponent()).injectBaseBrandListFragment((BaseBrandListFragment) this);
    }
  }
}
