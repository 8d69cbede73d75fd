package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyChangeAccount;

import base.BaseFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import managers.ComponentManager;

import managers.ComponentContextWrapper;

import app.common.ContextFixHelper;

import app.compose.tooltip.PreconditionChecks;
import support.ViewModelFactories;

import components.GeneratedComponentOwner;

/**
 * Adds dependency injection to the fragment. inject() casts this to LoyaltyChangeAccountFragment,
 * so that must be the only subclass.
 */
public abstract class Hilt_LoyaltyChangeAccountFragment extends BaseFragment implements GeneratedComponentOwner {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private volatile ComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_LoyaltyChangeAccountFragment() {
    super();
    disableGetContextFix = false;
  }

  public Hilt_LoyaltyChangeAccountFragment(int contentLayoutId) {
    super(contentLayoutId);
    disableGetContextFix = false;
  }

  @Override
  public void onAttach(final Activity activity) {
    super.onAttach(activity);
    {
      // Re-attaching to a different activity would keep a wrapper bound to the old one, so this
      // fails fast instead.
      PreconditionChecks.checkArgument(componentContext == null ||
          ComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    }
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(final Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    // Only the first attach builds the wrapper and reads the fix flag. Later attaches reuse both.
    if (componentContext == null) {
      componentContext = new ComponentContextWrapper(super.getContext(), this);
      disableGetContextFix = ContextFixHelper.shouldDisableGetContextFix(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Before attach this returns null, as the plain fragment would, unless the first attached
    // context turned the fix off.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated here get a ComponentContextWrapper tied to this fragment, not the bare
    // inflater context.
    return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return ViewModelFactories.getFragmentModule(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public ComponentManager createComponentManager() {
    return new ComponentManager(this);
  }

  public final ComponentManager componentManager() {
    // Double-checked locking on a volatile field. Concurrent first calls still create only one
    // manager.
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
      // Set before injecting, so repeated onAttach calls inject only once.
      injected = true;
      ((LoyaltyChangeAccountFragment_GeneratedInjector) generatedComponent())
          .injectLoyaltyChangeAccountFragment((LoyaltyChangeAccountFragment) this);
    }
  }
}
