/*
 * Shipping step of the subscription order. initPage reads the quiz id from the "arg_id" argument,
 * with -1 as the default, and calls loadMagentoCountries on the view model. reloadPage clears the
 * cached main-init data and requests it again, then fills the adapter with the shipping items from
 * the activity's order bundle.
 */
package com.seldetra.core.android.base_ui.fragment.quiz;

import com.seldetra.core.android.base_ui.activity.BaseActivity;

public abstract class BaseSubscriptionsOrderShippingFragment extends BaseSubscriptionsOrderFragment {
    public static final String TAG = "tg_subscriptions_order_shipping";

    @Override
    public void initPage() {
        super.initPage();
        quizId = getArguments().getInt("arg_id", -1);
        viewModel.loadMagentoCountries();
    }

    @Override
    public void reloadPage() {
        super.reloadPage();
        getModelBundle().setSubscriptionMainInitDTO(null);
        // -1 means no id argument was supplied, so the presenter is not asked for anything.
        if (quizId != -1) {
            quizPresenter.initSubscriptionMine(quizId);
        }
        reloadAdapter();
    }

    @Override
    public void reloadAdapter() {
        if (requireActivity() != null
                && ((BaseActivity) requireActivity()).getSubscriptionOrderModelBundle() != null) {
            // If the activity holds no order bundle, the adapter keeps its current items.
            adapter.updateOrderItems(((BaseActivity) requireActivity()).getSubscriptionOrderModelBundle().getSubscriptionShippingModelItems());
        }
    }
}
