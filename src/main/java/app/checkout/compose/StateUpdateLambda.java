/*
 * A restart block that re-calls one of the menu composables with the stored modifier, content and
 * caller flags. Kind values map as follows: 0 is ActionMenuBasic, 1 is actionMenuWrapper, 2 is
 * ChipRow.render, 3 is actionMenuDispatch, and any other value is actionMenuOverlay. Each caller
 * passes its own kind when registering with endRestartGroup, so the mapping must stay in step with
 * those calls.
 */
package app.checkout.compose;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import androidx.compose.runtime.internal.ComposableLambda;

import androidx.compose.ui.Modifier;

import androidx.compose.runtime.Composer;
import app.core3.ComposeHelpers;

public final class StateUpdateLambda implements Function2 {
    public final int kind;
    public final Modifier modifier;
    public final ComposableLambda content;
    public final int changed;

    public StateUpdateLambda(Modifier modifier, ComposableLambda composableLambda, int i, int i2) {
        this.kind = i2;
        this.modifier = modifier;
        this.content = composableLambda;
        this.changed = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int kind = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        switch (kind) {
            case 0:
                // Bit 0 is set on the stored flags before updating them. In the called composable
                // it reaches shouldExecute as its second argument.
                int y = ComposeHelpers.updateChangedFlags(this.changed | 1);
                ActionMenuComposables.ActionMenuBasic(this.modifier, this.content, composer, y);
                return Unit.INSTANCE;
            case 1:
                int y2 = ComposeHelpers.updateChangedFlags(this.changed | 1);
                ActionMenuComposables.actionMenuWrapper(this.modifier, this.content, composer, y2);
                return Unit.INSTANCE;
            case 2:
                int y3 = ComposeHelpers.updateChangedFlags(this.changed | 1);
                ChipRow.render(this.modifier, this.content, composer, y3);
                return Unit.INSTANCE;
            case 3:
                int y4 = ComposeHelpers.updateChangedFlags(this.changed | 1);
                ActionMenuComposables.actionMenuDispatch(this.modifier, this.content, composer, y4);
                return Unit.INSTANCE;
            default:
                int y5 = ComposeHelpers.updateChangedFlags(this.changed | 1);
                ActionMenuComposables.actionMenuOverlay(this.modifier, this.content, composer, y5);
                return Unit.INSTANCE;
        }
    }
}
