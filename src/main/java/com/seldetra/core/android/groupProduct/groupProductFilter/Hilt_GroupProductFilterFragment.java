/*
 * Prepares a bottom sheet fragment for injection. Each onAttach overload builds a context wrapper
 * bound to this fragment, then injects the fragment once through the component of a lazily created
 * FragmentComponentManager. getContext and onGetLayoutInflater hand out wrappers, and ViewModel
 * creation goes through DefaultViewModelFactories. The wrapper, the manager and the injected flag
 * are each set once per instance.
 */
package com.seldetra.core.android.groupProduct.groupProductFilter;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public abstract class Hilt_GroupProductFilterFragment extends BottomSheetDialogFragment implements GeneratedComponentManager {
  private boolean disableGetContextFix;

  /**
   * Built on first attach and reused afterward; onAttach(Activity) checks any later host against
   * it.
   */
  private ContextWrapper componentContext;

  /**
   * Marked volatile so the double-checked read in fragmentComponentManager never sees a half-built
   * manager from another thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Makes inject run once, since onAttach(Context) and onAttach(Activity) may both call it during
   * one attach.
   */
  private boolean injected = false;

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public GeneratedComponentManager componentManager() {
    return fragmentComponentManager();
  }

  // Lazily creates the component manager using double-checked locking.
  public final FragmentComponentManager fragmentComponentManager() {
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
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  public Hilt_GroupProductFilterFragment() {
    super();
  }

  public Hilt_GroupProductFilterFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    final ContextWrapper cw = componentContext;
    // A retained fragment reattached to a different activity fails here with an
    // IllegalStateException, instead of reusing a wrapper bound to the old activity.
    Preconditions.checkState(cw == null || FragmentComponentManager.findActivity(cw) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // When detached with the flag false, this returns null like the base fragment; with the flag
    // true, the stored wrapper is returned instead.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return fragmentComponentManager().generatedComponent();
  }

  public void inject() {
    // injected is set before the call, so an injection that throws, for example a
    // ClassCastException when this is not a GroupProductFilterFragment, is not retried.
    if (!injected) {
      injected = true;
      ((GroupProductFilterFragment_GeneratedInjector) generatedComponent()).injectGroupProductFilterFragment(((GroupProductFilterFragment) this));
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }
}
