package com.seldetra.core.android.order.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.seldetra.core.android.base_ui.fragment.BaseFragment;

import mp.j;
import mp.n_2;

import app.common.ee;

import app.compose.tooltip.a8_2;
import app.compose.tooltip.g0_2;

import op.b_2;

/**
 * Wraps the fragment context and injects uiConfig once, on first attach.
 */
public abstract class Hilt_BaseOrderDetailFragment extends BaseFragment implements b_2 {
  private ContextWrapper componentContext;

  private volatile j componentManager;

  private boolean disableGetContextFix = false;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public b_2 componentManager() {
    return getComponentManager();
  }

  public j createComponentManager() {
    return new j(this);
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  private void initializeComponentContext() {
    // The wrapper is built only once, and onAttach(Activity) compares later activities against it.
    if (componentContext == null) {
      componentContext = new n_2(super.getContext(), this);
      disableGetContextFix = ee.a(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before attach this returns null, unless the flag captured at first wrapping is true.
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

  /**
   * Inject the Fragment when it is attached to an Activity.
   */
  public void inject() {
    // Setting the flag first keeps injection to a single run across both onAttach overloads.
    if (!injected) {
      injected = true;
      ((BaseOrderDetailFragment_GeneratedInjector) generatedComponent()).injectBaseOrderDetailFragment((BaseOrderDetailFragment) this);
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

  public final j getComponentManager() {
    // Double-checked locking. The volatile field publishes the manager safely to other threads.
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
    ContextWrapper wrappedContext = componentContext;
    // Fails if a later attach targets a different activity than the existing wrapper's.
    a8_2.a(wrappedContext == null
      || j.b(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
