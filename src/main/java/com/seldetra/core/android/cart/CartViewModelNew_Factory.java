/*
 * Builds CartViewModelNew instances for Dagger from six Providers: address book, category, cart,
 * product and wish-list repositories plus UIConfig. create captures the providers; each get
 * fetches a value from every provider and passes them to newInstance, which calls the constructor
 * directly. newInstance can also be called with ready-made dependencies, bypassing the providers.
 */
package com.seldetra.core.android.cart;

import com.seldetra.core.android.addressBook.repo.AddressBookRepository;
import com.seldetra.core.android.cart.repo.CartRepository;
import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.product.repo.CategoryRepository;
import com.seldetra.core.android.product.repo.ProductRepository;
import com.seldetra.core.android.product.repo.WishListRepository;

import dagger.internal.Provider;

public final class CartViewModelNew_Factory implements Provider {
  private final Provider addressBookRepositoryProvider;

  private final Provider categoryRepositoryProvider;

  private final Provider cartRepositoryProvider;

  private final Provider productRepositoryProvider;

  private final Provider uiConfigProvider;

  private final Provider wishListRepositoryProvider;

  /**
   * Private, so instances come only through create.
   */
  private CartViewModelNew_Factory(Provider addressBookRepositoryProvider,
      Provider categoryRepositoryProvider,
      Provider cartRepositoryProvider,
      Provider productRepositoryProvider, Provider uiConfigProvider,
      Provider wishListRepositoryProvider) {
    this.addressBookRepositoryProvider = addressBookRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.uiConfigProvider = uiConfigProvider;
    this.wishListRepositoryProvider = wishListRepositoryProvider;
  }

  @Override
  public CartViewModelNew get() {
    // Each call asks every provider for a value, so whether view models share dependencies is
    // decided by the providers' scopes; the order must match the constructor, where the cart
    // repository comes third.
    return newInstance((AddressBookRepository) addressBookRepositoryProvider.get(), (CategoryRepository) categoryRepositoryProvider.get(), (CartRepository) cartRepositoryProvider.get(), (ProductRepository) productRepositoryProvider.get(), (UIConfig) uiConfigProvider.get(), (WishListRepository) wishListRepositoryProvider.get());
  }

  public static CartViewModelNew_Factory create(
      Provider addressBookRepositoryProvider,
      Provider categoryRepositoryProvider,
      Provider cartRepositoryProvider,
      Provider productRepositoryProvider, Provider uiConfigProvider,
      Provider wishListRepositoryProvider) {
    return new CartViewModelNew_Factory(addressBookRepositoryProvider, categoryRepositoryProvider, cartRepositoryProvider, productRepositoryProvider, uiConfigProvider, wishListRepositoryProvider);
  }

  /**
   * Static, so a caller holding the six dependencies can build the view model without a factory
   * instance; parameter order matches the constructor's.
   */
  public static CartViewModelNew newInstance(AddressBookRepository addressBookRepository,
      CategoryRepository categoryRepository, CartRepository cartRepository,
      ProductRepository productRepository, UIConfig uiConfig, WishListRepository wishListRepository) {
    return new CartViewModelNew(addressBookRepository, categoryRepository, cartRepository, productRepository, uiConfig, wishListRepository);
  }
}
