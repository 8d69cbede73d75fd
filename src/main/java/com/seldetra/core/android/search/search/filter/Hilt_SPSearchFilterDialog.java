/*
 * Connects SPSearchFilterDialog, a bottom sheet, to Hilt. Attaching wraps the host context and
 * then injects the dialog once through SPSearchFilterDialog_GeneratedInjector, which the lazily
 * built component manager supplies to both generatedComponent and componentManager. getContext
 * hands out the cached wrapper, layout inflaters are cloned onto their own wrapper, and the
 * default ViewModel factory is wrapped by Hilt's fragment factory.
 */
package com.seldetra.core.android.search.search.filter;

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

public abstract class Hilt_SPSearchFilterDialog extends BottomSheetDialogFragment implements GeneratedComponentManager {
    /**
     * Built on first need from super.getContext() and then reused for the dialog's lifetime.
     */
    private ContextWrapper componentContext;
    /**
     * When true, getContext returns the cached wrapper even after super.getContext() becomes null.
     */
    private boolean disableGetContextFix;
    /**
     * Volatile so the unlocked check in lazyComponentManager never sees a half-built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock;
    /**
     * Flipped before the injector call and never reset, so only the first attach injects, even if
     * that injection throws.
     */
    private boolean injected;

    public Hilt_SPSearchFilterDialog() {
        this.componentManagerLock = new Object();
        this.injected = false;
        this.disableGetContextFix = false;
    }

    /**
     * Passes themeResId up to BottomSheetDialogFragment and otherwise sets the same starting state
     * as the no-argument constructor.
     */
    public Hilt_SPSearchFilterDialog(int themeResId) {
        super(themeResId);
        this.componentManagerLock = new Object();
        this.injected = false;
        this.disableGetContextFix = false;
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public GeneratedComponentManager componentManager() {
        return this.lazyComponentManager();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.lazyComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // No host and flag false gives null, the plain Fragment result, rather than the old
        // wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((SPSearchFilterDialog_GeneratedInjector) this.generatedComponent()).injectSPSearchFilterDialog((SPSearchFilterDialog) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }

    @Override // androidx.fragment.app.Fragment
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The cloned inflater carries a wrapper that links inflated views to this dialog's
        // component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    // Double-checked locking so the component manager is created only once.
    public final FragmentComponentManager lazyComponentManager() {
        if (this.componentManager != null) {
            return this.componentManager;
        }
        Object lock = this.componentManagerLock;
        synchronized (lock) {
            if (this.componentManager == null) {
                this.componentManager = this.createComponentManager();
            }
            return this.componentManager;
        }
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Throws IllegalStateException if a cached wrapper belongs to a different activity, as
        // happens when the dialog instance is reused across hosts.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }
}
