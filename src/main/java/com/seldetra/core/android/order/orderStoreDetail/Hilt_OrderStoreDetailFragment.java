package com.seldetra.core.android.order.orderStoreDetail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.seldetra.core.android.common.arch.BaseFragmentV2;

import mp.j;
import mp.n_2;

import app.common.ee;

import app.compose.tooltip.a8_2;
import app.compose.tooltip.g0_2;

/**
 * Base for OrderStoreDetailFragment that builds its component lazily and injects the fragment once
 * on attach.
 */
public abstract class Hilt_OrderStoreDetailFragment extends BaseFragmentV2 implements op.b_2 {
  private ContextWrapper componentContext;

  private volatile j componentManager;

  private boolean disableGetContextFix;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public op.b_2 componentManager() {
    return lazyComponentManager();
  }

  public j createComponentManager() {
    return new j(this);
  }

  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // With no host context, null is returned unless disableGetContextFix is set; once set, the
    // cached componentContext is returned even after detach.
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
    // The flag is set before injecting, so the second onAttach overload or a later attach never
    // injects again.
    if (!injected) {
      injected = true;
      ((OrderStoreDetailFragment_GeneratedInjector) generatedComponent()).injectOrderStoreDetailFragment((OrderStoreDetailFragment) this);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    // Built once; later attaches keep the first wrapper and the first disableGetContextFix value.
    if (componentContext == null) {
      componentContext = new n_2(super.getContext(), this);
      disableGetContextFix = ee.a(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // The condition holds on first attach, or when j.b of the earlier wrapper is this same
    // activity.
    a8_2.a(wrappedContext == null || j.b(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated from the clone get the n_2 wrapper as their context.
    return inflater.cloneInContext(new n_2(inflater, this));
  }

  public final j lazyComponentManager() {
    // Double-checked locking; the volatile field lets a thread that skips the lock see a fully
    // built manager.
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
