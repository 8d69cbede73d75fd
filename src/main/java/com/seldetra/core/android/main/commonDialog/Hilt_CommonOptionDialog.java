/*
 * Base bottom sheet dialog that wires Hilt injection into the fragment lifecycle. On attach it
 * wraps the host context in a component-aware ContextWrapper, then injects CommonOptionDialog once
 * through a lazily built FragmentComponentManager. getContext and onGetLayoutInflater both return
 * component-wrapped contexts, so views and lookups see the fragment's component, and the default
 * ViewModel factory is routed through Hilt's fragment factory. Instances must be
 * CommonOptionDialog, since inject casts this and would otherwise throw ClassCastException.
 */
package com.seldetra.core.android.main.commonDialog;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;


import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_CommonOptionDialog extends BottomSheetDialogFragment implements GeneratedComponentManager {
  private ContextWrapper componentContext;

  /**
   * Volatile so the unlocked first check in componentManagerLocked sees a fully built manager
   * without taking the lock.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * Read from the FragmentGetContextFix flag when the wrapper is first built; while false,
   * getContext returns null once the fragment has no base context.
   */
  private boolean disableGetContextFix;

  private final Object componentManagerLock = new Object();

  /**
   * Set before injecting, so the injection runs at most once even though both onAttach overloads
   * call inject, and a failed injection is not retried.
   */
  private boolean injected = false;

  public Hilt_CommonOptionDialog() {
    disableGetContextFix = false;
  }

  public Hilt_CommonOptionDialog(int contentLayoutId) {
    super(contentLayoutId);
    disableGetContextFix = false;
  }

  private void initializeComponentContext() {
    // Built only once; later attaches keep the first wrapper, which onAttach(Activity) checks
    // belongs to the same activity.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return componentManagerLocked().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public GeneratedComponentManager componentManager() {
    return componentManagerLocked();
  }

  public final FragmentComponentManager componentManagerLocked() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((CommonOptionDialog_GeneratedInjector) generatedComponent()).injectCommonOptionDialog((CommonOptionDialog) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public Context getContext() {
    // Returns null when detached and the fix is enabled, rather than the earlier wrapper;
    // otherwise ensures the wrapper exists before returning it.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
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
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    Preconditions.checkState(
            wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
            "onAttach called multiple times with different Context! "
            + "Hilt Fragments should not be retained."
    );
    initializeComponentContext();
    inject();
  }
}
