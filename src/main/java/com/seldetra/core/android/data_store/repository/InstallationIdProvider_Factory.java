/*
 * Builds InstallationIdProvider objects for Dagger from a provider of UserStateDSRepository.
 * create wraps that provider, and each get fetches a repository from it and passes it to
 * newInstance, which constructs a new InstallationIdProvider every time.
 */
package com.seldetra.core.android.data_store.repository;

import dagger.internal.Provider;

public final class InstallationIdProvider_Factory implements Provider<InstallationIdProvider> {
  private final Provider<UserStateDSRepository> userStateDSRepositoryProvider;

  private InstallationIdProvider_Factory(
      Provider<UserStateDSRepository> userStateDSRepositoryProvider) {
    this.userStateDSRepositoryProvider = userStateDSRepositoryProvider;
  }

  @Override
  public InstallationIdProvider get() {
    // Nothing is cached here; whether the repository is shared depends on the supplied provider.
    return newInstance(userStateDSRepositoryProvider.get());
  }

  public static InstallationIdProvider_Factory create(
      Provider<UserStateDSRepository> userStateDSRepositoryProvider) {
    return new InstallationIdProvider_Factory(userStateDSRepositoryProvider);
  }

  public static InstallationIdProvider newInstance(
      UserStateDSRepository userStateDSRepository) {
    return new InstallationIdProvider(userStateDSRepository);
  }
}
