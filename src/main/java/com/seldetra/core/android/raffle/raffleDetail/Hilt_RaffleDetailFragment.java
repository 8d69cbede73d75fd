package com.seldetra.core.android.raffle.raffleDetail;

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

/**
 * Base for RaffleDetailFragment: inject casts this to that subclass, so only that class may extend
 * it.
 */
public abstract class Hilt_RaffleDetailFragment extends BaseFragmentV2 implements op.b_2 {
    private ContextWrapper componentContext;
    private volatile j componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;
    private boolean disableGetContextFix = false;

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public op.b_2 componentManager() {
        return getComponentManager();
    }

    public j createComponentManager() {
        return new j(this);
    }

    /**
     * Double-checked locking on a volatile field ensures a single createComponentManager call and
     * a fully published result.
     */
    public final j getComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    /**
     * Runs once per instance. Later attaches reuse the first wrapper and the first
     * disableGetContextFix result.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new n_2(context, this);
            disableGetContextFix = ee.a(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // When detached, returns null unless disableGetContextFix is true. In that case the
        // existing wrapper is returned.
        if (super.getContext() == null) {
            if (!disableGetContextFix) {
                return null;
            }
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // View models requested without an explicit factory go through this wrapped default.
        return g0_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The flag guards against a second injection when both onAttach overloads run.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            RaffleDetailFragment_GeneratedInjector injector = (RaffleDetailFragment_GeneratedInjector) generatedComponent();
            injector.injectRaffleDetailFragment((RaffleDetailFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // Once a wrapper exists, attaching to another activity fails here.
        a8_2.a(wrapper == null || j.b(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive the n_2 context rather than the base inflater's.
        return layoutInflater.cloneInContext(new n_2(layoutInflater, this));
    }
}
