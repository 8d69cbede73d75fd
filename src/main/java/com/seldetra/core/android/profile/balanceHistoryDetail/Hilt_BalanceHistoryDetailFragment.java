/*
 * Base class for a bottom-sheet fragment that must itself be a BalanceHistoryDetailFragment. It
 * ties the fragment to Hilt's fragment component and injects it once. On attach it wraps the host
 * context in a component-aware ContextWrapper, then inject casts the lazily built component to
 * BalanceHistoryDetailFragment_GeneratedInjector and fills the fragment's fields. getContext and
 * the layout inflater hand out wrapped contexts instead of the raw one. The default ViewModel
 * factory is routed through Hilt.
 */
package com.seldetra.core.android.profile.balanceHistoryDetail;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_BalanceHistoryDetailFragment extends BottomSheetDialogFragment implements GeneratedComponentManager {
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  private boolean disableGetContextFix = false;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  public Hilt_BalanceHistoryDetailFragment() {
    super();
  }

  public Hilt_BalanceHistoryDetailFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initializeComponentContext() {
    // The wrapper is built only once. Later calls, including a second onAttach, keep the first
    // wrapper and the fix flag read from that same context.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With a null superclass context this returns null, unless disableGetContextFix is set. In
    // that case it falls through and returns the wrapper kept from an earlier attach.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public void onAttach(Context context) {
    // super.onAttach runs first, so super.getContext() is non-null when the wrapper is built from
    // it.
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Rejects a re-attach to a different activity. The kept wrapper would still point at the first
    // activity, and the fragment would not be injected again.
    Preconditions.checkState(
            wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
            "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Inflated views get a context wrapped for this fragment, so they can reach its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so Hilt-bound view models are created through Hilt.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public GeneratedComponentManager componentManager() {
    return lazyComponentManager();
  }

  public final FragmentComponentManager lazyComponentManager() {
    // Double-checked locking. The volatile field lets the unlocked read see a fully built manager,
    // and the second check under the lock stops two threads from each creating one.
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
    // The flag is set before injecting, so calls from both onAttach overloads or a re-attach
    // inject only once.
    if (!injected) {
      injected = true;
      BalanceHistoryDetailFragment_GeneratedInjector _injector = ((BalanceHistoryDetailFragment_GeneratedInjector) generatedComponent());
      BalanceHistoryDetailFragment _injected = ((BalanceHistoryDetailFragment) this);
      _injector.injectBalanceHistoryDetailFragment(_injected);
    }
  }
}
