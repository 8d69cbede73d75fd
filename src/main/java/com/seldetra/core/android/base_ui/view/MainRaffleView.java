/*
 * Callbacks for raffles: one current raffle, a list of archived ones, an upgrade prompt with a
 * message, and a login redirect.
 */
package com.seldetra.core.android.base_ui.view;

import com.seldetra.core.android.raffle.model.RaffleItem;

import java.util.List;

public abstract interface MainRaffleView extends BaseLoadDataView {

    void showRaffle(RaffleItem item);

    void showArchiveRaffles(List<RaffleItem> raffles);

    void showNeedToUpgradeDialog(String message);

    void openLogin();

}
