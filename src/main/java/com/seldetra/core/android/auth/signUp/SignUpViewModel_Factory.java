/*
 * Makes a new SignUpViewModel on each get call, using the LoginRepository its provider returns at
 * that moment.
 */
package com.seldetra.core.android.auth.signUp;

import com.seldetra.core.android.auth.LoginRepository;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SignUpViewModel_Factory implements Provider {
  private final Provider loginRepositoryProvider;

  private SignUpViewModel_Factory(Provider loginRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public SignUpViewModel get() {
    return newInstance((LoginRepository) loginRepositoryProvider.get());
  }

  public static SignUpViewModel_Factory create(
      Provider loginRepositoryProvider) {
    return new SignUpViewModel_Factory(loginRepositoryProvider);
  }

  // This is the constructor path that get uses; a caller holding a repository can build the view
  // model directly without a provider.
  public static SignUpViewModel newInstance(LoginRepository loginRepository) {
    return new SignUpViewModel(loginRepository);
  }
}
