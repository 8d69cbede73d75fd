package com.seldetra.core.android.base_ui.fragment.quiz;

import com.seldetra.core.android.addressBook.repo.AddressBookRepository;

import h9.c_2;

import ia.a_2;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class SubscriptionViewModel_Factory implements c_2 {
  private final a_2 addressBookRepositoryProvider;

  public SubscriptionViewModel_Factory(a_2 addressBookRepositoryProvider) {
    this.addressBookRepositoryProvider = addressBookRepositoryProvider;
  }

  @Override
  public SubscriptionViewModel get() {
    return newInstance((AddressBookRepository) addressBookRepositoryProvider.get());
  }

  public static SubscriptionViewModel_Factory create(
      a_2 addressBookRepositoryProvider) {
    return new SubscriptionViewModel_Factory(addressBookRepositoryProvider);
  }

  public static SubscriptionViewModel newInstance(AddressBookRepository addressBookRepository) {
    return new SubscriptionViewModel(addressBookRepository);
  }
}
