/*
 * Sets up Dagger Hilt injection for RaffleWinConfirmationFragment, a bottom sheet dialog subclass,
 * as the cast in inject requires. On attach it wraps the host context with this fragment. It then
 * injects the subclass once through RaffleWinConfirmationFragment_GeneratedInjector, taken from
 * the lazily built component manager. After that, getContext, the layout inflater and the default
 * ViewModel factory all hand out objects tied to that component.
 */
package com.seldetra.core.android.raffle.raffleWinConfirmDialog;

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

public abstract class Hilt_RaffleWinConfirmationFragment extends BottomSheetDialogFragment implements GeneratedComponentManager {
    /**
     * Set once from the host context and never cleared, so a later attach to the same activity
     * reuses the same wrapper.
     */
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    /**
     * Stays false until componentContext is built, so before the first attach getContext returns
     * null rather than a wrapper.
     */
    private boolean disableGetContextFix = false;
    private final Object componentManagerLock = new Object();
    /**
     * Set before the injector runs. Both onAttach overloads call inject, and this flag turns the
     * later call into a no-op.
     */
    private boolean injected = false;

    public Hilt_RaffleWinConfirmationFragment() {
    }

    public Hilt_RaffleWinConfirmationFragment(int contentLayoutId) {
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
     * Double-checked locking on componentManagerLock: threads that find the field set skip the
     * lock, and createComponentManager runs at most once through this path.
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
        // Example: a detached fragment with the flag false gets null. With the flag true, it gets
        // the wrapper built on an earlier attach, since the flag only becomes true once that
        // wrapper exists.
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
        // True on first attach, or when FragmentComponentManager.findActivity of the existing wrapper is this same activity. A
        // different activity means the fragment outlived its first host.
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
     * Casts the component to the injector interface and this to the subclass. A component without
     * that interface, or a different subclass, fails with ClassCastException.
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
        // Clones the inflater with a context that wraps the inflater together with this fragment,
        // so views inflated through it can reach this fragment's component.
        return componentLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(componentLayoutInflater, this));
    }
}
