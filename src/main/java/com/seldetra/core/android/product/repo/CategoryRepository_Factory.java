package com.seldetra.core.android.product.repo;

import android.content.Context;

import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.common.network.magento.MagentoService;
import com.seldetra.core.android.common.persistence.MagentoCategoryDao;

import cp.l0_2;

import pp.c_2;

/**
 * get() calls every provider again, so each CategoryRepository gets whatever instances those
 * providers hand out at that moment.
 */
public final class CategoryRepository_Factory implements c_2 {
    private final c_2 categoryDaoProvider;

    private final c_2 magentoServiceProvider;

    private final c_2 moshiProvider;

    private final c_2 contextProvider;

    private final c_2 errorHandlerProvider;

    /**
     * All five parameters share the type c_2. Passing them in the wrong order compiles, and the
     * mistake only shows as a ClassCastException in get().
     */
    private CategoryRepository_Factory(
            c_2 categoryDaoProvider,
            c_2 magentoServiceProvider,
            c_2 moshiProvider,
            c_2 contextProvider,
            c_2 errorHandlerProvider) {
        this.categoryDaoProvider = categoryDaoProvider;
        this.magentoServiceProvider = magentoServiceProvider;
        this.moshiProvider = moshiProvider;
        this.contextProvider = contextProvider;
        this.errorHandlerProvider = errorHandlerProvider;
    }

    @Override
    public CategoryRepository get() {
        return newInstance(
                (MagentoCategoryDao) categoryDaoProvider.get(),
                (MagentoService) magentoServiceProvider.get(),
                (l0_2) moshiProvider.get(),
                (Context) contextProvider.get(),
                (ErrorHandler) errorHandlerProvider.get());
    }

    public static CategoryRepository_Factory create(
            c_2 categoryDaoProvider,
            c_2 magentoServiceProvider,
            c_2 moshiProvider,
            c_2 contextProvider,
            c_2 errorHandlerProvider) {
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
            l0_2 moshi,
            Context context,
            ErrorHandler errorHandler) {
        // The argument order must match CategoryRepository's constructor: dao, service, moshi,
        // context, error handler.
        return new CategoryRepository(
                categoryDao,
                magentoService,
                moshi,
                context, errorHandler);
    }
}
