/*
 * Creates ReviewV2ViewModel from a provided ReviewsRepository, making a new view model on every
 * get.
 */
package com.seldetra.core.android.reviews.ui;

import com.seldetra.core.android.reviews.repo.ReviewsRepository;

import dagger.internal.Provider;

public final class ReviewV2ViewModel_Factory implements Provider {
    private final Provider reviewsRepositoryProvider;

    private ReviewV2ViewModel_Factory(Provider reviewsRepositoryProvider) {
        this.reviewsRepositoryProvider = reviewsRepositoryProvider;
    }

    @Override
    public ReviewV2ViewModel get() {
        // Asks the provider on each call and casts the result to ReviewsRepository; a binding of
        // another type fails with ClassCastException.
        return newInstance((ReviewsRepository) this.reviewsRepositoryProvider.get());
    }

    /**
     * Stores the provider without calling it.
     */
    public static ReviewV2ViewModel_Factory create(Provider reviewsRepositoryProvider) {
        return new ReviewV2ViewModel_Factory(reviewsRepositoryProvider);
    }

    public static ReviewV2ViewModel newInstance(ReviewsRepository reviewsRepository) {
        return new ReviewV2ViewModel(reviewsRepository);
    }
}
