/*
 * Gives the product category filter bottom sheet a Hilt component and injects it once it is
 * attached. On attach it wraps the fragment's context, then obtains the generated component from a
 * lazily created FragmentComponentManager and casts it to
 * ProductCategoryFilterDialog_GeneratedInjector to inject the dialog. getContext and
 * onGetLayoutInflater both hand out wrapped contexts, so that inflated views see the component.
 * The default view-model factory is routed through DefaultViewModelFactories. The injected flag
 * makes any later inject call return early.
 */
package com.seldetra.core.android.base_ui.fragment.products.productFilter;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.internal.managers.FragmentComponentManager;

public abstract class Hilt_ProductCategoryFilterDialog extends BottomSheetDialogFragment implements dagger.hilt.internal.GeneratedComponentManager {
    /**
     * Built once, from the first non-null super context; it is kept after detach and never
     * rebuilt.
     */
    private ContextWrapper componentContext;
    private final Object componentManagerLock = new Object();
    /**
     * Read at the same moment the wrapper is built. getContext uses it to decide whether to return
     * the kept wrapper when the super context is null.
     */
    private boolean disableGetContextFix = false;
    /**
     * Guards inject so that both onAttach overloads can call it without injecting twice.
     */
    private boolean injected = false;
    /**
     * volatile so that a thread seeing a non-null value in the unlocked check also sees a fully
     * built manager.
     */
    private volatile dagger.hilt.android.internal.managers.FragmentComponentManager componentManager = null;

    public Hilt_ProductCategoryFilterDialog() {
    }

    private void initializeComponentContext() {
        // Only the first call with no wrapper builds one. Later calls keep the first wrapper and
        // flag.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return fragmentComponentManager();
    }

    // Lazily creates the component manager with double-checked locking.
    public final dagger.hilt.android.internal.managers.FragmentComponentManager fragmentComponentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = createComponentManager();
                }
            }
        }
        return this.componentManager;
    }

    /**
     * Runs at most once per instance, inside the lock in fragmentComponentManager.
     */
    public dagger.hilt.android.internal.managers.FragmentComponentManager createComponentManager() {
        return new dagger.hilt.android.internal.managers.FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return fragmentComponentManager().generatedComponent();
    }

    /**
     * After detach, super context is null and this returns null, unless the FragmentGetContextFix.isFragmentGetContextFixDisabled flag is true;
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
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    /**
     * The flag is set before the injector runs, so a nested or repeated call returns without
     * injecting again. The cast assumes this instance is a ProductCategoryFilterDialog.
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
        // super.onAttach runs first so that super.getContext() is non-null when the wrapper is
        // built next.
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned around a wrapper of itself, so views it inflates resolve their
        // context through this fragment's component.
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }

    public Hilt_ProductCategoryFilterDialog(int layoutId) {
        super(layoutId);
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        // Starts true so that a first attach, when no wrapper exists yet, always passes the check
        // below.
        boolean sameContext = true;
        ContextWrapper contextWrapper = this.componentContext;
        // Only an existing wrapper whose dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity result differs from the new activity clears
        // sameContext.
        if (contextWrapper != null && dagger.hilt.android.internal.managers.FragmentComponentManager.findActivity(contextWrapper) != activity) {
            sameContext = false;
        }
        // Throws with this message when the fragment is attached again to a different activity,
        // for example when a retained instance is reattached after its activity was recreated.
        Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        // On a first attach this builds the wrapper. On a repeat attach to the same activity it
        // keeps the existing one.
        initializeComponentContext();
        inject();
    }
}
