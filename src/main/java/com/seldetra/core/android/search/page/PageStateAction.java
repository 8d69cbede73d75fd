package com.seldetra.core.android.search.page;

import com.seldetra.core.android.search.search.SPSearchViewModel;

import kotlin.jvm.functions.Function0;

import androidx.compose.ui.focus.FocusManager;

import androidx.compose.foundation.pager.PagerState;

/**
 * target must match value. 0 needs a PagerState (current page), 1 needs a FocusManager (hide keyboard), and
 * anything else needs an SPSearchViewModel (store-filter reset).
 */
public final class PageStateAction implements Function0<Object>
{
    public final int value;
    public final Object target;

    public PageStateAction(final int value, final Object target) {
        this.value = value;
        this.target = target;
    }
    
    public final Object invoke() {
        switch (this.value) {
            default: {
                return SPSearchPageKt.resetStoreFilterAction((SPSearchViewModel)this.target);
            }
            case 1: {
                return SPSearchPageKt.hideKeyboardAction((FocusManager)this.target);
            }
            case 0: {
                return SPSearchPageKt$SPSearchPage$1$8$1$1$2$3$1.getCurrentPage((PagerState)this.target);
            }
        }
    }
}
