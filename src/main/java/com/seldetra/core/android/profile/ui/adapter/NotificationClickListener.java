package com.seldetra.core.android.profile.ui.adapter;

import android.view.View;

/**
 * Routes one click to a static handler on the notification holder captured at construction.
 */
public final class NotificationClickListener implements View.OnClickListener {
    public final NotificationAdapter.NotificationViewHolder viewHolder;
    // Chooses which of the notification holder's click handlers runs.
    public final int selector;

    public NotificationClickListener(NotificationAdapter.NotificationViewHolder viewHolder, int selector) {
        this.selector = selector;
        this.viewHolder = viewHolder;
    }

    @Override
    public final void onClick(View it) {
        // Selector 0 runs the notification click. Any other value runs the action click.
        switch (selector) {
            case 0:
                NotificationAdapter.NotificationViewHolder.handleNotificationClick(viewHolder, it);
                return;
            default:
                NotificationAdapter.NotificationViewHolder.handleNotificationActionClick(viewHolder, it);
                return;
        }
    }
}
