package com.seldetra.core.android.auth.signIn;

import com.seldetra.core.android.auth.LoginRepository;

import pp.c_2;

/**
 * Each get() queries loginRepositoryProvider again and builds a new SignInViewModel.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SignInViewModel_Factory implements c_2 {
  private final c_2 loginRepositoryProvider;

  private SignInViewModel_Factory(c_2 loginRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public SignInViewModel get() {
    return newInstance((LoginRepository) loginRepositoryProvider.get());
  }

  public static SignInViewModel_Factory create(
      c_2 loginRepositoryProvider) {
    return new SignInViewModel_Factory(loginRepositoryProvider);
  }

  // Builds the view model directly from a repository, with no provider involved.
  public static SignInViewModel newInstance(LoginRepository loginRepository) {
    return new SignInViewModel(loginRepository);
  }
}
