/*
 * Base fragment that lazily creates a FragmentComponentManager, wraps the host context with it and
 * injects the fragment's dependencies when it attaches. Attaching builds the wrapped context and
 * then calls inject. inject casts the component to RestorePasswordFragment_GeneratedInjector and
 * casts this object to RestorePasswordFragment, so the concrete subclass must be that fragment.
 * getContext, the layout inflater and the default view model factory all go through the same
 * component manager.
 */
package com.seldetra.core.android.auth.restorePassword;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.seldetra.core.android.common.arch.BaseFragmentV2;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_RestorePasswordFragment extends BaseFragmentV2 implements GeneratedComponentManager {
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    /**
     * Volatile, so the unlocked null check in lazyComponentManager sees a manager fully set by
     * another thread.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock;
    /**
     * Guards inject, so repeated attach calls inject the fields only on the first call.
     */
    private boolean injected;

    public Hilt_RestorePasswordFragment() {
        super();
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    @Override
    public final Object generatedComponent() {
        return this.lazyComponentManager().generatedComponent();
    }

    public GeneratedComponentManager componentManager() {
        return this.lazyComponentManager();
    }

    public final FragmentComponentManager lazyComponentManager() {
        // Double-checked locking: the second check inside the lock stops two threads that both saw
        // null from each creating a manager.
        if (this.componentManager == null) {
            final Object componentManagerLock = this.componentManagerLock;
            synchronized (componentManagerLock) {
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

    @Override
    public Context getContext() {
        // Returns the wrapped context while the fragment has a host context. Once super returns
        // null, this returns null too, unless the flag read during context setup disables that
        // check.
        if (super.getContext() != null || this.disableGetContextFix) {
            this.initializeComponentContext();
            return (Context) this.componentContext;
        }
        return null;
    }

    @Override
    public void onAttach(final Context componentContext) {
        super.onAttach(componentContext);
        // Builds the wrapped context first and then injects. Both steps do nothing on later
        // attaches.
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public void onAttach(final Activity componentContext) {
        super.onAttach(componentContext);
        // The condition holds on first attach, or when FragmentComponentManager.findActivity of the stored context is this same
        // Activity.
        Preconditions.checkState(this.componentContext == null || FragmentComponentManager.findActivity(this.componentContext) == componentContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set before the injector runs, so a reentrant call during injection does
            // nothing.
            this.injected = true;
            ((RestorePasswordFragment_GeneratedInjector) this.generatedComponent()).injectRestorePasswordFragment((RestorePasswordFragment) this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a context wrapper tied to this fragment, so views inflated
        // through it see that wrapper instead of the plain host context.
        return onGetLayoutInflater.cloneInContext((Context) FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            // Created only once. Later calls keep the first wrapper, which is why
            // onAttach(Activity) checks that a new Activity matches it.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the superclass factory, so view models requested from this fragment go through the
        // fragment factory from DefaultViewModelFactories.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
