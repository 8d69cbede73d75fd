/*
 * Base bottom-sheet dialog class that hooks SearchCriteriaProductsFilterFragment into Hilt
 * injection. On attach it wraps the host context in a component-aware ContextWrapper and then
 * injects the fragment once, through the component held by a lazily built
 * FragmentComponentManager. getContext and onGetLayoutInflater hand out wrapped contexts, so
 * lookups and inflated views see the fragment's component. Both onAttach overloads run the same
 * wrap-then-inject steps, and the wrapper and flags they set are never reset here.
 */
package com.seldetra.core.android.product.searchCriteriaProductsFilter;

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

public abstract class Hilt_SearchCriteriaProductsFilterFragment extends BottomSheetDialogFragment implements GeneratedComponentManager {
    private ContextWrapper componentContext;
    /**
     * volatile so a thread taking the unlocked fast path in getOrCreateComponentManager sees a
     * fully constructed manager.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Read from the FragmentGetContextFix flag only when the wrapper is first built; while false,
     * getContext reports null whenever the base context is null.
     */
    private boolean disableGetContextFix;
    /**
     * Set before the injector call, so repeated attach calls from either overload inject members
     * only once.
     */
    private boolean injected;
    private final Object componentManagerLock;

    public Hilt_SearchCriteriaProductsFilterFragment() {
        this.disableGetContextFix = false;
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    public Hilt_SearchCriteriaProductsFilterFragment(final int contentLayoutId) {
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
     * Trace: before any attach the base context is null and the flag is false, so null is
     * returned; after a detach with the flag true, the check is skipped and the wrapper from the
     * first attach comes back.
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
        // The cast requires this instance to be a SearchCriteriaProductsFilterFragment and the
        // component to implement its injector interface.
        if (!this.injected) {
            this.injected = true;
            ((SearchCriteriaProductsFilterFragment_GeneratedInjector)this.generatedComponent()).injectSearchCriteriaProductsFilterFragment((com.seldetra.core.android.product.searchCriteriaProductsFilter.SearchCriteriaProductsFilterFragment)this);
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
     * Double-checked locking: the second null check under the lock stops two racing threads from
     * each creating a manager.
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
     * A first attach passes the check because the wrapper is still null; a later attach to a
     * different activity than the one the wrapper was built around fails the state check.
     */
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper componentContext = this.componentContext;
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity((Context)componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }
}
