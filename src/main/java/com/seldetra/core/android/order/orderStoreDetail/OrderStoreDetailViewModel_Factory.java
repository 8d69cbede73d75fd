package com.seldetra.core.android.order.orderStoreDetail;

import com.seldetra.core.android.trackingOrders.repo.OrderRepository;

import pp.c_2;

/**
 * Each get() builds a new OrderStoreDetailViewModel, fetching the repository from its provider at
 * that moment.
 */
public final class OrderStoreDetailViewModel_Factory implements c_2<OrderStoreDetailViewModel> {
  private final c_2<OrderRepository> ordersRepositoryProvider;

  private OrderStoreDetailViewModel_Factory(c_2<OrderRepository> ordersRepositoryProvider) {
    this.ordersRepositoryProvider = ordersRepositoryProvider;
  }

  @Override
  public OrderStoreDetailViewModel get() {
    return newInstance(ordersRepositoryProvider.get());
  }

  public static OrderStoreDetailViewModel_Factory create(
      c_2<OrderRepository> ordersRepositoryProvider) {
    return new OrderStoreDetailViewModel_Factory(ordersRepositoryProvider);
  }

  /**
   * For callers that already hold an OrderRepository and need no provider.
   */
  public static OrderStoreDetailViewModel newInstance(OrderRepository ordersRepository) {
    return new OrderStoreDetailViewModel(ordersRepository);
  }
}
