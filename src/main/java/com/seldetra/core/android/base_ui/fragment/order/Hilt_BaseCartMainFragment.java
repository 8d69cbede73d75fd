/*
 * Wires BaseCartMainFragment into Hilt in the same way as its checkout counterpart. Attaching
 * builds a component context around the host context and runs injection once. getContext and the
 * layout inflater return that wrapped context, so views resolve through the fragment's component.
 * The FragmentComponentManager is created on first demand under a lock and kept in a volatile
 * field.
 */
package com.seldetra.core.android.base_ui.fragment.order;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.seldetra.core.android.base_ui.fragment.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.Preconditions;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.GeneratedComponentManager;

abstract class Hilt_BaseCartMainFragment extends BaseFragment implements
    GeneratedComponentManager {
	/**
	 * Set only when the component context is created; false until then, which makes a detached
	 * getContext return null.
	 */
	private boolean disableGetContextFix;

	/**
	 * volatile lets the locked lazy creation in getComponentManager publish a fully built manager
	 * to other threads.
	 */
	private volatile FragmentComponentManager componentManager;

	private final Object componentManagerLock = new Object();

	/**
	 * Created on the first attach and kept; the activity check in onAttach compares against it.
	 */
	private ContextWrapper componentContext;

	/**
	 * Ensures injection happens once even though onAttach can be called through either overload.
	 */
	private boolean injected = false;

	public Hilt_BaseCartMainFragment() {
	}

	public GeneratedComponentManager componentManager() {
		return getComponentManager();
	}

	// Lazily creates the component manager with double-checked locking.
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

	/**
	 * Overridable hook that supplies the manager built lazily by getComponentManager.
	 */
	public FragmentComponentManager createComponentManager() {
		return new FragmentComponentManager(this);
	}

	private void initializeComponentContext() {
		if (componentContext == null) {
			componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
			disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
		}
	}

	@Override
	public Context getContext() {
		// Without a host context this returns null, unless the flag turns that off; in that case
		// the previously built wrapper is returned.
		if (super.getContext() == null && !disableGetContextFix) {
			return null;
		}
		initializeComponentContext();
		return componentContext;
	}

	@Override
	public final Object generatedComponent() {
		return getComponentManager().generatedComponent();
	}

	@Override
	public void onAttach(Activity activity) {
		super.onAttach(activity);
		ContextWrapper wrappedActivity = componentContext;
		// Passes on the first attach, or when FragmentComponentManager.findActivity of the existing component context is this same
		// activity.
		Preconditions.checkState(
				wrappedActivity == null
						|| FragmentComponentManager.findActivity(wrappedActivity) == activity,
				"onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
		initializeComponentContext();
		inject();
	}

	@Override
	public void onAttach(Context context) {
		super.onAttach(context);
		// Builds the wrapper if needed, then injects; the injected flag keeps this a single
		// injection.
		initializeComponentContext();
		inject();
	}

	// Wraps the inflater's context so this Fragment's LayoutInflater carries the component context.
	@Override
	public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
		LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
		return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
	}

	/**
	 * Marks injection done first, then casts the component to this class's injector and passes
	 * itself, cast to BaseCartMainFragment.
	 */
	public void inject() {
		if (!injected) {
			injected = true;
			BaseCartMainFragment_GeneratedInjector injector = ((BaseCartMainFragment_GeneratedInjector) generatedComponent());
			injector.injectBaseCartMainFragment((BaseCartMainFragment) this);
		}
	}

	@Override
	public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
		// Routes default view model creation through Hilt and falls back to the inherited factory.
		return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
	}
}
