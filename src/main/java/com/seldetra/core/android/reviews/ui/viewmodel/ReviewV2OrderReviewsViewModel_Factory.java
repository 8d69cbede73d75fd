/*
 * Supplies ReviewV2OrderReviewsViewModel to Dagger. create wraps a repository provider, and each
 * get pulls a repository from it and builds a new view model through newInstance.
 */
package com.seldetra.core.android.reviews.ui.viewmodel;

import com.seldetra.core.android.reviews.repo.ReviewsRepository;

import dagger.internal.Provider;

public final class ReviewV2OrderReviewsViewModel_Factory implements Provider {
    /**
     * Untyped, so get must cast its result to ReviewsRepository; a provider of another type fails
     * with ClassCastException there.
     */
    private final Provider reviewsRepositoryProvider;

    private ReviewV2OrderReviewsViewModel_Factory(Provider provider) {
        this.reviewsRepositoryProvider = provider;
    }

    public static ReviewV2OrderReviewsViewModel_Factory create(Provider provider) {
        return new ReviewV2OrderReviewsViewModel_Factory(provider);
    }

    /**
     * Builds a new instance on every call, with no caching.
     */
    public static ReviewV2OrderReviewsViewModel newInstance(ReviewsRepository reviewsRepository) {
        return new ReviewV2OrderReviewsViewModel(reviewsRepository);
    }

    @Override
    public ReviewV2OrderReviewsViewModel get() {
        return newInstance((ReviewsRepository) this.reviewsRepositoryProvider.get());
    }
}
