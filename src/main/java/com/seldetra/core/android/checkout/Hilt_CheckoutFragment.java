/*
 * Base class for CheckoutFragment that wires it to a Hilt component. It wraps the host context,
 * lazily creates one FragmentComponentManager and injects fields once, on the first attach. Both
 * onAttach overloads run the same steps: wrap the context, then inject. The layout inflater and
 * the default ViewModel factory are replaced with versions built from this fragment and its
 * component manager.
 */
package com.seldetra.core.android.checkout;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.seldetra.core.android.common.arch.BaseFragmentV2;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_CheckoutFragment extends BaseFragmentV2 implements dagger.hilt.internal.GeneratedComponentManager {
  /**
   * Built once from the first base context seen and then reused by later getContext calls.
   */
  private ContextWrapper componentContext;

  /**
   * volatile so that the double-checked locking in getComponentManagerInstance hands other threads
   * a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject so that fields are set only on the first attach, even though both onAttach
   * overloads call it.
   */
  private boolean injected = false;

  private boolean disableGetContextFix = false;

  private void initializeComponentContext() {
    if (componentContext == null) {
      Context baseContext = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(baseContext, this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManagerInstance().generatedComponent();
  }

  public dagger.hilt.internal.GeneratedComponentManager componentManager() {
    return getComponentManagerInstance();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public Context getContext() {
    // Returns null while detached unless the flag read when the wrapper was first built disables
    // the fix. In that case, the wrapper built earlier is returned even after detach.
    if ((super.getContext() == null) && (!disableGetContextFix)) {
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
    // Checked and set without a lock, so inject assumes attach runs on one thread.
    if (!injected) {
      injected = true;
      ((CheckoutFragment_GeneratedInjector) generatedComponent()).injectCheckoutFragment((CheckoutFragment) this);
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
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The clone uses the wrapped context, so views inflated through it see the component context
    // rather than the plain host context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  // A retained fragment must not be attached again to a different activity.
  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // Runs after the check, so a first attach creates the wrapper and a repeat attach to the same
    // activity keeps the existing one.
    initializeComponentContext();
    inject();
  }

  public final FragmentComponentManager getComponentManagerInstance() {
    // The unlocked null test skips the lock once the manager exists, and the second test inside
    // the lock stops two racing threads from each creating one.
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
