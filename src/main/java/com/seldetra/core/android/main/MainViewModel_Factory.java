/*
 * Builds MainViewModel from thirteen dependencies: repositories for categories, stores, raffles,
 * notifications, wish lists, products, the cart, user consent and app preferences, plus
 * MainRepository, ProductConfig and two event buses. The factory only stores providers at
 * construction. get() fetches every dependency from its provider and passes them in constructor
 * order to newInstance(), which calls the constructor, so each call returns a new view model.
 * create() is the only way to get a factory, and newInstance() lets callers that already hold the
 * dependencies skip the providers.
 */
package com.seldetra.core.android.main;

import com.seldetra.core.android.cart.repo.CartRepository;
import com.seldetra.core.android.common.config.ProductConfig;
import com.seldetra.core.android.common.eventBus.cartBus.CartEventBus;
import com.seldetra.core.android.common.eventBus.common.CommonEventBus;
import com.seldetra.core.android.data_store.repository.AppPreferencesDSRepository;
import com.seldetra.core.android.data_store.repository.UserConsentDSRepository;
import com.seldetra.core.android.notifications.repo.NotificationRepository;
import com.seldetra.core.android.product.repo.CategoryRepository;
import com.seldetra.core.android.product.repo.ProductRepository;
import com.seldetra.core.android.product.repo.WishListRepository;
import com.seldetra.core.android.raffle.repo.RaffleRepository;
import com.seldetra.core.android.store.repo.StoreRepository;

import dagger.internal.Provider;

public final class MainViewModel_Factory implements Provider {
  /**
   * Each field holds a provider, not a value, so nothing is fetched until get() runs.
   */
  private final Provider categoryRepositoryProvider;

  private final Provider storeRepositoryProvider;

  private final Provider raffleRepositoryProvider;

  private final Provider notificationRepositoryProvider;

  /**
   * Supplies the MainRepository that goes fifth into the constructor.
   */
  private final Provider mainRepositoryProvider;

  private final Provider wishListRepositoryProvider;

  private final Provider productRepositoryProvider;

  private final Provider productConfigProvider;

  /**
   * The two cart-related providers sit next to each other but feed different parameters, the bus
   * and the repository, so their order matters.
   */
  private final Provider cartEventBusProvider;

  private final Provider cartRepositoryProvider;

  /**
   * Feeds the CommonEventBus parameter, which is named commonEventBust throughout.
   */
  private final Provider commonEventBustProvider;

  private final Provider userConsentDSRepositoryProvider;

  private final Provider appPreferencesDSRepositoryProvider;

  /**
   * Private, so instances come only through create(); the parameter order is the same as in
   * create() and newInstance().
   */
  private MainViewModel_Factory(Provider categoryRepositoryProvider,
      Provider storeRepositoryProvider,
      Provider raffleRepositoryProvider,
      Provider notificationRepositoryProvider,
      Provider mainRepositoryProvider,
      Provider wishListRepositoryProvider,
      Provider productRepositoryProvider,
      Provider productConfigProvider,
      Provider cartEventBusProvider,
      Provider cartRepositoryProvider,
      Provider commonEventBustProvider,
      Provider userConsentDSRepositoryProvider,
      Provider appPreferencesDSRepositoryProvider) {
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.storeRepositoryProvider = storeRepositoryProvider;
    this.raffleRepositoryProvider = raffleRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.mainRepositoryProvider = mainRepositoryProvider;
    this.wishListRepositoryProvider = wishListRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.productConfigProvider = productConfigProvider;
    this.cartEventBusProvider = cartEventBusProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.commonEventBustProvider = commonEventBustProvider;
    this.userConsentDSRepositoryProvider = userConsentDSRepositoryProvider;
    this.appPreferencesDSRepositoryProvider = appPreferencesDSRepositoryProvider;
  }

  @Override
  public MainViewModel get() {
    // The providers are queried left to right in constructor order. A provider returning the wrong
    // type fails at its cast, and providers queried before it have already run.
    return newInstance((CategoryRepository) categoryRepositoryProvider.get(), (StoreRepository) storeRepositoryProvider.get(), (RaffleRepository) raffleRepositoryProvider.get(), (NotificationRepository) notificationRepositoryProvider.get(), (MainRepository) mainRepositoryProvider.get(), (WishListRepository) wishListRepositoryProvider.get(), (ProductRepository) productRepositoryProvider.get(), (ProductConfig) productConfigProvider.get(), (CartEventBus) cartEventBusProvider.get(), (CartRepository) cartRepositoryProvider.get(), (CommonEventBus) commonEventBustProvider.get(), (UserConsentDSRepository) userConsentDSRepositoryProvider.get(), (AppPreferencesDSRepository) appPreferencesDSRepositoryProvider.get());
  }

  /**
   * Wraps the thirteen providers without calling any of them.
   */
  public static MainViewModel_Factory create(
      Provider categoryRepositoryProvider,
      Provider storeRepositoryProvider,
      Provider raffleRepositoryProvider,
      Provider notificationRepositoryProvider,
      Provider mainRepositoryProvider,
      Provider wishListRepositoryProvider,
      Provider productRepositoryProvider,
      Provider productConfigProvider,
      Provider cartEventBusProvider,
      Provider cartRepositoryProvider,
      Provider commonEventBustProvider,
      Provider userConsentDSRepositoryProvider,
      Provider appPreferencesDSRepositoryProvider) {
    return new MainViewModel_Factory(categoryRepositoryProvider, storeRepositoryProvider, raffleRepositoryProvider, notificationRepositoryProvider, mainRepositoryProvider, wishListRepositoryProvider, productRepositoryProvider, productConfigProvider, cartEventBusProvider, cartRepositoryProvider, commonEventBustProvider, userConsentDSRepositoryProvider, appPreferencesDSRepositoryProvider);
  }

  /**
   * Moving a parameter here must be matched in the constructor call, in get() and in create(),
   * because several neighbouring parameters are repositories that are easy to swap.
   */
  public static MainViewModel newInstance(CategoryRepository categoryRepository,
      StoreRepository storeRepository, RaffleRepository raffleRepository,
      NotificationRepository notificationRepository, MainRepository mainRepository,
      WishListRepository wishListRepository, ProductRepository productRepository,
      ProductConfig productConfig, CartEventBus cartEventBus, CartRepository cartRepository,
      CommonEventBus commonEventBust, UserConsentDSRepository userConsentDSRepository,
      AppPreferencesDSRepository appPreferencesDSRepository) {
    return new MainViewModel(categoryRepository, storeRepository, raffleRepository, notificationRepository, mainRepository, wishListRepository, productRepository, productConfig, cartEventBus, cartRepository, commonEventBust, userConsentDSRepository, appPreferencesDSRepository);
  }
}
