/*
 * Sets up Dagger Hilt injection for ReviewV2AddReviewDialogFragment, a bottom sheet dialog
 * subclass, as the cast in inject requires. Attaching wraps the host context with this fragment.
 * The subclass is then injected once through ReviewV2AddReviewDialogFragment_GeneratedInjector,
 * obtained from a component manager that is built on first demand. The context, layout inflater
 * and default ViewModel factory this class returns are all tied to that component.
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

public abstract class Hilt_ReviewV2AddReviewDialogFragment extends BottomSheetDialogFragment implements GeneratedComponentManager {
    /**
     * Assigned once while null and never reset, so reattaching to the same activity keeps the
     * first wrapper.
     */
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    /**
     * Only becomes true after componentContext exists, which is why getContext can rely on the
     * wrapper being set when the flag is true.
     */
    private boolean disableGetContextFix = false;
    private final Object componentManagerLock = new Object();
    /**
     * Set ahead of the injector call; the second onAttach overload sees it and does nothing more.
     */
    private boolean injected = false;

    public Hilt_ReviewV2AddReviewDialogFragment() {
    }

    public Hilt_ReviewV2AddReviewDialogFragment(int contentLayoutId) {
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
     * Checks the volatile field once without the lock and again under componentManagerLock, so
     * createComponentManager is reached at most once through this method.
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
        // A detached fragment returns null unless the flag was turned on at its first attach; in
        // that case the earlier wrapper is returned.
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
        // Passes on first attach, or when FragmentComponentManager.findActivity of the stored wrapper is the same activity. Any
        // other activity means the fragment was kept across hosts.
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
     * Casts the component to ReviewV2AddReviewDialogFragment_GeneratedInjector and this to the
     * subclass; either mismatch throws ClassCastException.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((ReviewV2AddReviewDialogFragment_GeneratedInjector) generatedComponent()).injectReviewV2AddReviewDialogFragment((ReviewV2AddReviewDialogFragment) this);
        }
    }

    @Override 
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater componentLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The cloned inflater carries a context wrapping both the parent inflater and this
        // fragment, so views it inflates are tied to this fragment.
        return componentLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(componentLayoutInflater, this));
    }
}
