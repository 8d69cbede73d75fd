/*
 * Dagger provider that constructs a fresh LoyaltyLoginViewModel on every get. It pulls a
 * LoginRepository and a LoyaltyRepository from its two providers. create only stores the
 * providers. newInstance builds the view model directly from repositories the caller has already
 * resolved.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyLogin;

import com.seldetra.core.android.auth.LoginRepository;
import com.seldetra.core.android.seldetraLoyaltyCard.LoyaltyRepository;

import dagger.internal.Provider;

public final class LoyaltyLoginViewModel_Factory implements Provider {
  private final Provider loginRepositoryProvider;

  private final Provider loyaltyRepositoryProvider;

  private LoyaltyLoginViewModel_Factory(Provider loginRepositoryProvider,
      Provider loyaltyRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
    this.loyaltyRepositoryProvider = loyaltyRepositoryProvider;
  }

  @Override
  public LoyaltyLoginViewModel get() {
    // Both providers are read on each call, in constructor-argument order: login first, then
    // loyalty.
    return newInstance((LoginRepository) loginRepositoryProvider.get(),
        (LoyaltyRepository) loyaltyRepositoryProvider.get());
  }

  public static LoyaltyLoginViewModel_Factory create(
      Provider loginRepositoryProvider,
      Provider loyaltyRepositoryProvider) {
    return new LoyaltyLoginViewModel_Factory(loginRepositoryProvider, loyaltyRepositoryProvider);
  }

  public static LoyaltyLoginViewModel newInstance(LoginRepository loginRepository,
      LoyaltyRepository loyaltyRepository) {
    return new LoyaltyLoginViewModel(loginRepository, loyaltyRepository);
  }
}
