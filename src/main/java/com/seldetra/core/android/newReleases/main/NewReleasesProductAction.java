package com.seldetra.core.android.newReleases.main;

import com.seldetra.core.android.product.model.BaseProduct;

import kotlin.jvm.functions.Function1;

// Passes the captured product and the given one to one of two page handlers, chosen by type.
public final class NewReleasesProductAction implements Function1 {
	public final int type;
	public final Function1 handler;
	public final BaseProduct product;
	public NewReleasesProductAction(Function1 handler, BaseProduct product, int type) {
		this.type = type;
		this.handler = handler;
		this.product = product;
	}
	@Override
	public final Object invoke(Object p1) {
		// Both cases get the captured product and the one passed in; type 0 goes to openBySkuItem
		// and any other type to openActionItem.
		switch(type) {
		case 0:return NewReleasesMainV2PageKt$NewReleasesMainV2Page$1$5$1$1$3$2$1.openBySkuItem(handler, product, (BaseProduct)p1);
		default:return NewReleasesMainV2PageKt$NewReleasesMainV2Page$1$5$1$1$3$2$1.openActionItem(handler, product, (BaseProduct)p1);
		}
	}
}
