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

import pp.c_2;

/**
 * Each get() resolves all thirteen providers and returns a new view model. The field name
 * commonEventBustProvider is used as spelled.
 */
public final class MainViewModel_Factory implements c_2 {
  private final c_2 categoryRepositoryProvider;

  private final c_2 storeRepositoryProvider;

  private final c_2 raffleRepositoryProvider;

  private final c_2 notificationRepositoryProvider;

  private final c_2 mainRepositoryProvider;

  private final c_2 wishListRepositoryProvider;

  private final c_2 productRepositoryProvider;

  private final c_2 productConfigProvider;

  private final c_2 cartEventBusProvider;

  private final c_2 cartRepositoryProvider;

  private final c_2 commonEventBustProvider;

  private final c_2 userConsentDSRepositoryProvider;

  private final c_2 appPreferencesDSRepositoryProvider;

  /**
   * Providers are positional and all share one type. Swapping two of them here or in create()
   * still compiles and fails only at a cast in get().
   */
  private MainViewModel_Factory(c_2 categoryRepositoryProvider,
      c_2 storeRepositoryProvider,
      c_2 raffleRepositoryProvider,
      c_2 notificationRepositoryProvider,
      c_2 mainRepositoryProvider,
      c_2 wishListRepositoryProvider,
      c_2 productRepositoryProvider,
      c_2 productConfigProvider,
      c_2 cartEventBusProvider,
      c_2 cartRepositoryProvider,
      c_2 commonEventBustProvider,
      c_2 userConsentDSRepositoryProvider,
      c_2 appPreferencesDSRepositoryProvider) {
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
    // Providers are resolved left to right, so an exception from one stops the rest from being
    // resolved.
    return newInstance((CategoryRepository) categoryRepositoryProvider.get(), (StoreRepository) storeRepositoryProvider.get(), (RaffleRepository) raffleRepositoryProvider.get(), (NotificationRepository) notificationRepositoryProvider.get(), (MainRepository) mainRepositoryProvider.get(), (WishListRepository) wishListRepositoryProvider.get(), (ProductRepository) productRepositoryProvider.get(), (ProductConfig) productConfigProvider.get(), (CartEventBus) cartEventBusProvider.get(), (CartRepository) cartRepositoryProvider.get(), (CommonEventBus) commonEventBustProvider.get(), (UserConsentDSRepository) userConsentDSRepositoryProvider.get(), (AppPreferencesDSRepository) appPreferencesDSRepositoryProvider.get());
  }

  public static MainViewModel_Factory create(
      c_2 categoryRepositoryProvider,
      c_2 storeRepositoryProvider,
      c_2 raffleRepositoryProvider,
      c_2 notificationRepositoryProvider,
      c_2 mainRepositoryProvider,
      c_2 wishListRepositoryProvider,
      c_2 productRepositoryProvider,
      c_2 productConfigProvider,
      c_2 cartEventBusProvider,
      c_2 cartRepositoryProvider,
      c_2 commonEventBustProvider,
      c_2 userConsentDSRepositoryProvider,
      c_2 appPreferencesDSRepositoryProvider) {
    return new MainViewModel_Factory(categoryRepositoryProvider, storeRepositoryProvider, raffleRepositoryProvider, notificationRepositoryProvider, mainRepositoryProvider, wishListRepositoryProvider, productRepositoryProvider, productConfigProvider, cartEventBusProvider, cartRepositoryProvider, commonEventBustProvider, userConsentDSRepositoryProvider, appPreferencesDSRepositoryProvider);
  }

  /**
   * Builds the view model directly from dependencies the caller already holds. Parameter order
   * matches the constructor.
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
