/*
 * Stores the arguments of one composable call in final fields and replays them when invoke
 * receives a Composer and a changed value. invoke switches on kind. Kinds 0 and 1 return whatever
 * the TopBarKt or GroupProductFilterPageKt helper returns, while 2 and any other value call x4_2.a
 * or h6.a and return Unit. The types that onClick and extra must hold depend on kind, so each
 * constructor either fixes the kind or takes one that matches its arguments.
 */
package com.seldetra.core.android.consignment.ui;

import com.seldetra.core.android.groupProduct.groupProductFilter.GroupProductFilterPageKt;

import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import app.sheet.f6_2;
import app.sheet.h6;
import app.sheet.w4_2;
import app.sheet.x4_2;

import rq.d_2;

import app.core3.j;
import androidx.compose.runtime.Composer;

// Composable lambda shared by several call sites; kind selects which composable is invoked.
public final class ConsignmentComposeLambda2 implements Function2 {
    public final int kind;
    public final boolean enabled;
    public final Modifier state;
    public final boolean expanded;
    public final Object onClick;
    public final Object extra;
    /**
     * Passed through as is for kinds 0 and 1; for any other kind it is OR'd with 1 before going to
     * j.A.
     */
    public final int changedBits;
    public final int defaultBits;

    public ConsignmentComposeLambda2(boolean enabled, d_2 onClick,
            Modifier state, boolean expanded, Object extra, int changedBits,
            int defaultBits, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.onClick = onClick;
        this.state = state;
        this.expanded = expanded;
        this.extra = extra;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * Kind 0 constructor. Here isResetEnabled comes before onFilterClick, the reverse of the kind
     * 1 constructor, and startDate is kept as a Function0.
     */
    public ConsignmentComposeLambda2(Modifier includeInBackup, boolean isFilter,
            boolean isResetEnabled, Function0 onFilterClick, Function0 startDate,
            int changedBits, int defaultBits) {
        this.kind = 0;
        this.state = includeInBackup;
        this.enabled = isFilter;
        this.expanded = isResetEnabled;
        this.onClick = onFilterClick;
        this.extra = startDate;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    /**
     * Kind 1 constructor; startDate is a String that invoke casts back for
     * storeOptionItemCallback.
     */
    public ConsignmentComposeLambda2(Modifier includeInBackup, boolean isFilter,
            Function0 onFilterClick, boolean isResetEnabled, String startDate,
            int changedBits, int defaultBits) {
        this.kind = 1;
        this.state = includeInBackup;
        this.enabled = isFilter;
        this.onClick = onFilterClick;
        this.expanded = isResetEnabled;
        this.extra = startDate;
        this.changedBits = changedBits;
        this.defaultBits = defaultBits;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // composer must be an Composer and changed an Integer, otherwise a cast here throws
        // ClassCastException.
        switch (kind) {
            case 0:
                return TopBarKt.newTicketTopBarUpdate(state, enabled, expanded,
                        (Function0) onClick, (Function0) extra, changedBits, defaultBits,
                        (Composer) composer, (Integer) changed);
            case 1:
                return GroupProductFilterPageKt.storeOptionItemCallback(state, enabled,
                        (Function0) onClick, expanded, (String) extra, changedBits,
                        defaultBits, (Composer) composer, (Integer) changed);
            case 2:
                // With changedBits 6, j.A receives 7, and with 7 it still receives 7, since the
                // low bit is forced on.
                x4_2.a(enabled, (Function0) onClick, state, expanded,
                        (w4_2) extra, (Composer) composer, j.A(changedBits | 1),
                        defaultBits);
                return Unit.INSTANCE;
            // Reached for any kind but 0, 1 or 2, such as 3 or -1; onClick must then be a
            // Function1 and extra an f6_2.
            default: {
                h6.a(enabled, (Function1) onClick, state, expanded,
                        (f6_2) extra, (Composer) composer,
                        j.A(changedBits | 1), defaultBits);
                return Unit.INSTANCE;
            }
        }
    }
}
