/*
 * Builds ProductDetailViewModel instances from nine providers stored when the factory is created.
 * Each get() call resolves every provider and casts the results to the repository, analytics and
 * config types. It then hands them to newInstance, which calls the view model constructor. create
 * wraps the providers without resolving them, and newInstance can be used on its own when the nine
 * dependencies are already at hand.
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
 * Implements the untyped Provider, so callers see Object unless they hold the factory type itself,
 * whose get() is narrowed to return ProductDetailViewModel.
 */
public final class ProductDetailViewModel_Factory implements Provider {
    /**
     * Providers are held raw and only resolved in get(); none is checked for null here, so a null
     * provider fails with a NullPointerException on the first get().
     */
    private final Provider reviewsRepositoryProvider;

    private final Provider productRepositoryProvider;

    private final Provider raffleRepositoryProvider;

    private final Provider notificationRepositoryProvider;

    private final Provider analyticsHelperProvider;

    private final Provider wishListRepositoryProvider;

    private final Provider searchSpringRepositoryProvider;

    private final Provider productConfigProvider;

    private final Provider uiConfigProvider;

    /**
     * Private and reached only through create; it only stores references and resolves nothing.
     */
    private ProductDetailViewModel_Factory(Provider reviewsRepositoryProvider,
                                           Provider productRepositoryProvider,
                                           Provider raffleRepositoryProvider,
                                           Provider notificationRepositoryProvider,
                                           Provider analyticsHelperProvider,
                                           Provider wishListRepositoryProvider,
                                           Provider searchSpringRepositoryProvider,
                                           Provider productConfigProvider,
                                           Provider uiConfigProvider) {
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

    /**
     * Builds a new view model on every call, since nothing here caches the result. Each call also
     * invokes get() on all nine providers in field order, reviews first and UI config last.
     */
    @Override
    public ProductDetailViewModel get() {
        return newInstance((ReviewsRepository) reviewsRepositoryProvider.get(),
                (ProductRepository) productRepositoryProvider.get(),
                (RaffleRepository) raffleRepositoryProvider.get(),
                (NotificationRepository) notificationRepositoryProvider.get(),
                (AnalyticsHelper) analyticsHelperProvider.get(),
                (WishListRepository) wishListRepositoryProvider.get(),
                (SearchSpringRepository) searchSpringRepositoryProvider.get(),
                (ProductConfig) productConfigProvider.get(),
                (UIConfig) uiConfigProvider.get());
    }

    /**
     * All nine parameters share the Provider type, so their order must match the constructor.
     * Swapped arguments compile and only show up in get() as a ClassCastException when the cast
     * types differ.
     */
    public static ProductDetailViewModel_Factory create(
            Provider reviewsRepositoryProvider,
            Provider productRepositoryProvider,
            Provider raffleRepositoryProvider,
            Provider notificationRepositoryProvider,
            Provider analyticsHelperProvider,
            Provider wishListRepositoryProvider,
            Provider searchSpringRepositoryProvider,
            Provider productConfigProvider, Provider uiConfigProvider) {
        return new ProductDetailViewModel_Factory(reviewsRepositoryProvider, productRepositoryProvider,
                raffleRepositoryProvider, notificationRepositoryProvider, analyticsHelperProvider,
                wishListRepositoryProvider, searchSpringRepositoryProvider, productConfigProvider, uiConfigProvider);
    }

    /**
     * Positional pass-through to the ProductDetailViewModel constructor with parameters in the
     * same order. Adding a dependency means adding the same slot here, in get(), in create and in
     * the private constructor.
     */
    public static ProductDetailViewModel newInstance(ReviewsRepository reviewsRepository,
                                                     ProductRepository productRepository, RaffleRepository raffleRepository,
                                                     NotificationRepository notificationRepository, AnalyticsHelper analyticsHelper,
                                                     WishListRepository wishListRepository,
                                                     SearchSpringRepository searchSpringRepository, ProductConfig productConfig,
                                                     UIConfig uiConfig) {
        return new ProductDetailViewModel(reviewsRepository, productRepository, raffleRepository,
                notificationRepository, analyticsHelper, wishListRepository, searchSpringRepository, productConfig,
                uiConfig);
    }
}
