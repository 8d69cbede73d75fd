package com.seldetra.core.android.shopCatalogDetail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.seldetra.core.android.common.arch.BaseFragmentV2;

import app.common.ContextFixHelper;
import app.compose.tooltip.HiltViewModelFactories;
import app.compose.tooltip.PreconditionChecks;

import managers.ComponentContextWrapper;
import managers.ComponentManager;

import components.GeneratedComponentOwner;

/**
 * Supplies a component-aware context and injects the fragment once it is attached. inject() casts
 * this to ShopCatalogDetailFragment, so that is the only class that may extend it.
 */
public abstract class Hilt_ShopCatalogDetailFragment extends BaseFragmentV2 implements GeneratedComponentOwner {
    private ContextWrapper componentContext;
    private boolean disableGetContextFix = false;
    private volatile ComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    private boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // A second attach is allowed only with the same activity. A retained instance moved to a
        // new activity would keep a wrapper bound to the old one, so this throws instead.
        PreconditionChecks.checkState(
                contextWrapper == null || ComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
        // The wrapper is built once. Later calls keep the first one even if the base context
        // changes.
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = new ComponentContextWrapper(context, this);
            disableGetContextFix = ContextFixHelper.isGetContextFixDisabled(super.getContext());
        }
    }

    public final ComponentManager lazyComponentManager() {
        // Double-checked locking: the volatile field makes a published manager visible to all
        // threads, and the lock makes sure only one is created.
        if (componentManager == null) {
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public GeneratedComponentOwner componentManager() {
        return lazyComponentManager();
    }

    public ComponentManager createComponentManager() {
        return new ComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // While detached this returns null, unless the fix is disabled. In that case a wrapper is
        // returned even though super.getContext() is null.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // ViewModels come from the Hilt factory, with the default factory as its fallback.
        return HiltViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }

    public void inject() {
        // Both onAttach overloads run during attach, so this flag limits injection to once per
        // instance.
        if (!injected) {
            injected = true;
            ((ShopCatalogDetailFragment_GeneratedInjector) generatedComponent()).injectShopCatalogDetailFragment(
                    (ShopCatalogDetailFragment) this
            );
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
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Views inflated through this inflater see the component wrapper as their context, not the
        // bare activity.
        return layoutInflater.cloneInContext(
                new ComponentContextWrapper(
                        layoutInflater,
                        this
                )
        );
    }
}
