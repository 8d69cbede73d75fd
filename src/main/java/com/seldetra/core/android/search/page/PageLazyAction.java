/*
 * Zero-argument action that passes the stored item list, pager state and callback to
 * SPSearchPageKt$SPSearchPage$1$8$1$1.selectSwatchItem on each invoke. The fields keep the passed
 * references, so each call sees the list and pager state as they are at that moment.
 */
package com.seldetra.core.android.search.page;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import androidx.compose.foundation.pager.PagerState;
import x1.b_2;

public final class PageLazyAction implements Function0<Object>
{
    public final List items;
    public final PagerState state;
    public final Function1 callback;

    public PageLazyAction(final List items, final b_2 state, final Function1 callback) {
        this.items = items;
        this.state = state;
        this.callback = callback;
    }
    
    public final Object invoke() {
        return SPSearchPageKt$SPSearchPage$1$8$1$1.selectSwatchItem(this.items, this.state, this.callback);
    }
}
