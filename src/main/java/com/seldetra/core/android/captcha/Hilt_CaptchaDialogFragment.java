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
 * Base for CaptchaDialogFragment. It wraps the fragment's context and layout inflater, and injects
 * the fields once, on the first attach.
 */
public abstract class Hilt_CaptchaDialogFragment extends x_2 implements op.b_2 {
  private volatile j componentManager;

  private final Object componentManagerLock = new Object();

  private ContextWrapper componentContext;

  private boolean disableGetContextFix = false;

  private boolean injected = false;

  public Hilt_CaptchaDialogFragment() {
    super();
  }

  public Hilt_CaptchaDialogFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Only the first call builds the wrapper and reads the flag. A later reattach keeps both values
   * from that first call.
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
      // The flag is set before the call, so fields are injected at most once even when onAttach
      // runs again.
      injected = true;
      ((CaptchaDialogFragment_GeneratedInjector) generatedComponent())
          .injectCaptchaDialogFragment(((CaptchaDialogFragment) this));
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
    // Each inflater handed out is a clone whose context wraps the original inflater together with
    // this fragment.
    return inflater.cloneInContext(new n_2(inflater, this));
  }

  public final j componentManagerInternal() {
    // Double-checked locking on a volatile field. A reader outside the lock sees a fully built
    // manager, and only one manager is ever created per fragment.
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
    // This is read before initializeComponentContext, so the check compares against the wrapper
    // from an earlier attach. On the first attach it is null and the condition holds.
    ContextWrapper wrappedContext = componentContext;
    a8_2.a(
        wrappedContext == null || j.b(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
