/*
 * Connects the bottom sheet RaffleLocationsSuggestionFragment to Hilt. On attach it wraps the host
 * context, lazily builds one FragmentComponentManager, and casts its component to
 * RaffleLocationsSuggestionFragment_GeneratedInjector to fill the fragment's fields. getContext
 * and onGetLayoutInflater return the wrapped context, and ViewModels default to the factory from
 * DefaultViewModelFactories. Injection happens only once per instance, guarded by the injected
 * flag.
 */
package com.seldetra.core.android.raffle.raffleLocationSuggestion;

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

public abstract class Hilt_RaffleLocationsSuggestionFragment extends BottomSheetDialogFragment implements GeneratedComponentManager {
    /**
     * Set from FragmentGetContextFix when the wrapper is built. While it stays false, getContext
     * yields null once the fragment loses its own context.
     */
    private boolean disableGetContextFix;
    private boolean injected;
    /**
     * Volatile because componentManagerInstance reads it outside the lock before deciding whether
     * to create it.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock;
    /**
     * Built on the first attach and kept afterwards, since initializeComponentContext only fills
     * it while it is null.
     */
    private ContextWrapper componentContext;

    public Hilt_RaffleLocationsSuggestionFragment() {
        this.disableGetContextFix = false;
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    /**
     * Passes the layout id to the superclass and sets the same initial state as the no-argument
     * constructor.
     */
    public Hilt_RaffleLocationsSuggestionFragment(final int layoutId) {
        super(layoutId);
        this.disableGetContextFix = false;
        this.componentManagerLock = new Object();
        this.injected = false;
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            final Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public GeneratedComponentManager componentManager() {
        return this.componentManagerInstance();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return this.componentManagerInstance().generatedComponent();
    }

    @Override
    public Context getContext() {
        // When there is no underlying context, before attach or after detach, null is returned
        // rather than the wrapper from an earlier attach, unless the fix is disabled.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // Makes a second attach call a no-op for injection.
        if (!this.injected) {
            this.injected = true;
            ((RaffleLocationsSuggestionFragment_GeneratedInjector)this.generatedComponent()).injectRaffleLocationsSuggestionFragment((RaffleLocationsSuggestionFragment)this);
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
        // The cloned inflater carries a context wrapped around this fragment, so views inflated
        // here see that context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final FragmentComponentManager componentManagerInstance() {
        if (this.componentManager == null) {
            final Object componentManagerLock = this.componentManagerLock;
            synchronized (componentManagerLock) {
                // Checked again under the lock so that concurrent first callers create only one
                // manager.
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
        // Passes only on first attach, or when FragmentComponentManager.findActivity of the stored context is this same activity.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }
}
