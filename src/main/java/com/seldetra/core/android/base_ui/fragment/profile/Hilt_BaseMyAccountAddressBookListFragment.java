/*
 * Adds dependency injection to BaseMyAccountAddressBookListFragment, which must be the runtime
 * subclass of this class. A component manager is created lazily and once, then used to inject the
 * fragment on its first attach. The fragment's context is replaced by a wrapper built on that
 * first attach, and the same kind of wrapper backs its layout inflater. The default ViewModel
 * factory is routed through DefaultViewModelFactories as well.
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

public abstract class Hilt_BaseMyAccountAddressBookListFragment extends BaseFragment implements
        GeneratedComponentManagerHolder {
    /**
     * Built from the first attached context and never replaced afterward, because
     * initializeComponentContext only fills it while it is null.
     */
    private ContextWrapper componentContext;

    /**
     * Read once along with componentContext, and consulted by getContext when the fragment has no
     * host context.
     */
    private boolean disableGetContextFix;
    /**
     * Volatile so that a manager published inside the lock is seen fully by threads that read it
     * outside the lock.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * Guards inject so the component's inject method runs at most once per instance.
     */
    private boolean injected = false;

    public Hilt_BaseMyAccountAddressBookListFragment() {
    }

    @Override
    public final Object generatedComponent() {
        return fragmentComponentManager().generatedComponent();
    }

    public GeneratedComponentManager<?> componentManager() {
        return fragmentComponentManager();
    }

    /**
     * The factory used exactly once, by fragmentComponentManager, to create the manager.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    /**
     * Double-checked locking: the unsynchronized read serves every call after the first, and the
     * second check inside the lock stops two threads from both creating a manager.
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
        // A context wrapper left over from an earlier attach must resolve to the same activity;
        // otherwise this check fails, because a retained fragment would keep a component bound to
        // a dead activity.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        // Both onAttach overloads reach inject, and the injected flag turns the second call into a
        // no-op.
        inject();
    }

    public void inject() {
        if (!this.injected) {
            // The flag is set before injecting, and the casts succeed only if the component
            // implements the injector interface and this object is a
            // BaseMyAccountAddressBookListFragment.
            this.injected = true;
            ((BaseMyAccountAddressBookListFragment_GeneratedInjector) generatedComponent())
                    .injectBaseMyAccountAddressBookListFragment(
                            (BaseMyAccountAddressBookListFragment) this);
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initializeComponentContext();
        // Injection happens here, before onCreate and view creation, so injected fields are ready
        // when the subclass first uses them.
        inject();
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            Context context = super.getContext();
            this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
            // The flag is read from the host context at that same moment and is not refreshed on
            // later attaches.
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    @Override
    public Context getContext() {
        // When detached, with super.getContext() null, this returns null unless the fix is
        // disabled, in which case the cached wrapper is still returned.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
        LayoutInflater layoutInflater = super.onGetLayoutInflater(savedInstanceState);
        // Inflated views get a clone of the inflater bound to a FragmentComponentManager wrapper
        // around the inflater and this fragment, so they see that wrapper as their context.
        return layoutInflater.cloneInContext(FragmentComponentManager.createContextWrapper(layoutInflater, this));
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // The superclass factory is passed in as the fallback that DefaultViewModelFactories
        // wraps.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }
}
