/*
 * Base class for CartFragmentLegacy that ties the fragment to a per-fragment Hilt component and
 * injects it at most once. On either onAttach overload it wraps the host context in a
 * ContextWrapper, then casts generatedComponent() to the injector interface and injects the
 * fragment. The injected flag stops a second injection. The component manager is created lazily
 * with double-checked locking, and getContext and the layout inflater both hand out wrapped
 * contexts so lookups made through them see the component.
 */
package com.seldetra.core.android.cart.legacy;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.seldetra.core.android.common.arch.BaseFragmentV2;

public abstract class Hilt_CartFragmentLegacy extends BaseFragmentV2 implements GeneratedComponentManager {
  /**
   * Volatile so the unlocked first null check in fragmentComponentManager sees a fully built
   * manager once another thread has published it.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private boolean injected = false;

  public GeneratedComponentManager componentManager() {
    return fragmentComponentManager();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return fragmentComponentManager().generatedComponent();
  }

  /**
   * Only the first call creates the wrapper and reads the flag; later attaches keep the first
   * wrapper, which the check in onAttach(Activity) relies on.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // Fails when an earlier attach left a wrapper whose activity differs from the new one, for
    // example when the same fragment object is attached to a recreated activity.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned with a component-aware wrapper so views it inflates get that wrapper
    // as their context instead of the plain host.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager fragmentComponentManager() {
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
   * Returns the wrapped component {@link Context}, or {@code null} while detached unless the
   * context fix is disabled.
   */
  @Override
  public Context getContext() {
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
      // Set before injecting, so a repeated call from the second onAttach overload does nothing,
      // and a failed injection is not retried.
      injected = true;
      ((CartFragmentLegacy_GeneratedInjector) generatedComponent()).injectCartFragmentLegacy((CartFragmentLegacy) this);
    }
  }
}
