/*
 * Disposable whose dispose does nothing, for callers that require one.
 */
package app.checkout.ui;

import io.reactivex.rxjava3.disposables.Disposable;

public final class NoOpDisposable implements Disposable {
    @Override
    public final void dispose() {
    }
}
