/*
 * Builds CategoryRepository instances for dependency injection. create stores five providers. Each
 * get call pulls one value from every provider, casts it to the matching parameter type and passes
 * it to newInstance, which calls the CategoryRepository constructor. Callers that already hold the
 * objects can call newInstance directly and skip the providers.
 */
package com.seldetra.core.android.product.repo;

import android.content.Context;

import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.common.network.magento.MagentoService;
import com.seldetra.core.android.common.persistence.MagentoCategoryDao;

import com.squareup.moshi.Moshi;

import dagger.internal.Provider;

public final class CategoryRepository_Factory implements Provider {
    /**
     * The fields are raw Provider types, so their contents are checked only by the casts in get.
     */
    private final Provider categoryDaoProvider;

    private final Provider magentoServiceProvider;

    private final Provider moshiProvider;

    private final Provider contextProvider;

    private final Provider errorHandlerProvider;

    /**
     * All five parameters share the type Provider. Passing them in the wrong order compiles, and the
     * mistake only shows as a ClassCastException in get().
     */
    private CategoryRepository_Factory(
            Provider categoryDaoProvider,
            Provider magentoServiceProvider,
            Provider moshiProvider,
            Provider contextProvider,
            Provider errorHandlerProvider) {
        this.categoryDaoProvider = categoryDaoProvider;
        this.magentoServiceProvider = magentoServiceProvider;
        this.moshiProvider = moshiProvider;
        this.contextProvider = contextProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public CategoryRepository get() {
        // The providers are queried in declaration order, DAO first and error handler last.
        // Whether a call returns a new or a shared object depends on the provider passed to
        // create.
        return newInstance(
                (MagentoCategoryDao) categoryDaoProvider.get(),
                (MagentoService) magentoServiceProvider.get(),
                (Moshi) moshiProvider.get(),
                (Context) contextProvider.get(),
                (ErrorHandler) errorHandlerProvider.get());
    }

    public static CategoryRepository_Factory create(
            Provider categoryDaoProvider,
            Provider magentoServiceProvider,
            Provider moshiProvider,
            Provider contextProvider,
            Provider errorHandlerProvider) {
        return new CategoryRepository_Factory(
                categoryDaoProvider,
                magentoServiceProvider,
                moshiProvider,
                contextProvider,
                errorHandlerProvider);
    }

    public static CategoryRepository newInstance(
            MagentoCategoryDao categoryDao,
            MagentoService magentoService,
            Moshi moshi,
            Context context,
            ErrorHandler errorHandler) {
        // Arguments go to the CategoryRepository constructor in the order DAO, service, Moshi,
        // Context, error handler. Changing that constructor's signature means updating this call
        // and the casts in get together.
        return new CategoryRepository(
                categoryDao,
                magentoService,
                moshi,
                context, errorHandler);
    }
}
