/*
 * Order screen for changing a subscription's card. initPage puts a fresh
 * SubscriptionOrderModelBundle on the activity, stores the init DTO from the arguments in it and
 * asks the presenter for the saved cards. reloadPage lets the parent refresh first, then fills the
 * adapter with the card-change rows.
 */
package com.seldetra.core.android.base_ui.fragment.quiz;

import com.seldetra.core.android.base_ui.activity.BaseActivity;
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionMainInitDTO;
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionOrderModelBundle;

public abstract class BaseSubscriptionOrderCardChangePaymentFragment extends BaseSubscriptionsOrderFragment{
    public static final String TAG = "tg_subs_order_card_change+paymetn";

    @Override
    public void initPage() {
        // Init model bundle
        ((BaseActivity)requireActivity()).setSubscriptionOrderModelBundle(new SubscriptionOrderModelBundle());
        SubscriptionMainInitDTO quizInit = getArguments().getParcelable("arg_subscription_init_data");
        ((BaseActivity)requireActivity()).getSubscriptionOrderModelBundle().setSubscriptionMainInitDTO(quizInit);

        quizPresenter.loadSubscriptionCardsList();
    }

    @Override
    public void reloadAdapter() {
        if (getModelBundle() != null){
            adapter.updateOrderItems(getModelBundle().getSubscriptionCardChangePaymentModelItems());
        }
    }
    @Override
    public void reloadPage() {
        super.reloadPage();
        reloadAdapter();
    }
}
