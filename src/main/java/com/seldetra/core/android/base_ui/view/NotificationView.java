/*
 * Callbacks a notification screen implements so results can be pushed into it: whether a
 * notification confirmation updated, a list of in-app messages tagged with a type string,
 * sales-token activation and reactivation outcomes, requests to open sales-token login or the
 * cart, a sales-token reset, and subscription referral status.
 */
package com.seldetra.core.android.base_ui.view;

import com.seldetra.core.android.base_ui.model.quiz.SubscriptionReferralInitDTO;
import com.seldetra.core.android.profile.model.InAppMessageModel;

import java.util.List;

public interface NotificationView extends BaseLoadDataView {

    void showConfirmNotificationStatus(boolean isUpdated);

    void showLocalInAppMessages(List<InAppMessageModel> inAppMessages, String type);

    void showSalesTokenActivateStatus(boolean isUpdated);

    void showSalesTokenReActivateStatus(boolean isUpdated);

    void openSalesTokenLogin();

    void openSalesTokenCart(boolean isAdded);

    void resetSalesToken();

    void showSubscriptionReferralStatus(SubscriptionReferralInitDTO subscriptionReferralInitModel);
}
