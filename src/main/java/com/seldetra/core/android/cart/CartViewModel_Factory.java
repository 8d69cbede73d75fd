package com.seldetra.core.android.cart;

import com.seldetra.core.android.addressBook.repo.AddressBookRepository;
import com.seldetra.core.android.product.repo.CategoryRepository;

import h9.c_2;

import ia.a_2;

/**
 * Every get() call builds a new CartViewModel, fetching both repositories from their providers at
 * that moment.
 */
public final class CartViewModel_Factory implements c_2 {
  private final a_2 addressBookRepositoryProvider;

  private final a_2 categoryRepositoryProvider;

  public CartViewModel_Factory(a_2 addressBookRepositoryProvider,
      a_2 categoryRepositoryProvider) {
    this.addressBookRepositoryProvider = addressBookRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
  }

  @Override
  public CartViewModel get() {
    return newInstance((AddressBookRepository) addressBookRepositoryProvider.get(),
        (CategoryRepository) categoryRepositoryProvider.get());
  }

  public static CartViewModel_Factory create(
      a_2 addressBookRepositoryProvider,
      a_2 categoryRepositoryProvider) {
    return new CartViewModel_Factory(addressBookRepositoryProvider, categoryRepositoryProvider);
  }

  /**
   * Static so callers holding the repositories can create the view model without going through
   * providers.
   */
  public static CartViewModel newInstance(AddressBookRepository addressBookRepository,
      CategoryRepository categoryRepository) {
    return new CartViewModel(addressBookRepository, categoryRepository);
  }
}
