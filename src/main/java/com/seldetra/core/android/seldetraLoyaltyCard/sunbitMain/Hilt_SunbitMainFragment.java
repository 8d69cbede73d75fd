/*
 * Base class for the Sunbit main bottom sheet that connects it to Hilt. On attach it wraps the
 * host context in a component context, then injects the SunbitMainFragment subclass once per
 * instance through the fragment's component. The component manager is created lazily under a lock,
 * and generatedComponent returns its component, which inject casts to
 * SunbitMainFragment_GeneratedInjector. getContext and onGetLayoutInflater hand out wrapped
 * contexts so views and lookups reach that component, and the default ViewModel factory is routed
 * through Hilt's fragment factory.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.sunbitMain;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_SunbitMainFragment extends BottomSheetDialogFragment implements GeneratedComponentManager {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  /**
   * Volatile so that a thread passing the unlocked null check in ensureComponentManager sees a
   * fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads call inject, so this flag keeps injection to one run per instance.
   */
  private boolean injected = false;

  public Hilt_SunbitMainFragment() {
    super();
  }

  public Hilt_SunbitMainFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // Only the first call builds the wrapper, and later calls keep it.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      // Read once, together with the wrapper; while it is false, getContext returns null whenever
      // the underlying fragment context is null.
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public final Object generatedComponent() {
    return ensureComponentManager().generatedComponent();
  }

  public GeneratedComponentManager componentManager() {
    return ensureComponentManager();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final FragmentComponentManager ensureComponentManager() {
    // Double-checked locking: the lock is taken only while no manager exists, and the inner check
    // stops two threads from each creating one.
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
  public Context getContext() {
    // Once the fragment is detached the super context is null, and returning null here keeps the
    // fragment from looking attached through a stale wrapper, unless the flag disables this.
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
    ContextWrapper wrappedContext = componentContext;
    // A wrapper that already exists must belong to the same activity, so reattaching to a
    // different activity fails this check instead of reusing the old wrapper.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle bundle) {
    LayoutInflater inflater = super.onGetLayoutInflater(bundle);
    // The clone carries a component-aware context, so views inflated from it can reach the
    // fragment's Hilt component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public void inject() {
    if (!injected) {
      injected = true;
      // This cast holds only if the component built for this fragment implements the injector
      // interface.
      SunbitMainFragment_GeneratedInjector injector = ((SunbitMainFragment_GeneratedInjector) generatedComponent());
      SunbitMainFragment sunbitMainFragment = (SunbitMainFragment) this;
      injector.injectSunbitMainFragment(sunbitMainFragment);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory superFactory = super.getDefaultViewModelProviderFactory();
    // Hilt's fragment factory wraps the superclass factory, so ViewModels obtained through the
    // default provider can be built by Hilt.
    return DefaultViewModelFactories.getFragmentFactory(this, superFactory);
  }
}
