/*
 * Hilt base class that CartFragment extends to receive its dependencies. On attach it wraps the
 * host context in a Hilt context wrapper, then injects once through the fragment component
 * manager, which is created lazily and at most once under double-checked locking. getContext, the
 * layout inflater and the default ViewModel factory all go through Hilt, so inflated views and
 * ViewModels created for this fragment can reach the same component.
 */
package com.seldetra.core.android.cart;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.seldetra.core.android.common.arch.BaseFragmentV2;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_CartFragment extends BaseFragmentV2 implements
    GeneratedComponentManager {
  private ContextWrapper componentContext;

  /**
   * volatile so that the unlocked first read in lazyComponentManager sees a fully constructed
   * manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Keeps inject from running more than once when onAttach is called several times.
   */
  private boolean injected = false;

  /**
   * Read together with the first context; when true, getContext skips the null check on the host
   * context.
   */
  private boolean disableGetContextFix;

  public GeneratedComponentManager componentManager() {
    return this.lazyComponentManager();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.initializeComponentContext();
    this.inject();
  }

  public final FragmentComponentManager lazyComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        // Second check inside the lock stops two threads that both saw null from each creating a
        // manager.
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public void onAttach(final Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // The wrapper is built only once, so a fragment reattached to a different activity would keep
    // the old one; this check throws IllegalStateException in that case.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = dagger.hilt.android.flags.FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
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
    // Unless the fix is disabled, a detached fragment returns null rather than a wrapper around a
    // stale context.
    if (!disableGetContextFix && super.getContext() == null) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so if injection throws, a later attach does not try
      // again.
      injected = true;
      ((CartFragment_GeneratedInjector)generatedComponent()).injectCartFragment(((CartFragment) this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone's context is wrapped around the inflater's own context, so views inflated with it
    // can reach this fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
