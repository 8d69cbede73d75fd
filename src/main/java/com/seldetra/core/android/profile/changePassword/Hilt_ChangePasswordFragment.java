package com.seldetra.core.android.profile.changePassword;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.seldetra.core.android.common.arch.BaseFragmentV2;

import managers.ComponentContextWrapper;
import managers.ComponentManager;

import app.common.ContextFixHelper;

import app.compose.tooltip.HiltViewModelFactories;
import app.compose.tooltip.PreconditionChecks;

import components.GeneratedComponentOwner;

/**
 * Hilt base class for the change-password fragment, built on BaseFragmentV2. It offers only a
 * no-argument constructor.
 */
public abstract class Hilt_ChangePasswordFragment extends BaseFragmentV2 implements GeneratedComponentOwner {
  private ContextWrapper componentContext;

  private volatile ComponentManager componentManager;

  private boolean disableGetContextFix = false;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_ChangePasswordFragment() {
    super();
  }

  private void initializeComponentContext() {
    // Built only once; disableGetContextFix is fixed by the first context seen.
    if (componentContext == null) {
      componentContext = new ComponentContextWrapper(super.getContext(), this);
      disableGetContextFix = ContextFixHelper.shouldDisableContextFix(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null before attach unless the fix is disabled, so no wrapper is built around a null
    // base context.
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
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    // Captured before initialization so that a re-attach can be checked against the first
    // activity.
    ContextWrapper wrapper = componentContext;
    PreconditionChecks.checkCondition(
            wrapper == null || ComponentManager.unwrapActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated with the returned inflater get a context wrapped around this fragment.
    return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return HiltViewModelFactories.wrapFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  public ComponentManager createComponentManager() {
    return new ComponentManager(this);
  }

  public GeneratedComponentOwner componentManager() {
    return lazyComponentManager();
  }

  public final ComponentManager lazyComponentManager() {
    // Double-checked locking. The volatile field makes the created manager visible to other
    // threads.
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
      // Set first, so the two onAttach overloads or a re-attach never inject twice.
      injected = true;
      ChangePasswordFragment_GeneratedInjector _injector = ((ChangePasswordFragment_GeneratedInjector) generatedComponent());
      ChangePasswordFragment _injected = ((ChangePasswordFragment) this);
      _injector.injectChangePasswordFragment(_injected);
    }
  }
}
