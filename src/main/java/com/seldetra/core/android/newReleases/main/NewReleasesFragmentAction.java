package com.seldetra.core.android.newReleases.main;

import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar;
import com.seldetra.core.android.product.model.BaseProduct;

import kotlin.jvm.functions.Function1;

// Routes a toolbar or product argument to one of the fragment's callbacks, chosen by type.
public final class NewReleasesFragmentAction implements Function1 {
	public final int type;
	public final NewReleasesMainV2Fragment fragment;
	public NewReleasesFragmentAction(NewReleasesMainV2Fragment fragment, int type) {
		this.type = type;
		this.fragment = fragment;
	}
	@Override
	public final Object invoke(Object p) {
		// Type 0 expects an SSToolbar, type 1 a clicked product, and any other type a product
		// whose action was clicked; an argument of the wrong type throws ClassCastException.
		switch(type) {
		case 0:return NewReleasesMainV2Fragment$onCreateView$1$1$1.onToolbarReady(fragment, (SSToolbar)p);
		case 1:return NewReleasesMainV2Fragment$onCreateView$1$1$1.onProductClicked(fragment, (BaseProduct)p);
		default:return NewReleasesMainV2Fragment$onCreateView$1$1$1.onProductActionClicked(fragment, (BaseProduct)p);
		}
	}
}
