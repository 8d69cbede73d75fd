/*
 * Yields a ReviewsRepository built from a TurnToClient, the MainAppConfig, a Moshi instance and an
 * ErrorHandler. create records the four sources, and get() reads and casts one value from each.
 * The static provideTurnToReviewRepository forwards them to RepositoryModule.INSTANCE and throws
 * if the module returns null. The static method works without a factory, for callers that already
 * hold the four values.
 */
package com.seldetra.core.android.common.di;

import com.seldetra.core.android.common.config.MainAppConfig;
import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.common.network.turnto.TurnToClient;
import com.seldetra.core.android.reviews.repo.ReviewsRepository;

import com.squareup.moshi.Moshi;

import dagger.internal.Preconditions;

import dagger.internal.Provider;

public final class RepositoryModule_ProvideTurnToReviewRepositoryFactory implements Provider {
  private final Provider turnToClientProvider;

  private final Provider appConfigProvider;

  private final Provider moshiProvider;

  private final Provider errorHandlerProvider;

  /**
   * All parameters are Provider, so the order must match get(); a swapped pair fails only at the cast.
   */
  private RepositoryModule_ProvideTurnToReviewRepositoryFactory(
      Provider turnToClientProvider, Provider appConfigProvider,
      Provider moshiProvider, Provider errorHandlerProvider) {
    this.turnToClientProvider = turnToClientProvider;
    this.appConfigProvider = appConfigProvider;
    this.moshiProvider = moshiProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public ReviewsRepository get() {
    // The moshiProvider value must be an Moshi, or the cast throws ClassCastException. Sources are
    // re-read on every call.
    return provideTurnToReviewRepository((TurnToClient) turnToClientProvider.get(), (MainAppConfig) appConfigProvider.get(), (Moshi) moshiProvider.get(), (ErrorHandler) errorHandlerProvider.get());
  }

  public static RepositoryModule_ProvideTurnToReviewRepositoryFactory create(
      Provider turnToClientProvider, Provider appConfigProvider,
      Provider moshiProvider, Provider errorHandlerProvider) {
    // The order received is kept, since the constructor matches sources by position only.
    return new RepositoryModule_ProvideTurnToReviewRepositoryFactory(turnToClientProvider, appConfigProvider, moshiProvider, errorHandlerProvider);
  }

  public static ReviewsRepository provideTurnToReviewRepository(TurnToClient turnToClient,
      MainAppConfig appConfig, Moshi moshi, ErrorHandler errorHandler) {
    // Arguments go to the module in the order client, config, Moshi, error handler, which is the
    // same order get() reads them.
    ReviewsRepository reviewsRepository = RepositoryModule.INSTANCE.provideTurnToReviewRepository(turnToClient, appConfig, moshi, errorHandler);
    // Throws NullPointerException on a null result, so get() never returns null.
    Preconditions.checkNotNullFromProvides(reviewsRepository);
    return reviewsRepository;
  }
}
