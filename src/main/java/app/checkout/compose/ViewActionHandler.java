/*
 * A Function1 whose kind picks one of four actions on a ContentSyncController. Kind 0 runs a block
 * on the view's thread. Kinds 1 and 2 refresh the current ActionMode when one exists. Any other
 * kind is an effect body that starts snapshot observation and returns a result that handles
 * disposal.
 */
package app.checkout.compose;

import android.os.Handler;
import android.os.Looper;
import android.view.ActionMode;
import android.view.View;

import widgets.DisposeResult;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import runtime.EffectScope;

public final class ViewActionHandler implements Function1 {
    public final int kind;
    public final ContentSyncController controller;

    public ViewActionHandler(ContentSyncController contentSyncController, int i) {
        this.kind = i;
        this.controller = contentSyncController;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                Function0 function0 = (Function0) obj;
                ContentSyncController contentSyncController = this.controller;
                View view = contentSyncController.view;
                Handler handler = view.getHandler();
                // Runs the block directly on the view's thread, otherwise posts it there.
                if ((handler != null ? handler.getLooper() : null) == Looper.myLooper()) {
                    function0.invoke();
                } else {
                    Handler handler2 = view.getHandler();
                    if (handler2 != null) {
                        handler2.post(new InvokeRunnable(0, function0));
                    }
                }
                return Unit.INSTANCE;
            case 1:
                ActionMode actionMode = this.controller.actionMode;
                if (actionMode != null) {
                    actionMode.invalidate();
                }
                return Unit.INSTANCE;
            case 2:
                ActionMode actionMode2 = this.controller.actionMode;
                if (actionMode2 != null) {
                    actionMode2.invalidateContentRect();
                }
                return Unit.INSTANCE;
            // The effect scope is not used. The returned DisposeResult holds the controller and
            // carries out the cleanup when the effect leaves.
            default:
                EffectScope effectScope = (EffectScope) obj;
                ContentSyncController contentSyncController2 = this.controller;
                contentSyncController2.stateHolder.start();
                return new DisposeResult(2, contentSyncController2);
        }
    }
}
