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

import mp.c_2;

/**
 * Builds a new ProductDetailViewModel on every get(), pulling all nine dependencies from their
 * providers at that moment.
 */
public final class ProductDetailViewModel_Factory implements c_2 {
    private final c_2 reviewsRepositoryProvider;

    private final c_2 productRepositoryProvider;

    private final c_2 raffleRepositoryProvider;

    private final c_2 notificationRepositoryProvider;

    private final c_2 analyticsHelperProvider;

    private final c_2 wishListRepositoryProvider;

    private final c_2 searchSpringRepositoryProvider;

    private final c_2 productConfigProvider;

    private final c_2 uiConfigProvider;

    /**
     * Every parameter has the same type, so swapping two still compiles. The mistake only shows
     * when get() casts the value and throws ClassCastException.
     */
    private ProductDetailViewModel_Factory(c_2 reviewsRepositoryProvider,
                                           c_2 productRepositoryProvider,
                                           c_2 raffleRepositoryProvider,
                                           c_2 notificationRepositoryProvider,
                                           c_2 analyticsHelperProvider,
                                           c_2 wishListRepositoryProvider,
                                           c_2 searchSpringRepositoryProvider,
                                           c_2 productConfigProvider,
                                           c_2 uiConfigProvider) {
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
    public ProductDetailViewModel get() {
        // The casts follow the constructor's parameter order. A provider that returns the wrong
        // type fails here rather than when the factory is created.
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
     * Only stores the providers. No repository is fetched until get() is called.
     */
    public static ProductDetailViewModel_Factory create(
            c_2 reviewsRepositoryProvider,
            c_2 productRepositoryProvider,
            c_2 raffleRepositoryProvider,
            c_2 notificationRepositoryProvider,
            c_2 analyticsHelperProvider,
            c_2 wishListRepositoryProvider,
            c_2 searchSpringRepositoryProvider,
            c_2 productConfigProvider, c_2 uiConfigProvider) {
        return new ProductDetailViewModel_Factory(reviewsRepositoryProvider, productRepositoryProvider,
                raffleRepositoryProvider, notificationRepositoryProvider, analyticsHelperProvider,
                wishListRepositoryProvider, searchSpringRepositoryProvider, productConfigProvider, uiConfigProvider);
    }

    /**
     * Skips the providers and takes ready dependencies. The argument order must match the
     * ProductDetailViewModel constructor exactly.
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
