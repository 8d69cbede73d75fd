/*
 * Base class for the Nextopia filter bottom sheet that supplies its dependency injection setup. On
 * attach it wraps the host context in a fragment component context and injects the
 * ProductCategoryFilterNextopiaDialog subclass once. Injection uses a component manager that is
 * created lazily and shared by generatedComponent and componentManager. getContext, the layout
 * inflater and the default view model factory all go through that component, so views and view
 * models built by the dialog see it.
 */
package com.seldetra.core.android.base_ui.fragment.products.productFilterNextopia;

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

public abstract class Hilt_ProductCategoryFilterNextopiaDialog extends BottomSheetDialogFragment implements GeneratedComponentManager {
    private ContextWrapper componentContext;
    /**
     * Read from the host context only the first time the component context is built; while it is
     * false, getContext reports null once the fragment has no host.
     */
    private boolean disableGetContextFix;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set before the injector call, so repeated onAttach calls inject only once per instance.
     */
    private boolean injected = false;

    public Hilt_ProductCategoryFilterNextopiaDialog() {
        this.disableGetContextFix = false;
    }

    public Hilt_ProductCategoryFilterNextopiaDialog(int contentLayoutId) {
        super(contentLayoutId);
        this.disableGetContextFix = false;
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            // Runs only while componentContext is null, so the wrapper and the fix flag come from
            // the first context seen; onAttach reaches this after super.onAttach has set that
            // context.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override // dagger.hilt.internal.GeneratedComponentManager
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override // androidx.fragment.app.Fragment
    public Context getContext() {
        // With the fix enabled, a detached fragment returns null instead of the wrapper left from
        // an earlier attachment.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override // androidx.fragment.app.Fragment
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            // The casts require that the component implements the injector interface and that this
            // object is a ProductCategoryFilterNextopiaDialog; otherwise attach fails with
            // ClassCastException.
            this.injected = true;
            ((ProductCategoryFilterNextopiaDialog_GeneratedInjector) generatedComponent()).injectProductCategoryFilterNextopiaDialog((ProductCategoryFilterNextopiaDialog) this);
        }
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Context context) {
        // super.onAttach must run first so the host context exists before the wrapper is built and
        // injection happens.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater uses a wrapper around the inflater's own context, so views inflated
        // for this dialog get the fragment component context.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public GeneratedComponentManager componentManager() {
        return lazyComponentManager();
    }

    // Creates the component manager once, guarded by double-checked locking
    public final FragmentComponentManager lazyComponentManager() {
        // The volatile field plus a second null check under the lock make createComponentManager
        // run at most once, even when several threads call this together.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override // androidx.fragment.app.Fragment
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // If a component context already exists, it must belong to this same activity, so
        // reattaching to a different activity fails this check with the given message.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
