/*
 * Bottom sheet base that gives LoyaltyAlreadyLinkedFragment its Hilt component and field
 * injection. Either onAttach overload wraps the host context once and then calls inject, which
 * takes the component from the lazily built FragmentComponentManager, casts it to the injector
 * interface and fills the fragment's fields. getContext, the layout inflater and the default
 * ViewModel factory all return Hilt-aware versions tied to this fragment.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyAlreadyLinked;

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

public abstract class Hilt_LoyaltyAlreadyLinkedFragment extends BottomSheetDialogFragment implements GeneratedComponentManager {
    /**
     * Built on the first attach and reused; null before any attach.
     */
    private ContextWrapper componentContext;
    /**
     * volatile so the double-checked locking in lazyComponentManager publishes a fully built
     * manager across threads.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Taken from the host context at first attach; when true, getContext keeps returning the
     * wrapper after the base context is gone.
     */
    private boolean disableGetContextFix = false;
    private final Object componentManagerLock = new Object();
    /**
     * Keeps inject to a single run even when onAttach fires again.
     */
    private boolean injected = false;

    public Hilt_LoyaltyAlreadyLinkedFragment() {
    }

    private void initializeComponentContext() {
        // Only the first call builds the wrapper; getContext and repeated attaches reuse it.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public GeneratedComponentManager componentManager() {
        return lazyComponentManager();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Once detached the base context is null, so unless the flag is set this returns null like
        // a plain fragment instead of the old wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            // Set before injecting, so a re-entrant call cannot inject twice.
            this.injected = true;
            ((LoyaltyAlreadyLinkedFragment_GeneratedInjector) generatedComponent()).injectLoyaltyAlreadyLinkedFragment((LoyaltyAlreadyLinkedFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Cloning over the wrapper lets inflated views resolve the fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final FragmentComponentManager lazyComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                // Second check inside the lock stops two threads from both creating a manager.
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public Hilt_LoyaltyAlreadyLinkedFragment(int i) {
        super(i);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean z = true;
        ContextWrapper contextWrapper = this.componentContext;
        // A repeat attach must come from the activity the existing wrapper was built on; a
        // different activity fails the check below with IllegalStateException.
        if (contextWrapper != null && FragmentComponentManager.findActivity(contextWrapper) != activity) {
            z = false;
        }
        Preconditions.checkState(z, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
