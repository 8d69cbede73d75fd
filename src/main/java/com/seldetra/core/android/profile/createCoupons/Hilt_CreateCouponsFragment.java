/*
 * Base class for the CreateCouponsFragment bottom sheet that connects it to a Hilt fragment
 * component. Attaching wraps the host context in a component-aware ContextWrapper and stores the
 * disableGetContextFix flag. Then the fragment's fields are injected once through the component's
 * injector. One FragmentComponentManager, built lazily under a lock, serves both
 * generatedComponent and componentManager. getContext, the layout inflater and the default view
 * model factory all pass through that component, so views and view models made from this fragment
 * can receive injections too.
 */
package com.seldetra.core.android.profile.createCoupons;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.managers.ViewComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_CreateCouponsFragment extends BottomSheetDialogFragment implements GeneratedComponentManager<Object> {
  /**
   * Built on the first attach and kept afterwards; attaching later to another activity trips the
   * check in onAttach(Activity).
   */
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Both onAttach overloads call inject, and this flag makes sure the fields are written only
   * once.
   */
  private boolean injected = false;

  public Hilt_CreateCouponsFragment() {
    this.disableGetContextFix = false;
  }

  public Hilt_CreateCouponsFragment(int contentLayoutId) {
    super(contentLayoutId);
    this.disableGetContextFix = false;
  }

  public void onAttach(Context context) {
    super.onAttach(context);
    this.initializeComponentContext();
    this.inject();
  }

  private void initializeComponentContext() {
    if (this.componentContext == null) {
      // The null check keeps the first wrapper and flag for the fragment's lifetime; both read the
      // raw context from the superclass.
      this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }

  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
    // Rebuilds the inflater around a component wrapper so that views inflated for this fragment
    // share its component.
    return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
  }

  public void inject() {
    if (!this.injected) {
        this.injected = true;
        ((CreateCouponsFragment_GeneratedInjector)this.generatedComponent()).injectCreateCouponsFragment((CreateCouponsFragment)this);
    }
  }

  public Context getContext() {
    // With no host context yet and disableGetContextFix unset, returns null instead of wrapping a
    // missing context.
    if (super.getContext() == null && !this.disableGetContextFix) {
      return null;
    } else {
      this.initializeComponentContext();
      return this.componentContext;
    }
  }

  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public final Object generatedComponent() {
    return this.fragmentComponentManager().generatedComponent();
  }

  public GeneratedComponentManager<?> componentManager() {
    return this.fragmentComponentManager();
  }

  // Lazily creates the component manager, double-checked under the lock.
  public final FragmentComponentManager fragmentComponentManager() {
    // componentManager is volatile, so this unlocked first read never sees a half-built manager.
    if (this.componentManager == null) {
      synchronized(this.componentManagerLock) {
        if (this.componentManager == null) {
          this.componentManager = this.createComponentManager();
        }
      }
    }

    return this.componentManager;
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedContext = this.componentContext;
    // Fails when the wrapper from an earlier attach belongs to another activity, for example when
    // one fragment instance is reattached after its activity is recreated.
    Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    this.initializeComponentContext();
    this.inject();
  }
}
