/*
 * Callbacks for an account screen: user details and a profile refresh, boolean confirmations for
 * clearing reward points and store credit, orders, store credit history, and a login redirect.
 */
package com.seldetra.core.android.base_ui.view;

import com.seldetra.core.android.base_ui.model.BalanceHistoryItem;
import com.seldetra.core.android.networks.magento.model.OrderElementDTO;
import com.seldetra.core.android.profile.model.MagentoUser;

import java.util.List;

public abstract interface MyAccountView extends BaseLoadDataView {

    void showUser(MagentoUser item);

    void updateProfileUI();

    void confirmClearRewardPoints(Boolean result);

    void confirmClearStoreCredit(Boolean result);

    void openLogin();

    void showOrders(List<OrderElementDTO> orders);

    void showStoreCreditHistoryList(List<BalanceHistoryItem> list);

}
