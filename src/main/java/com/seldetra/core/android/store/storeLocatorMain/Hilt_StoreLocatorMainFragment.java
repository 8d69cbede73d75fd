/*
 * Base bottom-sheet fragment that connects StoreLocatorMainFragment to Hilt's fragment component.
 * When the fragment attaches, it wraps the host context and then injects the fragment's fields
 * once through the component. The component manager is created lazily under a lock and is shared
 * by componentManager, generatedComponent and inject. The wrapped context is reused by getContext,
 * by the check on repeated attaches, and by layout inflation. The cast in inject requires the
 * concrete subclass to be StoreLocatorMainFragment.
 */
package com.seldetra.core.android.store.storeLocatorMain;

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

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public abstract class Hilt_StoreLocatorMainFragment extends BottomSheetDialogFragment
    implements GeneratedComponentManager {
  /**
   * Wrapper around the host context; it stays null until the first attach or getContext call and
   * is then kept for reuse.
   */
  private ContextWrapper componentContext;

  /**
   * Taken from the host context when the wrapper is first built; when true, getContext keeps
   * returning the wrapper after the host is gone.
   */
  private boolean disableGetContextFix;

  /**
   * Volatile so the unlocked null check in lazyComponentManager sees a fully constructed manager
   * written by another thread.
   */
  private volatile FragmentComponentManager componentManager;

  private final Object componentManagerLock = new Object();

  /**
   * Set before injection runs, so repeated onAttach calls inject only once.
   */
  private boolean injected = false;

  public Hilt_StoreLocatorMainFragment() {
  }

  public Hilt_StoreLocatorMainFragment(int contentLayoutId) {
    super(contentLayoutId);
  }

  public GeneratedComponentManager componentManager() {
    return lazyComponentManager();
  }

  @Override
  public void onAttach(Context context) {
    super.onAttach(context);
    // The wrapper is built before injection, so getContext returns it while fields are being
    // filled.
    initializeComponentContext();
    inject();
  }

  @Override
  public Context getContext() {
    // A detached fragment has no context unless the get-context fix is disabled.
    if (super.getContext() == null && !disableGetContextFix) {
      return null;
    }
    // Reached only when a host context exists or the fix is disabled; the wrapper is built once
    // and returned on every later call.
    initializeComponentContext();
    return componentContext;
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      // Uses the superclass getter, because this class's override would call back into this method
      // and recurse.
      Context parentContext = super.getContext();
      componentContext = FragmentComponentManager.createContextWrapper(parentContext, this);
      disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
    }
  }

  /** Lazily creates the component manager, guarded by {@link #componentManagerLock}. */
  public final FragmentComponentManager lazyComponentManager() {
    // The outer check avoids locking once the manager is set; the inner one, under the lock, stops
    // two racing threads from each creating a manager.
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  /** Creates the component manager for this fragment; subclasses may override it. */
  public FragmentComponentManager createComponentManager() {
    return new FragmentComponentManager(this);
  }

  @Override
  public final Object generatedComponent() {
    return lazyComponentManager().generatedComponent();
  }

  @Override
  public void onAttach(Activity activity) {
    super.onAttach(activity);
    ContextWrapper wrapper = componentContext;
    // A first attach passes because the wrapper is null; a later attach fails if the new activity
    // differs from the one the wrapper holds.
    Preconditions.checkState(
        wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity,
        "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  public void inject() {
     if (!injected) {
      injected = true;
      ((StoreLocatorMainFragment_GeneratedInjector) generatedComponent()).injectStoreLocatorMainFragment(
          (StoreLocatorMainFragment) this);
    }
  }

  @Override
  public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
    // Wraps the superclass factory so view models requested here can be built through Hilt, with
    // the default factory kept as the fallback.
    return DefaultViewModelFactories.getFragmentFactory(
        this, super.getDefaultViewModelProviderFactory());
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // Clones the inflater over a wrapped context so views inflated for this fragment can reach its
    // component.
    return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
  }
}
