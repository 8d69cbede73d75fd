package com.seldetra.core.android.raffle.raffleList;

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
 * Base for RaffleListFragment. Subclasses rely on inject() running from onAttach before they read
 * any injected field.
 */
public abstract class Hilt_RaffleListFragment extends BaseFragmentV2 implements b_2 {
    private boolean disableGetContextFix;
    private boolean injected;
    private volatile j componentManager;
    private final Object componentManagerLock;
    private ContextWrapper componentContext;

    public Hilt_RaffleListFragment() {
        this.disableGetContextFix = false;
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    /**
     * The wrapper is built once. Later calls keep the first one, so the context captured at first
     * attach stays in use from then on.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            final Context context = super.getContext();
            this.componentContext = new n_2(context, this);
            this.disableGetContextFix = ee.a(super.getContext());
        }
    }

    public b_2 componentManager() {
        return this.componentManagerInstance();
    }

    public j createComponentManager() {
        return new j(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManagerInstance().generatedComponent();
    }

    @Override
    public Context getContext() {
        // With no host context and the flag unset, this returns null rather than a wrapper around
        // null.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return g0_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The flag is set before injecting, so when both onAttach overloads run for one attach,
     * injection still happens only once.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((RaffleListFragment_GeneratedInjector)this.generatedComponent()).injectRaffleListFragment((RaffleListFragment)this);
        }
    }

    @Override
    public void onAttach(final Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedFragmentState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedFragmentState);
        return inflater.cloneInContext(new n_2(inflater, this));
    }

    /**
     * Double-checked locking. The volatile field lets the unlocked read see a fully built manager,
     * and the lock ensures at most one is created.
     */
    public final j componentManagerInstance() {
        if (this.componentManager == null) {
            final Object componentManagerLock = this.componentManagerLock;
            synchronized (componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper componentContext = this.componentContext;
        // The condition holds when no context was stored yet, or when j.b of the stored one is
        // this activity.
        a8_2.a(componentContext == null || j.b(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }
}
