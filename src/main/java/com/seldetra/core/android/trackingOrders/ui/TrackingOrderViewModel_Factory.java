/*
 * Dagger provider for TrackingOrderViewModel: get takes an OrderRepository from the wrapped
 * provider and hands it to newInstance, so each call yields a new view model.
 */
package com.seldetra.core.android.trackingOrders.ui;

import com.seldetra.core.android.trackingOrders.repo.OrderRepository;

import dagger.internal.Provider;

public final class TrackingOrderViewModel_Factory implements Provider {
  private final Provider orderRepositoryProvider;

  private TrackingOrderViewModel_Factory(Provider orderRepositoryProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
  }

  @Override
  public TrackingOrderViewModel get() {
    return newInstance((OrderRepository) orderRepositoryProvider.get());
  }

  /**
   * Static entry point for building this factory, as the constructor is private.
   */
  public static TrackingOrderViewModel_Factory create(
      Provider orderRepositoryProvider) {
    return new TrackingOrderViewModel_Factory(orderRepositoryProvider);
  }

  public static TrackingOrderViewModel newInstance(OrderRepository orderRepository) {
    return new TrackingOrderViewModel(orderRepository);
  }
}
