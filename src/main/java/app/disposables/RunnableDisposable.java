/*
 * Holds one reference in an AtomicReference and disposes it in one of two ways chosen at
 * construction: the value constructor holds a Runnable, the others hold a Disposable handled
 * through RxJava's DisposableHelper.
 */
package app.disposables;

import io.reactivex.rxjava3.internal.disposables.DisposableHelper;

import java.util.concurrent.atomic.AtomicReference;

public final class RunnableDisposable extends AtomicReference implements Disposable {
    // 0: runs the held Runnable on dispose; 1: disposes the held Disposable reference
    public final int kind;

    public RunnableDisposable() {
        super();
        kind = 1;
    }

    @Override
    public void dispose() {
        switch (this.kind) {
            case 0:
                if (get() != null) {
                    // getAndSet makes the Runnable run at most once even if several threads
                    // dispose together; the get() check skips the write when already cleared.
                    Object andSet = getAndSet(null);
                    if (andSet != null) {
                        ((Runnable) andSet).run();
                    }
                }
                return;
            default:
                DisposableHelper.dispose(this);
                return;
        }
    }

    @Override
    public boolean isDisposed() {
        switch (kind) {
            case 0:
                return get() == null;
            default:
                return DisposableHelper.isDisposed((Disposable) get());
        }
    }

    @Override
    public String toString() {
        switch (kind) {
            case 0:
                return "RunnableDisposable(disposed=" + isDisposed() + ", " + get() + ")";
            default:
                return super.toString();
        }
    }

    public RunnableDisposable(Object value) {
        super(value);
        kind = 0;
    }

    public RunnableDisposable(RunnableDisposable other) {
        super();
        kind = 1;
        // lazySet stores the given instance as the held Disposable, so disposing this one disposes
        // it through DisposableHelper.
        lazySet(other);
    }
}
