/*
 * Sets up Dagger Hilt injection for ReviewV2LargeFragment on top of BaseFragmentV2, as the cast in
 * inject requires. Attaching wraps the host context with this fragment and injects the subclass
 * once through ReviewV2LargeFragment_GeneratedInjector. That injector comes from a component
 * manager created on first need. getContext, the layout inflater and the default ViewModel factory
 * then return objects tied to that component.
 */
package com.seldetra.core.android.reviews.ui;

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

public abstract class Hilt_ReviewV2LargeFragment extends BaseFragmentV2 implements GeneratedComponentManager {
    /**
     * Created from the host context the first time it is needed and not cleared afterwards.
     */
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    /**
     * Filled in together with componentContext; until then getContext treats a missing host
     * context as null.
     */
    private boolean disableGetContextFix = false;
    private final Object componentManagerLock = new Object();
    /**
     * Flipped before injection so the two onAttach overloads inject only once between them.
     */
    private boolean injected = false;

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override 
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    public GeneratedComponentManager componentManager() {
        return lazyComponentManager();
    }

    /**
     * The unlocked check avoids synchronizing after setup. The locked recheck stops concurrent
     * first callers from building two managers.
     */
    public final FragmentComponentManager lazyComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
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
        // Example: a never-attached fragment gets null. A detached fragment whose flag was set at
        // attach keeps getting the stored wrapper.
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

    @Override 
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // True on first attach, or when FragmentComponentManager.findActivity of the stored wrapper equals this activity. A
        // different activity means the fragment was retained.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    /**
     * Repeat calls are harmless: initializeComponentContext does nothing once the wrapper exists,
     * and inject does nothing once the flag is set.
     */
    @Override 
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    /**
     * The component must implement ReviewV2LargeFragment_GeneratedInjector and this must be a
     * ReviewV2LargeFragment, or the casts throw ClassCastException.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((ReviewV2LargeFragment_GeneratedInjector) generatedComponent()).injectReviewV2LargeFragment((ReviewV2LargeFragment) this);
        }
    }

    @Override 
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater componentLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the parent inflater with a context wrapping it and this fragment, so inflated
        // views reach this fragment's component.
        return componentLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(componentLayoutInflater, this));
    }
}
