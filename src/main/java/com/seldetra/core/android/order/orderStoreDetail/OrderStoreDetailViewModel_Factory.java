/*
 * Builds OrderStoreDetailViewModel from an OrderRepository provider. create wraps the provider,
 * and each get call pulls a repository and passes it to newInstance, so every call yields a new
 * view model.
 */
package com.seldetra.core.android.order.orderStoreDetail;

import com.seldetra.core.android.trackingOrders.repo.OrderRepository;

import dagger.internal.Provider;

public final class OrderStoreDetailViewModel_Factory implements Provider<OrderStoreDetailViewModel> {
  private final Provider<OrderRepository> ordersRepositoryProvider;

  private OrderStoreDetailViewModel_Factory(Provider<OrderRepository> ordersRepositoryProvider) {
    this.ordersRepositoryProvider = ordersRepositoryProvider;
  }

  @Override
  public OrderStoreDetailViewModel get() {
    return newInstance(ordersRepositoryProvider.get());
  }

  public static OrderStoreDetailViewModel_Factory create(
      Provider<OrderRepository> ordersRepositoryProvider) {
    return new OrderStoreDetailViewModel_Factory(ordersRepositoryProvider);
  }

  /**
   * Static path that skips the provider, for callers that already hold a repository.
   */
  public static OrderStoreDetailViewModel newInstance(OrderRepository ordersRepository) {
    return new OrderStoreDetailViewModel(ordersRepository);
  }
}
