/*
 * Supplies the Hilt plumbing for MyAccountSettingFragment on top of BaseFragment. On attach it
 * first creates a context wrapper bound to this fragment, then injects the fragment once through
 * the component of a lazily built FragmentComponentManager. getContext() and the layout inflater
 * work through that wrapper. The default ViewModel factory is wrapped by
 * DefaultViewModelFactories. Every component lookup goes through getOrCreateComponentManager().
 */
package com.seldetra.core.android.profile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.seldetra.core.android.base_ui.fragment.BaseFragment;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.internal.Preconditions;
import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;

import dagger.hilt.internal.GeneratedComponentManager;

public abstract class Hilt_MyAccountSettingFragment extends BaseFragment implements GeneratedComponentManager {
   /**
    * Created at most once, by the first initializeComponentContext() call, and kept from then on.
    */
   private ContextWrapper componentContext;
   /**
    * Volatile, so threads that read it without the lock see a manager that was fully published
    * inside the synchronized block.
    */
   private volatile FragmentComponentManager componentManager;
   private boolean disableGetContextFix;
   private final Object componentManagerLock;
   /**
    * Makes inject() run once, even when both onAttach overloads run.
    */
   private boolean injected;

   public Hilt_MyAccountSettingFragment() {
      this.disableGetContextFix = false;
      this.componentManagerLock = new Object();
      this.injected = false;
   }

   /**
    * Later calls do nothing, so the wrapper and disableGetContextFix both reflect the context
    * present at the first call.
    */
   private void initializeComponentContext() {
      if (this.componentContext == null) {
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   public GeneratedComponentManager componentManager() {
      return this.getOrCreateComponentManager();
   }

   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   @Override
   public final Object generatedComponent() {
      return this.getOrCreateComponentManager().generatedComponent();
   }

   @Override
   public Context getContext() {
      // While detached, null is returned unless the flag from FragmentGetContextFix.isFragmentGetContextFixDisabled was set at initialisation. In
      // that case the stored wrapper is returned instead.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      } else {
         this.initializeComponentContext();
         return this.componentContext;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the factory that BaseFragment would supply, so ViewModel requests go through
      // DefaultViewModelFactories.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   /**
    * The cast means the object must be a MyAccountSettingFragment. The flag is set before the
    * injector runs, so repeated or re-entrant calls return at once.
    */
   public void inject() {
      if (!this.injected) {
         this.injected = true;
         ((MyAccountSettingFragment_GeneratedInjector)this.generatedComponent()).injectMyAccountSettingFragment((MyAccountSettingFragment)this);
      }

   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper context = this.componentContext;
      boolean sameContext;
      // sameContext is false only when a wrapper already exists and FragmentComponentManager.findActivity of it is not this
      // activity.
      if (context == null || FragmentComponentManager.findActivity(context) == activity) {
         sameContext = true;
      } else {
         sameContext = false;
      }

      // When the check is false, this fails before a wrapper is created or injection runs.
      Preconditions.checkState(sameContext, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      this.inject();
   }

   @Override
   public void onAttach(Context context) {
      super.onAttach(context);
      this.initializeComponentContext();
      this.inject();
   }

   @Override
   public LayoutInflater onGetLayoutInflater(Bundle bundle) {
      LayoutInflater inflater = super.onGetLayoutInflater(bundle);
      // The inflater is cloned over an FragmentContextWrapper wrapper, so views inflated here see the wrapped
      // context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   /**
    * Double-checked locking. The outer null check keeps the usual path free of the lock, and the
    * inner check stops two threads from each creating a manager.
    */
   public final FragmentComponentManager getOrCreateComponentManager() {
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }
      return this.componentManager;
   }
}
