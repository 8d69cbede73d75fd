/*
 * Builds OrderViewModel instances from four providers: the order repository, the UI config, the
 * store repository and the user-state repository. create wraps the providers once. Each get
 * resolves all four, in the order the OrderViewModel constructor takes them, and returns a new
 * view model. No instance is cached here.
 */
package com.seldetra.core.android.order.model;

import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.data_store.repository.UserStateDSRepository;
import com.seldetra.core.android.store.repo.StoreRepository;
import com.seldetra.core.android.trackingOrders.repo.OrderRepository;

import dagger.internal.Provider;

public final class OrderViewModel_Factory implements Provider<OrderViewModel> {
  private final Provider<OrderRepository> orderRepositoryProvider;

  private final Provider<UIConfig> uiConfigProvider;

  private final Provider<StoreRepository> storeRepositoryProvider;

  private final Provider<UserStateDSRepository> userStateRepoProvider;

  /**
   * Private, so instances come only from create. It stores the providers and does no checking of
   * its own.
   */
  private OrderViewModel_Factory(Provider<OrderRepository> orderRepositoryProvider,
      Provider<UIConfig> uiConfigProvider, Provider<StoreRepository> storeRepositoryProvider,
      Provider<UserStateDSRepository> userStateRepoProvider) {
    this.orderRepositoryProvider = orderRepositoryProvider;
    this.uiConfigProvider = uiConfigProvider;
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.userStateRepoProvider = userStateRepoProvider;
  }

  @Override
  public OrderViewModel get() {
    // Providers are resolved left to right on every call. If one throws, no view model is built.
    return newInstance(orderRepositoryProvider.get(), uiConfigProvider.get(), storeRepositoryProvider.get(), userStateRepoProvider.get());
  }

  public static OrderViewModel_Factory create(Provider<OrderRepository> orderRepositoryProvider,
      Provider<UIConfig> uiConfigProvider, Provider<StoreRepository> storeRepositoryProvider,
      Provider<UserStateDSRepository> userStateRepoProvider) {
    return new OrderViewModel_Factory(orderRepositoryProvider, uiConfigProvider, storeRepositoryProvider, userStateRepoProvider);
  }

  /**
   * Forwards the arguments in constructor order, so it can be used without providers when the
   * dependencies are already at hand.
   */
  public static OrderViewModel newInstance(OrderRepository orderRepository, UIConfig uiConfig,
      StoreRepository storeRepository, UserStateDSRepository userStateRepo) {
    return new OrderViewModel(orderRepository, uiConfig, storeRepository, userStateRepo);
  }
}
