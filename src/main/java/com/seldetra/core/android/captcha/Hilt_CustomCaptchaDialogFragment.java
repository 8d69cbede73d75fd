/*
 * Base DialogFragment that connects CustomCaptchaDialogFragment to Hilt. On attach, through either
 * overload, it wraps the host context once and then injects fields through generatedComponent,
 * cast to CustomCaptchaDialogFragment_GeneratedInjector. The component manager is created lazily
 * under a lock and kept once set. getContext returns the wrapped context, onGetLayoutInflater
 * clones inflaters around a wrapper, and view-model creation goes through Hilt's fragment factory.
 * Both the wrapping and the injection run only the first time; repeated attaches reuse the
 * results.
 */
package com.seldetra.core.android.captcha;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_CustomCaptchaDialogFragment extends DialogFragment implements dagger.hilt.internal.GeneratedComponentManager {
  /**
   * Volatile so a thread that skips the lock still sees a completely constructed manager.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * Serializes creation of componentManager so racing first calls produce a single manager.
   */
  private final Object componentManagerLock = new Object();

  /**
   * Created lazily and kept afterwards, so it stays bound to the context seen on the first attach.
   */
  private ContextWrapper componentContext;

  /**
   * Set alongside the wrapper; while false, getContext hands back null whenever no context is
   * attached.
   */
  private boolean disableGetContextFix = false;

  /**
   * Makes injection one-shot across both onAttach overloads.
   */
  private boolean injected = false;

  public Hilt_CustomCaptchaDialogFragment() {
    super();
  }

  public Hilt_CustomCaptchaDialogFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * Does work only while componentContext is null; after that the wrapper and flag stay as first
   * computed.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * @return The component manager for this fragment, creating one if necessary.
   */
  public dagger.hilt.internal.GeneratedComponentManager componentManager() {
    return componentManagerInternal();
  }

  /**
   * @return A new component manager for this fragment.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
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
    // Hilt receives the fragment's default factory and returns the factory used to create view
    // models.
    return DefaultViewModelFactories.getFragmentFactory(this, superFactory);
  }

  /**
   * Setting the flag first means only the first call reaches injectCustomCaptchaDialogFragment;
   * the cast needs this object to be a CustomCaptchaDialogFragment.
   */
  public void inject() {
    if (!injected) {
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
    // Returns a clone of the inflater bound to a wrapped context, so inflated views can look up
    // the fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager componentManagerInternal() {
    // Double-checked locking: the fast path skips the lock once created, and the second check
    // prevents two threads both creating a manager.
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
    // Throws IllegalStateException when a repeat attach brings a different activity than the one
    // found through the stored wrapper, because the wrapper and fields from the first attach would
    // not match it.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
