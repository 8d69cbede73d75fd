/*
 * Creates CheckoutViewModel instances for Dagger from Providers of an AddressBookRepository and a
 * CategoryRepository. get() resolves both Providers on every call and passes the results to
 * newInstance, which calls the constructor. create wraps the Providers in a new factory, while
 * newInstance alone builds a view model from repositories already in hand.
 */
package com.seldetra.core.android.base_ui.fragment.order;

import com.seldetra.core.android.addressBook.repo.AddressBookRepository;
import com.seldetra.core.android.product.repo.CategoryRepository;
import dagger.internal.Factory;
import javax.inject.Provider;

public final class CheckoutViewModel_Factory implements Factory<CheckoutViewModel> {
  private final Provider<AddressBookRepository> addressBookRepositoryProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  public CheckoutViewModel_Factory(Provider<AddressBookRepository> addressBookRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider) {
    this.addressBookRepositoryProvider = addressBookRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
  }

  @Override
  public CheckoutViewModel get() {
    // Each call returns a new view model; the repositories are shared between view models only if
    // their Providers return the same objects.
    return newInstance(addressBookRepositoryProvider.get(), categoryRepositoryProvider.get());
  }

  public static CheckoutViewModel_Factory create(
      Provider<AddressBookRepository> addressBookRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider) {
    return new CheckoutViewModel_Factory(addressBookRepositoryProvider, categoryRepositoryProvider);
  }

  public static CheckoutViewModel newInstance(AddressBookRepository addressBookRepository,
      CategoryRepository categoryRepository) {
    return new CheckoutViewModel(addressBookRepository, categoryRepository);
  }
}
