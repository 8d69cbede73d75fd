/*
 * Supplies Compose pointer-input handlers from one class: the kind chosen at construction decides
 * how the shared state object is cast and which gesture loop runs on the pointer scope. Each
 * branch wraps its state in a gesture block or coroutine and hands it, with the caller's
 * continuation, to a detector or launcher. A branch returns the COROUTINE_SUSPENDED marker
 * unchanged so the coroutine can resume later, and turns any other result into Unit. The static
 * computeIndex turns a pointer x position into a clamped segment index, using the node's width.
 */
package app.checkout.ui;

import androidx.compose.ui.input.pointer.PointerInputEventHandler;

import app.actions.ObservableAction;
import app.checkout.SegmentDragLambda;
import app.checkout.SegmentState;
import app.contextmenu.ContextMenuHost;
import app.coroutine.PressHandlerBlock;
import app.coroutines.CoroutineLauncher;
import app.datastore.SyncCoroutine;
import app.detect.GestureDetection;
import app.detect.TapGestures;
import app.drag.DragController;
import app.drag.DragGestureBlock;
import app.drag.PressTracker;
import app.drag.PressTrackerBlock;
import androidx.compose.runtime.snapshots.StateRecord;
import app.gestures.GestureHandler;
import app.gesturestate.GestureTarget;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import app.nodes.NodeUtils;
import app.platform.ViewSettings;
import app.pointer.PointerChange;
import app.pointer.PointerInputNode;
import app.pointer.TouchInputScope;
import app.ranges.RangeMath;
import app.scroll.ScrollGestureBlock;
import app.selection.SelectionState;
import app.selection.TextSelectionNode;
import app.tap.PressGestureBlock;
import app.wrap.DetectGestureBlock;
import app.wrap.TapTarget;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PointerHandler implements PointerInputEventHandler {
    /**
     * Selects the branch of invoke; kinds 0 to 8 each have a case, and any other value takes the
     * scroll-gesture default.
     */
    public final int kind;
    /**
     * Payload for the chosen branch; its runtime type must match what that kind's case casts it
     * to, or invoke throws ClassCastException.
     */
    public final Object state;

    public PointerHandler(int kind, Object state) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public Object invoke(TouchInputScope pointerInputScope, Continuation $completion) {
        switch (this.kind) {
            case 0: {
                // Kind 0, text selection: the gesture block gets the node's gesture handler and
                // selection state, plus a record built from the layout node's view settings.
                TextSelectionNode selectionNode = (TextSelectionNode)this.state;
                GestureHandler gestureHandler = selectionNode.gestureHandler;
                SelectionState selectionState = selectionNode.selectionState;
                // The scope is cast to PointerInputNode here, so this kind needs a scope that
                // really is that node type.
                PointerInputNode node = (PointerInputNode)pointerInputScope;
                ViewSettings viewSettings = NodeUtils.requireLayoutNode(node).viewSettings;
                StateRecord record = new StateRecord(viewSettings);
                Object obj = GestureDetection.runEachGesture(pointerInputScope, new DetectGestureBlock(record, gestureHandler, selectionState, null), $completion);
                // A non-suspended result is replaced by Unit; the return below then passes the
                // suspension marker back untouched.
                if (obj != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    obj = Unit.a;
                }

                return obj != CoroutineSingletons.COROUTINE_SUSPENDED ? Unit.a : obj;
            }
            case 1: {
                ContextMenuHost this_ = (ContextMenuHost)this.state;
                // Kind 1, context menu: builds a callable from the host and its tryShowContextMenu
                // name and signature, which the press gesture block receives.
                androidx.room.l_2 showMenu = new androidx.room.l_2(1, this_, ContextMenuHost.class, "tryShowContextMenu", "tryShowContextMenu-k-4lQ0M(J)V", 0, 4);
                PressGestureBlock pressBlock = new PressGestureBlock(0, null, showMenu);
                Object obj = GestureDetection.runEachGesture(pointerInputScope, pressBlock, $completion);
                if (obj != CoroutineSingletons.COROUTINE_SUSPENDED) {
                    obj = Unit.a;
                }

                if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return obj;
                } else {
                    return Unit.a;
                }
            }
            case 2: {
                TapTarget store = (TapTarget)this.state;
                // Kind 2: runs a gesture block built around the tap target for each gesture.
                DetectGestureBlock gestureBlock = new DetectGestureBlock(store, null, 0);
                Object obj = GestureDetection.runEachGesture(pointerInputScope, gestureBlock, $completion);
                if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return obj;
                } else {
                    return Unit.a;
                }
            }
            case 3: {
                DragController this_ = (DragController)this.state;
                // Kind 3: runs a drag gesture block for the drag controller for each gesture.
                DragGestureBlock dragBlock = new DragGestureBlock(this_, null, 0);
                Object obj = GestureDetection.runEachGesture(pointerInputScope, dragBlock, $completion);

                if (obj == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return obj;
                } else {
                    return Unit.a;
                }
            }
            case 4: {
                // Kind 4: instead of a per-gesture loop, launches one scoped coroutine that
                // carries a press-tracking block and an action built from the same tracker.
                PressTracker stepperViewModel = (PressTracker) this.state;
                PressTrackerBlock stepperPointingJob = new PressTrackerBlock(stepperViewModel, null);
                ObservableAction observableAction = new ObservableAction(5, stepperViewModel);
                PressHandlerBlock dispatcher = TapGestures.noPressGesture;
                SyncCoroutine coroutineContext = new SyncCoroutine(pointerInputScope, stepperPointingJob, null, null, observableAction, null, 5);
                Object result = CoroutineLauncher.launchScoped(coroutineContext, $completion);

                if (result == CoroutineSingletons.COROUTINE_SUSPENDED) {
                    return result;
                } else {
                    return Unit.a;
                }
            }
            case 5: {
                Function1 function = (Function1)this.state;
                // Kind 5: the state function goes into a press block that runs through the node's
                // withEventScope rather than runEachGesture.
                PressGestureBlock pressBlock = new PressGestureBlock(1, null, function);
                Object obj = ((PointerInputNode)pointerInputScope).withEventScope(pressBlock, $completion);
                return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.a;
            }
            case 6:{
                // Kind 6: launches a suspend lambda that holds both the pointer scope and the
                // action controller.
                ActionController var5 = (ActionController)this.state;
                SuspendActionLambda f = new SuspendActionLambda(pointerInputScope, var5, null, 0);
                Object obj = CoroutineLauncher.launchScoped(f, $completion);

                return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.a;
            }
            case 7:{
                int dragOffsetEndIndex = (int)(((PointerInputNode)pointerInputScope).boundsSize >> 32) / ((SegmentState)this.state).getOffset();
                // Kind 7: segment dragging; runDrag drives a lambda holding the segment state and
                // the scope, which can map positions with computeIndex.
                SegmentDragLambda dragLambda = new SegmentDragLambda((SegmentState)this.state, pointerInputScope, null, 0);
                Object obj = GestureDetection.runDrag(pointerInputScope, dragLambda, $completion);

                return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.a;
            }
            case 8:{
                Function0 callback = (Function0)this.state;
                // Kind 8: tap detection; the callback is wrapped before it is passed to
                // detectTaps.
                Object obj = TapGestures.detectTaps(pointerInputScope, new androidx.room.e0_2(5, callback), $completion);

                return obj == CoroutineSingletons.COROUTINE_SUSPENDED ? obj : Unit.a;
            }
            default:{
                // Default, every kind above 8 or below 0: launches a scroll gesture coroutine for
                // the gesture target.
                GestureTarget contactInfo = (GestureTarget) this.state;
                ScrollGestureBlock dragLambdaCoroutine = new ScrollGestureBlock(pointerInputScope, contactInfo, null, 4);
                Object result = CoroutineLauncher.launchScoped(dragLambdaCoroutine, $completion);

                return result == CoroutineSingletons.COROUTINE_SUSPENDED ? result : Unit.a;
            }
        }
    }

    // Maps the pointer's x position to a segment index within the node's width.
    public static final int computeIndex(TouchInputScope launchInPointerInputScope, SegmentState states, PointerChange eventOffset) {
        // The upper 32 bits of boundsSize are read as the node width in pixels.
        int squaresWidth = ((int)(((PointerInputNode)launchInPointerInputScope).boundsSize >> 32));
        // The position long stores the x coordinate's float bits in its upper half, so
        // intBitsToFloat recovers x.
        float xPointPosition = Float.intBitsToFloat((int)(eventOffset.position >> 32));
        float fraction = xPointPosition / squaresWidth;
        // Example: width 300, x 150 and 4 segments give fraction 0.5 and index 2; the int cast
        // truncates toward zero, so -10 also yields 0.
        int positionPercent = (int) (fraction * states.getOffset());

        // Clamping keeps the index within 0..offset-1: x 300 on width 300 gives 4, which becomes
        // 3, and x -100 gives -1, which becomes 0. With width 0, a positive x divides to infinity
        // and clamps to the last index, while x 0 gives NaN and so 0.
        return RangeMath.clamp(positionPercent, 0, states.getOffset() - 1);
    }
}
