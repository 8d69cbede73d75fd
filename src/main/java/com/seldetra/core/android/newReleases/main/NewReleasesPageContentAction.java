package com.seldetra.core.android.newReleases.main;

import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener;
import com.seldetra.core.android.cms.CMSPageInterface;

import java.util.List;

import kotlin.jvm.functions.Function1;

import androidx.compose.foundation.lazy.LazyListScope;

import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

// Builds the page's list content from the captured state when given the list scope.
public final class NewReleasesPageContentAction implements Function1 {
	public final List items;
	public final State pageState;
	public final ClickableHtmlTextViewListener linkListener;
	public final CMSPageInterface cmsPage;
	public final Function1 onSelect;
	public final State viewState;
	public final State loadState;
	public final State errorState;
	public final State emptyState;
	/**
	 * Captured once when this object is built, so a later width change needs a new instance.
	 */
	public final float layoutWidth;
	public final Function1 onFilter;
	public NewReleasesPageContentAction(List items, MutableState pageState, ClickableHtmlTextViewListener linkListener, CMSPageInterface cmsPage, Function1 onSelect, MutableState viewState, MutableState loadState, MutableState errorState, MutableState emptyState, float layoutWidth, Function1 onFilter) {
		this.items = items;
		this.pageState = pageState;
		this.linkListener = linkListener;
		this.cmsPage = cmsPage;
		this.onSelect = onSelect;
		this.viewState = viewState;
		this.loadState = loadState;
		this.errorState = errorState;
		this.emptyState = emptyState;
		this.layoutWidth = layoutWidth;
		this.onFilter = onFilter;
	}
	@Override
	public final Object invoke(Object p) {
		return NewReleasesMainV2PageKt.buildLazyColumnContent(items, pageState, linkListener, cmsPage, onSelect, viewState, loadState, errorState, emptyState, layoutWidth, onFilter, (LazyListScope)p);
	}
}
