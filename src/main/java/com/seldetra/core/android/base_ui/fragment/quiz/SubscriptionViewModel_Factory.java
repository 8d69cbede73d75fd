/*
 * Builds SubscriptionViewModel instances for dependency injection. get pulls an
 * AddressBookRepository from the stored provider on each call and passes it to the constructor.
 * create and newInstance let callers build the factory or the view model directly.
 */
package com.seldetra.core.android.base_ui.fragment.quiz;

import com.seldetra.core.android.addressBook.repo.AddressBookRepository;

import dagger.internal.Factory;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SubscriptionViewModel_Factory implements Factory {
  private final Provider addressBookRepositoryProvider;

  public SubscriptionViewModel_Factory(Provider addressBookRepositoryProvider) {
    this.addressBookRepositoryProvider = addressBookRepositoryProvider;
  }

  @Override
  public SubscriptionViewModel get() {
    // The raw Provider result is cast, so a provider of another type fails here with
    // ClassCastException.
    return newInstance((AddressBookRepository) addressBookRepositoryProvider.get());
  }

  public static SubscriptionViewModel_Factory create(
      Provider addressBookRepositoryProvider) {
    return new SubscriptionViewModel_Factory(addressBookRepositoryProvider);
  }

  public static SubscriptionViewModel newInstance(AddressBookRepository addressBookRepository) {
    return new SubscriptionViewModel(addressBookRepository);
  }
}
