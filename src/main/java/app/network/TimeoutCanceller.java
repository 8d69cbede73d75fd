/*
 * When timedOut is called, cancels the held CancellableCall.
 */
package app.network;

import et.f_2;

public final class TimeoutCanceller extends f_2 {
    public final CancellableCall task;

    public TimeoutCanceller(CancellableCall task) {
        super();
        this.task = task;
    }

    @Override
    public final void timedOut() {
        task.cancel();
    }
}
