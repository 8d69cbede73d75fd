/*
 * Base bottom-sheet dialog class that connects ProductSelectSizeDialogWithProductFragment to Hilt
 * injection. The first attach wraps the host context in a component-aware ContextWrapper and then
 * injects once via the component of a FragmentComponentManager built on first use. getContext and
 * onGetLayoutInflater hand out wrapped contexts so inflated views resolve against the fragment's
 * component. Both onAttach overloads perform the wrap before the injection, and the resulting
 * wrapper and flags are not cleared here.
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

public abstract class Hilt_ProductSelectSizeDialogWithProductFragment extends BottomSheetDialogFragment implements GeneratedComponentManager {
    private ContextWrapper componentContext;
    /**
     * volatile so a reader skipping the lock in getOrCreateComponentManager sees a manager that is
     * fully built.
     */
    private volatile FragmentComponentManager componentManager;
    /**
     * Read from FragmentGetContextFix only when the wrapper is first created; while false,
     * getContext yields null whenever the base context is null.
     */
    private boolean disableGetContextFix;
    /**
     * Turned on before injecting, so later attach calls from either overload skip injection.
     */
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
     * Trace: before attach, base context null and flag false give null; after detach with the flag
     * true, the check is bypassed and the first attach's wrapper is handed back.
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
        // The cast works only if this is a ProductSelectSizeDialogWithProductFragment whose
        // component implements the injector interface.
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
        return onGetLayoutInflater.cloneInContext((Context)FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    /**
     * Double-checked locking: the inner null check under the lock ensures only one manager is
     * created when threads race.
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
     * With no wrapper yet the check always passes; once a wrapper exists, attaching to a different
     * activity than the one it wraps fails the state check.
     */
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper componentContext = this.componentContext;
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity((Context)componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }
}
