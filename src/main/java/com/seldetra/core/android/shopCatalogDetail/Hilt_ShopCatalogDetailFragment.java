/*
 * Serves as the Hilt base for ShopCatalogDetailFragment: on attach it wraps the host context in a
 * component-aware wrapper, then injects the fragment's fields once through the fragment component.
 * The component manager is created lazily under a lock and shared by generatedComponent and
 * inject. getContext and onGetLayoutInflater hand out wrapped contexts, so lookups and inflated
 * views reach the same component. Both onAttach overloads run initializeComponentContext before
 * inject.
 */
package com.seldetra.core.android.shopCatalogDetail;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.seldetra.core.android.common.arch.BaseFragmentV2;

import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_ShopCatalogDetailFragment extends BaseFragmentV2 implements GeneratedComponentManager {
    /**
     * Set on the first initializeComponentContext call and never cleared in this class, so later
     * attaches and getContext calls reuse the same wrapper.
     */
    private ContextWrapper componentContext;
    /**
     * When true, getContext keeps returning the cached wrapper even after the fragment's own
     * context has gone null.
     */
    private boolean disableGetContextFix = false;
    /**
     * volatile so the unlocked null check in lazyComponentManager sees a fully built manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Guards inject, since both onAttach overloads call it and the fields must be set only once.
     */
    private boolean injected = false;

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = componentContext;
        // Throws IllegalStateException if a wrapper from an earlier attach belongs to a different
        // activity, because the cached wrapper would keep pointing at the old one.
        Preconditions.checkState(
                contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity,
                "onAttach called multiple times with different Context! Hilt Fragments should not be retained."
        );
        initializeComponentContext();
        inject();
    }

    private void initializeComponentContext() {
        if (componentContext == null) {
            Context context = super.getContext();
            componentContext = FragmentComponentManager.createContextWrapper(context, this);
            // The flag is read from the fragment's own context, not from the wrapper.
            disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public final FragmentComponentManager lazyComponentManager() {
        if (componentManager == null) {
            // The inner check stops two threads that both saw null from building two managers;
            // once the field is set, the outer check skips the lock.
            synchronized (componentManagerLock) {
                if (componentManager == null) {
                    componentManager = createComponentManager();
                }
            }
        }
        return componentManager;
    }

    public GeneratedComponentManager componentManager() {
        return lazyComponentManager();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return lazyComponentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // Detached with the flag false gives null; detached with the flag true falls through and
        // returns the cached wrapper.
        if (super.getContext() == null && !disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hands the superclass default factory to Hilt, which returns the factory this fragment
        // uses for view models.
        return DefaultViewModelFactories.getFragmentFactory(
                this,
                super.getDefaultViewModelProviderFactory()
        );
    }

    public void inject() {
        if (!injected) {
            // The flag is set before injecting, so any later call from either onAttach overload
            // returns without injecting again.
            injected = true;
            ((ShopCatalogDetailFragment_GeneratedInjector) generatedComponent()).injectShopCatalogDetailFragment(
                    (ShopCatalogDetailFragment) this
            );
        }
    }

    @Override
    public void onAttach(Context context) {
        // Same steps as the Activity overload, but without the same-activity check.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        // The inflater is cloned with a wrapped context so views it inflates can resolve this
        // fragment's component.
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        return layoutInflater.cloneInContext(
                FragmentComponentManager.createContextWrapper(
                        layoutInflater,
                        this
                )
        );
    }
}
