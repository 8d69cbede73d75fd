/*
 * Implements a one-argument Kotlin function for the product detail fragment. It casts its argument
 * to the type each handler expects and forwards it, together with the fragment, to one of fifteen
 * static handlers. The id given at construction picks the handler, and the handler's return value
 * becomes the function's result.
 */
package com.seldetra.core.android.product.detail;

import com.seldetra.core.android.base_ui.model.ProductItem;
import com.seldetra.core.android.networks.magento.model.wishlist.WishListResponseDTO;
import com.seldetra.core.android.reviews.model.ReviewsModelView;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ProductDetailFragmentInvoker implements Function1 {
    public final int lambdaId;
    public final ProductDetailFragment fragment;

    public ProductDetailFragmentInvoker(ProductDetailFragment productDetailFragment, int i) {
        this.lambdaId = i;
        this.fragment = productDetailFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Casts are unchecked, so an argument of the wrong type for the chosen id throws
        // ClassCastException. Ids 14 and above all reach the default list handler.
        switch (this.lambdaId) {
            case 0:
                return ProductDetailFragment.onListLoaded(this.fragment, (List) obj);
            case 1:
                return ProductDetailFragment.onListUpdated(this.fragment, (List) obj);
            case 2:
                return ProductDetailFragment.onListChanged(this.fragment, (List) obj);
            case 3:
                return ProductDetailFragment.onListReceived(this.fragment, (List) obj);
            case 4:
                // Unboxing to int means a null argument for ids 4 and 5 throws
                // NullPointerException before the handler runs.
                int intValue = ((Integer) obj).intValue();
                return ProductDetailFragment.onCountChanged(this.fragment, intValue);
            case 5:
                int intValue2 = ((Integer) obj).intValue();
                return ProductDetailFragment.onIndexChanged(this.fragment, intValue2);
            case 6:
                // For id 6, unboxing a null Boolean fails here as well. Id 12 instead passes the
                // boxed Boolean through, so it can carry null.
                boolean booleanValue = ((Boolean) obj).booleanValue();
                return ProductDetailFragment.onStateChanged(this.fragment, booleanValue);
            case 7:
                return ProductDetailFragment.onProductItemSelected(this.fragment, (ProductItem) obj);
            case 8:
                return ProductDetailFragment.onWishListLoaded(this.fragment, (WishListResponseDTO) obj);
            case 9:
                return ProductDetailFragment.onReviewsLoaded(this.fragment, (ReviewsModelView) obj);
            case 10:
                return ProductDetailFragment.onItemsLoaded(this.fragment, (List) obj);
            case 11:
                return ProductDetailFragment.onItemsUpdated(this.fragment, (List) obj);
            case 12:
                return ProductDetailFragment.onGooglePayReadyChanged(this.fragment, (Boolean) obj);
            case 13:
                return ProductDetailFragment.onItemsChanged(this.fragment, (List) obj);
            default:
                return ProductDetailFragment.onItemsReceived(this.fragment, (List) obj);
        }
    }
}
