package com.seldetra.core.android.base_ui.interactor;

import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.networks.magento.model.ReviewDTO;

import java.util.List;

import rp.l_2;
import rp.x_2;

/**
 * Use case for product reviews
 */

public class GetAllProductsReviewsUseCase
        extends UseCase<List<ReviewDTO>, Integer> {

    private MagentoServiceOld magentoServiceOld;

    public GetAllProductsReviewsUseCase(x_2 subscribeScheduler,
                                        x_2 observeScheduler, MagentoServiceOld magentoServiceOld) {
        super(subscribeScheduler, observeScheduler);
        this.magentoServiceOld = magentoServiceOld;
    }

    @Override
    public l_2<List<ReviewDTO>> buildUseCaseObservable(
            Integer productId) {
        // Returns the service's review list as is, with no mapping. The product id is passed
        // through unchanged.
        return magentoServiceOld.getReviewsByProductId("application/json", productId);
    }

}
