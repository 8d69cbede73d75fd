package com.seldetra.core.android.search.repo;

import com.seldetra.core.android.common.network.searchSpring.SearchSpringClient;
import com.seldetra.core.android.common.persistence.ProductViewedShortDao;
import com.seldetra.core.android.common.persistence.SearchHistoryDao;

import pp.c_2;

/**
 * Each get() builds a new repository and asks every provider for its dependency at that moment.
 * Nothing is cached here.
 */
public final class SearchSpringRepository_Factory implements c_2
{
    private final c_2 searchHistoryDaoProvider;
    private final c_2 spClientProvider;
    private final c_2 viewedProductDaoProvider;
    
    private SearchSpringRepository_Factory(final c_2 spClientProvider, final c_2 searchHistoryDaoProvider, final c_2 viewedProductDaoProvider) {
        this.spClientProvider = spClientProvider;
        this.searchHistoryDaoProvider = searchHistoryDaoProvider;
        this.viewedProductDaoProvider = viewedProductDaoProvider;
    }
    
    /**
     * Provider order must be client, search history DAO, viewed-product DAO. A wrong order only
     * fails at get(), with ClassCastException.
     */
    public static SearchSpringRepository_Factory create(final c_2 provider, final c_2 provider2, final c_2 provider3) {
        return new SearchSpringRepository_Factory(provider, provider2, provider3);
    }
    
    /**
     * Builds a repository directly from ready dependencies, without providers.
     */
    public static SearchSpringRepository newInstance(final SearchSpringClient searchSpringClient, final SearchHistoryDao searchHistoryDao, final ProductViewedShortDao productViewedShortDao) {
        return new SearchSpringRepository(searchSpringClient, searchHistoryDao, productViewedShortDao);
    }
    
    @Override
    public SearchSpringRepository get() {
        return newInstance((SearchSpringClient)this.spClientProvider.get(), (SearchHistoryDao)this.searchHistoryDaoProvider.get(), (ProductViewedShortDao)this.viewedProductDaoProvider.get());
    }
}
