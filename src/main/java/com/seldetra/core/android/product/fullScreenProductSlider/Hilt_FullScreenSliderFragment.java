package com.seldetra.core.android.product.fullScreenProductSlider;

import aj.n_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import mp.j;

import app.common.ee;

import app.compose.tooltip.a8_2;
import app.compose.tooltip.g0_2;

public abstract class Hilt_FullScreenSliderFragment extends n_2 implements op.b_2 {
  private ContextWrapper componentContext;

  /**
   * volatile is required for the double-checked locking in getOrCreateComponentManager. Without
   * it, another thread could see a partly built manager.
   */
  private volatile j componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads call inject(). This flag keeps field injection to a single run per
   * fragment instance.
   */
  private boolean injected = false;

  private boolean disableGetContextFix = false;

  public Hilt_FullScreenSliderFragment() {
  }

  public Hilt_FullScreenSliderFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initializeComponentContext() {
    // The wrapper is built once from the first context. Later attaches reuse it, so it keeps
    // pointing at that first context.
    if (componentContext == null) {
      componentContext = new mp.n_2(super.getContext(), /*fragment=*/ this);
      disableGetContextFix = ee.a(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null before attach unless ee.a turned the flag on. With the flag on, a wrapper is
    // built even around a null base context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  /* Get the ComponentManager and return it. */
  public op.b_2 componentManager() {
    return getOrCreateComponentManager();
  }

  @Override
  public final Object generatedComponent() {
    return getOrCreateComponentManager().generatedComponent();
  }

  public j createComponentManager() {
    return new j(this);
  }

  public final j getOrCreateComponentManager() {
    // The second null check inside the lock stops two threads from each creating a manager.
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
    ContextWrapper wrappedActivity = componentContext;
    // Holds on the first attach, when there is no wrapper yet. It also holds when j.b of the
    // existing wrapper is this same activity. A retained fragment re-attached to a new activity
    // fails it.
    a8_2.a(wrappedActivity == null
        || j.b(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    // This runs after super.onAttach, so the fragment's own attach work happens before uiConfig is
    // set.
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  public void inject() {
    if (!injected) {
      // The flag is set before injecting, so a throwing injector is not retried on the next
      // attach.
      injected = true;
      ((FullScreenSliderFragment_GeneratedInjector) generatedComponent()).injectFullScreenSliderFragment((FullScreenSliderFragment) this);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Each call clones the inflater with a fresh wrapper rather than caching one.
    return inflater.cloneInContext(new mp.n_2(inflater, /*fragment=*/ this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return g0_2.a(this, super.getDefaultViewModelProviderFactory());
  }
}
