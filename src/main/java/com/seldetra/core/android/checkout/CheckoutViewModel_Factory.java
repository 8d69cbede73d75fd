/*
 * Builds CheckoutViewModel instances for Dagger from seven providers: repositories for address
 * book, categories, cart, profile and user state, plus an analytics helper and the UI config.
 * create wraps the providers in a factory, get pulls one value from each provider on every call,
 * and newInstance hands those values to the constructor in a fixed order. newInstance can also be
 * called directly with ready dependencies, which skips the providers.
 */
package com.seldetra.core.android.checkout;

import com.seldetra.core.android.addressBook.repo.AddressBookRepository;
import com.seldetra.core.android.cart.repo.CartRepository;
import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.data_store.repository.UserStateDSRepository;
import com.seldetra.core.android.product.repo.CategoryRepository;
import com.seldetra.core.android.profile.repo.ProfileRepository;
import com.seldetra.core.android.utils.analytic.AnalyticsHelper;

import dagger.internal.Provider;

public final class CheckoutViewModel_Factory implements Provider<CheckoutViewModel> {
  private final Provider<AddressBookRepository> addressBookRepositoryProvider;

  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private final Provider<CartRepository> cartRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  private final Provider<AnalyticsHelper> analyticsHelperProvider;

  private final Provider<UIConfig> uiConfigProvider;

  private final Provider<UserStateDSRepository> userStateRepoProvider;

  /**
   * Private, so factories come only from create. The providers are only stored here and are not
   * called until get runs.
   */
  private CheckoutViewModel_Factory(Provider<AddressBookRepository> addressBookRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider, Provider<UIConfig> uiConfigProvider,
      Provider<UserStateDSRepository> userStateRepoProvider) {
    this.addressBookRepositoryProvider = addressBookRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
    this.analyticsHelperProvider = analyticsHelperProvider;
    this.uiConfigProvider = uiConfigProvider;
    this.userStateRepoProvider = userStateRepoProvider;
  }

  @Override
  public CheckoutViewModel get() {
    return newInstance(addressBookRepositoryProvider.get(), categoryRepositoryProvider.get(), cartRepositoryProvider.get(), profileRepositoryProvider.get(), analyticsHelperProvider.get(), uiConfigProvider.get(), userStateRepoProvider.get());
  }

  /**
   * Takes the providers in the same order as the private constructor and passes them straight
   * through.
   */
  public static CheckoutViewModel_Factory create(Provider<AddressBookRepository> addressBookRepositoryProvider,
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<CartRepository> cartRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider,
      Provider<AnalyticsHelper> analyticsHelperProvider, Provider<UIConfig> uiConfigProvider,
      Provider<UserStateDSRepository> userStateRepoProvider) {
    return new CheckoutViewModel_Factory(addressBookRepositoryProvider, categoryRepositoryProvider, cartRepositoryProvider, profileRepositoryProvider, analyticsHelperProvider, uiConfigProvider, userStateRepoProvider);
  }

  /**
   * Each parameter goes straight to CheckoutViewModel's constructor in the order it is declared,
   * so reordering either list means changing this call and get as well.
   */
  public static CheckoutViewModel newInstance(AddressBookRepository addressBookRepository,
      CategoryRepository categoryRepository, CartRepository cartRepository,
      ProfileRepository profileRepository, AnalyticsHelper analyticsHelper, UIConfig uiConfig,
      UserStateDSRepository userStateRepo) {
    return new CheckoutViewModel(addressBookRepository, categoryRepository, cartRepository, profileRepository, analyticsHelper, uiConfig, userStateRepo);
  }
}
