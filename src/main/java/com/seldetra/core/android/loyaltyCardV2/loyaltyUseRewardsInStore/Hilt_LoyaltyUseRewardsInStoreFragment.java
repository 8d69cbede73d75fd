package com.seldetra.core.android.loyaltyCardV2.loyaltyUseRewardsInStore;

import Db.j;
import Db.n_2;

import Fb.b_2;

import J7.G4_2;
import J7.l6_2;
import J7.v5_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import j8.g_2;

public abstract class Hilt_LoyaltyUseRewardsInStoreFragment extends g_2 implements b_2 {
  private boolean disableGetContextFix;

  private ContextWrapper componentContext;

  /**
   * volatile is what makes the unlocked first check safe: no thread sees a half-built manager.
   */
  private volatile j componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public j createComponentManager() {
    return new j(this);
  }

  public b_2 componentManager() {
    return fragmentComponentManager();
  }

  // Lazily creates the component manager using double-checked locking.
  public final j fragmentComponentManager() {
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
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  public Hilt_LoyaltyUseRewardsInStoreFragment() {
    super();
  }

  public Hilt_LoyaltyUseRewardsInStoreFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    final ContextWrapper cw = componentContext;
    // Passes on first attach or when re-attached to the same activity; any other activity fails
    // with the message below.
    v5_2.a(cw == null || j.b(cw) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    // Created only once; later calls, including from getContext(), reuse this wrapper and the
    // flag.
    if (componentContext == null) {
      componentContext = new n_2(super.getContext(), this);
      disableGetContextFix = l6_2.a(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before attach or after detach the base context is null, and this returns null unless the
    // flag was set at first attach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return G4_2.b(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return fragmentComponentManager().generatedComponent();
  }

  public void inject() {
    // Set before injecting, so the second onAttach overload reaching here does not inject again.
    if (!injected) {
      injected = true;
      ((LoyaltyUseRewardsInStoreFragment_GeneratedInjector) generatedComponent()).injectLoyaltyUseRewardsInStoreFragment(((LoyaltyUseRewardsInStoreFragment) this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Every inflater handed out is a clone bound to a wrapper around this fragment.
    return localInflater.cloneInContext(new n_2(localInflater, this));
  }
}
