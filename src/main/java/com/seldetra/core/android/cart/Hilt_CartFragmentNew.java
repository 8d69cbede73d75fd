/*
 * Base fragment on BaseFragmentV2 that connects CartFragmentNew to Hilt. On attach, through either
 * overload, it wraps the host context once and injects fields through generatedComponent, cast to
 * CartFragmentNew_GeneratedInjector. The component manager is created lazily under a lock and kept
 * once set. getContext and onGetLayoutInflater expose wrapped contexts so lookups and inflated
 * views reach the component, and view models are created through Hilt's fragment factory. Wrapping
 * and injection both run once; repeated attaches reuse them.
 */
package com.seldetra.core.android.cart;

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

public abstract class Hilt_CartFragmentNew extends BaseFragmentV2 implements dagger.hilt.internal.GeneratedComponentManager {
    private ContextWrapper componentContext;

    /**
     * Volatile so the unlocked read in componentManagerInternal never sees a half-built manager.
     */
    private volatile FragmentComponentManager componentManager;

    private boolean disableGetContextFix;

    /**
     * One-shot guard so neither onAttach overload injects twice.
     */
    private boolean injected;

    private final Object componentManagerLock;

    public Hilt_CartFragmentNew() {
        // The lock is created here and must exist before any call to componentManagerInternal;
        // both flags start false.
        this.componentManagerLock = new Object();
        this.injected = false;
        this.disableGetContextFix = false;
    }

    private void initializeComponentContext() {
        // Only the first call builds the wrapper and reads the fix flag; later calls keep both,
        // even if the attached context changes.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public dagger.hilt.internal.GeneratedComponentManager componentManager() {
        return componentManagerInternal();
    }

    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    public final Object generatedComponent() {
        return componentManagerInternal().generatedComponent();
    }

    public Context getContext() {
        // With no attached context this returns null unless the fix flag was turned off, in which
        // case the wrapper is built and returned anyway.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        ViewModelProvider.Factory defaultFactory = super.getDefaultViewModelProviderFactory();
        // Hands the fragment's default factory to Hilt, which returns the factory used for view
        // models.
        return DefaultViewModelFactories.getFragmentFactory(this, defaultFactory);
    }

    public void inject() {
        // The flag is set before the component is fetched, so only the first call reaches
        // injectCartFragmentNew; the cast needs this object to be a CartFragmentNew.
        if (!this.injected) {
            this.injected = true;
            ((CartFragmentNew_GeneratedInjector)generatedComponent()).injectCartFragmentNew(((CartFragmentNew)this));
        }
    }

    @Override public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        inject();
    }

    @Override public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater result = super.onGetLayoutInflater(savedInstanceState);
        // Clones the inflater around a wrapped context so views inflated through it can reach the
        // fragment's component.
        return result.cloneInContext(FragmentComponentManager.createContextWrapper(result, this));
    }

    public final FragmentComponentManager componentManagerInternal() {
        // Double-checked locking: the fast path skips the lock once created, and the re-check
        // under the lock stops a second creation.
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                    if (this.componentManager == null) { this.componentManager = this.createComponentManager(); }
            }
        }
        return this.componentManager;
    }

    @Override public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // A repeat attach whose activity differs from the one the stored wrapper resolves to
        // throws IllegalStateException, since the wrapper and injected fields belong to the first
        // activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
