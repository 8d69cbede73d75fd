package com.seldetra.core.android.product.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import base.BaseFragment;

import androidx.lifecycle.ViewModelProvider;

import app.common.ContextFixHelper;

import app.compose.tooltip.HiltViewModelFactories;
import app.compose.tooltip.PreconditionChecks;

import managers.ComponentContextWrapper;
import managers.ComponentManager;

import components.GeneratedComponentOwner;

/**
 * Gives the dialog fragment its own component and injects its fields once it is attached.
 */
public abstract class Hilt_ProductSelectSizeDialogFragment extends BaseFragment implements GeneratedComponentOwner {
    private ContextWrapper componentContext;
    private volatile ComponentManager componentManager;
    private boolean disableGetContextFix;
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

    /**
     * The wrapper and the flag are fixed by the first call. Later calls change neither.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new ComponentContextWrapper((Context)super.getContext(), this);
            this.disableGetContextFix = ContextFixHelper.shouldDisableGetContextFix(super.getContext());
        }
    }

    public GeneratedComponentOwner componentManager() {
        return this.getOrCreateComponentManager();
    }

    public ComponentManager createComponentManager() {
        return new ComponentManager(this);
    }

    public final Object generatedComponent() {
        return this.getOrCreateComponentManager().generatedComponent();
    }

    /**
     * Without the fix disabled, a detached fragment reports no context. With it disabled, the
     * earlier wrapper is returned, because the flag is only set after the wrapper is built.
     */
    public Context getContext() {
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.initializeComponentContext();
        return (Context)this.componentContext;
    }

    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return HiltViewModelFactories.create(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Both attach paths reach this; the flag keeps injection to one run.
     */
    public void inject() {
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
        // The cloned inflater carries a wrapper tied to this fragment, so inflated views can reach
        // its component.
        return onGetLayoutInflater.cloneInContext((Context)new ComponentContextWrapper(onGetLayoutInflater, this));
    }

    /**
     * Only one manager is ever stored. The lock plus the second null check stop two threads from
     * both creating one.
     */
    public final ComponentManager getOrCreateComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper componentContext = this.componentContext;
        // A second attach to a different activity than the stored wrapper's fails this check.
        PreconditionChecks.check(componentContext == null || ComponentManager.unwrapActivity((Context)componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }
}
