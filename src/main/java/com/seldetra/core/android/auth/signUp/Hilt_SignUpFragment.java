package com.seldetra.core.android.auth.signUp;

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

/**
 * Base for SignUpFragment: wraps the host context once, creates its component lazily, and injects
 * fields on the first attach.
 */
public abstract class Hilt_SignUpFragment extends BaseFragmentV2 implements b_2 {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix = false;

  private volatile j componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  /**
   * Wraps only once; later calls keep the first wrapper even if super.getContext() has changed
   * since.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = new n_2(super.getContext(), this);
      disableGetContextFix = ee.a(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // While detached this returns null, unless disableGetContextFix was set when the wrapper was
    // first built.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  public b_2 componentManager() {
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
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return g0_2.a(
        this, super.getDefaultViewModelProviderFactory());
  }

  /**
   * Double-checked locking: the volatile field makes the unlocked first read see a fully built
   * instance, and createComponentManager runs at most once.
   */
  public final j lazyComponentManager() {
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
    // Reattaching passes only if no wrapper exists yet or j.b of the existing wrapper is this same
    // activity.
    ContextWrapper wrappedContext = componentContext;
    a8_2.a(
        wrappedContext == null || j.b(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
        + " should not be retained.");
    initializeComponentContext();
    inject();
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
    // Cloned inflater uses a context built from the original inflater and this fragment.
    return inflater.cloneInContext(new n_2(inflater, this));
  }

  /**
   * Injects the Fragment
   */
  public void inject() {
    // The flag is set before injecting, so a second onAttach does nothing and a failed injection
    // is not retried.
    if (!injected) {
      injected = true;
      ((SignUpFragment_GeneratedInjector) this.generatedComponent()).injectSignUpFragment(((SignUpFragment) this));
    }
  }
}
