package com.seldetra.core.android.newReleases.filter;

import kotlin.jvm.functions.Function0;

// Forwards the wrapped action to the page's apply or reset handler, chosen by type.
public final class CommonFilterPageAction implements Function0 {
	public final int type;
	public final Function0 action;
	public CommonFilterPageAction(int type, Function0 action) {
		this.type = type;
		this.action = action;
	}
	@Override
	public final Object invoke() {
		// Type 0 applies; any other value resets, so an unexpected type falls through to reset.
		switch(type) {
		case 0:return CommonFilterDialogPageKt.invokeApplyAction(action);
		default:return CommonFilterDialogPageKt.invokeResetAction(action);
		}
	}
}
