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
 * Gives this fragment its own component and injects its fields on the first attach.
 */
public abstract class Hilt_ProductSelectSizeDialogWithProductFragment extends BaseFragment implements GeneratedComponentOwner {
    private ContextWrapper componentContext;
    private volatile ComponentManager componentManager;
    private boolean disableGetContextFix;
    private boolean injected;
    private final Object componentManagerLock;

    public Hilt_ProductSelectSizeDialogWithProductFragment() {
        this.disableGetContextFix = false;
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    public Hilt_ProductSelectSizeDialogWithProductFragment(final int contentLayoutId) {
        super(contentLayoutId);
        this.disableGetContextFix = false;
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    /**
     * Creates the wrapper just once. The flag is taken from the same base context at that moment
     * and is never read again.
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
     * A null base context gives null unless the fix is disabled. That flag is set only with the
     * wrapper, so the disabled case returns the first wrapper.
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
     * Reached from both onAttach methods; the flag keeps injection to once per instance.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((ProductSelectSizeDialogWithProductFragment_GeneratedInjector)this.generatedComponent()).injectProductSelectSizeDialogWithProductFragment((com.seldetra.core.android.product.ui.ProductSelectSizeDialogWithProductFragment)this);
        }
    }

    public void onAttach(final Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }

    public LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Views inflated through this get a context that leads back to the fragment's component.
        return onGetLayoutInflater.cloneInContext((Context)new ComponentContextWrapper(onGetLayoutInflater, this));
    }

    /**
     * Double-checked locking on a volatile field, so the manager is created exactly once.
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
        // When reattached, the activity must match the one held by the existing wrapper, or the
        // precondition fails.
        PreconditionChecks.check(componentContext == null || ComponentManager.unwrapActivity((Context)componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }
}
