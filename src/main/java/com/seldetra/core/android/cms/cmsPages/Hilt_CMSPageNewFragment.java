/*
 * Base class for CMSPageNewFragment that ties Hilt injection to the fragment lifecycle. The
 * component manager is built lazily on first use, the base context is wrapped in a component-aware
 * ContextWrapper when the fragment attaches, and inject, called from both onAttach overloads,
 * fills the fragment's fields at most once per instance. Layout inflation and the default
 * ViewModel factory are also routed through Hilt so inflated views and view models can receive
 * dependencies.
 */
package com.seldetra.core.android.cms.cmsPages;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.seldetra.core.android.common.arch.BaseFragmentV2;

import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_CMSPageNewFragment extends BaseFragmentV2 implements GeneratedComponentManager<Object> {
    private volatile FragmentComponentManager componentManager;

    private ContextWrapper componentContext;

    private boolean disableGetContextFix = false;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    @Override public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    public final FragmentComponentManager componentManager() {
        // Double-checked locking: the volatile read skips the lock once the field is set, and the
        // second check under the lock stops two racing threads from each creating a manager.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override public Context getContext() {
        // Returns null whenever the base context is null, unless the fix was reported disabled at
        // the first attach; in that case the wrapper built then is returned even after detach.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
           Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context,this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);
         ContextWrapper componentContext=this.componentContext;
        // The wrapper is kept for the fragment's life, so a later attach to a different activity
        // fails this check instead of leaving injected objects bound to the first one.
        Preconditions.checkState((componentContext == null) || (FragmentComponentManager.findActivity(componentContext) == activity), "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    public void inject() {
        // The flag stops repeated attaches, or both onAttach overloads firing, from injecting
        // twice.
        if (!injected) {
            injected = true;
            ((CMSPageNewFragment_GeneratedInjector) generatedComponent()).injectCMSPageNewFragment((CMSPageNewFragment) this);
        }
    }

    @Override public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater,this));
    }

    @Override public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this,super.getDefaultViewModelProviderFactory());
    }
}
