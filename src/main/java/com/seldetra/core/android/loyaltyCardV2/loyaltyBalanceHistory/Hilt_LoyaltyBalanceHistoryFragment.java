/*
 * Gives the balance-history fragment dependency injection through a per-fragment component
 * manager. Attaching to a host builds the component context and runs a one-time injection, so
 * injected fields are set before later lifecycle callbacks use them. getContext, the layout
 * inflater and the default ViewModel factory all return wrapped versions tied to the fragment's
 * component. The manager is created lazily and shared by injection and generatedComponent.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyBalanceHistory;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.seldetra.core.android.common.arch.BaseFragmentV2;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_LoyaltyBalanceHistoryFragment extends BaseFragmentV2 implements GeneratedComponentManager {
    private ContextWrapper componentContext;
    private final Object componentManagerLock;
    private volatile FragmentComponentManager componentManager;
    /**
     * Read from the host context when the wrapper is built; when true, getContext skips the
     * detached-null check below.
     */
    private boolean disableGetContextFix;
    /**
     * Guards inject so that both onAttach overloads can run without injecting twice.
     */
    private boolean injected;

    public Hilt_LoyaltyBalanceHistoryFragment() {
        this.componentManagerLock = new Object();
        this.disableGetContextFix = false;
        this.injected = false;
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public GeneratedComponentManager componentManager() {
        return lazyComponentManager();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // While detached this returns null, unless the fix is disabled, in which case it falls
        // through to the cached wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (this.injected) {
            return;
        }
        // The flag is set before injecting, so a re-entrant call returns early instead of
        // injecting again.
        this.injected = true;
        ((LoyaltyBalanceHistoryFragment_GeneratedInjector) generatedComponent()).injectLoyaltyBalanceHistoryFragment((LoyaltyBalanceHistoryFragment) this);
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
        ContextWrapper contextWrapper = this.componentContext;
        // Rejects a second attach to a different activity, because the cached wrapper would still
        // point at the first one.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // Clones the inflater with a component-aware context so that views inflated here can reach
        // this fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public final FragmentComponentManager lazyComponentManager() {
        // The volatile field lets a set manager be seen without taking the lock. The second check
        // under the lock keeps two racing threads from each creating a manager.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
}
