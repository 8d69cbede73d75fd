/*
 * Builds a LoyaltyOnBoardingViewModel from a LoyaltyRepository and a CategoryRepository, each
 * pulled from its own provider.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyOnBoarding;

import com.seldetra.core.android.product.repo.CategoryRepository;
import com.seldetra.core.android.seldetraLoyaltyCard.LoyaltyRepository;

import dagger.internal.Provider;

public final class LoyaltyOnBoardingViewModel_Factory implements Provider {
  private final Provider loyaltyRepositoryProvider;

  private final Provider categoryRepositoryProvider;

  /**
   * Private, so instances come only from create.
   */
  private LoyaltyOnBoardingViewModel_Factory(Provider loyaltyRepositoryProvider,
      Provider categoryRepositoryProvider) {
    this.loyaltyRepositoryProvider = loyaltyRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
  }

  @Override
  public LoyaltyOnBoardingViewModel get() {
    // Each get asks both providers again and makes a new view model; a provider yielding another
    // type makes the cast throw.
    return newInstance((LoyaltyRepository) loyaltyRepositoryProvider.get(), (CategoryRepository) categoryRepositoryProvider.get());
  }

  public static LoyaltyOnBoardingViewModel_Factory create(
      Provider loyaltyRepositoryProvider, Provider categoryRepositoryProvider) {
    return new LoyaltyOnBoardingViewModel_Factory(loyaltyRepositoryProvider, categoryRepositoryProvider);
  }

  /**
   * Lets callers that already hold both repositories skip the providers entirely.
   */
  public static LoyaltyOnBoardingViewModel newInstance(LoyaltyRepository loyaltyRepository,
      CategoryRepository categoryRepository) {
    return new LoyaltyOnBoardingViewModel(loyaltyRepository, categoryRepository);
  }
}
