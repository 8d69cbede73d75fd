/*
 * Supplies ReviewV2AddReviewViewModel to Dagger. create wraps a provider of the repository, and
 * each get asks that provider for a repository and builds a new view model from it through
 * newInstance.
 */
package com.seldetra.core.android.reviews.ui.viewmodel;

import com.seldetra.core.android.reviews.repo.ReviewsRepository;

import dagger.internal.Provider;

public final class ReviewV2AddReviewViewModel_Factory implements Provider {
    /**
     * Untyped, so get must cast what it returns; a provider of any other type fails there with
     * ClassCastException.
     */
    private final Provider reviewsRepositoryProvider;

    private ReviewV2AddReviewViewModel_Factory(Provider provider) {
        this.reviewsRepositoryProvider = provider;
    }

    public static ReviewV2AddReviewViewModel_Factory create(Provider provider) {
        return new ReviewV2AddReviewViewModel_Factory(provider);
    }

    /**
     * Builds a new view model on every call and does not cache it.
     */
    public static ReviewV2AddReviewViewModel newInstance(ReviewsRepository reviewsRepository) {
        return new ReviewV2AddReviewViewModel(reviewsRepository);
    }

    @Override
    public ReviewV2AddReviewViewModel get() {
        return newInstance((ReviewsRepository) this.reviewsRepositoryProvider.get());
    }
}
