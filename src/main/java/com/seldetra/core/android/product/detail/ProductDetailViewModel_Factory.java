/*
 * Builds product detail view models from eight repository providers. create stores the providers,
 * and get pulls one instance from each and hands them to newInstance, which calls the view model
 * constructor. Arguments run in the order reviews, product, raffle, notification, wish list,
 * search, category, cart, which is not the order the fields are declared in. Every parameter has
 * its own type, so swapping two arguments fails to compile instead of wiring the wrong repository.
 * create, the constructor and newInstance all have to keep matching the view model's constructor
 * signature.
 */
package com.seldetra.core.android.product.detail;

import com.seldetra.core.android.cart.repo.CartRepository;
import com.seldetra.core.android.notifications.repo.NotificationRepository;
import com.seldetra.core.android.product.repo.CategoryRepository;
import com.seldetra.core.android.product.repo.ProductRepository;
import com.seldetra.core.android.product.repo.WishListRepository;
import com.seldetra.core.android.raffle.repo.RaffleRepository;
import com.seldetra.core.android.reviews.repo.ReviewsRepository;
import com.seldetra.core.android.search.repo.SearchSpringRepository;

import javax.inject.Provider;

public final class ProductDetailViewModel_Factory implements Provider<ProductDetailViewModel> {
    private final Provider<CartRepository> cartRepositoryProvider;
    private final Provider<CategoryRepository> categoryRepositoryProvider;
    private final Provider<NotificationRepository> notificationRepositoryProvider;
    private final Provider<ProductRepository> productRepositoryProvider;
    private final Provider<RaffleRepository> raffleRepositoryProvider;
    private final Provider<ReviewsRepository> reviewsRepositoryProvider;
    private final Provider<SearchSpringRepository> searchSpringRepositoryProvider;
    private final Provider<WishListRepository> wishListRepositoryProvider;

    /**
     * Providers are stored as given; create passes them straight through in the same order.
     */
    private ProductDetailViewModel_Factory(Provider<ReviewsRepository> provider, Provider<ProductRepository> provider2, Provider<RaffleRepository> provider3, Provider<NotificationRepository> provider4, Provider<WishListRepository> provider5, Provider<SearchSpringRepository> provider6, Provider<CategoryRepository> provider7, Provider<CartRepository> provider8) {
        this.reviewsRepositoryProvider = provider;
        this.productRepositoryProvider = provider2;
        this.raffleRepositoryProvider = provider3;
        this.notificationRepositoryProvider = provider4;
        this.wishListRepositoryProvider = provider5;
        this.searchSpringRepositoryProvider = provider6;
        this.categoryRepositoryProvider = provider7;
        this.cartRepositoryProvider = provider8;
    }

    public static ProductDetailViewModel_Factory create(Provider<ReviewsRepository> provider, Provider<ProductRepository> provider2, Provider<RaffleRepository> provider3, Provider<NotificationRepository> provider4, Provider<WishListRepository> provider5, Provider<SearchSpringRepository> provider6, Provider<CategoryRepository> provider7, Provider<CartRepository> provider8) {
        return new ProductDetailViewModel_Factory(provider, provider2, provider3, provider4, provider5, provider6, provider7, provider8);
    }

    /**
     * Builds the view model from ready repository instances without going through any provider.
     */
    public static ProductDetailViewModel newInstance(ReviewsRepository reviewsRepository, ProductRepository productRepository, RaffleRepository raffleRepository, NotificationRepository notificationRepository, WishListRepository wishListRepository, SearchSpringRepository searchSpringRepository, CategoryRepository categoryRepository, CartRepository cartRepository) {
        return new ProductDetailViewModel(reviewsRepository, productRepository, raffleRepository, notificationRepository, wishListRepository, searchSpringRepository, categoryRepository, cartRepository);
    }

    @Override // javax.inject.Provider
    public ProductDetailViewModel get() {
        // Every call asks all eight providers again and returns a fresh view model; any sharing of
        // repositories comes from the providers' own bindings.
        return newInstance(this.reviewsRepositoryProvider.get(), this.productRepositoryProvider.get(), this.raffleRepositoryProvider.get(), this.notificationRepositoryProvider.get(), this.wishListRepositoryProvider.get(), this.searchSpringRepositoryProvider.get(), this.categoryRepositoryProvider.get(), this.cartRepositoryProvider.get());
    }
}
