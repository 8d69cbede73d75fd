/*
 * Callbacks for an archived orders screen: a list display and a login redirect on top of the
 * shared loading callbacks.
 */
package com.seldetra.core.android.base_ui.view;

import com.seldetra.core.android.base_ui.model.OldSystemArchiveItem;

import java.util.List;

public abstract interface ArchiveOrdersView extends BaseLoadDataView {
    void showArchiveOrders(List<OldSystemArchiveItem> ordersList);

    void openLogin();
}
