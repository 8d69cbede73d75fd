/*
 * Base bottom-sheet dialog class that sets up Hilt injection for ProductSelectSizeDialogFragment.
 * On attach the host context is wrapped in a component-aware ContextWrapper, and the fragment is
 * then injected a single time through the component of a lazily made FragmentComponentManager.
 * getContext and onGetLayoutInflater expose wrapped contexts, so inflation and lookups see the
 * fragment's component. Each onAttach overload wraps before injecting, and the state this sets
 * stays in place afterwards.
 */
package com.seldetra.core.android.product.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ProductSelectSizeDialogFragment extends BottomSheetDialogFragment implements GeneratedComponentManager {
    private ContextWrapper componentContext;
    /**
     * volatile so the fast path of getOrCreateComponentManager, which reads it without locking,
     * sees a fully constructed manager.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Captured from FragmentGetContextFix at the moment the wrapper is made; while false,
     * getContext returns null for a null base context.
     */
    private boolean disableGetContextFix;
    /**
     * Set ahead of the injector call so that a repeated attach from either overload does not
     * inject again.
     */
    private boolean injected;
    private final Object componentManagerLock;

    public Hilt_ProductSelectSizeDialogFragment() {
        this.disableGetContextFix = false;
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    public Hilt_ProductSelectSizeDialogFragment(final int contentLayoutId) {
        super(contentLayoutId);
        this.disableGetContextFix = false;
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper((Context)super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public GeneratedComponentManager componentManager() {
        return this.getOrCreateComponentManager();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final Object generatedComponent() {
        return this.getOrCreateComponentManager().generatedComponent();
    }

    /**
     * Trace: before attach the base context is null and the flag false, giving null; once detached
     * with the flag true, the check is skipped and the first attach's wrapper is returned.
     */
    public Context getContext() {
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.initializeComponentContext();
        return (Context)this.componentContext;
    }

    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The cast needs this instance to be a ProductSelectSizeDialogFragment and the component
        // to implement its injector interface.
        if (!this.injected) {
            this.injected = true;
            ((ProductSelectSizeDialogFragment_GeneratedInjector)this.generatedComponent()).injectProductSelectSizeDialogFragment((com.seldetra.core.android.product.ui.ProductSelectSizeDialogFragment)this);
        }
    }

    public void onAttach(final Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }

    public LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext((Context)FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    /**
     * Double-checked locking: rechecking under the lock keeps two concurrent first callers from
     * creating two managers.
     */
    public final FragmentComponentManager getOrCreateComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * The check passes on a first attach, when the wrapper is still null; a later attach to a
     * different activity than the wrapper's fails it.
     */
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper componentContext = this.componentContext;
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity((Context)componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }
}
