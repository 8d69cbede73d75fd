/*
 * Adapts three callback interfaces onto static handlers of a single product detail fragment, so
 * one object can be registered for all three: swipe-to-refresh, Google Pay readiness from the
 * Braintree library, and toolbar menu clicks.
 */
package com.seldetra.core.android.product.detail;

import android.view.MenuItem;

import androidx.appcompat.widget.Toolbar;

import com.braintreepayments.api.googlepay.GooglePayIsReadyToPayCallback;
import com.braintreepayments.api.googlepay.GooglePayReadinessResult;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener;

public final class ProductDetailFragmentCallbacks implements GooglePayIsReadyToPayCallback, Toolbar.OnMenuItemClickListener, OnRefreshListener {
    public final ProductDetailFragment fragment;

    public ProductDetailFragmentCallbacks(ProductDetailFragment productDetailFragment) {
        this.fragment = productDetailFragment;
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        ProductDetailFragment.onSwipeRefresh(this.fragment);
    }

    @Override // com.braintreepayments.api.googlepay.GooglePayIsReadyToPayCallback
    public final void onGooglePayReadinessResult(GooglePayReadinessResult googlePayReadinessResult) {
        ProductDetailFragment.onGooglePayReadiness(this.fragment, googlePayReadinessResult);
    }

    @Override // androidx.appcompat.widget.Toolbar.OnMenuItemClickListener
    public final boolean onMenuItemClick(MenuItem menuItem) {
        // The handler's boolean goes back to the toolbar unchanged, and the toolbar treats true as
        // the menu click having been handled.
        return ProductDetailFragment.onToolbarMenuItemClick(this.fragment, menuItem);
    }
}
