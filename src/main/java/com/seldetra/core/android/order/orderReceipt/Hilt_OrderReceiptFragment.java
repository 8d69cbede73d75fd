/*
 * Attaches a Hilt fragment component to OrderReceiptFragment, on top of BaseFragmentV2. On attach,
 * it wraps the host context in a component-aware ContextWrapper and then injects the fragment's
 * fields once. After that, getContext and the layout inflater hand out the wrapped context, and
 * the default ViewModel factory is routed through DefaultViewModelFactories. The component manager
 * is created lazily under a lock and shared by generatedComponent and componentManager.
 */
package com.seldetra.core.android.order.orderReceipt;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import com.seldetra.core.android.common.arch.BaseFragmentV2;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_OrderReceiptFragment extends BaseFragmentV2 implements GeneratedComponentManager {
  /**
   * Built on the first attach and returned by getContext from then on. It is never cleared, so it
   * stays tied to the first host.
   */
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Read from the base context at the same moment componentContext is built. When true, getContext
   * skips its null return for a detached fragment.
   */
  private boolean disableGetContextFix;

  private boolean injected = false;

  public GeneratedComponentManager componentManager() {
    return getComponentManager();
  }

  @Override
  public final Object generatedComponent() {
    return getComponentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final FragmentComponentManager getComponentManager() {
    // Double-checked locking on the volatile field, so concurrent callers share one
    // FragmentComponentManager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if(componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private void initializeComponentContext() {
    // Runs its body only once, so later attaches reuse the first wrapper and the first flag value.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = componentContext;
    // Rejects a second attach to a different activity, since the stored wrapper and injected
    // fields belong to the first one. Attaching again to the same activity passes the check.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // Unlike the Activity overload, this path makes no host check before reusing an existing
    // wrapper.
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with a wrapped context lets views inflated for this fragment reach its
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public void inject() {
    // The flag means the two onAttach overloads and repeated attaches inject only once. If this
    // object is not an OrderReceiptFragment, the cast below throws.
    if (!injected) {
      injected = true;
      OrderReceiptFragment_GeneratedInjector injector = (OrderReceiptFragment_GeneratedInjector) generatedComponent();
      OrderReceiptFragment orderReceiptFragment = (OrderReceiptFragment) this;
      injector.injectOrderReceiptFragment(orderReceiptFragment);
    }
  }

  @Override
  public Context getContext() {
    // A detached fragment with no base context returns null, as the platform does. If the fix is
    // disabled, the code goes on to build or return the stored wrapper instead.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Hands this fragment and the base default factory to DefaultViewModelFactories, which produces
    // the factory actually used.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
