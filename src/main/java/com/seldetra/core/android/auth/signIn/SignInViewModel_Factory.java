/*
 * Makes a new SignInViewModel on each get call, using the LoginRepository its provider returns at
 * that moment.
 */
package com.seldetra.core.android.auth.signIn;

import com.seldetra.core.android.auth.LoginRepository;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SignInViewModel_Factory implements Provider {
  private final Provider loginRepositoryProvider;

  private SignInViewModel_Factory(Provider loginRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public SignInViewModel get() {
    return newInstance((LoginRepository) loginRepositoryProvider.get());
  }

  public static SignInViewModel_Factory create(
      Provider loginRepositoryProvider) {
    return new SignInViewModel_Factory(loginRepositoryProvider);
  }

  // This is the constructor path that get uses; a caller holding a repository can build the view
  // model directly without a provider.
  public static SignInViewModel newInstance(LoginRepository loginRepository) {
    return new SignInViewModel(loginRepository);
  }
}
