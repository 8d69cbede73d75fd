/*
 * Forwards a swipe-to-refresh gesture to one of two fragments' refresh handlers, picked by kind.
 * Kind 0 expects a BaseMyAccountInAppMessagesFragment, and any other value expects a
 * BaseOldSystemArchiveOrdersFragment. A mismatched fragment throws ClassCastException when the
 * refresh fires.
 */
package com.seldetra.core.android.base_ui.fragment.profile;

import com.seldetra.core.android.base_ui.fragment.BaseFragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

public final class ProfileRefreshListener implements OnRefreshListener {
    public final int kind;
    public final BaseFragment fragment;

    public ProfileRefreshListener(BaseFragment baseFragment, int i) {
        this.kind = i;
        this.fragment = baseFragment;
    }

    @Override
    public final void onRefresh() {
        switch (this.kind) {
            case 0:
                BaseMyAccountInAppMessagesFragment.onMessagesRefresh((BaseMyAccountInAppMessagesFragment) this.fragment);
                return;
            default:
                BaseOldSystemArchiveOrdersFragment.onOrdersRefresh((BaseOldSystemArchiveOrdersFragment) this.fragment);
                return;
        }
    }
}
