/*
 * Base class that connects a bottom-sheet dialog to Hilt dependency injection. On attach, it wraps
 * the host context in a component context and then injects fields once through a fragment
 * component manager, which it creates lazily under a lock. getContext returns that wrapper,
 * onGetLayoutInflater clones the inflater into a Hilt wrapper, and the default ViewModel factory
 * is routed through Hilt. The order in each onAttach is fixed: call super, build the wrapper, then
 * inject.
 */
package com.seldetra.core.android.base_ui.fragment.products.myStoreProductSelector;

import dagger.hilt.android.internal.managers.FragmentComponentManager;

import dagger.hilt.internal.GeneratedComponentManager;

import dagger.hilt.android.internal.lifecycle.DefaultViewModelFactories;
import dagger.hilt.android.flags.FragmentGetContextFix;
import dagger.hilt.internal.Preconditions;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.view.LayoutInflater;

import androidx.lifecycle.ViewModelProvider;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;

public abstract class Hilt_ProductMyStoreSelectorDialog extends BottomSheetDialogFragment implements GeneratedComponentManager {
   private ContextWrapper componentContext;
   /**
    * volatile together with the lock below gives double-checked lazy creation, so every thread
    * sees the same single manager.
    */
   private volatile FragmentComponentManager componentManager;
   private final Object componentManagerLock = new Object();
   private boolean disableGetContextFix;
   /**
    * Guards against a second injection, because both onAttach overloads call inject.
    */
   private boolean injected = false;

   public Hilt_ProductMyStoreSelectorDialog() {
   }

   public Hilt_ProductMyStoreSelectorDialog(int contentLayoutId) {
      super(contentLayoutId);
   }

   public final Object generatedComponent() {
      return this.fragmentComponentManager().generatedComponent();
   }

   public GeneratedComponentManager componentManager() {
      return this.fragmentComponentManager();
   }

   public final FragmentComponentManager fragmentComponentManager() {
      // The outer check skips locking once the manager exists; the inner check stops two threads
      // that both saw null from each creating a manager.
      if (this.componentManager == null) {
         Object lock = this.componentManagerLock;
         synchronized (lock) {
            if (this.componentManager == null) {
               this.componentManager = this.createComponentManager();
            }
         }
      }

      return this.componentManager;
   }

   /**
    * Overridable factory for the manager; fragmentComponentManager calls it at most once per
    * instance.
    */
   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   public void inject() {
      // The flag is set before the injector call, so later attaches skip injection. The cast
      // assumes the component implements the dialog's injector interface and that this object is a
      // ProductMyStoreSelectorDialog.
      if (!this.injected) {
         this.injected = true;
         ((ProductMyStoreSelectorDialog_GeneratedInjector)this.generatedComponent()).injectProductMyStoreSelectorDialog((ProductMyStoreSelectorDialog)this);
      }

   }

   public void onAttach(Context context) {
      super.onAttach(context);
      // Runs after super.onAttach so that super.getContext() is the attached host when the wrapper
      // is built.
      this.initializeComponentContext();
      this.inject();
   }

   public void onAttach(Activity activity) {
      super.onAttach(activity);
      ContextWrapper wrappedContext = this.componentContext;
      // The check passes only if no context was wrapped yet or FragmentComponentManager.findActivity of the wrapped one is this
      // activity.
      Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      this.inject();
   }

   public Context getContext() {
      // When super.getContext() is null, for example before attach or after detach, this returns
      // null unless the flag read from the context disables the fix; in that case the cached
      // wrapper is returned.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      }
      this.initializeComponentContext();
      return this.componentContext;
   }

   private void initializeComponentContext() {
      if (this.componentContext == null) {
         // The wrapper and the flag are computed once from the same attached context and then
         // cached for the instance's lifetime.
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // The inflater is cloned with a Hilt wrapper context, so views inflated for this dialog see
      // that wrapper as their context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Wraps the default factory in Hilt's fragment factory; the default factory is passed in as
      // the fallback.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
