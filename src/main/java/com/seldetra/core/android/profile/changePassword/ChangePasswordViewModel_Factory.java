/*
 * Builds ChangePasswordViewModel from a LoginRepository. get pulls a repository from the provider
 * on each call and passes it to the static newInstance, so every get returns a new view model. The
 * constructor is private, so create is the only way to make a factory, bound to a single provider.
 */
package com.seldetra.core.android.profile.changePassword;

import com.seldetra.core.android.auth.LoginRepository;

import dagger.internal.Provider;

public final class ChangePasswordViewModel_Factory implements Provider<ChangePasswordViewModel> {
  private final Provider<LoginRepository> loginRepositoryProvider;

  private ChangePasswordViewModel_Factory(Provider<LoginRepository> loginRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public ChangePasswordViewModel get() {
    return newInstance(loginRepositoryProvider.get());
  }

  public static ChangePasswordViewModel_Factory create(
      Provider<LoginRepository> loginRepositoryProvider) {
    return new ChangePasswordViewModel_Factory(loginRepositoryProvider);
  }

  /**
   * Can be called directly with any repository, bypassing the provider.
   */
  public static ChangePasswordViewModel newInstance(LoginRepository loginRepository) {
    return new ChangePasswordViewModel(loginRepository);
  }
}
