/*
 * Builds DeleteAccountViewModel instances from a category repository and a profile repository.
 * create wraps the two providers into a factory. Each get() asks both providers for a value and
 * passes them, category first, to newInstance, which calls the constructor.
 */
package com.seldetra.core.android.profile.deleteAccount;

import com.seldetra.core.android.product.repo.CategoryRepository;
import com.seldetra.core.android.profile.repo.ProfileRepository;

import dagger.internal.Provider;

@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava",
    "cast"
})
public final class DeleteAccountViewModel_Factory implements Provider<DeleteAccountViewModel> {
  private final Provider<CategoryRepository> categoryRepositoryProvider;

  private final Provider<ProfileRepository> profileRepositoryProvider;

  // Private, so instances come only from create.
  private DeleteAccountViewModel_Factory(Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.profileRepositoryProvider = profileRepositoryProvider;
  }

  // Returns a new view model on every call; whether two view models share repositories depends on
  // what the providers return.
  @Override
  public DeleteAccountViewModel get() {
    return newInstance(categoryRepositoryProvider.get(), profileRepositoryProvider.get());
  }

  public static DeleteAccountViewModel_Factory create(
      Provider<CategoryRepository> categoryRepositoryProvider,
      Provider<ProfileRepository> profileRepositoryProvider) {
    return new DeleteAccountViewModel_Factory(categoryRepositoryProvider, profileRepositoryProvider);
  }

  // Lets callers that already hold both repositories skip the providers.
  public static DeleteAccountViewModel newInstance(CategoryRepository categoryRepository,
      ProfileRepository profileRepository) {
    return new DeleteAccountViewModel(categoryRepository, profileRepository);
  }
}
