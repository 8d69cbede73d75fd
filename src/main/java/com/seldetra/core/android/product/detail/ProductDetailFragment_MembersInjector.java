/*
 * Fills three fields of the product detail fragment from three providers: product config, UI
 * config and analytics helper. create only stores the providers. injectMembers asks each provider
 * for a value at injection time and assigns it through static setters, which can also be called on
 * their own.
 */
package com.seldetra.core.android.product.detail;

import com.seldetra.core.android.common.config.ProductConfig;
import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.utils.analytic.AnalyticsHelper;

import dagger.MembersInjector;

import javax.inject.Provider;

public final class ProductDetailFragment_MembersInjector implements MembersInjector<ProductDetailFragment> {
    private final Provider<AnalyticsHelper> analyticsHelperProvider;
    private final Provider<ProductConfig> productConfigProvider;
    private final Provider<UIConfig> uiConfigProvider;

    private ProductDetailFragment_MembersInjector(Provider<ProductConfig> provider, Provider<UIConfig> provider2, Provider<AnalyticsHelper> provider3) {
        this.productConfigProvider = provider;
        this.uiConfigProvider = provider2;
        this.analyticsHelperProvider = provider3;
    }

    public static MembersInjector<ProductDetailFragment> create(Provider<ProductConfig> provider, Provider<UIConfig> provider2, Provider<AnalyticsHelper> provider3) {
        return new ProductDetailFragment_MembersInjector(provider, provider2, provider3);
    }

    /**
     * Assigns the field directly, so the field has to stay accessible from this package.
     */
    public static void injectAnalyticsHelper(ProductDetailFragment productDetailFragment, AnalyticsHelper analyticsHelper) {
        productDetailFragment.analyticsHelper = analyticsHelper;
    }

    public static void injectProductConfig(ProductDetailFragment productDetailFragment, ProductConfig productConfig) {
        productDetailFragment.productConfig = productConfig;
    }

    public static void injectUiConfig(ProductDetailFragment productDetailFragment, UIConfig uIConfig) {
        productDetailFragment.uiConfig = uIConfig;
    }

    public void injectMembers(ProductDetailFragment productDetailFragment) {
        // Each provider is queried once per injection; whether it hands back a shared or a new
        // instance depends on how that provider is bound.
        injectProductConfig(productDetailFragment, this.productConfigProvider.get());
        injectUiConfig(productDetailFragment, this.uiConfigProvider.get());
        injectAnalyticsHelper(productDetailFragment, this.analyticsHelperProvider.get());
    }
}
