/*
 * Sets up Dagger Hilt injection for ReviewV2AddOrderReviewFragment, a bottom sheet dialog
 * subclass, as the cast in inject requires. On attach it builds a context wrapper around the host
 * and this fragment. It then injects the subclass once through
 * ReviewV2AddOrderReviewFragment_GeneratedInjector, taken from a lazily created component manager.
 * getContext, onGetLayoutInflater and the default ViewModel factory afterwards serve objects bound
 * to that component.
 */
package com.seldetra.core.android.reviews.ui;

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

public abstract class Hilt_ReviewV2AddOrderReviewFragment extends BottomSheetDialogFragment implements GeneratedComponentManager {
    /**
     * Built on first use from the host context and kept for the fragment's life; nothing resets it
     * to null.
     */
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    /**
     * Read only when componentContext is first built, so it is false for any fragment that has
     * never been attached.
     */
    private boolean disableGetContextFix = false;
    private final Object componentManagerLock = new Object();
    /**
     * Raised before injection starts, so whichever onAttach overload runs second skips the
     * injector.
     */
    private boolean injected = false;

    public Hilt_ReviewV2AddOrderReviewFragment() {
    }

    public Hilt_ReviewV2AddOrderReviewFragment(int contentLayoutId) {
        super(contentLayoutId);
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override 
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    public GeneratedComponentManager componentManager() {
        return lazyComponentManager();
    }

    /**
     * The volatile field lets callers skip the lock once set. The second null check inside the
     * lock keeps two racing threads from each creating a manager.
     */
    public final FragmentComponentManager lazyComponentManager() {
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
    public Context getContext() {
        // Example: before any attach, super.getContext() is null and the flag is false, so null
        // comes back. After an attach with the flag true, a detached fragment still returns its
        // stored wrapper.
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

    @Override 
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Holds on first attach, or when FragmentComponentManager.findActivity of the stored wrapper equals this activity. A
        // retained fragment reattached to a new activity fails this.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
     * The component must implement ReviewV2AddOrderReviewFragment_GeneratedInjector, and this must
     * be a ReviewV2AddOrderReviewFragment. Otherwise the casts throw ClassCastException.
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
        // Returns a clone of the parent inflater whose context wraps that inflater and this
        // fragment, so inflated views are tied to this fragment.
        return componentLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(componentLayoutInflater, this));
    }
}
