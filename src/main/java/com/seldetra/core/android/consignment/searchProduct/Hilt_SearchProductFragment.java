/*
 * Base class for SearchProductFragment that connects it to a per-fragment Hilt component and
 * injects it a single time. Both onAttach overloads first wrap the host context in a
 * ContextWrapper and then call inject(), which casts generatedComponent() to
 * SearchProductFragment_GeneratedInjector. The injected flag keeps the second overload from
 * injecting again. The component manager is built lazily behind a lock, and getContext plus the
 * cloned layout inflater expose wrapped contexts so views and lookups made through them see the
 * component.
 */
package com.seldetra.core.android.consignment.searchProduct;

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

public abstract class Hilt_SearchProductFragment extends BaseFragmentV2 implements GeneratedComponentManager {
  /**
   * Volatile because fragmentComponentManager reads it once outside the lock; without it a thread
   * could see a partly constructed manager.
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
   * The wrapper and flag are set only on the first call; later calls keep them, which is what the
   * activity check in onAttach(Activity) compares against.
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
    // Throws when a previous attach left a wrapper tied to another activity, such as a fragment
    // object reused after its activity was recreated.
    Preconditions.checkState(wrappedActivity == null || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned around a component-aware wrapper so inflated views receive that
    // wrapper as their context, not the bare host.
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
      // Flipped before the injector call, so a second onAttach path skips injection and an
      // exception during injection does not lead to a retry.
      injected = true;
      ((SearchProductFragment_GeneratedInjector) generatedComponent()).injectSearchProductFragment((SearchProductFragment) this);
    }
  }
}
