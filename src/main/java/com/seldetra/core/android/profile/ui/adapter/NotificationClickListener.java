package com.seldetra.core.android.profile.ui.adapter;

import android.view.View;

/**
 * Routes one click to the listener of the notification holder captured at construction.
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
        // Selector 0 runs the notification click. Any other value runs the action click. Both open
        // the holder's action at its current position, and do nothing when it has no listener.
        switch (selector) {
            case 0:
                if (viewHolder.getListener() != null) viewHolder.getListener().openAction(viewHolder.getBindingAdapterPosition());
                return;
            default:
                if (viewHolder.getListener() != null) viewHolder.getListener().openAction(viewHolder.getBindingAdapterPosition());
                return;
        }
    }
}
