package com.seldetra.core.android.newReleases.main;

import kotlin.jvm.functions.Function0;

// Type 0 holds the fragment, any other type holds a page action to forward.
public final class NewReleasesPageAction implements Function0 {
	public final int type;
	public final Object target;
	public NewReleasesPageAction(int type, Object action) {
		this.type = type;
		target = action;
	}
	@Override
	public final Object invoke() {
		// With type 0 the target is cast to the fragment, with any other type to a Function0; a
		// mismatched pair throws ClassCastException.
		switch(type) {
		case 0:return NewReleasesMainV2Fragment$onCreateView$1$1$1.onRefreshRequested((NewReleasesMainV2Fragment)target);
		default:return NewReleasesMainV2PageKt.invokeRefresh((Function0)target);
		}
	}
}
