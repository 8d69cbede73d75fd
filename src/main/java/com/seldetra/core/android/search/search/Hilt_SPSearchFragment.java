/*
 * Wires SPSearchFragment into Dagger Hilt by wrapping the host context through
 * FragmentComponentManager, creating a component manager lazily and injecting the fragment's
 * members when it attaches. Both onAttach overloads first build the context wrapper and then call
 * inject. getContext, onGetLayoutInflater and getDefaultViewModelProviderFactory each hand out
 * Hilt-aware versions of what the superclass returns.
 */
package com.seldetra.core.android.search.search;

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

public abstract class Hilt_SPSearchFragment extends BaseFragmentV2 implements GeneratedComponentManager
{
    /**
     * Built once by initializeComponentContext and kept across reattachment, which is why
     * onAttach(Activity) rejects a different activity.
     */
    private ContextWrapper componentContext;
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock;
    private boolean disableGetContextFix;
    /**
     * Guards inject: both onAttach overloads call it, and this flag keeps member injection to a
     * single run per instance.
     */
    private boolean injected;
    
    public Hilt_SPSearchFragment() {
        this.componentManagerLock = new Object();
        this.injected = false;
    }
    
    private void initializeComponentContext() {
        // Only the first call builds the wrapper. disableGetContextFix can be true only after
        // that, so getContext reaches this point only once super.getContext() is non-null, and the
        // wrapper is always built from a real host context.
        if (this.componentContext == null) {
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }
    
    @Override
    public Context getContext() {
        // Before attach this returns null, unless the flag taken from FragmentGetContextFix.isFragmentGetContextFixDisabled at wrapper creation is
        // set.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        this.initializeComponentContext();
        return (Context)this.componentContext;
    }
    
    public final Object generatedComponent() {
        return this.componentManager().generatedComponent();
    }
    
    /**
     * Double-checked locking on a volatile field, so exactly one FragmentComponentManager is created and is visible to
     * all threads.
     */
    public final FragmentComponentManager componentManager() {
        if (this.componentManager == null) {
            synchronized (this.componentManagerLock) {
                if (this.componentManager == null) {
                    this.componentManager = this.createComponentManager();
                }
            }
        }
        return this.componentManager;
    }
    
    /**
     * componentManager calls this at most once, under componentManagerLock; an override changes
     * which manager every later lookup returns.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }
    
    /**
     * ViewModels requested without an explicit factory go through Hilt's fragment factory, built
     * from this fragment with the superclass default passed in.
     */
    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
    
    /**
     * The casts work only when the runtime class is SPSearchFragment; the flag is set before
     * injecting, so a call that throws is never retried.
     */
    public void inject() {
        if (!this.injected) {
            this.injected = true;
            ((SPSearchFragment_GeneratedInjector)this.generatedComponent()).injectSPSearchFragment((SPSearchFragment)this);
        }
    }
    
    public void onAttach(final Activity activity) {
        super.onAttach(activity);
        final ContextWrapper componentContext = this.componentContext;
        // True on the first attach, when no wrapper exists yet, or when FragmentComponentManager.findActivity of the existing
        // wrapper returns this same activity.
        boolean sameActivity = false;
        if (componentContext == null || FragmentComponentManager.findActivity(componentContext) == activity) {
            sameActivity = true;
        }
        Preconditions.checkState(sameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        this.initializeComponentContext();
        this.inject();
    }
    
    public void onAttach(final Context context) {
        super.onAttach(context);
        this.initializeComponentContext();
        this.inject();
    }
    
    /**
     * Clones the inflater inside an FragmentContextWrapper wrapper, so views inflated by this fragment use it.
     */
    public LayoutInflater onGetLayoutInflater(final Bundle bundle) {
        final LayoutInflater onGetLayoutInflater = super.onGetLayoutInflater(bundle);
        return onGetLayoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(onGetLayoutInflater, this));
    }
}
