package com.seldetra.core.android.order.orderReceipt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.common.ContextFixHelper;

import app.compose.tooltip.HiltViewModelFactories;
import app.compose.tooltip.PreconditionChecks;

import com.seldetra.core.android.common.arch.BaseFragmentV2;

import managers.ComponentContextWrapper;
import managers.ComponentManager;

import components.GeneratedComponentOwner;

public abstract class Hilt_OrderReceiptFragment extends BaseFragmentV2 implements GeneratedComponentOwner {
  private ContextWrapper componentContext;

  private volatile ComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean disableGetContextFix;

  private boolean injected = false;

  public GeneratedComponentOwner componentManager() {
    return getComponentManager();
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public ComponentManager createComponentManager() {
    return new ComponentManager(this);
  }

  public final ComponentManager getComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if(componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Builds the wrapper only once. Later attaches keep the first wrapper, which is why
   * onAttach(Activity) rejects a different activity.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = new ComponentContextWrapper(super.getContext(), this);
      disableGetContextFix = ContextFixHelper.shouldDisableGetContextFix(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Throws when an earlier attach wrapped a different activity. A first attach, or a reattach to
    // the same activity, passes.
    PreconditionChecks.checkState(wrappedContext == null || ComponentManager.unwrapActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // This overload has no same-activity check. It reuses any existing wrapper, and injection
    // still runs only on the first attach.
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get an inflater whose context is wrapped together with this fragment.
    return inflater.cloneInContext(new ComponentContextWrapper(inflater, this));
  }

  /**
   * Same once-only flag as other injectors. The cast requires the concrete class to be
   * OrderReceiptFragment.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      OrderReceiptFragment_GeneratedInjector injector = (OrderReceiptFragment_GeneratedInjector) generatedComponent();
      OrderReceiptFragment orderReceiptFragment = (OrderReceiptFragment) this;
      injector.injectOrderReceiptFragment(orderReceiptFragment);
    }
  }

  @Override
  public Context getContext() {
    // Returns null while there is no base context, unless the helper disabled the fix. In that
    // case the wrapper is returned, and it may be built around a null base.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands this fragment and the base default factory to HiltViewModelFactories, which produces
    // the factory actually used.
    return HiltViewModelFactories.createInternal(this, super.getDefaultViewModelProviderFactory());
  }
}
