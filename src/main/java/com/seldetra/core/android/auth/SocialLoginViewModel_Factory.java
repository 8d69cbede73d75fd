/*
 * Creates a new SocialLoginViewModel on each get call by pulling a LoginRepository from the stored
 * provider and passing it to newInstance; create wraps the provider because the constructor is
 * private.
 */
package com.seldetra.core.android.auth;

import dagger.internal.Provider;

public final class SocialLoginViewModel_Factory implements Provider {
  private final Provider loginRepositoryProvider;

  private SocialLoginViewModel_Factory(Provider loginRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public SocialLoginViewModel get() {
    return newInstance((LoginRepository) loginRepositoryProvider.get());
  }

  public static SocialLoginViewModel_Factory create(
      Provider loginRepositoryProvider) {
    return new SocialLoginViewModel_Factory(loginRepositoryProvider);
  }

  public static SocialLoginViewModel newInstance(LoginRepository loginRepository) {
    return new SocialLoginViewModel(loginRepository);
  }
}
