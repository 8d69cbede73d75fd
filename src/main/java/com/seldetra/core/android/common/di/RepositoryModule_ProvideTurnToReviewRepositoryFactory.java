package com.seldetra.core.android.common.di;

import com.seldetra.core.android.common.config.MainAppConfig;
import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.common.network.turnto.TurnToClient;
import com.seldetra.core.android.reviews.repo.ReviewsRepository;

import cp.l0_2;

import app.compose.tooltip.b9_2;

import pp.c_2;

/**
 * Builds a ReviewsRepository from the TurnTo client, app config, the value held by moshiProvider
 * and the error handler.
 */
public final class RepositoryModule_ProvideTurnToReviewRepositoryFactory implements c_2 {
  private final c_2 turnToClientProvider;

  private final c_2 appConfigProvider;

  private final c_2 moshiProvider;

  private final c_2 errorHandlerProvider;

  /**
   * All parameters are c_2, so the order must match get(); a swapped pair fails only at the cast.
   */
  private RepositoryModule_ProvideTurnToReviewRepositoryFactory(
      c_2 turnToClientProvider, c_2 appConfigProvider,
      c_2 moshiProvider, c_2 errorHandlerProvider) {
    this.turnToClientProvider = turnToClientProvider;
    this.appConfigProvider = appConfigProvider;
    this.moshiProvider = moshiProvider;
    this.errorHandlerProvider = errorHandlerProvider;
  }

  @Override
  public ReviewsRepository get() {
    // The moshiProvider value must be an l0_2, or the cast throws ClassCastException. Sources are
    // re-read on every call.
    return provideTurnToReviewRepository((TurnToClient) turnToClientProvider.get(), (MainAppConfig) appConfigProvider.get(), (l0_2) moshiProvider.get(), (ErrorHandler) errorHandlerProvider.get());
  }

  public static RepositoryModule_ProvideTurnToReviewRepositoryFactory create(
      c_2 turnToClientProvider, c_2 appConfigProvider,
      c_2 moshiProvider, c_2 errorHandlerProvider) {
    return new RepositoryModule_ProvideTurnToReviewRepositoryFactory(turnToClientProvider, appConfigProvider, moshiProvider, errorHandlerProvider);
  }

  public static ReviewsRepository provideTurnToReviewRepository(TurnToClient turnToClient,
      MainAppConfig appConfig, l0_2 moshi, ErrorHandler errorHandler) {
    ReviewsRepository reviewsRepository = RepositoryModule.INSTANCE.provideTurnToReviewRepository(turnToClient, appConfig, moshi, errorHandler);
    b9_2.b(reviewsRepository);
    return reviewsRepository;
  }
}
