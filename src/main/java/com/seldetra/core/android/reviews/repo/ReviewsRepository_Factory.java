/*
 * Builds ReviewsRepository instances. get pulls the TurnTo client, main app config, Moshi and
 * error handler from their providers and passes them to newInstance, creating a new repository on
 * every call.
 */
package com.seldetra.core.android.reviews.repo;

import com.seldetra.core.android.common.config.MainAppConfig;
import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.common.network.turnto.TurnToClient;

import com.squareup.moshi.Moshi;

import dagger.internal.Provider;

public final class ReviewsRepository_Factory implements Provider {
    /**
     * Untyped providers, held in the repository constructor's argument order.
     */
    private final Provider turnToClientProvider;
    private final Provider appConfigProvider;
    private final Provider moshiProvider;
    private final Provider errorHandlerProvider;

    /**
     * Private, so instances come only from create.
     */
    private ReviewsRepository_Factory(Provider turnToClientProvider, Provider appConfigProvider, Provider moshiProvider, Provider errorHandlerProvider) {
        this.turnToClientProvider = turnToClientProvider;
        this.appConfigProvider = appConfigProvider;
        this.moshiProvider = moshiProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public ReviewsRepository get() {
        // The moshiProvider result is cast to Moshi. A mismatched binding fails here with
        // ClassCastException.
        return newInstance((TurnToClient) this.turnToClientProvider.get(), (MainAppConfig) this.appConfigProvider.get(), (Moshi) this.moshiProvider.get(), (ErrorHandler) this.errorHandlerProvider.get());
    }

    /**
     * Stores the providers without calling any of them until get.
     */
    public static ReviewsRepository_Factory create(Provider turnToClientProvider, Provider appConfigProvider, Provider moshiProvider, Provider errorHandlerProvider) {
        return new ReviewsRepository_Factory(turnToClientProvider, appConfigProvider, moshiProvider, errorHandlerProvider);
    }

    /**
     * Constructs the repository directly from ready dependencies, in the order turnToClient,
     * mainAppConfig, moshi, errorHandler.
     */
    public static ReviewsRepository newInstance(TurnToClient turnToClient, MainAppConfig mainAppConfig, Moshi moshi, ErrorHandler errorHandler) {
        return new ReviewsRepository(turnToClient, mainAppConfig, moshi, errorHandler);
    }
}
