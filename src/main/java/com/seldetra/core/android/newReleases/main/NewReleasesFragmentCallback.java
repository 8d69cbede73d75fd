package com.seldetra.core.android.newReleases.main;

import android.os.Bundle;

import com.seldetra.core.android.base_ui.customView.toolbar.SSToolbar;

import kotlin.jvm.functions.Function2;

// Routes two-argument callbacks to the fragment, chosen by type.
public final class NewReleasesFragmentCallback implements Function2 {
	public final int type;
	public final NewReleasesMainV2Fragment fragment;
	public NewReleasesFragmentCallback(NewReleasesMainV2Fragment fragment, int type) {
		this.type = type;
		this.fragment = fragment;
	}
	@Override
	public final Object invoke(Object p1, Object p2) {
		// Type 0 unboxes p1 as an Integer count, so a null count throws. Any other type reads a
		// request key and a result Bundle.
		switch(type) {
		case 0:{
			final int count=((Integer)p1).intValue();
			return NewReleasesMainV2Fragment$onCreateView$1$1$1.onFilterBadgeToolbar(fragment, count, (SSToolbar)p2);
			}
		default: {
			final String requestKey=(String)p1;
			return NewReleasesMainV2Fragment.onFilterDialogResult(fragment, requestKey, (Bundle)p2);
			}
		}
	}
}
