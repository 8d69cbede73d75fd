/*
 * Dagger provider that builds a SunbitMainViewModel from loyalty, category and profile
 * repositories, each supplied by its own provider. get pulls one value from each provider in that
 * order and passes them to newInstance, so every call constructs a new view model.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.sunbitMain;

import com.seldetra.core.android.product.repo.CategoryRepository;
import com.seldetra.core.android.profile.repo.ProfileRepository;
import com.seldetra.core.android.seldetraLoyaltyCard.LoyaltyRepository;

import dagger.internal.Provider;

public final class SunbitMainViewModel_Factory implements Provider {
  private final Provider loyaltyRepositoryProvider;

  private final Provider categoryRepositoryProvider;

  private final Provider profileRepositoryProvider;

  /**
   * Private so that instances are made only through create.
   */
  private SunbitMainViewModel_Factory(Provider loyaltyRepositoryProvider,
      Provider categoryRepositoryProvider,
      Provider profileRepositoryProvider) {
    this.loyaltyRepositoryProvider = loyaltyRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  @Override
  public SunbitMainViewModel get() {
    // The providers are raw, so each value is cast to its repository type here, and a provider
    // bound to the wrong type fails at this line.
    return newInstance((LoyaltyRepository) loyaltyRepositoryProvider.get(), (CategoryRepository) categoryRepositoryProvider.get(), (ProfileRepository) profileRepositoryProvider.get());
  }

  public static SunbitMainViewModel_Factory create(
      Provider loyaltyRepositoryProvider,
      Provider categoryRepositoryProvider,
      Provider profileRepositoryProvider) {
    return new SunbitMainViewModel_Factory(loyaltyRepositoryProvider, categoryRepositoryProvider, profileRepositoryProvider);
  }

  /**
   * Static so that code already holding the three repositories can build the view model without
   * providers.
   */
  public static SunbitMainViewModel newInstance(LoyaltyRepository loyaltyRepository,
      CategoryRepository categoryRepository, ProfileRepository profileRepository) {
    return new SunbitMainViewModel(loyaltyRepository, categoryRepository, profileRepository);
  }
}
