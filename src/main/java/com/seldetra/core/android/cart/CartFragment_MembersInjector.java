/*
 * Dagger members injector that fills CartFragment's uiConfig and productConfig fields from two
 * providers. create wraps the providers; each injectMembers call takes one value from each
 * provider and writes it through the static inject helpers, which can also be called directly with
 * ready values. The untyped overload casts its argument to CartFragment, so any other object makes
 * it throw ClassCastException.
 */
package com.seldetra.core.android.cart;

import com.seldetra.core.android.common.config.ProductConfig;
import com.seldetra.core.android.common.config.UIConfig;

public final class CartFragment_MembersInjector implements dagger.MembersInjector {
  private final dagger.internal.Provider uiConfigProvider;

  private final dagger.internal.Provider productConfigProvider;

  public CartFragment_MembersInjector(dagger.internal.Provider uiConfigProvider,
      dagger.internal.Provider productConfigProvider) {
    this.uiConfigProvider = uiConfigProvider;
    this.productConfigProvider = productConfigProvider;
  }

  public static dagger.MembersInjector create(dagger.internal.Provider uiConfigProvider,
      dagger.internal.Provider productConfigProvider) {
    return new CartFragment_MembersInjector(uiConfigProvider, productConfigProvider);
  }

  public void injectMembers(Object instance) {
    injectMembers((CartFragment) instance);
  }

  public void injectMembers(CartFragment instance) {
    // UI config is written before product config; whether each get returns a new or shared object
    // depends on the provider's scope.
    injectUiConfig(instance, (UIConfig) uiConfigProvider.get());
    injectProductConfig(instance, (ProductConfig) productConfigProvider.get());
  }

  public static void injectProductConfig(CartFragment instance, ProductConfig productConfig) {
    // A direct field write, so productConfig must be visible from this package.
    instance.productConfig = productConfig;
  }

  public static void injectUiConfig(CartFragment instance, UIConfig uiConfig) {
    instance.uiConfig = uiConfig;
  }
}
