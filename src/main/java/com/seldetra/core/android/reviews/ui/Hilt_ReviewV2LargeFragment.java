package com.seldetra.core.android.reviews.ui;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.seldetra.core.android.common.arch.BaseFragmentV2;

import mp.j;
import mp.n_2;

import app.common.ee;

import app.compose.tooltip.a8_2;
import app.compose.tooltip.g0_2;

import op.b_2;

/**
 * Base for ReviewV2LargeFragment on top of BaseFragmentV2. It injects once on attach and serves a
 * wrapped context. inject() casts this to ReviewV2LargeFragment.
 */
public abstract class Hilt_ReviewV2LargeFragment extends BaseFragmentV2 implements b_2 {
    private ContextWrapper componentContext;
    private volatile j componentManager;
    private boolean disableGetContextFix = false;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    /**
     * Builds the wrapper at most once. The flag comes from the base context seen at that first
     * call.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new n_2(super.getContext(), this);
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
     * Double-checked locking on a volatile field, so createComponentManager runs once per
     * fragment.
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
        // While detached, returns null unless the flag is set, instead of wrapping a null base.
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
        // True on first attach, or when j.b of the stored wrapper equals this activity. A
        // different activity means the fragment was retained.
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
     * The flag limits injection to one call across both onAttach overloads.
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
        // The cloned inflater gives inflated views the wrapped context.
        return componentLayoutInflater.cloneInContext(new n_2(componentLayoutInflater, this));
    }
}
