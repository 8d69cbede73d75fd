/*
 * Wires the Hilt fragment component into a bottom-sheet fragment's lifecycle. On attach it builds
 * a context wrapper once, reads the get-context fix flag, and then injects the fragment's fields
 * through generatedComponent, cast to LoyaltyChangeAccountFragment_GeneratedInjector. The
 * component manager behind generatedComponent is created lazily under a lock. getContext, the
 * layout inflater and the default ViewModel factory all go through the wrapper or the Hilt
 * factory, so dependencies resolve from this fragment's component.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyChangeAccount;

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

public abstract class Hilt_LoyaltyChangeAccountFragment extends BottomSheetDialogFragment implements GeneratedComponentManager {
  /**
   * Created on the first attach and reused afterwards; getContext hands this out instead of the
   * raw host context.
   */
  private ContextWrapper componentContext;

  /**
   * Read from FragmentGetContextFix when the wrapper is built; when true, getContext keeps
   * returning the wrapper after the fragment loses its host.
   */
  private boolean disableGetContextFix;

  /**
   * volatile so the double-checked creation in componentManager publishes a fully built manager to
   * any thread that reads it as non-null.
   */
  private volatile FragmentComponentManager componentManager;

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
      // A retained fragment re-attached to a new activity would keep the old wrapper, so a repeat
      // attach is accepted only when the wrapper still resolves to the same activity.
      Preconditions.checkState(componentContext == null ||
          FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // While detached this returns null rather than a wrapper over a stale host; with the fix
    // disabled it falls through and returns the wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Views inflated here get a FragmentContextWrapper tied to this fragment, not the bare
    // inflater context.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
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
    // Double-checked locking: the unlocked read skips the lock once the manager exists, and the
    // second check stops two threads from each building one.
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
    // onAttach(Context) and onAttach(Activity) can both run for one attach, so the flag is set
    // before the injector call and the fields are filled once per instance.
    if (!injected) {
      injected = true;
      ((LoyaltyChangeAccountFragment_GeneratedInjector) generatedComponent())
          .injectLoyaltyChangeAccountFragment((LoyaltyChangeAccountFragment) this);
    }
  }
}
