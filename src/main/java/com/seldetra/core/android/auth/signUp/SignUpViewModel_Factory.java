package com.seldetra.core.android.auth.signUp;

import com.seldetra.core.android.auth.LoginRepository;

import pp.c_2;

/**
 * Each get() queries loginRepositoryProvider again and builds a new SignUpViewModel.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes"
})
public final class SignUpViewModel_Factory implements c_2 {
  private final c_2 loginRepositoryProvider;

  private SignUpViewModel_Factory(c_2 loginRepositoryProvider) {
    this.loginRepositoryProvider = loginRepositoryProvider;
  }

  @Override
  public SignUpViewModel get() {
    return newInstance((LoginRepository) loginRepositoryProvider.get());
  }

  public static SignUpViewModel_Factory create(
      c_2 loginRepositoryProvider) {
    return new SignUpViewModel_Factory(loginRepositoryProvider);
  }

  // Builds the view model directly from a repository, with no provider involved.
  public static SignUpViewModel newInstance(LoginRepository loginRepository) {
    return new SignUpViewModel(loginRepository);
  }
}
