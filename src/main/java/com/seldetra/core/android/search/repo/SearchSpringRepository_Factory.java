/*
 * Dagger Provider that builds a SearchSpringRepository from three other providers: a
 * SearchSpringClient, a SearchHistoryDao and a ProductViewedShortDao. create is the only way to
 * get a factory, and its arguments must come in that order, since get casts each provider's result
 * to the type of its slot.
 */
package com.seldetra.core.android.search.repo;

import com.seldetra.core.android.common.network.searchSpring.SearchSpringClient;
import com.seldetra.core.android.common.persistence.ProductViewedShortDao;
import com.seldetra.core.android.common.persistence.SearchHistoryDao;

import dagger.internal.Provider;

public final class SearchSpringRepository_Factory implements Provider
{
    private final Provider searchHistoryDaoProvider;
    private final Provider spClientProvider;
    private final Provider viewedProductDaoProvider;
    
    private SearchSpringRepository_Factory(final Provider spClientProvider, final Provider searchHistoryDaoProvider, final Provider viewedProductDaoProvider) {
        this.spClientProvider = spClientProvider;
        this.searchHistoryDaoProvider = searchHistoryDaoProvider;
        this.viewedProductDaoProvider = viewedProductDaoProvider;
    }
    
    public static SearchSpringRepository_Factory create(final Provider provider, final Provider provider2, final Provider provider3) {
        return new SearchSpringRepository_Factory(provider, provider2, provider3);
    }
    
    public static SearchSpringRepository newInstance(final SearchSpringClient searchSpringClient, final SearchHistoryDao searchHistoryDao, final ProductViewedShortDao productViewedShortDao) {
        return new SearchSpringRepository(searchSpringClient, searchHistoryDao, productViewedShortDao);
    }
    
    @Override
    public SearchSpringRepository get() {
        return newInstance((SearchSpringClient)this.spClientProvider.get(), (SearchHistoryDao)this.searchHistoryDaoProvider.get(), (ProductViewedShortDao)this.viewedProductDaoProvider.get());
    }
}
