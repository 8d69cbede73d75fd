package com.seldetra.core.android.reviews.repo;

import com.seldetra.core.android.common.config.MainAppConfig;
import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.common.network.turnto.TurnToClient;

import cp.l0_2;

import pp.c_2;

/**
 * Builds a fresh ReviewsRepository on each get(), resolving all four providers at that moment.
 */
public final class ReviewsRepository_Factory implements c_2 {
    private final c_2 turnToClientProvider;
    private final c_2 appConfigProvider;
    private final c_2 moshiProvider;
    private final c_2 errorHandlerProvider;

    private ReviewsRepository_Factory(c_2 turnToClientProvider, c_2 appConfigProvider, c_2 moshiProvider, c_2 errorHandlerProvider) {
        this.turnToClientProvider = turnToClientProvider;
        this.appConfigProvider = appConfigProvider;
        this.moshiProvider = moshiProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public ReviewsRepository get() {
        // The moshiProvider result is cast to l0_2. A mismatched binding fails here with
        // ClassCastException.
        return newInstance((TurnToClient) this.turnToClientProvider.get(), (MainAppConfig) this.appConfigProvider.get(), (l0_2) this.moshiProvider.get(), (ErrorHandler) this.errorHandlerProvider.get());
    }

    public static ReviewsRepository_Factory create(c_2 turnToClientProvider, c_2 appConfigProvider, c_2 moshiProvider, c_2 errorHandlerProvider) {
        return new ReviewsRepository_Factory(turnToClientProvider, appConfigProvider, moshiProvider, errorHandlerProvider);
    }

    /**
     * The argument order matches the ReviewsRepository constructor.
     */
    public static ReviewsRepository newInstance(TurnToClient turnToClient, MainAppConfig mainAppConfig, l0_2 moshi, ErrorHandler errorHandler) {
        return new ReviewsRepository(turnToClient, mainAppConfig, moshi, errorHandler);
    }
}
