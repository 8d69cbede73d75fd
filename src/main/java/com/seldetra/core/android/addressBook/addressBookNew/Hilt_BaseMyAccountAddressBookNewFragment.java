/*
 * Makes BaseMyAccountAddressBookNewFragment injectable through Hilt. On attach it wraps the host
 * context through FragmentComponentManager and then injects once through the fragment component,
 * which is created lazily under a lock. getContext and onGetLayoutInflater both hand out wrapped
 * contexts, and the default ViewModel factory is wrapped by DefaultViewModelFactories.
 */
package com.seldetra.core.android.addressBook.addressBookNew;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.seldetra.core.android.common.arch.BaseFragmentV2;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

/** Hilt Base Class for {@link BaseMyAccountAddressBookNewFragment} */
public abstract class Hilt_BaseMyAccountAddressBookNewFragment extends BaseFragmentV2 implements GeneratedComponentManager {
  /**
   * Created on first attach or getContext and then reused; onAttach(Activity) compares its
   * activity to reject a different host.
   */
  private ContextWrapper componentContext;

  /**
   * Read together with componentContext; when true, getContext returns the wrapper even while
   * super.getContext is null.
   */
  private boolean disableGetContextFix;

  /**
   * Lets inject run once even though both onAttach overloads call it.
   */
  private boolean injected;

  private final Object componentManagerLock = new Object();

  /**
   * Volatile so the double-checked creation in componentManagerInternal publishes a fully built
   * manager to other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private void initializeComponentContext() {
    if (componentContext == null) {
      Context parentContext = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(parentContext, this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /** Create the {@link FragmentComponentManager}. */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  /** Returns the component manager, creating it once under a lock. */
  public final FragmentComponentManager componentManagerInternal() {
    // The unlocked read skips the lock once the manager exists, and the second check stops two
    // threads that both saw null from building two managers.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public GeneratedComponentManager componentManager() {
    return componentManagerInternal();
  }

  /**
   * Returns the wrapped component context, or null while detached unless the get-context fix is
   * disabled.
   */
  @Override
  public Context getContext() {
    // While detached, super returns null and this returns null too, unless the fix flag was read
    // as disabled.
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

  public void inject() {
    if (!injected) {
      // The flag is set before the call, so a nested call to inject does nothing.
      injected = true;
      ((BaseMyAccountAddressBookNewFragment_GeneratedInjector) generatedComponent()).injectBaseMyAccountAddressBookNewFragment(
          (BaseMyAccountAddressBookNewFragment) this);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated with this inflater see the fragment's component context rather than the plain
    // parent context.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }

  /** Returns generated component. */
  @Override
  public final Object generatedComponent() {
    return componentManagerInternal().generatedComponent();
  }

  // Rejects re-attaching to a different activity than the one already wrapped.
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper contextWrapper = componentContext;
    // Passes when nothing is wrapped yet, or when the wrapped context's activity is this same
    // instance; otherwise fails with the message below.
    Preconditions.checkState(
        contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
