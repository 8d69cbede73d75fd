/*
 * Base bottom-sheet dialog fragment that connects the dialog to Hilt dependency injection. On
 * attach it builds a component-aware context wrapper once, then injects the subclass through the
 * component from a lazily created FragmentComponentManager. getContext and onGetLayoutInflater
 * hand out that wrapper, so inflated views resolve through the fragment's component, and the
 * default view model factory is wrapped in the same way. The componentContext field and the
 * injected flag let the two onAttach overloads and repeated attaches do the setup only once.
 */
package com.seldetra.core.android.store.storeLocatorDetail;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

public abstract class Hilt_StoreLocatorDetailFragmentDialog extends BottomSheetDialogFragment implements dagger.hilt.internal.GeneratedComponentManager {
    private ContextWrapper componentContext;
    /**
     * This field is volatile so that a thread reading a non-null value outside the lock in
     * componentManager sees a fully constructed manager.
     */
    private volatile FragmentComponentManager componentManager;
    private final Object componentManagerLock = new Object();
    /**
     * The value is read from the platform flag when the wrapper is first built. While it is true,
     * getContext keeps returning the existing wrapper even after the base context has gone.
     */
    private boolean disableGetContextFix = false;
    /**
     * This flag stops a second injection when both onAttach overloads run or the fragment attaches
     * again.
     */
    private boolean injected = false;

    public Hilt_StoreLocatorDetailFragmentDialog() {
    }

    public Hilt_StoreLocatorDetailFragmentDialog(int i) {
        super(i);
    }

    // Lazily creates the component manager, double-checked under the lock.
    public final FragmentComponentManager componentManager() {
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
     * This is an overridable hook, and componentManager calls it only while no manager is stored.
     */
    public FragmentComponentManager createComponentManager() {
        return new FragmentComponentManager(this);
    }

    @Override
    public final Object generatedComponent() {
        return componentManager().generatedComponent();
    }

    @Override
    public Context getContext() {
        // After detach, super.getContext() is null. Unless the fix is disabled, the method reports
        // null rather than the stale wrapper.
        if (super.getContext() == null && !this.disableGetContextFix) {
            return null;
        }
        // This builds the wrapper lazily if getContext is called before onAttach has done so.
        initializeComponentContext();
        return this.componentContext;
    }

    @Override
    public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
        // Hilt's fragment factory decorates the default factory, so injected view models can be
        // obtained for this fragment.
        return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
    }

    private void initializeComponentContext() {
        if (this.componentContext == null) {
            // The wrapper is created only once and later attaches reuse it. That is why
            // onAttach(Activity) checks that the activity matches the one found from the wrapper.
            this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
            this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
        }
    }

    public void inject() {
        if (this.injected) {
            return;
        }
        // The flag is set before the injector runs, so an injection that throws is not retried on
        // a later attach.
        this.injected = true;
        ((StoreLocatorDetailFragmentDialog_GeneratedInjector) generatedComponent()).injectStoreLocatorDetailFragmentDialog((StoreLocatorDetailFragmentDialog) this);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Both onAttach overloads run the same two steps in this order, and because of the
        // injected flag, only whichever runs first performs the injection.
        initializeComponentContext();
        inject();
    }

    @Override
    public LayoutInflater onGetLayoutInflater(Bundle bundle) {
        LayoutInflater inflater = super.onGetLayoutInflater(bundle);
        // The inflater is cloned around a component wrapper, so views inflated for this dialog see
        // the component-aware context.
        return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
    }

    @Override
    public void onAttach(Activity activity) {
        super.onAttach(activity);
        ContextWrapper contextWrapper = this.componentContext;
        // On a first attach there is no wrapper yet, so the condition holds. A later attach must
        // pass an activity equal to FragmentComponentManager.findActivity of the existing wrapper.
        Preconditions.checkState(contextWrapper == null || FragmentComponentManager.findActivity(contextWrapper) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
        initializeComponentContext();
        inject();
    }
}
