/*
 * Base BottomSheetDialogFragment that connects FullScreenSliderFragment to a Hilt component. On
 * attach it wraps the host context once, lazily builds a FragmentComponentManager and injects
 * members once. getContext and onGetLayoutInflater hand out component-aware context wrappers, and
 * getDefaultViewModelProviderFactory routes ViewModel creation through Hilt's fragment factory.
 * componentContext, the component manager and the injected flag are state that the onAttach
 * overloads, getContext and inject all share.
 */
package com.seldetra.core.android.product.fullScreenProductSlider;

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

public abstract class Hilt_FullScreenSliderFragment extends BottomSheetDialogFragment implements dagger.hilt.internal.GeneratedComponentManager {
  /**
   * Built on the first initializeComponentContext call and then reused. onAttach(Activity)
   * compares later attaches against the activity inside it.
   */
  private ContextWrapper componentContext;

  /**
   * volatile so that the double-checked locking in getOrCreateComponentManager shows other threads
   * a fully built manager.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Lets inject run its injection only once for the fragment's lifetime.
   */
  private boolean injected = false;

  /**
   * Read only once, when componentContext is first built. getContext then uses it to decide
   * whether to return null before attach.
   */
  private boolean disableGetContextFix = false;

  public Hilt_FullScreenSliderFragment() {
  }

  public Hilt_FullScreenSliderFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  private void initializeComponentContext() {
    // The body runs once. After that, both fields keep their first values even if
    // super.getContext() changes.
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), /*fragment=*/ this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // Returns null before attach unless FragmentGetContextFix.isFragmentGetContextFixDisabled turned the flag on. With the flag on, a wrapper is
    // built even around a null base context.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  /* Get the ComponentManager and return it. */
  public dagger.hilt.internal.GeneratedComponentManager componentManager() {
    return getOrCreateComponentManager();
  }

  @Override
  public final Object generatedComponent() {
    // inject casts this component to FullScreenSliderFragment_GeneratedInjector, so the component
    // built here must implement that interface.
    return getOrCreateComponentManager().generatedComponent();
  }

  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  public final FragmentComponentManager getOrCreateComponentManager() {
    // Double-checked locking. The unlocked check skips the lock once the manager exists, and the
    // second check inside the lock stops two racing threads from each creating one.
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
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrappedActivity = componentContext;
    // Holds on the first attach, when there is no wrapper yet. It also holds when FragmentComponentManager.findActivity of the
    // existing wrapper is this same activity. A retained fragment re-attached to a new activity
    // fails it.
    Preconditions.checkState(wrappedActivity == null
        || FragmentComponentManager.findActivity(wrappedActivity) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    // inject checks the injected flag. If both onAttach overloads run for one attach, members are
    // still injected only once.
    inject();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    initializeComponentContext();
    inject();
  }

  public void inject() {
    if (!injected) {
      // The flag is set before injection runs. If injection throws, the flag stays true and a
      // later attach does not retry.
      injected = true;
      ((FullScreenSliderFragment_GeneratedInjector) generatedComponent()).injectFullScreenSliderFragment((FullScreenSliderFragment) this);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater around a component-aware wrapper, so views inflated through it get the
    // fragment's Hilt context instead of the plain one.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, /*fragment=*/ this));
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the platform default factory. Hilt's fragment factory handles the ViewModels it knows
    // and falls back to the wrapped default for the others.
    return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
  }
}
