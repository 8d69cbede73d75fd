/*
 * Connects RaffleListFragment to Hilt. On attach it wraps the host context, lazily builds one
 * FragmentComponentManager, and casts the component that manager returns to
 * RaffleListFragment_GeneratedInjector to fill the fragment's fields. getContext and
 * onGetLayoutInflater hand out the wrapped context, and the default ViewModel factory goes through
 * DefaultViewModelFactories. The injected flag limits injection to a single run per instance,
 * whichever onAttach overload fires first.
 */
package com.seldetra.core.android.raffle.raffleList;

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

public abstract class Hilt_RaffleListFragment extends BaseFragmentV2 implements GeneratedComponentManager {
    /**
     * Read from FragmentGetContextFix when the wrapper is first built. While it is false,
     * getContext returns null whenever the underlying fragment has no context.
     */
    private boolean disableGetContextFix;
    private boolean injected;
    /**
     * Created on first use by componentManagerInstance. It is volatile so the unlocked null check
     * there sees a fully published instance.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock;
    /**
     * Wraps the host context once and then stays set, so later attaches reuse the first wrapper.
     */
    private ContextWrapper componentContext;

    public Hilt_RaffleListFragment() {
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
        // Before attach or after detach, super.getContext() is null. Unless the fix is disabled,
        // null is returned then instead of the wrapper left from an earlier attach.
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
        // This guard makes repeated calls from either onAttach overload inject only once.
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
        // The inflater is cloned so views inflated for this fragment get a context wrapped around
        // this fragment.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    public final FragmentComponentManager componentManagerInstance() {
        if (this.componentManager == null) {
            final Object componentManagerLock = this.componentManagerLock;
            synchronized (componentManagerLock) {
                // Checking again inside the lock stops two threads that both saw null from each
                // creating a manager.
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
        // The condition holds when no context was stored yet, or when FragmentComponentManager.findActivity of the stored one is
        // this activity.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }
}
