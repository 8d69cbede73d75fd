package com.seldetra.core.android.cart;

import E6.d_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.seldetra.core.android.common.arch.BaseFragmentV2;

import e9.j_2;
import e9.n_2;

import y6.o_2;

import g9.b_2;

public abstract class Hilt_CartFragment extends BaseFragmentV2 implements
    b_2 {
  private ContextWrapper componentContext;

  /**
   * volatile lets the unsynchronized first check in lazyComponentManager see a fully built
   * manager.
   */
  private volatile j_2 componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads call inject, and this flag keeps injection to one run.
   */
  private boolean injected = false;

  private boolean disableGetContextFix;

  public b_2 componentManager() {
    return this.lazyComponentManager();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    this.initializeComponentContext();
    this.inject();
  }

  public final j_2 lazyComponentManager() {
    // Double-checked locking: the second null test inside the lock stops two threads from each
    // creating a manager.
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
  public void onAttach(final Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Compares a previously wrapped context with the new activity to reject reattaching the same
    // fragment elsewhere.
    o_2.d(wrappedContext == null || j_2.b(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    // The wrapper is built only once, so later calls keep the first context.
    if (componentContext == null) {
      componentContext = new n_2(super.getContext(), this);
      disableGetContextFix = J5.a_2.h0(super.getContext());
    }
  }

  public j_2 createComponentManager() {
    return new j_2(this);
  }

  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Returns null before attach or after detach unless disableGetContextFix is set; otherwise it
    // builds the wrapper on demand.
    if (!disableGetContextFix && super.getContext() == null) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return d_2.g0(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((CartFragment_GeneratedInjector)generatedComponent()).injectCartFragment(((CartFragment) this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // cloneInContext copies the inflater instead of changing the one returned by super.
    return inflater.cloneInContext(new n_2(inflater, this));
  }
}
