package com.dalvomex.activity.fragment.product;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.android.flags.FragmentGetContextFix;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.seldetra.core.android.menu.BaseMenuFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.internal.Preconditions;

/**
 * Base class for DalvomexCatalogMainFragment. It attaches a fragment-bound context, lazily builds the
 * component manager and injects the subclass once.
 */
public abstract class Hilt_DalvomexCatalogMainFragment extends BaseMenuFragment implements GeneratedComponentManager {

    /**
     * Context wrapper handed out by {@link #getContext()} once the fragment is attached.
     */
    private ContextWrapper componentContext;

    /**
     * Set together with componentContext on first attach. It decides whether getContext() may
     * return the wrapper after the fragment loses its base context.
     */
    private boolean disableGetContextFix;

    /**
     * Volatile, so the double-checked creation in getComponentManager() publishes a fully built
     * manager to other threads.
     */
    private volatile FragmentComponentManager componentManager;

    private final Object componentManagerLock = new Object();

    private boolean injected = false;

    public GeneratedComponentManager componentManager() {
        return getComponentManager();
    }

    /**
     * Both onAttach overloads may run for one attach. The guards in initializeComponentContext()
     * and inject() make the second call a no-op.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    /**
     * Double-checked locking: at most one manager is ever created, even under concurrent first
     * calls.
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

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // A second attach is accepted only when it is to the same activity the existing wrapper
        // unwraps to.
        boolean valid = componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity;
        Preconditions.checkState(valid, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");

        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
        // The wrapper is created once and never reset, so it stays tied to the first context.
        if (componentContext == null) {
            componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    /**
     * Creates and returns the component manager for this.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Returns the generated component used by this injector.
     */
    @Override
    public final Object generatedComponent() {
        return getComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Before attach, or after detach, this returns null unless FragmentGetContextFix disabled the fix
        // for that context.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The flag is set before injecting, so a re-entrant call cannot inject twice. The cast
     * requires this to be a DalvomexCatalogMainFragment.
     */
    public void inject() {
        if (!injected) {
            injected = true;
            ((DalvomexCatalogMainFragment_GeneratedInjector) generatedComponent()).injectDalvomexCatalogMainFragment((DalvomexCatalogMainFragment) this);
        }
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
        // The inflater is cloned rather than changed, so the fragment's context applies only to
        // inflations made through the clone.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }
}
