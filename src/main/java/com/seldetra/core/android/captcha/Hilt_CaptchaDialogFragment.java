/*
 * Base DialogFragment that connects CaptchaDialogFragment to Hilt. Either onAttach overload builds
 * a wrapper around the host context and then injects the fragment's fields through the component
 * from generatedComponent, cast to CaptchaDialogFragment_GeneratedInjector. The component manager
 * behind generatedComponent is created lazily under a lock and never replaced once set. getContext
 * and onGetLayoutInflater hand out wrapped contexts so lookups and inflated views see the
 * component, and the default view-model factory is routed through Hilt. The wrapper and the
 * injection each happen once; later attaches reuse them.
 */
package com.seldetra.core.android.captcha;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.fragment.app.DialogFragment;
import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_CaptchaDialogFragment extends DialogFragment implements dagger.hilt.internal.GeneratedComponentManager {
  /**
   * Volatile so the unlocked null check in componentManagerInternal sees a fully built manager
   * published by another thread.
   */
  private volatile FragmentComponentManager componentManager;

  /**
   * Held only while creating componentManager, so concurrent first callers build at most one
   * manager.
   */
  private final Object componentManagerLock = new Object();

  /**
   * Built on first need and never replaced, so it keeps pointing at the context from the first
   * attach.
   */
  private ContextWrapper componentContext;

  /**
   * Read from FragmentGetContextFix when the wrapper is built; while false, getContext returns
   * null for a fragment without an attached context.
   */
  private boolean disableGetContextFix = false;

  /**
   * Stops a second onAttach, from either overload, from injecting the fields again.
   */
  private boolean injected = false;

  public Hilt_CaptchaDialogFragment() {
    super();
  }

  public Hilt_CaptchaDialogFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  /**
   * The null check makes both the wrapper and the flag get computed once, on the first call.
   */
  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /**
   * @return The component manager for this fragment, creating one if necessary.
   */
  public dagger.hilt.internal.GeneratedComponentManager componentManager() {
    return componentManagerInternal();
  }

  /**
   * @return A new component manager for this fragment.
   */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return componentManagerInternal().generatedComponent();
  }

  @Override
  public Context getContext() {
    // Without an attached context there is nothing to wrap unless the fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    initializeComponentContext();
    return componentContext;
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    ViewModelProvider.Factory superFactory = super.getDefaultViewModelProviderFactory();
    // Passes the fragment's own default factory to Hilt, which returns the factory actually used
    // for view models.
    return DefaultViewModelFactories.getFragmentFactory(this, superFactory);
  }

  /**
   * The flag is set before the component is fetched, so only the first call reaches
   * injectCaptchaDialogFragment; the cast requires this object to be a CaptchaDialogFragment.
   */
  public void inject() {
    if (!injected) {
      injected = true;
      ((CaptchaDialogFragment_GeneratedInjector) generatedComponent())
          .injectCaptchaDialogFragment(((CaptchaDialogFragment) this));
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
    // Clones the inflater around a wrapped context so views inflated through it can reach the
    // fragment's component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }

  public final FragmentComponentManager componentManagerInternal() {
    // Double-checked locking: the unlocked read serves every later call, and the re-check under
    // the lock stops a second creation.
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
    ContextWrapper wrappedContext = componentContext;
    // A later attach to an activity other than the one the stored wrapper resolves to throws
    // IllegalStateException, since the wrapper and injected fields stay tied to the first
    // activity.
    Preconditions.checkState(
        wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }
}
