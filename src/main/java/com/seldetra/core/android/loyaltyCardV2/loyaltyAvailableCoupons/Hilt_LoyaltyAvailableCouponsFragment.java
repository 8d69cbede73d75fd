/*
 * Prepares LoyaltyAvailableCouponsFragment for Dagger Hilt injection. Each onAttach wraps the host
 * context once, then injects once through a component that FragmentComponentManager builds lazily.
 * getContext and the layout inflater return the wrapped context, and the default ViewModel factory
 * is routed through DefaultViewModelFactories.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyAvailableCoupons;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.seldetra.core.android.common.arch.BaseFragmentV2;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_LoyaltyAvailableCouponsFragment extends BaseFragmentV2 implements
        GeneratedComponentManager {
    /**
     * Created on first need and then kept; the null check in initializeComponentContext makes
     * later calls no-ops.
     */
    private ContextWrapper componentContext;

    private boolean disableGetContextFix;

    /**
     * volatile so that the unsynchronized first check in componentManager sees a fully published
     * instance.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    /**
     * Set before the injector call, so later calls to inject, from either onAttach overload, do
     * nothing.
     */
    private boolean injected = false;

    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // Unless the fix is disabled, a detached fragment reports no context
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    /**
     * Double-checked locking: the lock is taken only while the manager is still null, and the
     * second check stops two threads from each creating one.
     */
    public final FragmentComponentManager componentManager() {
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
     * componentManager calls this under the lock, once per fragment.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }
public void inject() {
        if (!injected) {
            injected = true;
            ((LoyaltyAvailableCouponsFragment_GeneratedInjector)
                    generatedComponent()).injectLoyaltyAvailableCouponsFragment((LoyaltyAvailableCouponsFragment) this);
        }
    }
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater =
                super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater with a context wrapped for this fragment, so views inflated through
        // it reach the fragment's component.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @SuppressWarnings("deprecation")
    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrappedActivity = componentContext;
        // A fragment re-attached to a different activity would still carry a wrapper for the old
        // one; this check fails with the message below instead of reusing that wrapper.
        Preconditions.checkState(
                wrappedActivity == null
                        || FragmentComponentManager.findActivity(wrappedActivity) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
