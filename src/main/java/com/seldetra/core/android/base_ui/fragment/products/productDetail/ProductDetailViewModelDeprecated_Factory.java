/*
 * Builds ProductDetailViewModelDeprecated instances from nine dependency providers. create stores
 * the providers, get pulls one value from each and casts it to its dependency type, and
 * newInstance calls the view model constructor. newInstance can also be called directly with ready
 * values. Every get call constructs a new view model, because nothing is cached here.
 */
package com.seldetra.core.android.base_ui.fragment.products.productDetail;

import com.seldetra.core.android.common.config.ProductConfig;
import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.notifications.repo.NotificationRepository;
import com.seldetra.core.android.product.repo.ProductRepository;
import com.seldetra.core.android.product.repo.WishListRepository;
import com.seldetra.core.android.raffle.repo.RaffleRepository;
import com.seldetra.core.android.reviews.repo.ReviewsRepository;
import com.seldetra.core.android.search.repo.SearchSpringRepository;
import com.seldetra.core.android.utils.analytic.AnalyticsHelper;

import dagger.internal.Provider;

/**
 * All providers share the type Provider, so the compiler cannot catch two of them swapped. Constructor,
 * create() and newInstance() must keep the same argument order.
 */
public final class ProductDetailViewModelDeprecated_Factory implements Provider {
    /**
     * The fields are sorted alphabetically, unlike the constructor parameters, so match them by
     * name, not by position.
     */
    private final Provider analyticsHelperProvider;
    private final Provider notificationRepositoryProvider;
    private final Provider productConfigProvider;
    private final Provider productRepositoryProvider;
    private final Provider raffleRepositoryProvider;
    private final Provider reviewsRepositoryProvider;
    private final Provider searchSpringRepositoryProvider;
    private final Provider uiConfigProvider;
    private final Provider wishListRepositoryProvider;

    /**
     * Private, so within this class create is the only way to get a factory.
     */
    private ProductDetailViewModelDeprecated_Factory(Provider reviewsRepositoryProvider, Provider productRepositoryProvider, Provider raffleRepositoryProvider, Provider notificationRepositoryProvider, Provider analyticsHelperProvider, Provider wishListRepositoryProvider, Provider searchSpringRepositoryProvider, Provider productConfigProvider, Provider uiConfigProvider) {
        this.reviewsRepositoryProvider = reviewsRepositoryProvider;
        this.productRepositoryProvider = productRepositoryProvider;
        this.raffleRepositoryProvider = raffleRepositoryProvider;
        this.notificationRepositoryProvider = notificationRepositoryProvider;
        this.analyticsHelperProvider = analyticsHelperProvider;
        this.wishListRepositoryProvider = wishListRepositoryProvider;
        this.searchSpringRepositoryProvider = searchSpringRepositoryProvider;
        this.productConfigProvider = productConfigProvider;
        this.uiConfigProvider = uiConfigProvider;
    }

    @Override
    public ProductDetailViewModelDeprecated get() {
        // Providers are queried in constructor order: reviews, product, raffle, notification,
        // analytics, wish list, search, product config, then UI config. A provider that returns
        // the wrong type fails here with ClassCastException, not when the factory is built.
        return newInstance((ReviewsRepository) this.reviewsRepositoryProvider.get(), (ProductRepository) this.productRepositoryProvider.get(), (RaffleRepository) this.raffleRepositoryProvider.get(), (NotificationRepository) this.notificationRepositoryProvider.get(), (AnalyticsHelper) this.analyticsHelperProvider.get(), (WishListRepository) this.wishListRepositoryProvider.get(), (SearchSpringRepository) this.searchSpringRepositoryProvider.get(), (ProductConfig) this.productConfigProvider.get(), (UIConfig) this.uiConfigProvider.get());
    }

    /**
     * No null checks are made; a null provider only fails with NullPointerException once get()
     * reaches it.
     */
    public static ProductDetailViewModelDeprecated_Factory create(Provider reviewsRepositoryProvider, Provider productRepositoryProvider, Provider raffleRepositoryProvider, Provider notificationRepositoryProvider, Provider analyticsHelperProvider, Provider wishListRepositoryProvider, Provider searchSpringRepositoryProvider, Provider productConfigProvider, Provider uiConfigProvider) {
        return new ProductDetailViewModelDeprecated_Factory(reviewsRepositoryProvider, productRepositoryProvider, raffleRepositoryProvider, notificationRepositoryProvider, analyticsHelperProvider, wishListRepositoryProvider, searchSpringRepositoryProvider, productConfigProvider, uiConfigProvider);
    }

    /**
     * Skips the providers entirely and forwards its arguments to the view model constructor in the
     * same order.
     */
    public static ProductDetailViewModelDeprecated newInstance(ReviewsRepository reviewsRepository, ProductRepository productRepository, RaffleRepository raffleRepository, NotificationRepository notificationRepository, AnalyticsHelper analyticsHelper, WishListRepository wishListRepository, SearchSpringRepository searchSpringRepository, ProductConfig productConfig, UIConfig uiConfig) {
        return new ProductDetailViewModelDeprecated(reviewsRepository, productRepository, raffleRepository, notificationRepository, analyticsHelper, wishListRepository, searchSpringRepository, productConfig, uiConfig);
    }
}
