/*
 * Routes three kinds of callback to static handlers on the fragment it holds: Google Pay readiness
 * results, toolbar menu clicks and swipe-to-refresh. The Google Pay and menu paths always cast the
 * fragment to BaseProductDetailFragment, so an instance used for them must wrap one. onRefresh
 * instead picks its target type from the stored type code.
 */
package com.seldetra.core.android.base_ui.fragment.products;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar.OnMenuItemClickListener;

import com.braintreepayments.api.googlepay.GooglePayIsReadyToPayCallback;
import com.braintreepayments.api.googlepay.GooglePayReadinessResult;
import com.seldetra.core.android.base_ui.fragment.BaseFragment;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

public final class BaseFragmentCallbacks implements GooglePayIsReadyToPayCallback, OnMenuItemClickListener, OnRefreshListener {
    public final BaseFragment fragment;
    /**
     * Only onRefresh reads this; the Google Pay and menu callbacks ignore it.
     */
    public final int type;

    public BaseFragmentCallbacks(BaseFragment fragment, int type) {
        this.type = type;
        this.fragment = fragment;
    }

    @Override
    public final void onGooglePayReadinessResult(GooglePayReadinessResult googlePayReadinessResult) {
        BaseProductDetailFragment.onGooglePayReadinessResult((BaseProductDetailFragment) this.fragment, googlePayReadinessResult);
    }

    @Override
    public final boolean onMenuItemClick(MenuItem menuItem) {
        return BaseProductDetailFragment.onToolbarMenuItemClicked((BaseProductDetailFragment) this.fragment, menuItem);
    }

    @Override
    public final void onRefresh() {
        int kind = this.type;
        BaseFragment target = this.fragment;
        // Type 2 re-runs the product detail view setup. Any other value reloads the brand list, so
        // the fragment must be a BaseBrandListFragment for those codes or the cast throws
        // ClassCastException.
        switch (kind) {
            case 2:
                BaseProductDetailFragment.onViewInitialized((BaseProductDetailFragment) target);
                return;
            default:
                BaseBrandListFragment.reloadBrandList((BaseBrandListFragment) target);
                return;
        }
    }
}
