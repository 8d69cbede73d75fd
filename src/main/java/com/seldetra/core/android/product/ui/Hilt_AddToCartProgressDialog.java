/*
 * Base bottom-sheet dialog class that prepares AddToCartProgressDialog for Hilt injection. The
 * first attach wraps the host context in a component-aware ContextWrapper, then injects once
 * through the component of a FragmentComponentManager created on demand. getContext and
 * onGetLayoutInflater return wrapped contexts so the dialog's views resolve against its component.
 * Both onAttach overloads wrap and then inject, and nothing here clears the wrapper or the flags
 * afterwards.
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

public abstract class Hilt_AddToCartProgressDialog extends BottomSheetDialogFragment implements GeneratedComponentManager {
    private ContextWrapper componentContext;
    /**
     * volatile so the unlocked null check in getOrCreateComponentManager never sees a half-built
     * manager.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Taken from FragmentGetContextFix together with the wrapper; while it is false, a null base
     * context makes getContext return null.
     */
    private boolean disableGetContextFix;
    /**
     * Turned on before injecting, so a second attach call, from either overload, leaves the fields
     * as they are.
     */
    private boolean injected;
    private final Object componentManagerLock;

    public Hilt_AddToCartProgressDialog() {
        this.disableGetContextFix = false;
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    public Hilt_AddToCartProgressDialog(final int contentLayoutId) {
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
     * Trace: with no attach yet the base context is null and the flag false, so null; after detach
     * with the flag true, the wrapper from the first attach is returned again.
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
        // The cast only succeeds when this object is an AddToCartProgressDialog whose component
        // implements the matching injector interface.
        if (!this.injected) {
            this.injected = true;
            ((AddToCartProgressDialog_GeneratedInjector)this.generatedComponent()).injectAddToCartProgressDialog((com.seldetra.core.android.product.ui.AddToCartProgressDialog)this);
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
     * The lock is entered only while the field is still null, and the second check stops two
     * threads each building a manager.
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
     * A first attach always passes because no wrapper exists yet; attaching later to an activity
     * other than the one the wrapper was built around fails the state check.
     */
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper componentContext = this.componentContext;
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity((Context)componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }
}
