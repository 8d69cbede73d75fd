/*
 * Builds OrdersMainViewModel from an OrderRepository provider. create stores the provider, and
 * every get call pulls a repository and passes it to newInstance, returning a new view model each
 * time.
 */
package com.seldetra.core.android.order.ordersMain;

import com.seldetra.core.android.trackingOrders.repo.OrderRepository;

import dagger.internal.Provider;

public final class OrdersMainViewModel_Factory implements Provider<OrdersMainViewModel> {
  private final Provider<OrderRepository> ordersRepositoryProvider;

  private OrdersMainViewModel_Factory(Provider<OrderRepository> ordersRepositoryProvider) {
    this.ordersRepositoryProvider = ordersRepositoryProvider;
  }

  @Override
  public OrdersMainViewModel get() {
    return newInstance(ordersRepositoryProvider.get());
  }

  public static OrdersMainViewModel_Factory create(
      Provider<OrderRepository> ordersRepositoryProvider) {
    return new OrdersMainViewModel_Factory(ordersRepositoryProvider);
  }

  /**
   * Static path for callers that already have a repository, skipping the provider.
   */
  public static OrdersMainViewModel newInstance(OrderRepository ordersRepository) {
    return new OrdersMainViewModel(ordersRepository);
  }
}
