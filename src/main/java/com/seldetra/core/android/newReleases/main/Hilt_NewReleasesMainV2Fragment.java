package com.seldetra.core.android.newReleases.main;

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

import op.b_2;

public abstract class Hilt_NewReleasesMainV2Fragment extends BaseFragmentV2 implements b_2 {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  /**
   * Volatile so the double-checked lock below cannot hand another thread a half-built manager.
   */
  private volatile j componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Builds the wrapper only once; later calls keep the context from the first attach.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      Context context = super.getContext();
      componentContext = new n_2(context, this);
      // The flag is read together with the wrapper and is not read again afterwards.
      disableGetContextFix = ee.a(super.getContext());
    }
  }

  public final j componentManager() {
    if (componentManager == null) {
      // Checking again under the lock stops two threads from both creating a manager.
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public j createComponentManager() {
    return new j(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Before attach, with the flag unset, this returns null instead of wrapping a null context.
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
    // Both onAttach overloads reach here; the flag limits injection to one run.
    if (!injected) {
      injected = true;
      NewReleasesMainV2Fragment_GeneratedInjector generatedInjector = (NewReleasesMainV2Fragment_GeneratedInjector) generatedComponent();
      NewReleasesMainV2Fragment unsafeCasted = (NewReleasesMainV2Fragment) this;
      generatedInjector.injectNewReleasesMainV2Fragment(unsafeCasted);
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
    // Inflation uses a clone of the inflater bound to a wrapper of this fragment.
    return inflater.cloneInContext(new n_2(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // The message states the guarded case: a later attach with a Context other than the first one.
    a8_2.a(wrappedContext == null || j.b(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
