package com.seldetra.core.android.base_ui.fragment.products.productFilter;

import aj.n_2;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import app.common.ee;

import app.compose.tooltip.a8_2;
import app.compose.tooltip.g0_2;

/**
 * Builds the fragment's component context lazily, and runs injection at most once per instance,
 * whichever onAttach overload fires.
 */
public abstract class Hilt_ProductCategoryFilterDialog extends n_2 implements op.b_2 {
    private ContextWrapper componentContext;
    private final Object componentManagerLock = new Object();
    private boolean disableGetContextFix = false;
    private boolean injected = false;
    /**
     * Volatile so a thread that skips the lock still sees a fully assigned manager.
     */
    private volatile mp.j componentManager = null;

    public Hilt_ProductCategoryFilterDialog() {
    }

    /**
     * The wrapper and the disableGetContextFix flag are both set on the first call only, from the
     * context current at that moment; later calls keep the first wrapper.
     */
    private void initializeComponentContext() {
        if (this.componentContext == null) {
            this.componentContext = new mp.n_2(super.getContext(), this);
            this.disableGetContextFix = ee.a(super.getContext());
        }
    }

    public op.b_2 componentManager() {
        return fragmentComponentManager();
    }

    // Lazily creates the component manager with double-checked locking.
    public final mp.j fragmentComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    public mp.j createComponentManager() {
        return new mp.j(this);
    }

    @Override
    public final Object generatedComponent() {
        return fragmentComponentManager().generatedComponent();
    }

    /**
     * After detach, super context is null and this returns null, unless the ee.a flag is true;
     * then the wrapper built earlier is still returned.
     */
    @Override
    public Context getContext() {
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return g0_2.a(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The flag is set before the injector runs, so a second attach never injects again, even if
     * the first injection threw.
     */
    public void inject() {
        if (this.injected) {
            return;
        }
        this.injected = true;
        ((ProductCategoryFilterDialog_GeneratedInjector) generatedComponent()).injectProductCategoryFilterDialog((ProductCategoryFilterDialog) this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The clone inflates with the wrapper as its context, so inflated views see the wrapper
        // rather than the raw host context.
        return onGetLayoutInflater.cloneInContext(new mp.n_2(onGetLayoutInflater, this));
    }

    public Hilt_ProductCategoryFilterDialog(int layoutId) {
        super(layoutId);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        boolean sameContext = true;
        ContextWrapper contextWrapper = this.componentContext;
        // Only an existing wrapper whose mp.j.b result differs from the new activity clears
        // sameContext.
        if (contextWrapper != null && mp.j.b(contextWrapper) != activity) {
            sameContext = false;
        }
        a8_2.a(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
