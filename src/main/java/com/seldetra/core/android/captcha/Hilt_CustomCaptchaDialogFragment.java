package com.seldetra.core.android.captcha;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.x_2;
import androidx.lifecycle.ViewModelProvider;

import mp.j;
import mp.n_2;

import app.common.ee;

import app.compose.tooltip.a8_2;
import app.compose.tooltip.g0_2;

/**
 * Base for CustomCaptchaDialogFragment. It wraps context and inflater for this fragment and fills
 * its injected fields once, after attach.
 */
public abstract class Hilt_CustomCaptchaDialogFragment extends x_2 implements op.b_2 {
  private volatile j componentManager;

  private final Object componentManagerLock = new Object();

  private ContextWrapper componentContext;

  private boolean disableGetContextFix = false;

  private boolean injected = false;

  public Hilt_CustomCaptchaDialogFragment() {
    super();
  }

  public Hilt_CustomCaptchaDialogFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Runs its body only while componentContext is null. The wrapper and disableGetContextFix
   * therefore reflect the first attached context only.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = new n_2(super.getContext(), this);
      disableGetContextFix = ee.a(super.getContext());
    }
  }

  /**
   * @return The component manager for this fragment, creating one if necessary.
   */
  public op.b_2 componentManager() {
    return componentManagerInternal();
  }

  /**
   * @return A new component manager for this fragment.
   */
  public j createComponentManager() {
    return new j(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManagerInternal().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Without an attached context there is nothing to wrap unless the fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory superFactory = super.getDefaultViewModelProviderFactory();
    return g0_2.a(this, superFactory);
  }

  public void inject() {
    if (!injected) {
      // The flag is marked before the component call, so repeated onAttach calls never inject a
      // second time.
      injected = true;
      ((CustomCaptchaDialogFragment_GeneratedInjector) generatedComponent())
          .injectCustomCaptchaDialogFragment(((CustomCaptchaDialogFragment) this));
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
    // Returns a clone of the inflater from the superclass whose context wraps that inflater
    // together with this fragment.
    return inflater.cloneInContext(new n_2(inflater, this));
  }

  public final j componentManagerInternal() {
    // The unlocked check avoids taking the lock once a manager exists. The second check inside the
    // lock keeps concurrent first callers from creating two.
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
    // Captured before initialization so a later attach is compared with the first context. When it
    // is null, the condition always holds.
    ContextWrapper wrappedContext = componentContext;
    a8_2.a(
        wrappedContext == null || j.b(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
