/*
 * Base class for CMSPageByUrlKeyFragment that sets up its dependency component and runs injection
 * once the fragment is attached. Both onAttach overloads build a wrapped component context, then
 * call inject. inject casts the lazily created component to
 * CMSPageByUrlKeyFragment_GeneratedInjector and fills the fragment. getContext,
 * onGetLayoutInflater and the default ViewModel factory route through that wrapped context or the
 * component.
 */
package com.seldetra.core.android.cms.cmsPageByUrlKey;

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

public abstract class Hilt_CMSPageByUrlKeyFragment extends BaseFragmentV2 implements GeneratedComponentManager {

    /**
     * Built once by initializeComponentContext and then reused; onAttach compares its activity
     * with a newly attached one.
     */
    private ContextWrapper componentContext;
    /**
     * volatile so the double-checked locking in componentManagerInternal publishes a fully built
     * manager to other threads.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Guards inject so a repeated onAttach does not inject the fields again.
     */
    private boolean injected = false;
    private boolean disableGetContextFix = false;

    @Override
    public final Object generatedComponent() {
        return componentManagerInternal().generatedComponent();
    }

    public GeneratedComponentManager componentManager() {
        return componentManagerInternal();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            Context superContext = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(superContext, this);
            // Read from the unwrapped context; getContext uses it to decide whether to return null
            // when the fragment has no host context.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager componentManagerInternal() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    @Override
    public Context getContext() {
        // With no host context and the fix enabled, returns null rather than the wrapper; with the
        // fix disabled it falls through to initializeComponentContext.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Check if Component Context and Activity Context are the same context.
        ContextWrapper componentContext = this.componentContext;
        // Throws IllegalStateException if a later attach brings a different activity than the one
        // the existing wrapper was built for.
        Preconditions.checkState(
                componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity,
                "onAttach called multiple times with different Context! "
                        + "Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    public void inject() {
        if (!injected) {
            injected = true;
            CMSPageByUrlKeyFragment_GeneratedInjector cmsPageByUrlKeyFragmentGeneratedInjector = (CMSPageByUrlKeyFragment_GeneratedInjector) generatedComponent();
            CMSPageByUrlKeyFragment fragment =
                    (CMSPageByUrlKeyFragment) this;
            cmsPageByUrlKeyFragmentGeneratedInjector.injectCMSPageByUrlKeyFragment(fragment);
        }
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory());
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater superLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Wraps the inflater's own context so views inflated by this fragment can reach the
        // fragment's component.
        return superLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(superLayoutInflater, this));
    }
}
