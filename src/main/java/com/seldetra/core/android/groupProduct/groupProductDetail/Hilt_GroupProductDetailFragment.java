/*
 * Connects GroupProductDetailFragment to its Hilt component and injects the fragment's
 * dependencies when it attaches. It wraps the fragment's context and layout inflater so that
 * lookups reach the component. The component manager is created lazily, once, under a lock, and
 * backs generatedComponent. Both onAttach overloads build the wrapped context and call inject,
 * whose flag lets injection run at most once per instance. The default ViewModel factory is
 * replaced with one obtained from DefaultViewModelFactories.
 */
package com.seldetra.core.android.groupProduct.groupProductDetail;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.seldetra.core.android.common.arch.BaseFragmentV2;

/**
 * Base class of {@link GroupProductDetailFragment} that sets up its component and injects it
 * when the fragment is attached.
 */
@SuppressWarnings("unchecked")
public abstract class Hilt_GroupProductDetailFragment extends BaseFragmentV2 implements GeneratedComponentManager {
  /**
   * The wrapped context, built on the first attach or getContext call and reused afterwards.
   * onAttach(Activity) compares its activity against the one being attached.
   */
  private ContextWrapper componentContext;

  /**
   * volatile, so the unlocked first read in fragmentComponentManager sees a fully published
   * manager created by another thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * When true, getContext skips its null check and returns the wrapped context even when the base
   * context is null.
   */
  private boolean disableGetContextFix;

  /**
   * Set before the injector call, so repeated attach calls inject only once.
   */
  private boolean injected = false;

  public GeneratedComponentManager componentManager() {
    return fragmentComponentManager();
  }

  /**
   * Returns the component manager of this Fragment, creating it once under
   * {@code componentManagerLock}.
   *
   * @return the {@link FragmentComponentManager} created for this Fragment.
   */
  public final FragmentComponentManager fragmentComponentManager() {
    // The outer check avoids taking the lock once the manager exists. The inner check stops two
    // threads that both saw null from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /**
   * Creates a new component manager instance for this Fragment.
   *
   * @return the {@link FragmentComponentManager} instance.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return fragmentComponentManager().generatedComponent();
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // Both fields are set only on the first call. Later calls keep the first wrapper even if the
      // base context changes, which is why onAttach(Activity) checks the activity.
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // With the fix enabled, a fragment with no base context reports null rather than a wrapper.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
    // Cloning the inflater onto a wrapper of itself lets views inflated through it reach the
    // fragment's component.
    return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    final ContextWrapper wrapper = componentContext;
    // A second attach to a different activity fails here, because the existing wrapper is tied to
    // the first activity.
    Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    // Both onAttach overloads call inject; the injected flag makes any second call on the same
    // instance do nothing.
    inject();
  }

  /**
   * Casts the component to GroupProductDetailFragment_GeneratedInjector and passes it this
   * fragment, cast to GroupProductDetailFragment, so that the fragment's dependencies get
   * injected.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((GroupProductDetailFragment_GeneratedInjector) generatedComponent()).injectGroupProductDetailFragment(
        ((GroupProductDetailFragment) this));
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Passes the superclass's default factory in along with this fragment, so the returned factory
    // builds on it.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
