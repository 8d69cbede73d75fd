/*
 * Creates AddressBookListViewModel objects. create wraps a provider of AddressBookRepository, and
 * get resolves that provider and hands the repository to newInstance, which calls the view model
 * constructor.
 */
package com.seldetra.core.android.addressBook.ui;

import com.seldetra.core.android.addressBook.repo.AddressBookRepository;

import dagger.internal.Provider;

public final class AddressBookListViewModel_Factory implements Provider<AddressBookListViewModel> {
  private final Provider<AddressBookRepository> addressBookRepositoryProvider;

  private AddressBookListViewModel_Factory(
      Provider<AddressBookRepository> addressBookRepositoryProvider) {
    this.addressBookRepositoryProvider = addressBookRepositoryProvider;
  }

  @Override
  public AddressBookListViewModel get() {
    // The repository is fetched on each get, so every view model built here receives whatever
    // instance the provider yields at that moment.
    return newInstance(addressBookRepositoryProvider.get());
  }

  public static AddressBookListViewModel_Factory create(
      Provider<AddressBookRepository> addressBookRepositoryProvider) {
    return new AddressBookListViewModel_Factory(addressBookRepositoryProvider);
  }

  public static AddressBookListViewModel newInstance(
      AddressBookRepository addressBookRepository) {
    return new AddressBookListViewModel(addressBookRepository);
  }
}
