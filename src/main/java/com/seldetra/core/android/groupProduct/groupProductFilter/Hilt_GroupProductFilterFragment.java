package com.seldetra.core.android.groupProduct.groupProductFilter;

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

public abstract class Hilt_GroupProductFilterFragment extends g_2 implements b_2 {
  private boolean disableGetContextFix;

  private ContextWrapper componentContext;

  /**
   * volatile so a manager assigned inside the lock is seen fully built by threads that read it
   * without locking.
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

  public Hilt_GroupProductFilterFragment() {
    super();
  }

  public Hilt_GroupProductFilterFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    final ContextWrapper cw = componentContext;
    // A fragment re-attached to a different activity would keep the wrapper built for the first
    // one; this check rejects that.
    v5_2.a(cw == null || j.b(cw) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    // Built once and kept for later attaches; the flag below is read from that same first context.
    if (componentContext == null) {
      componentContext = new n_2(super.getContext(), this);
      disableGetContextFix = l6_2.a(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // When detached, return null as the base class does, unless the flag set at first attach says
    // otherwise.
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
    // Both onAttach overloads call this; the flag limits injection to one run per instance.
    if (!injected) {
      injected = true;
      ((GroupProductFilterFragment_GeneratedInjector) generatedComponent()).injectGroupProductFilterFragment(((GroupProductFilterFragment) this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    return localInflater.cloneInContext(new n_2(localInflater, this));
  }
}
