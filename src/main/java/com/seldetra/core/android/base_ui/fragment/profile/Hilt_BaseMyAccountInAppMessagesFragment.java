/*
 * Adds injection to BaseMyAccountInAppMessagesFragment on top of BaseFragmentV2, and expects that
 * class to be the runtime subclass. A lazily created FragmentComponentManager provides the
 * component; the first attach builds a context wrapper and runs injection once. getContext, the
 * layout inflater and the default ViewModel factory are all routed through that same injection
 * support.
 */
package com.seldetra.core.android.base_ui.fragment.profile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.seldetra.core.android.common.arch.BaseFragmentV2;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_BaseMyAccountInAppMessagesFragment extends BaseFragmentV2 implements GeneratedComponentManagerHolder {
    /**
     * Set on the first attach only; later attaches reuse it, so it stays tied to the first host
     * context.
     */
    private ContextWrapper componentContext;

    private boolean disableGetContextFix;
    /**
     * Volatile so that the lock-free first read in fragmentComponentManager sees a fully published
     * manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Prevents a second injection when both onAttach overloads run for one attach.
     */
    private boolean injected = false;

    @Override
    public final Object generatedComponent() {
        return fragmentComponentManager().generatedComponent();
    }

    public GeneratedComponentManager<?> componentManager() {
        return fragmentComponentManager();
    }

    /**
     * Called only from fragmentComponentManager, and only while no manager exists yet.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * The null check outside the lock is the fast path; the repeated check inside it guarantees
     * that a single manager instance is created even under concurrent first calls.
     */
    public final FragmentComponentManager fragmentComponentManager() {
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
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // Fails when a wrapper from a previous attach belongs to a different activity, which would
        // mean the fragment instance was retained across hosts.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set before the call; the component must implement
            // BaseMyAccountInAppMessagesFragment_GeneratedInjector, and this must be a
            // BaseMyAccountInAppMessagesFragment, or a cast throws.
            this.injected = true;
            ((BaseMyAccountInAppMessagesFragment_GeneratedInjector) generatedComponent())
                    .injectBaseMyAccountInAppMessagesFragment(
                            (BaseMyAccountInAppMessagesFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Runs at attach time, so injected fields such as uiConfig are set before the fragment
        // creates its view.
        inject();
    }

    private void initializeComponentContext() {
        // Only the first call builds the wrapper and records the fix flag from the host context.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // With no host context, this yields null by default, or the stale cached wrapper when the
        // fix is disabled.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // The clone carries a FragmentComponentManager context wrapper, which then becomes the
        // context of every view this fragment inflates.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The default ViewModel factory is wrapped by DefaultViewModelFactories, with the
        // superclass factory as its delegate.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
