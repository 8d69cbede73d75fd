/*
 * Payment step of a subscription order. initPage requests the saved cards, turns on in-store
 * subscribing when UserStore holds both a store and a vendor, then requests the order summary and
 * the terms-and-conditions CMS block. reloadPage lets the parent refresh first, then fills the
 * adapter with the payment rows.
 */
package com.seldetra.core.android.base_ui.fragment.quiz;

import com.seldetra.core.android.utils.UserStore;
import com.seldetra.core.android.utils.UtilFunction;

public abstract class BaseSubscriptionOrderPaymentFragment extends BaseSubscriptionsOrderFragment{
    public static final String TAG = "tg_subscriptions_order_payment";
    @Override
    public void initPage() {
        quizPresenter.loadSubscriptionCardsList();
        if (UserStore.getSubStore() != null && UserStore.getSubVendor() != null ){
            getModelBundle().setSubscribingInStoreEnabled(true);
            getModelBundle().setSeller(UserStore.getSubVendor());
            // The store is looked up only when its stored code parses as an integer, because the
            // lookup takes a Long; for example "1024" loads store 1024, while a code with letters
            // is not looked up but in-store subscribing stays on.
            if (UtilFunction.isNumericInteger(UserStore.getSubStore())){
                storeLocatorDetailPresenter.loadStoreListByStoreCode(Long.valueOf(UserStore.getSubStore()));
            }
        }
        // A store code is sent only when a store is already chosen and in-store subscribing is on;
        // otherwise null is passed.
        String storeCode = (getModelBundle().getStoreForSubscribing() != null && getModelBundle().isSubscribingInStoreEnabled()) ?  getModelBundle().getStoreForSubscribing().getStoreCode() : null;
        quizPresenter.loadSubscriptionSummary(getModelBundle().getShippingAddress()
                ,getModelBundle().getBillingAddress()
                ,getModelBundle().getSubscriptionMainInitDTO().getId()
                ,getModelBundle().isPickUpInStoreEnabled()
                ,storeCode
                ,getModelBundle().isSubscribingInStoreEnabled());
        categoriesPresenter.loadCMSBlockByIdentifier("subscription_terms_condition");
    }

    @Override
    public void reloadAdapter() {
        if (getModelBundle() != null){
            adapter.updateOrderItems(getModelBundle().getSubscriptionPaymentModelItems());
        }
    }

    @Override
    public void reloadPage() {
        super.reloadPage();
        reloadAdapter();
    }

}
