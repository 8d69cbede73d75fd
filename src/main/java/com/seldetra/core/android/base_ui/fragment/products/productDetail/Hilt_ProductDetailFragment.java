/*
 * Base class that connects a BaseFragmentV2 screen to Hilt injection. Each onAttach overload calls
 * super, wraps the attached context in a component context, and then injects fields once through a
 * fragment component manager that is created lazily under a lock. That wrapper is returned from
 * getContext, the inflater is cloned into a Hilt context, and the default ViewModel factory is
 * passed through Hilt, so views and ViewModels are created in the injected scope.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail;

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

import com.seldetra.core.android.common.arch.BaseFragmentV2;

public abstract class Hilt_ProductDetailFragment extends BaseFragmentV2 implements GeneratedComponentManager {
   private ContextWrapper componentContext;
   /**
    * volatile plus componentManagerLock make the lazy creation double-checked, so all threads
    * share one manager.
    */
   private volatile FragmentComponentManager componentManager;
   private final Object componentManagerLock = new Object();
   private boolean disableGetContextFix;
   /**
    * Prevents a second injection when both onAttach paths run.
    */
   private boolean injected = false;

   public final Object generatedComponent() {
      return this.fragmentComponentManager().generatedComponent();
   }

   public GeneratedComponentManager componentManager() {
      return this.fragmentComponentManager();
   }

   public final FragmentComponentManager fragmentComponentManager() {
      // The first null check avoids the lock on the common path; the repeat inside the lock keeps
      // a racing thread from building a second manager.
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
    * Called at most once per instance, from fragmentComponentManager.
    */
   public FragmentComponentManager createComponentManager() {
      return new FragmentComponentManager(this);
   }

   public void inject() {
      // Setting the flag first means any later call returns at once. The cast requires the
      // component to implement ProductDetailFragment_GeneratedInjector and this object to be a
      // ProductDetailFragment.
      if (!this.injected) {
         this.injected = true;
         ((ProductDetailFragment_GeneratedInjector)this.generatedComponent()).injectProductDetailFragment((ProductDetailFragment)this);
      }

   }

   public void onAttach(Context context) {
      super.onAttach(context);
      this.initializeComponentContext();
      this.inject();
   }

   public void onAttach(Activity activity) {
      super.onAttach(activity);
      // A null wrapper means this is the first attach; otherwise the wrapper's activity must be
      // the one now passed in.
      ContextWrapper wrappedContext = this.componentContext;
      Preconditions.checkState(wrappedContext == null || FragmentComponentManager.findActivity(wrappedContext) == activity, "onAttach called multiple times with different Context! Hilt Fragments should not be retained.");
      this.initializeComponentContext();
      this.inject();
   }

   public Context getContext() {
      // Returns null while super.getContext() is null, unless the fix flag read at initialization
      // disables this; in that case the cached wrapper is returned.
      if (super.getContext() == null && !this.disableGetContextFix) {
         return null;
      }
      this.initializeComponentContext();
      return this.componentContext;
   }

   private void initializeComponentContext() {
      if (this.componentContext == null) {
         // Built only on the first call; later calls keep the same wrapper and flag even if the
         // fragment is attached again.
         this.componentContext = FragmentComponentManager.createContextWrapper(super.getContext(), this);
         this.disableGetContextFix = FragmentGetContextFix.isFragmentGetContextFixDisabled(super.getContext());
      }

   }

   public LayoutInflater onGetLayoutInflater(Bundle savedInstanceState) {
      LayoutInflater inflater = super.onGetLayoutInflater(savedInstanceState);
      // Views inflated through this inflater get a Hilt wrapper context rather than the plain host
      // context.
      return inflater.cloneInContext(FragmentComponentManager.createContextWrapper(inflater, this));
   }

   public ViewModelProvider.Factory getDefaultViewModelProviderFactory() {
      // Hilt's fragment factory wraps the default factory from BaseFragmentV2, which is passed in
      // as the fallback.
      return DefaultViewModelFactories.getFragmentFactory(this, super.getDefaultViewModelProviderFactory());
   }
}
