/*
 * Connects RaffleArchiveNewFragment to Hilt. On attach it wraps the host context, builds the
 * fragment's component manager lazily and injects the subclass at most once through the generated
 * injector interface. getContext and onGetLayoutInflater hand out a wrapping context in place of
 * the raw one, so lookups and inflated views see the fragment component. View model requests go
 * through Hilt's fragment factory. The manager is created with double-checked locking over a
 * volatile field.
 */
package com.seldetra.core.android.raffle.raffleArchiveNew;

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

public abstract class Hilt_RaffleArchiveNewFragment extends BaseFragmentV2 implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Set once by initializeComponentContext and never cleared, so later calls reuse the first
     * wrapper; onAttach(Activity) checks it against the incoming activity.
     */
    private ContextWrapper componentContext;
    /**
     * volatile so that the unlocked null check in getComponentManager sees a fully built manager
     * once it has been published.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Keeps a repeated onAttach from injecting the members a second time.
     */
    private boolean injected = false;
    /**
     * Stays false until initializeComponentContext runs, so before the first attach getContext
     * returns null whenever the base context is null.
     */
    private boolean disableGetContextFix = false;

    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * The outer check skips the lock once the manager exists. The inner check, made under the
     * lock, stops two racing callers from each creating a manager.
     */
    public final FragmentComponentManager getComponentManager() {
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
     * Does work only while componentContext is null, and reads the flag from the same base
     * context, so both fields are set together on the first call.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // When the base context is null, as after detach, this returns null unless the flag
        // disables that check. With the flag set it falls through and returns the cached wrapper
        // from the earlier attach.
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
        // Passes the base factory to Hilt's fragment factory, which uses it as the delegate for
        // view models this fragment requests.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The flag is set before the injector call, so a failure inside the injector still leaves the
     * fragment marked as injected and it is not retried. The cast succeeds only if the component
     * implements the generated injector interface.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            RaffleArchiveNewFragment_GeneratedInjector injector = (RaffleArchiveNewFragment_GeneratedInjector) generatedComponent();
            injector.injectRaffleArchiveNewFragment((RaffleArchiveNewFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        // super.onAttach runs first so the base getContext returns the host context that
        // initializeComponentContext then wraps.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // If a wrapper already exists, its activity must be the one passed now, otherwise
        // checkState throws with this message.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    /**
     * Each call builds a new wrapper around the inflater instead of reusing componentContext.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this clone get the FragmentContextWrapper context, not the base inflater's.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
