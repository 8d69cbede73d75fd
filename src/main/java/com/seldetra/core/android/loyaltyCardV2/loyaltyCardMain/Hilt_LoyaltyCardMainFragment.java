/*
 * Supplies the Hilt plumbing for LoyaltyCardMainFragment. It wraps the host context so the
 * fragment component can be reached, builds the component manager lazily on first request, and
 * injects the fragment's members once, when it attaches. Both onAttach overloads build the wrapped
 * context first and then call inject(), and the injected flag stops a second attach from injecting
 * again. getContext, onGetLayoutInflater and the default ViewModel factory all go through this
 * wrapper or component, so they depend on attach having happened first.
 */
package com.seldetra.core.android.loyaltyCardV2.loyaltyCardMain;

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

public abstract class Hilt_LoyaltyCardMainFragment extends BaseFragmentV2 implements GeneratedComponentManager {
    /**
     * Stays null until the first attach, or until getContext runs after super has a context. Once
     * set, no shown code replaces it.
     */
    private ContextWrapper componentContext;
    private boolean disableGetContextFix;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock;
    private boolean injected;

    public Hilt_LoyaltyCardMainFragment() {
        disableGetContextFix = false;
        componentManagerLock = new Object();
        injected = false;
    }

    /**
     * Builds the wrapper only once, so later calls keep the first one. That is why
     * onAttach(Activity) checks that a reattach comes from the same activity. The fix flag is read
     * from the same super context at the same moment.
     */
    private void initializeComponentContext() {
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    public GeneratedComponentManager componentManager() {
        return lazyComponentManager();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public Context getContext() {
        // Before attach there is no context, unless the get-context fix is disabled
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        // Past the guard, the wrapper is created on the first call and the same object is returned
        // on every later call.
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Wraps the platform's default factory so that view models bound through the HiltModules
        // classes can be built for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    public void inject() {
        // The flag is set before injecting, so a repeat attach skips this block. The cast means
        // that any subclass other than LoyaltyCardMainFragment would fail here.
        if (!injected) {
            injected = true;
            ((LoyaltyCardMainFragment_GeneratedInjector) this.generatedComponent()).injectLoyaltyCardMainFragment((LoyaltyCardMainFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A retained fragment reattached to a new activity would keep the first wrapper and stay
        // tied to the old activity, so that case fails this check instead.
        Preconditions.checkState(componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated by this fragment get a context that can reach the fragment component, not
        // only the activity's one.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    /**
     * Double-checked locking with a private lock object. The volatile field lets other threads see
     * a fully built manager, and the second null check stops two threads from each creating one.
     */
    public final FragmentComponentManager lazyComponentManager() {
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

}
