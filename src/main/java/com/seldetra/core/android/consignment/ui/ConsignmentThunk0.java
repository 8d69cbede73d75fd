/*
 * Wraps a single Function0 and forwards it on invoke() to one of four top-bar helpers. Kinds 0 and
 * 1 go to the TopBarKt$SSTopBar$4 menu and back helpers, kind 2 goes to the TopBarKt back helper,
 * and any other value goes to its menu helper. The helper's result is returned as is.
 */
package com.seldetra.core.android.consignment.ui;

import kotlin.jvm.functions.Function0;

// Invokes the TopBar helper selected by kind with the wrapped function.
public final class ConsignmentThunk0 implements Function0 {
    public final int kind;
    public final Function0 function;

    public ConsignmentThunk0(int kind, Function0 function) {
        this.kind = kind;
        this.function = function;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return TopBarKt$SSTopBar$4.invokeMenuClick(function);
            case 1:
                return TopBarKt$SSTopBar$4.invokeBackClick(function);
            case 2:
                return TopBarKt.invokeNewTicketTopBarBack(function);
            default:
                return TopBarKt.invokeNewTicketTopBarMenu(function);
        }
    }
}
