/*
 * Provides the injection base for BaseMyAccountStoreCreditFragment, which extends it from this
 * package. The fragment's FragmentComponentManager is created once on first use, and the first
 * attach wraps the host context and injects the fragment exactly once. Context lookups, layout
 * inflation and the default ViewModel factory are all routed through that manager's support code.
 */
package com.seldetra.core.android.base_ui.fragment.profile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.seldetra.core.android.base_ui.fragment.BaseFragment;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;
import dagger.hilt.internal.GeneratedComponentManager;
import dagger.hilt.internal.GeneratedComponentManagerHolder;
import dagger.hilt.internal.Preconditions;

/**
 * Package-private, so only classes in this package, such as BaseMyAccountStoreCreditFragment, can
 * extend it.
 */
abstract class Hilt_BaseMyAccountStoreCreditFragment extends BaseFragment implements
        GeneratedComponentManagerHolder {
    /**
     * Fixed after the first attach, since initializeComponentContext only builds it while it is
     * null.
     */
    private ContextWrapper componentContext;

    /**
     * Captured from the host context when the wrapper is built, and used by getContext once the
     * fragment is detached.
     */
    private boolean disableGetContextFix;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    public Hilt_BaseMyAccountStoreCreditFragment() {
    }

    @Override
    public final Object generatedComponent() {
        return fragmentComponentManager().generatedComponent();
    }

    public GeneratedComponentManager<?> componentManager() {
        return fragmentComponentManager();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Lazy and thread-safe: the volatile field plus a second check under componentManagerLock
     * yield one manager per fragment.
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
        // A context from an earlier attach must point at this same activity; a mismatch fails here
        // instead of letting a retained fragment keep an old component.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }

    /**
     * Callable from either onAttach overload; only the first call injects.
     */
    public void inject() {
        if (!this.injected) {
            // Cast errors here mean the component lacks
            // BaseMyAccountStoreCreditFragment_GeneratedInjector, or the instance is not a
            // BaseMyAccountStoreCreditFragment.
            this.injected = true;
            ((BaseMyAccountStoreCreditFragment_GeneratedInjector) generatedComponent())
                    .injectBaseMyAccountStoreCreditFragment(
                            (BaseMyAccountStoreCreditFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Injection finishes before onCreateView, where initView needs the host activity and the
        // inherited setup.
        inject();
    }

    private void initializeComponentContext() {
        // Any later attach keeps the wrapper and fix flag taken from the first host context.
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // When detached this returns null, unless the fix is disabled, in which case the cached
        // wrapper from the first attach is returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater so that views built through it carry a FragmentComponentManager
        // wrapper as their context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // DefaultViewModelFactories receives this fragment and the superclass factory, and its
        // result replaces the default factory.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
