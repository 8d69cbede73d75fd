/*
 * Lets a bottom-sheet dialog fragment take its dependencies from its own Hilt component. The
 * component manager is built lazily once, and the fragment's context and layout inflater are
 * wrapped so lookups reach that component. Both onAttach overloads build the wrapper before
 * calling inject, and the injected flag turns later inject calls into no-ops.
 */
package com.seldetra.core.android.profile.loyaltyCard;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider.Factory;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import dagger.hilt.internal.Preconditions;

public abstract class Hilt_ProfileLoyaltyCardLegacyFragment extends BottomSheetDialogFragment implements GeneratedComponentManager {
  public Hilt_ProfileLoyaltyCardLegacyFragment() {
    super();
  }

  public Hilt_ProfileLoyaltyCardLegacyFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  @Override
  public final Object generatedComponent() {
    return componentManager().generatedComponent();
  }

  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  @Override
  public Context getContext() {
    // While the fragment is detached this returns null, unless the context fix was disabled when
    // the wrapper was first built; in that case the earlier wrapper is returned.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  private void initializeComponentContext() {
    // Only the first call builds the wrapper and reads the fix flag, so both stay the same for
    // this instance afterwards.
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

    ContextWrapper wrapper = componentContext;
    // Passes only when no wrapper exists yet or FragmentComponentManager.findActivity(wrapper) is this activity; the message
    // states the rule that these fragments must not be retained.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

    initializeComponentContext();
    inject();
  }

  @Override
  public Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final FragmentComponentManager componentManager() {
    // Double-checked locking: the volatile field lets the unlocked first read see a fully built
    // manager, and the lock stops two threads from each creating one.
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
    // The flag is set before injecting, so a second onAttach skips injection; the casts require
    // the component to implement ProfileLoyaltyCardLegacyFragment_GeneratedInjector and this
    // object to be a ProfileLoyaltyCardLegacyFragment.
    if (!injected) {
      injected = true;
      ((ProfileLoyaltyCardLegacyFragment_GeneratedInjector) generatedComponent()).injectProfileLoyaltyCardLegacyFragment((ProfileLoyaltyCardLegacyFragment) this);
    }
  }

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater with a context wrapped around this fragment's component, so views
    // inflated through it resolve their dependencies through that same component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
