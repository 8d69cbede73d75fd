package com.seldetra.core.android.raffle.raffleWinConfirmDialog;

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
 * Base for RaffleWinConfirmationFragment. It injects fields once on attach and hands out a wrapped
 * context. The concrete class must be RaffleWinConfirmationFragment, because inject() casts this.
 */
public abstract class Hilt_RaffleWinConfirmationFragment extends n_2 implements b_2 {
    private ContextWrapper componentContext;
    private volatile j componentManager;
    private boolean disableGetContextFix = false;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public Hilt_RaffleWinConfirmationFragment() {
    }

    public Hilt_RaffleWinConfirmationFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    /**
     * The wrapper and the flag are built only once, from the context current at the first call,
     * and are then reused on any later attach.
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
     * Double-checked locking. The volatile field lets the unlocked read see a fully built manager,
     * and the lock keeps createComponentManager to one call per fragment.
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
        // Before attach, super.getContext() is null. Unless the flag is set, return null instead
        // of wrapping null.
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
        // True on first attach, or when j.b of the existing wrapper is this same activity. A
        // different activity means the fragment outlived its first host.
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
     * If both onAttach overloads run, the flag keeps injection to a single call.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((RaffleWinConfirmationFragment_GeneratedInjector) generatedComponent()).injectRaffleWinConfirmationFragment((RaffleWinConfirmationFragment) this);
        }
    }

    @Override 
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater componentLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater so views inflated here see the wrapped context.
        return componentLayoutInflater.cloneInContext(new mp.n_2(componentLayoutInflater, this));
    }
}
