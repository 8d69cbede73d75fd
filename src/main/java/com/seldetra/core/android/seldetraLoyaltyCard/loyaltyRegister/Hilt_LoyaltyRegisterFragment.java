/*
 * Prepares a bottom-sheet dialog fragment for Hilt injection before LoyaltyRegisterFragment uses
 * its fields. Attaching wraps the host context in a component context. It then fetches the
 * component from a lazily created FragmentComponentManager, casts it to
 * LoyaltyRegisterFragment_GeneratedInjector and injects the fragment a single time. The context,
 * layout inflater and default view model factory it hands out are all tied to that component.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyRegister;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_LoyaltyRegisterFragment extends BottomSheetDialogFragment implements GeneratedComponentManager {
  private boolean disableGetContextFix = false;
  /**
   * Set on the first call to initializeComponentContext and never replaced; disableGetContextFix
   * is read in the same step, so it stays false until then.
   */
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * One attach can reach both onAttach overloads, and this flag lets only the first one inject.
   */
  private boolean injected = false;

  public Hilt_LoyaltyRegisterFragment() {
    super();
  }

  public Hilt_LoyaltyRegisterFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext =
          FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public GeneratedComponentManager componentManager() {
    return componentManager_2();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager_2().generatedComponent();
  }

  @Override
  public Context getContext() {
    // When disableGetContextFix is false, a fragment with no base context returns null instead of
    // the wrapper it still holds.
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
      injected = true;
      ((LoyaltyRegisterFragment_GeneratedInjector) generatedComponent())
          .injectLoyaltyRegisterFragment((LoyaltyRegisterFragment) this);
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
    // The cloned inflater uses a wrapper tied to this fragment, so views it inflates can reach the
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager componentManager_2() {
    // The unlocked test avoids locking once the manager exists; the locked test stops two racing
    // threads from each creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Check if initializeComponentContext() has already been called (e.g. onGetLayoutInflater())
    Preconditions.checkState(
        componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // If a component context already exists, the check above fails when the fragment attaches to
    // another activity, so the fragment never keeps a context built for the old one.
    initializeComponentContext();
    inject();
  }
}
