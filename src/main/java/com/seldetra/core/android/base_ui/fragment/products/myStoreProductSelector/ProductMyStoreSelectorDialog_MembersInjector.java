/*
 * Sets a ProductMyStoreSelectorDialog's uiConfig field from a provider. Each injectMembers call
 * reads a value from the provider at that moment.
 */
package com.seldetra.core.android.base_ui.fragment.products.myStoreProductSelector;

import dagger.internal.Provider;

import com.seldetra.core.android.common.config.UIConfig;

import dagger.MembersInjector;

public final class ProductMyStoreSelectorDialog_MembersInjector implements MembersInjector {
   private final Provider uiConfigProvider;

   private ProductMyStoreSelectorDialog_MembersInjector(Provider uiConfigProvider) {
      this.uiConfigProvider = uiConfigProvider;
   }

   /**
    * The constructor is private, so instances come only from this factory.
    */
   public static MembersInjector create(Provider uiConfigProvider) {
      return new ProductMyStoreSelectorDialog_MembersInjector(uiConfigProvider);
   }

   /**
    * Untyped MembersInjector entry point; passing anything other than a
    * ProductMyStoreSelectorDialog fails the cast with ClassCastException.
    */
   public void injectMembers(Object instance) {
      injectMembers((ProductMyStoreSelectorDialog) instance);
   }

   public void injectMembers(ProductMyStoreSelectorDialog instance) {
      injectUiConfig(instance, (UIConfig) this.uiConfigProvider.get());
   }

   /**
    * Static, so the field can be set directly without a provider; uiConfig must be visible to this
    * package.
    */
   public static void injectUiConfig(ProductMyStoreSelectorDialog instance, UIConfig uiConfig) {
      instance.uiConfig = uiConfig;
   }
}
