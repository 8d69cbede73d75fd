/*
 * Dagger factory for AddressNewViewModel: create wraps a LoqateRepository provider and an
 * AddressBookRepository provider, and each get call asks both providers for their current values
 * and passes them to newInstance. The constructor is private, so create is the only way to obtain
 * a factory.
 */
package com.seldetra.core.android.addressBook.addressBookNew;

import com.seldetra.core.android.addressBook.repo.AddressBookRepository;
import com.seldetra.core.android.addressBook.repo.LoqateRepository;

import dagger.internal.Provider;

public final class AddressNewViewModel_Factory implements Provider {
  private final Provider loqateRepositoryProvider;

  private final Provider addressBookRepositoryProvider;

  private AddressNewViewModel_Factory(Provider loqateRepositoryProvider,
      Provider addressBookRepositoryProvider) {
    this.loqateRepositoryProvider = loqateRepositoryProvider;
    this.addressBookRepositoryProvider = addressBookRepositoryProvider;
  }

  @Override
  public AddressNewViewModel get() {
    // The providers are raw types, so these casts are the only type check; a provider yielding the
    // wrong type fails with ClassCastException when get runs, not at create time.
    return newInstance((LoqateRepository) loqateRepositoryProvider.get(), (AddressBookRepository) addressBookRepositoryProvider.get());
  }

  public static AddressNewViewModel_Factory create(Provider loqateRepositoryProvider,
      Provider addressBookRepositoryProvider) {
    return new AddressNewViewModel_Factory(loqateRepositoryProvider, addressBookRepositoryProvider);
  }

  /**
   * Builds the view model from already-resolved repositories, with no Provider involved.
   */
  public static AddressNewViewModel newInstance(LoqateRepository loqateRepository,
      AddressBookRepository addressBookRepository) {
    return new AddressNewViewModel(loqateRepository, addressBookRepository);
  }
}
