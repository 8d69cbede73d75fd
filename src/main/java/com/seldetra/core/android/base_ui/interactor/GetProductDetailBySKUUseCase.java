/*
 * Fetches one product's details by SKU and maps the response into a ProductItem with
 * MagentoProductDetailMapper.
 */
package com.seldetra.core.android.base_ui.interactor;

import com.seldetra.core.android.base_ui.mapper.catalog.MagentoProductDetailMapper;
import com.seldetra.core.android.base_ui.model.ProductItem;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

public class GetProductDetailBySKUUseCase extends UseCase<ProductItem, String> {
    MagentoServiceOld magentoServiceOld;

    public GetProductDetailBySKUUseCase(Scheduler threadExecutor, Scheduler postExecutionThread, MagentoServiceOld magentoServiceOld) {
        super(threadExecutor, postExecutionThread);
        this.magentoServiceOld = magentoServiceOld;

    }

    /**
     * Sends only the content type and the SKU, with no user token, so guests and signed-in users
     * make the same request.
     */
    private Observable<ProductItem> readForGust(String sku) {

        return magentoServiceOld.getProductDetailBySKU("application/json", sku).map(new MagentoProductDetailMapper());

    }

    @Override
    public Observable<ProductItem> buildUseCaseObservable(String sku) {
        // Every build goes through this token-free lookup; unlike the pickup use cases, there is
        // no customer branch.
        return readForGust(sku);

    }
}
