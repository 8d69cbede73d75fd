/*
 * Builds AddressesLoqateViewModel instances from two injected providers, one for each repository
 * the constructor takes. create wraps the providers in a factory. get pulls a value from each
 * provider and hands both to newInstance. newInstance calls the constructor directly, so callers
 * that already hold both repositories can skip the providers.
 */
package com.seldetra.core.android.addressBook.ui;

import com.seldetra.core.android.addressBook.repo.AddressBookRepository;
import com.seldetra.core.android.addressBook.repo.LoqateRepository;

import dagger.internal.Factory;
import dagger.internal.Provider;

public final class AddressesLoqateViewModel_Factory implements Factory {
  private final Provider loqateRepositoryProvider;

  private final Provider addressBookRepositoryProvider;

  public AddressesLoqateViewModel_Factory(Provider loqateRepositoryProvider,
      Provider addressBookRepositoryProvider) {
    this.loqateRepositoryProvider = loqateRepositoryProvider;
    this.addressBookRepositoryProvider = addressBookRepositoryProvider;
  }

  @Override
  public AddressesLoqateViewModel get() {
    // The casts are unchecked, so a provider bound to the wrong type fails here with a
    // ClassCastException.
    return newInstance((LoqateRepository) loqateRepositoryProvider.get(),
        (AddressBookRepository) addressBookRepositoryProvider.get());
  }

  public static AddressesLoqateViewModel_Factory create(Provider loqateRepositoryProvider,
      Provider addressBookRepositoryProvider) {
    return new AddressesLoqateViewModel_Factory(loqateRepositoryProvider, addressBookRepositoryProvider);
  }

  public static AddressesLoqateViewModel newInstance(LoqateRepository loqateRepository,
      AddressBookRepository addressBookRepository) {
    return new AddressesLoqateViewModel(loqateRepository, addressBookRepository);
  }
}
