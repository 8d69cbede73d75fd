/*
 * Connects BaseSubscriptionsOrderFragment to Hilt dependency injection. It creates a
 * FragmentComponentManager lazily and wraps the fragment's context and layout inflater with that
 * component. On attach it injects dependencies once through
 * BaseSubscriptionsOrderFragment_GeneratedInjector. Its view-model factory can build Hilt view
 * models for this fragment.
 */
package com.seldetra.core.android.base_ui.fragment.quiz;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.seldetra.core.android.base_ui.fragment.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;

abstract class Hilt_BaseSubscriptionsOrderFragment extends BaseFragment implements GeneratedComponentManager {

  /**
   * Built once, on the first attach or getContext call, by wrapping the host context with this
   * fragment's component.
   */
  private ContextWrapper componentContext;

  /**
   * volatile makes the double-checked locking in getComponentManager publish a fully built manager
   * to other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * On attach, the Context overload of onAttach also calls the Activity overload, and this flag
   * keeps that from injecting twice.
   */
  private boolean injected = false;

  private boolean disableGetContextFix;

  public Hilt_BaseSubscriptionsOrderFragment() {}

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /** Returns the component manager, creating it on first use. */
  public final FragmentComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Creates the component manager for this fragment. */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public GeneratedComponentManager componentManager() {
    return getComponentManager();
  }

  @Override
  public Context getContext() {
    // After detach super.getContext() is null; unless the fix is disabled, null is returned
    // instead of the stale wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      Context parentContext = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(parentContext, this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  @CallSuper
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  @CallSuper
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper componentContext = this.componentContext;
    // Attaching again to a different activity is rejected, because the component context was built
    // for the first one.
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated through this inflater see the component context.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  /** Injects this fragment's dependencies once. */
  public void inject() {
    if (!injected) {
      injected = true;
      ((BaseSubscriptionsOrderFragment_GeneratedInjector) generatedComponent())
          .injectBaseSubscriptionsOrderFragment((BaseSubscriptionsOrderFragment) this);
    }
  }
}
