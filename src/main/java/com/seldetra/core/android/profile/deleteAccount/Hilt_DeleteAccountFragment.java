/*
 * Base bottom sheet fragment that connects DeleteAccountFragment to its dependency component. On
 * attach it wraps the host context once and then injects the fragment once. getContext, the layout
 * inflater and the default view model factory all use that component-aware context. The component
 * manager is created lazily under a lock, and its component must implement
 * DeleteAccountFragment_GeneratedInjector, or the cast in inject() fails.
 */
package com.seldetra.core.android.profile.deleteAccount;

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

public abstract class Hilt_DeleteAccountFragment extends BottomSheetDialogFragment implements GeneratedComponentManager {
  // Wraps the host context so that it gives access to this fragment's component.
  private ContextWrapper componentContext;

  /**
   * Read from the flag when the wrapper is first built and false until then, so getContext()
   * returns null before the first attach.
   */
  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject(): both onAttach overloads call it, so any later call must do nothing.
   */
  private boolean injected = false;

  public Hilt_DeleteAccountFragment() {
  }

  public Hilt_DeleteAccountFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initializeComponentContext() {
    // Only the first call builds the wrapper; later attaches reuse it, which is why
    // onAttach(Activity) checks that the activity still matches.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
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
    // Ensure this wasn't previously attached to a different Activity context.
    ContextWrapper componentContext = this.componentContext;
    // Throws IllegalStateException if an earlier wrapper belongs to a different activity.
    Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments"
        + " should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public Context getContext() {
    // With the fix enabled, a detached fragment reports no context instead of returning its old
    // wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  public void inject() {
    if (!injected) {
      // Set before injecting, so a nested call made during injection does not inject a second
      // time.
      injected = true;
      ((DeleteAccountFragment_GeneratedInjector) generatedComponent()).injectDeleteAccountFragment((DeleteAccountFragment) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the default factory on so DefaultViewModelFactories can build on it.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final FragmentComponentManager componentManager() {
    // Double-checked locking: once the manager exists, the volatile read skips the lock, and the
    // second check stops two threads from each creating one.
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
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
    // The inflater is cloned with a wrapper so the views it inflates can reach this fragment's
    // component.
    return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
  }
}
