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

import pp.c_2;

/**
 * All providers share the type c_2, so the compiler cannot catch two of them swapped. Constructor,
 * create() and newInstance() must keep the same argument order.
 */
public final class ProductDetailViewModelDeprecated_Factory implements c_2 {
    private final c_2 analyticsHelperProvider;
    private final c_2 notificationRepositoryProvider;
    private final c_2 productConfigProvider;
    private final c_2 productRepositoryProvider;
    private final c_2 raffleRepositoryProvider;
    private final c_2 reviewsRepositoryProvider;
    private final c_2 searchSpringRepositoryProvider;
    private final c_2 uiConfigProvider;
    private final c_2 wishListRepositoryProvider;

    /**
     * Argument order differs from field declaration order; assignments are by name, so only the
     * call sites' order matters.
     */
    private ProductDetailViewModelDeprecated_Factory(c_2 reviewsRepositoryProvider, c_2 productRepositoryProvider, c_2 raffleRepositoryProvider, c_2 notificationRepositoryProvider, c_2 analyticsHelperProvider, c_2 wishListRepositoryProvider, c_2 searchSpringRepositoryProvider, c_2 productConfigProvider, c_2 uiConfigProvider) {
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
        return newInstance((ReviewsRepository) this.reviewsRepositoryProvider.get(), (ProductRepository) this.productRepositoryProvider.get(), (RaffleRepository) this.raffleRepositoryProvider.get(), (NotificationRepository) this.notificationRepositoryProvider.get(), (AnalyticsHelper) this.analyticsHelperProvider.get(), (WishListRepository) this.wishListRepositoryProvider.get(), (SearchSpringRepository) this.searchSpringRepositoryProvider.get(), (ProductConfig) this.productConfigProvider.get(), (UIConfig) this.uiConfigProvider.get());
    }

    public static ProductDetailViewModelDeprecated_Factory create(c_2 reviewsRepositoryProvider, c_2 productRepositoryProvider, c_2 raffleRepositoryProvider, c_2 notificationRepositoryProvider, c_2 analyticsHelperProvider, c_2 wishListRepositoryProvider, c_2 searchSpringRepositoryProvider, c_2 productConfigProvider, c_2 uiConfigProvider) {
        return new ProductDetailViewModelDeprecated_Factory(reviewsRepositoryProvider, productRepositoryProvider, raffleRepositoryProvider, notificationRepositoryProvider, analyticsHelperProvider, wishListRepositoryProvider, searchSpringRepositoryProvider, productConfigProvider, uiConfigProvider);
    }

    public static ProductDetailViewModelDeprecated newInstance(ReviewsRepository reviewsRepository, ProductRepository productRepository, RaffleRepository raffleRepository, NotificationRepository notificationRepository, AnalyticsHelper analyticsHelper, WishListRepository wishListRepository, SearchSpringRepository searchSpringRepository, ProductConfig productConfig, UIConfig uiConfig) {
        return new ProductDetailViewModelDeprecated(reviewsRepository, productRepository, raffleRepository, notificationRepository, analyticsHelper, wishListRepository, searchSpringRepository, productConfig, uiConfig);
    }
}
