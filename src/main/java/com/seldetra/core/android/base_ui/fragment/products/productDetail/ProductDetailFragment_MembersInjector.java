/*
 * Fills a ProductDetailFragment's uiConfig, productConfig and analyticsHelper fields from three
 * providers. injectMembers reads each provider on every call, in that fixed order, and casts each
 * value to the field's type.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail;

import com.seldetra.core.android.common.config.ProductConfig;
import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.utils.analytic.AnalyticsHelper;

import dagger.internal.Provider;

import dagger.MembersInjector;

public final class ProductDetailFragment_MembersInjector implements MembersInjector {
   private final Provider analyticsHelperProvider;
   private final Provider productConfigProvider;
   private final Provider uiConfigProvider;

   /**
    * All three parameters share the type Provider. Callers must keep the order ui, product, analytics,
    * because a swap still compiles but fails at the casts below.
    */
   private ProductDetailFragment_MembersInjector(Provider uiConfigProvider,
      Provider productConfigProvider,
      Provider analyticsHelperProvider) {
      this.uiConfigProvider = uiConfigProvider;
      this.productConfigProvider = productConfigProvider;
      this.analyticsHelperProvider = analyticsHelperProvider;
   }

   /**
    * The public factory takes the same argument order as the private constructor and passes it
    * straight through.
    */
   public static MembersInjector create(Provider uiConfigProvider,
      Provider productConfigProvider,
      Provider analyticsHelperProvider) {
      return new ProductDetailFragment_MembersInjector(uiConfigProvider, productConfigProvider, analyticsHelperProvider);
   }

   /**
    * Untyped entry point; any instance other than a ProductDetailFragment throws
    * ClassCastException here.
    */
   public void injectMembers(Object instance) {
      injectMembers((ProductDetailFragment) instance);
   }

   /**
    * A provider that yields the wrong type throws at its cast after the earlier fields are already
    * set. For example, if productConfigProvider returns something else, uiConfig is set but
    * analyticsHelper is not.
    */
   public void injectMembers(ProductDetailFragment instance) {
      injectUiConfig(instance, (UIConfig) this.uiConfigProvider.get());
      injectProductConfig(instance, (ProductConfig) this.productConfigProvider.get());
      injectAnalyticsHelper(instance, (AnalyticsHelper) this.analyticsHelperProvider.get());
   }

   /**
    * These static setters write package-visible fields directly, so a single dependency can be
    * assigned without any provider.
    */
   public static void injectUiConfig(ProductDetailFragment instance, UIConfig uiConfig) {
      instance.uiConfig = uiConfig;
   }

   public static void injectProductConfig(ProductDetailFragment instance, ProductConfig productConfig) {
      instance.productConfig = productConfig;
   }

   public static void injectAnalyticsHelper(ProductDetailFragment instance, AnalyticsHelper analyticsHelper) {
      instance.analyticsHelper = analyticsHelper;
   }
}
