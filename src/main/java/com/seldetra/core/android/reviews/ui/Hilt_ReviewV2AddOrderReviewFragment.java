package com.seldetra.core.android.reviews.ui;

import aj.n_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import mp.j;

import app.common.ee;

import app.compose.tooltip.a8_2;
import app.compose.tooltip.g0_2;

import op.b_2;

/**
 * Base for ReviewV2AddOrderReviewFragment. It injects fields once on attach and serves a wrapped
 * context. inject() casts this, so the subclass must be ReviewV2AddOrderReviewFragment.
 */
public abstract class Hilt_ReviewV2AddOrderReviewFragment extends n_2 implements b_2 {
    private ContextWrapper componentContext;
    private volatile j componentManager;
    private boolean disableGetContextFix = false;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public Hilt_ReviewV2AddOrderReviewFragment() {
    }

    public Hilt_ReviewV2AddOrderReviewFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * Runs its body only the first time. The wrapper and the flag are both taken from the context
     * current then and are kept across later attaches.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new mp.n_2(super.getContext(), this);
            this.disableGetContextFix = ee.a(super.getContext());
        }
    }

    @Override 
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    public b_2 componentManager() {
        return lazyComponentManager();
    }

    /**
     * The volatile read skips the lock once the manager exists. The second check inside the lock
     * stops two threads from each creating one.
     */
    public final j lazyComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public j createComponentManager() {
        return new j(this);
    }

    @Override 
    public Context getContext() {
        // Returns null while detached, unless the flag is set, so no wrapper is ever built around
        // a null base.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override 
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return g0_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    @Override 
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Holds on first attach, or when j.b of the stored wrapper equals this activity. A
        // retained fragment reattached to a new activity fails this.
        a8_2.a(contextWrapper == null || j.b(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override 
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    /**
     * Guarded by the flag, so attaching through both overloads still injects once.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((ReviewV2AddOrderReviewFragment_GeneratedInjector) generatedComponent()).injectReviewV2AddOrderReviewFragment((ReviewV2AddOrderReviewFragment) this);
        }
    }

    @Override 
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater componentLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries the wrapped context into every inflated view.
        return componentLayoutInflater.cloneInContext(new mp.n_2(componentLayoutInflater, this));
    }
}
