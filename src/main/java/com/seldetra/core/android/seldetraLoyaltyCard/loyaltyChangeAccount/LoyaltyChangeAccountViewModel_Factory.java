/*
 * Dagger provider that builds a new LoyaltyChangeAccountViewModel on every get, reading a
 * LoginRepository from the wrapped provider each time. create only wraps the provider. newInstance
 * is the direct constructor path and takes a repository that has already been resolved.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyChangeAccount;

import com.seldetra.core.android.auth.LoginRepository;

import dagger.internal.Provider;

public final class LoyaltyChangeAccountViewModel_Factory implements Provider {
  private final Provider loginRepositoryProvider;

  private LoyaltyChangeAccountViewModel_Factory(Provider loginRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public LoyaltyChangeAccountViewModel get() {
    return newInstance((LoginRepository) loginRepositoryProvider.get());
  }

  public static LoyaltyChangeAccountViewModel_Factory create(
      Provider loginRepositoryProvider) {
    return new LoyaltyChangeAccountViewModel_Factory(loginRepositoryProvider);
  }

  public static LoyaltyChangeAccountViewModel newInstance(LoginRepository loginRepository) {
    return new LoyaltyChangeAccountViewModel(loginRepository);
  }
}
