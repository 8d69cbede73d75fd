/*
 * Dagger factory that builds a CartViewModel from an AddressBookRepository and a
 * CategoryRepository. get takes one value from each provider and hands them to newInstance, which
 * calls the constructor; create builds the factory, and newInstance can be used directly when both
 * repositories are already available.
 */
package com.seldetra.core.android.cart;

import com.seldetra.core.android.addressBook.repo.AddressBookRepository;
import com.seldetra.core.android.product.repo.CategoryRepository;

import dagger.internal.Factory;

import dagger.internal.Provider;

public final class CartViewModel_Factory implements Factory {
  private final Provider addressBookRepositoryProvider;

  private final Provider categoryRepositoryProvider;

  public CartViewModel_Factory(Provider addressBookRepositoryProvider,
      Provider categoryRepositoryProvider) {
    this.addressBookRepositoryProvider = addressBookRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
  }

  @Override
  public CartViewModel get() {
    // The providers are untyped, so a provider of the wrong type surfaces here as a
    // ClassCastException, not when the factory is created.
    return newInstance((AddressBookRepository) addressBookRepositoryProvider.get(),
        (CategoryRepository) categoryRepositoryProvider.get());
  }

  public static CartViewModel_Factory create(
      Provider addressBookRepositoryProvider,
      Provider categoryRepositoryProvider) {
    return new CartViewModel_Factory(addressBookRepositoryProvider, categoryRepositoryProvider);
  }

  public static CartViewModel newInstance(AddressBookRepository addressBookRepository,
      CategoryRepository categoryRepository) {
    return new CartViewModel(addressBookRepository, categoryRepository);
  }
}
