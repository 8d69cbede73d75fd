/*
 * Creates OrderReceiptViewModel objects from a MainRepository provider. get resolves the
 * repository and builds a new view model on each call, and newInstance takes a repository
 * directly.
 */
package com.seldetra.core.android.order.orderReceipt;

import com.seldetra.core.android.main.MainRepository;

import dagger.internal.Provider;

public final class OrderReceiptViewModel_Factory implements Provider<OrderReceiptViewModel> {
  private final Provider<MainRepository> mainRepositoryProvider;

  private OrderReceiptViewModel_Factory(Provider<MainRepository> mainRepositoryProvider) {
    this.mainRepositoryProvider = mainRepositoryProvider;
  }

  @Override
  public OrderReceiptViewModel get() {
    return newInstance(mainRepositoryProvider.get());
  }

  public static OrderReceiptViewModel_Factory create(
      Provider<MainRepository> mainRepositoryProvider) {
    return new OrderReceiptViewModel_Factory(mainRepositoryProvider);
  }

  public static OrderReceiptViewModel newInstance(MainRepository mainRepository) {
    return new OrderReceiptViewModel(mainRepository);
  }
}
