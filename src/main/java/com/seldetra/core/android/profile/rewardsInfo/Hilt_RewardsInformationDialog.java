/*
 * Base for RewardsInformationDialog, a bottom sheet whose fields are filled through Hilt. On
 * attach it wraps the host context in a component context and then injects once. A lazily created
 * FragmentComponentManager supplies the component, which inject casts to
 * RewardsInformationDialog_GeneratedInjector. getContext and the layout inflater hand out wrapped
 * contexts, so views and view models resolve through the same component.
 */
package com.seldetra.core.android.profile.rewardsInfo;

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

public abstract class Hilt_RewardsInformationDialog extends BottomSheetDialogFragment implements dagger.hilt.internal.GeneratedComponentManager {
  private ContextWrapper componentContext;

  private volatile FragmentComponentManager componentManager;

  /**
   * Read from FragmentGetContextFix when the wrapper is made; when true, getContext no longer
   * returns null just because super.getContext() is null.
   */
  private boolean disableGetContextFix;

  private final Object componentManagerLock = new Object();

  /**
   * Guards inject so that both onAttach overloads, or a repeated attach, inject only once.
   */
  private boolean injected;

  private void initializeComponentContext() {
    // The wrapper is built once and never replaced, which is why onAttach(Activity) checks that
    // the activity matches.
    if(componentContext == null) {
      Context actualContext = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(actualContext, this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  public dagger.hilt.internal.GeneratedComponentManager componentManager() {
    return componentManagerInternal();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManagerInternal().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Keep returning null before attach unless the context fix is disabled.
    if(super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  public void inject() {
    // The flag is set before the injector call, so a re-entrant call during injection returns at
    // once.
    if(!injected) {
      injected = true;
      RewardsInformationDialog_GeneratedInjector injector = ((RewardsInformationDialog_GeneratedInjector)(generatedComponent()));
      injector.injectRewardsInformationDialog((RewardsInformationDialog) this);
    }
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater with a wrapped context lets views inflated here resolve the fragment
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager componentManagerInternal() {
    // Double-checked locking on the volatile field: the unlocked check skips the lock once the
    // manager is set, and the second check inside stops two threads from both creating one.
    if(componentManager == null) {
      Object local = componentManagerLock;
      synchronized (local) {
        if(componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // Throws IllegalStateException if an earlier attach wrapped a different activity, because the
    // stored wrapper would otherwise point at the old one.
    Preconditions.checkState((wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  public Hilt_RewardsInformationDialog() {
  }

  public Hilt_RewardsInformationDialog(int contentLayoutId) {
    super(contentLayoutId);
  }
}
