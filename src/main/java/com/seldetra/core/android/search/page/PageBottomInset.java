/*
 * Either computes a height from the window's visible frame and bounds read from a w_2 held in a
 * MutableState, writing it through g2_2.i, or forwards to
 * SPComponentsKt.invokeSwatchIndicatorLambda. The variant set by the chosen constructor picks the
 * branch in invoke. It also fixes the runtime types of host, source and target, which invoke casts
 * back without checks.
 */
package com.seldetra.core.android.search.page;

import android.graphics.Rect;
import android.view.View;

import h4.w_2;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

import app.common.vc;

import app.compose.tooltip.i8_2;

import p3.c_2;

import kotlinx.coroutines.CoroutineScope;

import app.sheet.p7_2;

import app.core3.g2_2;
import androidx.compose.runtime.State;
import androidx.compose.runtime.MutableState;

import androidx.compose.foundation.pager.PagerState;

public final class PageBottomInset implements Function0<Object>
{
    public final int variant;
    public final int value;
    public final Object host;
    public final Object source;
    public final Object target;

    public PageBottomInset(final p7_2 host, final int value, final MutableState source, final g2_2 target) {
        this.variant = 1;
        this.host = host;
        this.value = value;
        this.source = source;
        this.target = target;
    }
    
    public PageBottomInset(final int value, final CoroutineScope host, final Function0 source, final PagerState target) {
        this.variant = 0;
        this.value = value;
        this.host = host;
        this.source = source;
        this.target = target;
    }
    
    public final Object invoke() {
        switch (this.variant) {
            case 1: {
                final p7_2 contentHost = (p7_2)this.host;
                final int margin = this.value;
                final State coordinatesState = (MutableState)this.source;
                final g2_2 heightState = (g2_2)this.target;
                final View view = contentHost.a;
                final Rect rect = new Rect();
                view.getWindowVisibleDisplayFrame(rect);
                final int top = rect.top;
                final int bottom = rect.bottom;
                final w_2 coordinates = (w_2)coordinatesState.getValue();
                c_2 bounds;
                // A null w_2, or one whose h() is false, uses the constant c_2.e instead of
                // calling e and n on it.
                if (coordinates != null && coordinates.h()) {
                    bounds = i8_2.a(coordinates.e(0L), vc.a(coordinates.n()));
                }
                else {
                    bounds = c_2.e;
                }
                // n and n2 are the frame's top and bottom pulled inward by margin; with top 0,
                // bottom 2000 and margin 100 they are 100 and 1900.
                final int n = top + margin;
                final int n2 = bottom - margin;
                final float top2 = bounds.b;
                // Bounds that overlap the frame take the larger gap between them and the inset
                // edges: bounds.b 500 and bounds.d 600 give max(500 - 100, 1900 - 600) = 1300,
                // which is passed through hr.c_2.b and clamped at 0.
                if (!(top2 > bottom) && !(bounds.d < top)) {
                    heightState.i(Math.max(hr.c_2.b(Math.max(top2 - n, n2 - bounds.d)), 0));
                    return Unit.INSTANCE;
                }
                // Bounds lying wholly outside the frame use the whole inset span, 1800 in the
                // example; the clamp stops a margin wider than half the frame from giving a
                // negative height.
                heightState.i(Math.max(n2 - n, 0));
                return Unit.INSTANCE;
            }
            default: {
                final CoroutineScope scope = (CoroutineScope)this.host;
                final int n3 = this.value;
                final Function0 function0 = (Function0)this.source;
                final PagerState pagerState = (PagerState)this.target;
                return SPComponentsKt.invokeSwatchIndicatorLambda(n3, scope, function0, pagerState);
            }
        }
    }
}
