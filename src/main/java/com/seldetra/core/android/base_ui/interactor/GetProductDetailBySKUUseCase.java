package com.seldetra.core.android.base_ui.interactor;

import com.seldetra.core.android.base_ui.mapper.catalog.MagentoProductDetailMapper;
import com.seldetra.core.android.base_ui.model.ProductItem;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;

import rp.l_2;
import rp.x_2;

/**
 * Loads one product by SKU through the guest call. No user token is sent, whether or not someone
 * is signed in.
 */
public class GetProductDetailBySKUUseCase extends UseCase<ProductItem, String> {
    MagentoServiceOld magentoServiceOld;

    public GetProductDetailBySKUUseCase(x_2 threadExecutor, x_2 postExecutionThread, MagentoServiceOld magentoServiceOld) {
        super(threadExecutor, postExecutionThread);
        this.magentoServiceOld = magentoServiceOld;

    }

    private l_2<ProductItem> readForGust(String sku) {

        return magentoServiceOld.getProductDetailBySKU("application/json", sku).map(new MagentoProductDetailMapper());

    }

    @Override
    public l_2<ProductItem> buildUseCaseObservable(String sku) {
        return readForGust(sku);

    }
}
