/*
 * Builds a BaseProductDetailViewModel from eight repositories, each taken from its own provider.
 * create stores the providers, and every get call pulls one value from each and passes them to
 * newInstance in a fixed order: reviews, product, raffle, notification, wish list, search,
 * category, cart. newInstance can also be called directly when the repositories are already at
 * hand.
 */
package com.seldetra.core.android.base_ui.fragment.products;

import com.seldetra.core.android.cart.repo.CartRepository;
import com.seldetra.core.android.notifications.repo.NotificationRepository;
import com.seldetra.core.android.product.repo.CategoryRepository;
import com.seldetra.core.android.product.repo.ProductRepository;
import com.seldetra.core.android.product.repo.WishListRepository;
import com.seldetra.core.android.raffle.repo.RaffleRepository;
import com.seldetra.core.android.reviews.repo.ReviewsRepository;
import com.seldetra.core.android.search.repo.SearchSpringRepository;

/**
 * The providers are raw types, so the unchecked and raw-type warnings raised by the casts in get
 * are suppressed.
 */
@SuppressWarnings({
    "unchecked",
    "rawtypes",
    "KotlinInternal",
    "KotlinInternalInJava"
})
public final class BaseProductDetailViewModel_Factory implements dagger.internal.Provider {
  private final dagger.internal.Provider reviewsRepositoryProvider;

  private final dagger.internal.Provider productRepositoryProvider;

  private final dagger.internal.Provider raffleRepositoryProvider;

  private final dagger.internal.Provider notificationRepositoryProvider;

  private final dagger.internal.Provider wishListRepositoryProvider;

  private final dagger.internal.Provider searchSpringRepositoryProvider;

  private final dagger.internal.Provider categoryRepositoryProvider;

  private final dagger.internal.Provider cartRepositoryProvider;

  // Private, so instances are built only through create.
  private BaseProductDetailViewModel_Factory(
      dagger.internal.Provider reviewsRepositoryProvider,
      dagger.internal.Provider productRepositoryProvider,
      dagger.internal.Provider raffleRepositoryProvider,
      dagger.internal.Provider notificationRepositoryProvider,
      dagger.internal.Provider wishListRepositoryProvider,
      dagger.internal.Provider searchSpringRepositoryProvider,
      dagger.internal.Provider categoryRepositoryProvider,
      dagger.internal.Provider cartRepositoryProvider) {
    this.reviewsRepositoryProvider = reviewsRepositoryProvider;
    this.productRepositoryProvider = productRepositoryProvider;
    this.raffleRepositoryProvider = raffleRepositoryProvider;
    this.notificationRepositoryProvider = notificationRepositoryProvider;
    this.wishListRepositoryProvider = wishListRepositoryProvider;
    this.searchSpringRepositoryProvider = searchSpringRepositoryProvider;
    this.categoryRepositoryProvider = categoryRepositoryProvider;
    this.cartRepositoryProvider = cartRepositoryProvider;
  }

  @Override
  public BaseProductDetailViewModel get() {
    // Each call builds a new view model; the repositories it receives are whatever the providers
    // return, new or shared. A provider that returns the wrong type fails its cast with a
    // ClassCastException.
    return newInstance((ReviewsRepository) reviewsRepositoryProvider.get(), (ProductRepository) productRepositoryProvider.get(), (RaffleRepository) raffleRepositoryProvider.get(), (NotificationRepository) notificationRepositoryProvider.get(), (WishListRepository) wishListRepositoryProvider.get(), (SearchSpringRepository) searchSpringRepositoryProvider.get(), (CategoryRepository) categoryRepositoryProvider.get(), (CartRepository) cartRepositoryProvider.get());
  }

  public static BaseProductDetailViewModel_Factory create(
      dagger.internal.Provider reviewsRepositoryProvider,
      dagger.internal.Provider productRepositoryProvider,
      dagger.internal.Provider raffleRepositoryProvider,
      dagger.internal.Provider notificationRepositoryProvider,
      dagger.internal.Provider wishListRepositoryProvider,
      dagger.internal.Provider searchSpringRepositoryProvider,
      dagger.internal.Provider categoryRepositoryProvider,
      dagger.internal.Provider cartRepositoryProvider) {
    return new BaseProductDetailViewModel_Factory(reviewsRepositoryProvider, productRepositoryProvider, raffleRepositoryProvider, notificationRepositoryProvider, wishListRepositoryProvider, searchSpringRepositoryProvider, categoryRepositoryProvider, cartRepositoryProvider);
  }

  // Parameters follow the view model constructor order; each repository has its own type, so a
  // swapped argument does not compile.
  public static BaseProductDetailViewModel newInstance(ReviewsRepository reviewsRepository,
      ProductRepository productRepository, RaffleRepository raffleRepository,
      NotificationRepository notificationRepository, WishListRepository wishListRepository,
      SearchSpringRepository searchSpringRepository, CategoryRepository categoryRepository,
      CartRepository cartRepository) {
    return new BaseProductDetailViewModel(reviewsRepository, productRepository, raffleRepository, notificationRepository, wishListRepository, searchSpringRepository, categoryRepository, cartRepository);
  }
}
