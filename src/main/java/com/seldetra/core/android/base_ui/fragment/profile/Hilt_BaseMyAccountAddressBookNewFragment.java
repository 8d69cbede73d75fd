package com.seldetra.core.android.base_ui.fragment.profile;

import E6.d_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.z0_2;

import com.seldetra.core.android.common.arch.BaseFragmentV2;

import e9.j_2;
import e9.n_2;

import g9.b_2;

import y6.o_2;

/**
 * Base class for BaseMyAccountAddressBookNewFragment. It supplies the component, wraps the context
 * and inflater, and injects members on attach.
 */
abstract class Hilt_BaseMyAccountAddressBookNewFragment extends BaseFragmentV2 implements b_2 {
  private ContextWrapper componentContext;

  private boolean disableGetContextFix;

  /**
   * volatile is required by the double-checked locking below. Without it, another thread could see
   * a partly built manager.
   */
  private volatile j_2 componentManager;

  private final Object componentManagerLock = new Object();

  private boolean injected = false;

  @Override
  public final Object generatedComponent() {
    return getOrCreateComponentManager().generatedComponent();
  }

  public j_2 createComponentManager() {
    return new j_2(this);
  }

  // Lazily creates the component manager with double-checked locking.
  public final j_2 getOrCreateComponentManager() {
    if (componentManager == null) {
      synchronized (componentManagerLock) {
        if (componentManager == null) {
          componentManager = createComponentManager();
        }
      }
    }
    return componentManager;
  }

  private void initializeComponentContext() {
    if (componentContext == null) {
      componentContext =
          new n_2(super.getContext(), this);
      // The flag is read once, on the first context, and later attaches keep that value.
      disableGetContextFix = J5.a_2.h0(super.getContext());
    }
  }

  @Override
  public Context getContext() {
    // While detached this returns null, unless the flag was set at first initialization. In that
    // case the existing wrapper is still returned.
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
    ContextWrapper wrappedActivity = componentContext;
    // The wrapper is built once and never replaced. This check rejects attaching again to a
    // different activity, which would leave the old one in use.
    o_2.d(wrappedActivity == null || j_2.b(wrappedActivity) == activity,
          "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
    initializeComponentContext();
    inject();
  }

  public void inject() {
    // Both onAttach overloads call inject, so this flag keeps injection to once per instance.
    if (!injected) {
      injected = true;
      ((BaseMyAccountAddressBookNewFragment_GeneratedInjector) generatedComponent()).injectBaseMyAccountAddressBookNewFragment((BaseMyAccountAddressBookNewFragment) this);
    }
  }

  @Override
  public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
    LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
    // cloneInContext returns a new inflater built on a context tied to this fragment, leaving the
    // inflater from super unchanged.
    return inflater.cloneInContext(new n_2(inflater, this));
  }

  @Override
  public z0_2 getDefaultViewModelProviderFactory() {
    return d_2.g0(this, super.getDefaultViewModelProviderFactory());
  }

  public b_2 componentManager() {
    return getOrCreateComponentManager();
  }

  public Hilt_BaseMyAccountAddressBookNewFragment() {
  }
}
