package com.seldetra.core.android.base_ui.fragment.quiz;

import E6.d_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.annotation.CallSuper;
import androidx.annotation.Nullable;
import androidx.lifecycle.ViewModelProvider;

import com.seldetra.core.android.base_ui.fragment.BaseFragment;

import e9.j_2;
import e9.n_2;

import g9.b_2;

import J5.a_2;

import y6.o_2;

abstract class Hilt_BaseSubscriptionsOrderFragment extends BaseFragment implements b_2 {

  private ContextWrapper componentContext;

  private volatile j_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  private boolean disableGetContextFix;

  public Hilt_BaseSubscriptionsOrderFragment() {}

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  /** Returns the component manager, creating it on first use. */
  public final j_2 getComponentManager() {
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
  public j_2 createComponentManager() {
    return new j_2(this);
  }

  public b_2 componentManager() {
    return getComponentManager();
  }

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
    return d_2.g0(this, super.getDefaultViewModelProviderFactory());
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      Context parentContext = super.getContext();
      componentContext = new n_2(parentContext, this);
      disableGetContextFix = a_2.h0(super.getContext());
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
    o_2.d(
        componentContext == null || j_2.b(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be"
            + " retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(@Nullable Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    return localInflater.cloneInContext(new n_2(localInflater, this));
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
