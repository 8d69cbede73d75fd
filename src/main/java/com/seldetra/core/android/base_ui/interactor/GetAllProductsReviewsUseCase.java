/*
 * Fetches all reviews for one product id and emits the service's list of ReviewDTO as it is, with
 * no mapping step.
 */
package com.seldetra.core.android.base_ui.interactor;

import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.networks.magento.model.ReviewDTO;

import java.util.List;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

/**
 * Use case for product reviews
 */

public class GetAllProductsReviewsUseCase
        extends UseCase<List<ReviewDTO>, Integer> {

    private MagentoServiceOld magentoServiceOld;

    public GetAllProductsReviewsUseCase(Scheduler subscribeScheduler,
                                        Scheduler observeScheduler, MagentoServiceOld magentoServiceOld) {
        super(subscribeScheduler, observeScheduler);
        this.magentoServiceOld = magentoServiceOld;
    }

    @Override
    public Observable<List<ReviewDTO>> buildUseCaseObservable(
            Integer productId) {
        // The product id goes straight to the service with no null or range check here, and the
        // list reaches subscribers unchanged.
        return magentoServiceOld.getReviewsByProductId("application/json", productId);
    }

}
