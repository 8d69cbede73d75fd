package com.seldetra.core.android.newReleases.filter;

import kotlin.jvm.functions.Function0;

// Runs one of the fragment's filter callbacks, chosen by type.
public final class CommonFilterFragmentAction implements Function0 {
	public final int type;
	public final CommonFilterDialogFragment fragment;
	public CommonFilterFragmentAction(CommonFilterDialogFragment fragment, int type) {
		this.type = type;
		this.fragment = fragment;
	}
	@Override
	public final Object invoke() {
		// Type 0 confirms the filters; any other value, not just 1, resets them.
		switch(type) {
		case 0:return CommonFilterDialogFragment$onCreateView$1$1$1.confirmFilters(fragment);
		default:return CommonFilterDialogFragment$onCreateView$1$1$1.resetFilters(fragment);
		}
	}
}
