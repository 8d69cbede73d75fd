/*
 * Ties Hilt dependency injection to the wishlist account fragment, as its abstract superclass. A
 * FragmentComponentManager, created lazily under a lock, supplies the component that inject()
 * uses. Each onAttach overload first wraps the host context and then calls inject, which does its
 * work once per instance. getContext, the layout inflater and the view model factory all go
 * through that component, and reattaching a retained instance to another activity fails a state
 * check.
 */
package com.seldetra.core.android.base_ui.fragment.profile;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.seldetra.core.android.base_ui.fragment.BaseFragment;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.android.flags.FragmentGetContextFix;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.internal.Preconditions;

public abstract class Hilt_BaseMyAccountWishlisFragment extends BaseFragment implements GeneratedComponentManager {
   /**
    * Created on the first attach and kept afterwards; onAttach(Activity) compares its activity
    * with the new host to catch reattachment elsewhere.
    */
   private ContextWrapper componentContext;
   /**
    * Volatile so the double-checked lock in fragmentComponentManager never hands another thread a
    * partly built manager.
    */
   private volatile FragmentComponentManager componentManager;
   private boolean disableGetContextFix = false;
   private final Object componentManagerLock = new Object();
   /**
    * Both onAttach overloads call inject and both can run for one attach, so this flag keeps
    * injection to a single run.
    */
   private boolean injected = false;

   public Hilt_BaseMyAccountWishlisFragment() {
   }

   public GeneratedComponentManager componentManager() {
      return this.fragmentComponentManager();
   }

   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   @Override
   public final Object generatedComponent() {
      return this.fragmentComponentManager().generatedComponent();
   }

   @Override
   public Context getContext() {
      // Returns the wrapper whenever a base context exists. Without one it returns null, unless
      // the flag read at attach time disables the fix, in which case the wrapper from an earlier
      // attach is returned.
      if (!(super.getContext() == null) || this.disableGetContextFix) {
         this.initializeComponentContext();
         return this.componentContext;
      } else {
         return null;
      }
   }

   @Override
   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the default factory so view models are created from this fragment's component.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }

   public void inject() {
      if (!this.injected) {
         this.injected = true;
         ((BaseMyAccountWishlisFragment_GeneratedInjector) this.generatedComponent())
                 .injectBaseMyAccountWishlisFragment((BaseMyAccountWishlisFragment) this);
      }
   }

   @Override
   public void onAttach(Activity activity) {
      super.onAttach(activity);
      boolean attachedToSameActivity;
      // A null componentContext means this is the first attach, which always passes. Otherwise the
      // wrapper's activity must be the same object as the new one.
      if (this.componentContext != null && FragmentComponentManager.findActivity(this.componentContext) != activity) {
         attachedToSameActivity = false;
      } else {
         attachedToSameActivity = true;
      }

      Preconditions.checkState(attachedToSameActivity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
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
   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Clones the inflater onto a component-aware context so views inflated for this fragment
      // resolve through the same component.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   // Lazily creates the component manager with double-checked locking.
   public final FragmentComponentManager fragmentComponentManager() {
      if (this.componentManager == null) {
         synchronized (this.componentManagerLock) {
            if (this.componentManager == null) {
               // createComponentManager is public and non-final, so an override decides which
               // manager is returned. The lock makes sure it runs at most once.
               this.componentManager = this.createComponentManager();
            }
         }
      }
      return this.componentManager;
   }

   private void initializeComponentContext() {
      if (this.componentContext == null) {
         Context context = super.getContext();
         this.componentContext = FragmentComponentManager.createContextWrapper(context, this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }
}
