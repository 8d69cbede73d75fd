/*
 * Implements Kotlin's Function1 so one class can act as thirteen one-argument callbacks on a
 * BaseProductDetailFragment, picked by the type code. Each branch unboxes or casts the untyped
 * argument to what its handler expects, calls the static handler and returns its result as the
 * lambda result. Types 0 and 1 take integer positions, 2 and 6 booleans and 3 a ReviewsModelView.
 * Every other type takes a list of loaded items such as recently viewed products, raffles or CMS
 * blocks.
 */
package com.seldetra.core.android.base_ui.fragment.products;

import com.seldetra.core.android.reviews.model.ReviewsModelView;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class ProductDetailInvoker1 implements Function1 {
    public final BaseProductDetailFragment fragment;
    public final int type;

    public ProductDetailInvoker1(BaseProductDetailFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final Object invoke(Object obj) {
        int kind = this.type;
        BaseProductDetailFragment target = this.fragment;
        switch (kind) {
            case 0:
                // intValue unboxes the argument, so a null argument throws NullPointerException
                // here. For example, a scroll to section 3 arrives as Integer 3 and reaches
                // onSectionScrolled as int 3.
                int index = ((Integer) obj).intValue();
                return BaseProductDetailFragment.onSectionScrolled(target, index);
            case 1:
                int index2 = ((Integer) obj).intValue();
                return BaseProductDetailFragment.onProductPageSelected(target, index2);
            case 2:
                // Unboxed as well, so null is rejected here, while type 6 passes its Boolean still
                // boxed and can forward null to its handler.
                boolean enabling = ((Boolean) obj).booleanValue();
                return BaseProductDetailFragment.onInitViewToggle(target, enabling);
            case 3:
                ReviewsModelView it = (ReviewsModelView) obj;
                return BaseProductDetailFragment.onInitViewReviewsResult(target, it);
            case 4:
                // The List casts for this and the later branches are unchecked: only the container
                // type is verified here, and element types are trusted to the handler.
                List items = (List) obj;
                return BaseProductDetailFragment.onRecentlyViewedLoaded(target, items);
            case 5:
                List it2 = (List) obj;
                return BaseProductDetailFragment.onInitViewListResult(target, it2);
            case 6:
                Boolean it3 = (Boolean) obj;
                return BaseProductDetailFragment.onInitViewBooleanResult(target, it3);
            case 7:
                List it4 = (List) obj;
                return BaseProductDetailFragment.onEnrolledRaffleListChanged(target, it4);
            case 8:
                List it5 = (List) obj;
                return BaseProductDetailFragment.onProductListLoaded(target, it5);
            case 9:
                List it6 = (List) obj;
                return BaseProductDetailFragment.onRaffleItemsChanged(target, it6);
            case 10:
                List pList = (List) obj;
                return BaseProductDetailFragment.onNotifyProductsChanged(target, pList);
            case 11:
                List it7 = (List) obj;
                return BaseProductDetailFragment.onCmsBlockListChanged(target, it7);
            // Any type above 11 is treated as the related CMS block list.
            default:
                List pList2 = (List) obj;
                return BaseProductDetailFragment.onRelatedCmsBlockListLoaded(target, pList2);
        }
    }
}
