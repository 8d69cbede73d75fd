/*
 * Builds a LoyaltyRegisterViewModel from a LoginRepository and a LoyaltyRepository, each pulled
 * from its own provider.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyRegister;

import com.seldetra.core.android.auth.LoginRepository;
import com.seldetra.core.android.seldetraLoyaltyCard.LoyaltyRepository;

import dagger.internal.Provider;

public final class LoyaltyRegisterViewModel_Factory implements Provider {

  private final Provider loginRepositoryProvider;

  private final Provider loyaltyRepositoryProvider;

  /**
   * Private, so instances come only from create.
   */
  private LoyaltyRegisterViewModel_Factory(Provider loginRepositoryProvider,
      Provider loyaltyRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.loyaltyRepositoryProvider = loyaltyRepositoryProvider;
  }

  @Override
  public LoyaltyRegisterViewModel get() {
    // Each get asks both providers again and makes a new view model; arguments evaluate left to
    // right, so the login repository is fetched first.
    return newInstance((LoginRepository) loginRepositoryProvider.get(), (LoyaltyRepository) loyaltyRepositoryProvider.get());
  }

  public static LoyaltyRegisterViewModel_Factory create(Provider loginRepositoryProvider,
      Provider loyaltyRepositoryProvider) {
    return new LoyaltyRegisterViewModel_Factory(loginRepositoryProvider, loyaltyRepositoryProvider);
  }

  /**
   * Used directly when both repositories are already at hand.
   */
  public static LoyaltyRegisterViewModel newInstance(LoginRepository loginRepository,
      LoyaltyRepository loyaltyRepository) {
    return new LoyaltyRegisterViewModel(loginRepository, loyaltyRepository);
  }
}
