/*
 * A ChipHandler bound to a View that runs each chip action under a MutationMutex. A
 * SnapshotObserver schedules its callbacks onto the view's thread. Two ViewActionHandler instances
 * refresh the current ActionMode: showActionMode calls invalidate() and hideActionMode calls
 * invalidateContentRect(). actionMode, fragment and pendingRunnable are mutable and are set from
 * outside this class.
 */
package app.checkout.compose;

import app.datastore.SuspendLambdaSwitch;

import android.view.ActionMode;
import android.view.View;

import snapshot.SnapshotObserver;

import locking.MutateLambda;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import mutation.MutationMutex;
import mutation.Priority;

import app.coroutines.CoroutineLauncher;

import menu.ChipHandler;
import menu.ChipItem;

import coroutines.SuspendLambda;

import kotlin.coroutines.intrinsics.CoroutineSingletons;

public final class ContentSyncController implements ChipHandler {
    public androidx.fragment.app.c_2 fragment;
    public final MutationMutex dispatcher;
    public final ViewActionHandler hideActionMode;
    public final Function1 onAction;
    public final Function0 onRelease;
    public final ViewActionHandler showActionMode;
    public final SnapshotObserver stateHolder;
    public ActionMode actionMode;
    public Runnable pendingRunnable;
    public final View view;

    public ContentSyncController(View view, Function1 function1, Function0 function0) {
        this.view = view;
        this.onAction = function1;
        this.onRelease = function0;
        this.dispatcher = new MutationMutex();
        // The observer's scheduler is ViewActionHandler kind 0. It runs a block at once on the
        // view's looper thread or posts it to the view's handler.
        this.stateHolder = new SnapshotObserver(new ViewActionHandler(this, 0));
        this.showActionMode = new ViewActionHandler(this, 1);
        this.hideActionMode = new ViewActionHandler(this, 2);
    }

    @Override
    public final Object handle(ChipItem chipItem, SuspendLambda suspendLambda) {
        SuspendLambdaSwitch suspendLambdaSwitch = new SuspendLambdaSwitch(this, chipItem, null, 2);
        Priority priority = Priority.Default;
        MutationMutex mutex = this.dispatcher;
        mutex.getClass();
        // The work runs at Default priority through the mutex, so it is serialized with other
        // mutations on the same dispatcher. The suspension marker is returned as is; any other
        // result becomes Unit.
        Object i = CoroutineLauncher.run(new MutateLambda(priority, mutex, suspendLambdaSwitch, null), suspendLambda);
        return i == CoroutineSingletons.COROUTINE_SUSPENDED ? i : Unit.INSTANCE;
    }
}
