/*
 * Builds SPAutocompleteViewModel instances from two providers. The constructor is private, so
 * factories come only from create. Every get call asks both providers for a value and passes the
 * pair to newInstance, which calls the view model constructor. newInstance can also be called
 * directly with repositories, bypassing the providers.
 */
package com.seldetra.core.android.search.autocomplete;

import com.seldetra.core.android.product.repo.CategoryRepository;
import com.seldetra.core.android.search.repo.SearchSpringRepository;

public final class SPAutocompleteViewModel_Factory implements dagger.internal.Provider {
    private final dagger.internal.Provider spRepositoryProvider;
    private final dagger.internal.Provider categoryRepositoryProvider;

    private SPAutocompleteViewModel_Factory(final dagger.internal.Provider spRepositoryProvider,
            final dagger.internal.Provider categoryRepositoryProvider) {
        this.spRepositoryProvider = spRepositoryProvider;
        this.categoryRepositoryProvider = categoryRepositoryProvider;
    }

    @Override
    public SPAutocompleteViewModel get() {
        // The first provider must yield a SearchSpringRepository and the second a
        // CategoryRepository; any other type throws ClassCastException here, when get is called,
        // not in create.
        return newInstance((SearchSpringRepository) this.spRepositoryProvider.get(),
                (CategoryRepository) this.categoryRepositoryProvider.get());
    }

    public static SPAutocompleteViewModel_Factory create(final dagger.internal.Provider spRepositoryProvider,
            final dagger.internal.Provider categoryRepositoryProvider) {
        return new SPAutocompleteViewModel_Factory(spRepositoryProvider, categoryRepositoryProvider);
    }

    public static SPAutocompleteViewModel newInstance(final SearchSpringRepository spRepository,
            final CategoryRepository categoryRepository) {
        return new SPAutocompleteViewModel(spRepository, categoryRepository);
    }
}
