/*
 * Sets up dependency injection for a bottom-sheet dialog fragment and injects the concrete
 * PickupCheckoutDialogFragment once per instance. It builds a component-aware ContextWrapper
 * around the host context and creates one FragmentComponentManager lazily. Each onAttach overload
 * builds the wrapper first and then injects. getContext, the view model factory and the inflater
 * return wrapped versions, so code using them reaches the fragment's component.
 */
package com.seldetra.core.android.base_ui.fragment.products.pickupCheckout;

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

public abstract class Hilt_PickupCheckoutDialogFragment extends BottomSheetDialogFragment implements GeneratedComponentManager {
    /**
     * Built on first use and then kept for the fragment's lifetime; onAttach(Activity) checks that
     * its activity still matches the host.
     */
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    /**
     * volatile plus componentManagerLock make the null check in componentManager() safe under
     * concurrent first access, so only one manager is created.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Flipped before the injector runs, so repeated attach calls or a reentrant call never inject
     * twice.
     */
    private boolean injected = false;

    public Hilt_PickupCheckoutDialogFragment() {
    }

    public Hilt_PickupCheckoutDialogFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    // Once detached, null is returned unless the get-context fix is disabled.
    @Override
    public Context getContext() {
        // If nothing has attached yet, the flag still holds its default false, so a null base
        // context returns null here instead of being wrapped.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed along as the delegate, so view models requested with
        // this fragment as owner go through Hilt's fragment factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // contextMatches is false only when a context already exists and FragmentComponentManager.findActivity of it differs from
        // this activity. That case goes to Preconditions.checkState.
        boolean contextMatches = false;
        if (contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity) {
            contextMatches = true;
        }
        // Throws IllegalStateException when the stored wrapper belongs to another activity, so a
        // fragment instance cannot carry its component across hosts.
        Preconditions.checkState(contextMatches, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    /**
     * Casting this to PickupCheckoutDialogFragment and the component to the injector interface
     * both fail with ClassCastException if either type does not match.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((PickupCheckoutDialogFragment_GeneratedInjector) generatedComponent()).injectPickupCheckoutDialogFragment((PickupCheckoutDialogFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Placed after super.onAttach so the base context the wrapper wraps is already set.
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps a clone of the inflater; the original inflater stays unchanged while views
        // inflated from the clone see the component context.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }
}
