/*
 * Attaches RaffleDetailFragment to Hilt. The first attach wraps the host context and then injects
 * the subclass once through its generated injector interface, using a component manager built
 * lazily on first use. getContext and onGetLayoutInflater return the wrapping context, so inflated
 * views and context lookups reach the fragment component. The default view model factory is routed
 * through Hilt. The manager field is volatile and created under a private lock.
 */
package com.seldetra.core.android.raffle.raffleDetail;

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

public abstract class Hilt_RaffleDetailFragment extends BaseFragmentV2 implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Created on the first initializeComponentContext call and kept afterwards; onAttach(Activity)
     * compares its activity with the one being attached.
     */
    private ContextWrapper componentContext;
    /**
     * volatile so a reader outside the lock cannot see a partly constructed manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Set on the first inject so that later attach calls skip injection.
     */
    private boolean injected = false;
    /**
     * Read by getContext; it remains false until the first attach sets it from the base context.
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
     * Double-checked locking: after the first creation no caller takes the lock, and under the
     * lock only the first caller creates the manager.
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
     * Runs only once, while componentContext is null; the flag and the wrapper are taken from the
     * same base context.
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
        // With a null base context this returns null unless the flag disables the check. With the
        // flag set it returns the previously built wrapper.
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
        // Hilt's fragment factory receives the base factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * Marks the fragment injected before calling the injector, so a throwing injector is not
     * called again. The cast to the generated injector interface must hold for the component.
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
        // The base attach comes first so that super.getContext() is non-null when
        // initializeComponentContext wraps it.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper wrapper = componentContext;
        // An existing wrapper must belong to the activity now passed; otherwise checkState throws
        // with this message.
        Preconditions.checkState(wrapper == null || FragmentComponentManager.findActivity(wrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    /**
     * A new context wrapper is created for each call, independent of componentContext.
     */
    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views receive the FragmentContextWrapper context rather than the base inflater's.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }
}
