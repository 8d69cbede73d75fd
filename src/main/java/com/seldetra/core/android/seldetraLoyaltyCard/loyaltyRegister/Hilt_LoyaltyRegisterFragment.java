package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyRegister;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import base.BaseFragment;

import mp.j;
import mp.n_2;

import app.common.ee;

import app.compose.tooltip.a8_2;
import app.compose.tooltip.g0_2;

import op.b_2;

/**
 * Base of LoyaltyRegisterFragment. It wraps the context once and injects members on the first
 * attach.
 */
public abstract class Hilt_LoyaltyRegisterFragment extends BaseFragment implements b_2 {
  private boolean disableGetContextFix = false;
  private ContextWrapper componentContext;

  private volatile j componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_LoyaltyRegisterFragment() {
    super();
  }

  public Hilt_LoyaltyRegisterFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * The body runs at most once. Later calls keep the first wrapper and flag, even if the parent
   * context has changed since.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext =
          new n_2(super.getContext(), this);
      disableGetContextFix = ee.a(super.getContext());
    }
  }

  public b_2 componentManager() {
    return componentManager_2();
  }

  public j createComponentManager() {
    return new j(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager_2().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before attach the parent context is null, so null is returned then unless the flag read at
    // init says otherwise.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return g0_2.a(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // Both onAttach overloads call this, and the flag keeps injection to one run per instance.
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
    return inflater.cloneInContext(new n_2(inflater, this));
  }

  /**
   * Double-checked locking. Because the field is volatile, readers can skip the lock once it is
   * set.
   */
  public final j componentManager_2() {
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
    a8_2.a(
        componentContext == null || j.b(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    // This has to come after the check, so that reattaching to a different activity fails there
    // first.
    initializeComponentContext();
    inject();
  }
}
