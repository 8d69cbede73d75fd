/*
 * Base for SPAutocompleteFragment that creates a fragment-scoped dependency component on demand
 * and injects the fragment when it attaches. Both onAttach overloads build a ContextWrapper from
 * the host context on their first run and then call inject, whose flag limits injection to one
 * pass. getContext and onGetLayoutInflater hand out wrapped contexts rather than the raw host
 * context. The component manager is created lazily and shared between threads. inject casts this
 * to SPAutocompleteFragment, so a subclass of any other type fails with ClassCastException on
 * attach.
 */
package com.seldetra.core.android.search.autocomplete;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.seldetra.core.android.common.arch.BaseFragmentV2;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_SPAutocompleteFragment extends BaseFragmentV2 implements dagger.hilt.internal.GeneratedComponentManager {

    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();

    private boolean injected = false;
    private boolean disableGetContextFix = false;
    private ContextWrapper componentContext;

    private void initializeComponentContext() {
        // The wrapper and the fix flag are both captured only on the first call; later calls,
        // including re-attaches, keep that first wrapper.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return fragmentComponentManager();
    }

    public dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return fragmentComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // After detach super.getContext is null and this returns null, unless the fix is disabled,
        // in which case the wrapper built at attach is still returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Passes the superclass factory to DefaultViewModelFactories and returns the factory it
        // builds for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this,
                super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        if (!injected) {
            // The flag is set before injecting, so a second onAttach call or a re-entrant call
            // does not inject again.
            injected = true;
            ((SPAutocompleteFragment_GeneratedInjector) generatedComponent()).
                    injectSPAutocompleteFragment((SPAutocompleteFragment) this);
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
        LayoutInflater localInflater = super.onGetLayoutInflater(savedInstanceState);
        // Each call builds a fresh ContextWrapper from the inflater for this fragment and clones
        // the inflater with it, so inflated views receive that wrapped context.
        return localInflater.cloneInContext(FragmentComponentManager.createContextWrapper(localInflater, this));
    }

    // Lazily creates the component manager with double-checked locking.
    public final dagger.hilt.android.internal.managers.FragmentComponentManager fragmentComponentManager() {
        // The volatile field lets this unlocked read see a fully built manager; the second check
        // inside the lock stops two threads that both saw null from creating two managers.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        final ContextWrapper componentContext = this.componentContext;
        // On a re-attach the existing wrapper must resolve to the same activity; attaching to a
        // different activity fails this check.
        Preconditions.checkState(
                componentContext == null || dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! " +
                        "Hilt Fragments should not be retained."
        );
        initializeComponentContext();

        inject();
    }

}
