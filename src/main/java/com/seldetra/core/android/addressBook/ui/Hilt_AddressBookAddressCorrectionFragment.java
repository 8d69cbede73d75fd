/*
 * Adds Hilt injection to a bottom-sheet dialog fragment. On attach it wraps the host context in a
 * component context and injects the fragment once, through a FragmentComponentManager created
 * lazily under a lock. getContext and the layout inflater both hand out that wrapped context, so
 * views and lookups see the fragment's component. The default ViewModel factory is also routed
 * through Hilt.
 */
package com.seldetra.core.android.addressBook.ui;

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

public abstract class Hilt_AddressBookAddressCorrectionFragment extends BottomSheetDialogFragment implements GeneratedComponentManager {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  /**
   * volatile, together with the lock below, makes the double-checked creation in
   * obtainComponentManager publish a fully built manager to other threads.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject, so attaching more than once still injects members only once.
   */
  private boolean injected = false;

  public Hilt_AddressBookAddressCorrectionFragment() {
  }

  public Hilt_AddressBookAddressCorrectionFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // The wrapper is built once and reused by later attaches, which is why onAttach(Activity)
      // checks that the activity is unchanged.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return obtainComponentManager().generatedComponent();
  }

  public GeneratedComponentManager componentManager() {
    return obtainComponentManager();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public void inject() {
    if (!injected) {
      injected = true;
      ((AddressBookAddressCorrectionFragment_GeneratedInjector) generatedComponent()).injectAddressBookAddressCorrectionFragment((AddressBookAddressCorrectionFragment) this);
    }
  }

  @Override
  public Context getContext() {
    // Before attach, super.getContext is null. Unless the fix flag disables this, null is returned
    // rather than a wrapper built around a missing context.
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
    // A fragment reattached to a different activity would keep the old wrapped context, so this
    // check throws IllegalStateException in that case.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with the wrapped context lets views inflated by this fragment resolve
    // against its component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager obtainComponentManager() {
    // The first check skips the lock once the manager exists. The second, inside the lock, stops
    // two threads from both creating one.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }
}
