/*
 * Builds CartViewModelLegacy instances from six repository providers held by the factory. create
 * wraps the providers once, and each get() call asks every provider for a value and hands the six
 * results to newInstance, which calls the view model constructor in a fixed order. newInstance can
 * also be called directly when the repositories are already at hand, which bypasses the providers
 * entirely.
 */
package com.seldetra.core.android.cart.legacy;

import dagger.internal.Provider;

import com.seldetra.core.android.addressBook.repo.AddressBookRepository;
import com.seldetra.core.android.cart.repo.CartRepository;
import com.seldetra.core.android.product.repo.CategoryRepository;
import com.seldetra.core.android.product.repo.ProductRepository;
import com.seldetra.core.android.profile.repo.ProfileRepository;
import com.seldetra.core.android.store.repo.StoreRepository;

/**
 * Implements Provider so the dependency graph can treat this factory like any other source of
 * CartViewModelLegacy; nothing is cached, so each get() yields a new view model.
 */
public final class CartViewModelLegacy_Factory implements Provider<CartViewModelLegacy> {
  private final Provider<AddressBookRepository> addressBookRepositoryProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<CartRepository> cartRepositoryProvider;

  private final Provider<StoreRepository> storeRepositoryProvider;

  private final Provider<ProductRepository> productRepositoryProvider;

  /**
   * Private so instances come only from create; the providers are stored exactly as given, with no
   * null checks, and are not resolved until get() runs.
   */
  private CartViewModelLegacy_Factory(Provider<AddressBookRepository> addressBookRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<StoreRepository> storeRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    this.addressBookRepositoryProvider = addressBookRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
  }

  @Override
  public CartViewModelLegacy get() {
    // Providers are read in constructor order: address book, category, profile, cart, store, then
    // product. Whether each call returns a shared or a fresh repository depends on the provider
    // passed to create.
    return newInstance(addressBookRepositoryProvider.get(), categoryRepositoryProvider.get(), profileRepositoryProvider.get(), cartRepositoryProvider.get(), storeRepositoryProvider.get(), productRepositoryProvider.get());
  }

  public static CartViewModelLegacy_Factory create(
      Provider<AddressBookRepository> addressBookRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<StoreRepository> storeRepositoryProvider,
      Provider<ProductRepository> productRepositoryProvider) {
    return new CartViewModelLegacy_Factory(addressBookRepositoryProvider, categoryRepositoryProvider, profileRepositoryProvider, cartRepositoryProvider, storeRepositoryProvider, productRepositoryProvider);
  }

  public static CartViewModelLegacy newInstance(AddressBookRepository addressBookRepository,
      CategoryRepository categoryRepository, ProfileRepository profileRepository,
      CartRepository cartRepository, StoreRepository storeRepository,
      ProductRepository productRepository) {
    return new CartViewModelLegacy(addressBookRepository, categoryRepository, profileRepository, cartRepository, storeRepository, productRepository);
  }
}
