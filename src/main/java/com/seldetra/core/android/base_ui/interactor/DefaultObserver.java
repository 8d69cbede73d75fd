/*
 * Base RxJava observer that records that a call has produced a signal. On an error, it turns the
 * throwable into a ParsedNetworkError using the subclass's ErrorHandler and keeps the result for
 * the caller to read. Subclasses supply the view and the error handler.
 */
package com.seldetra.core.android.base_ui.interactor;

import com.seldetra.core.android.base_ui.view.BaseLoadDataView;
import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.common.network.errorParser.ParsedNetworkError;

import io.reactivex.rxjava3.observers.DisposableObserver;

public abstract class DefaultObserver<T> extends DisposableObserver<T> {

    /**
     * Set true by onNext, onError and onComplete alike, so it marks that any signal has arrived,
     * not only completion.
     */
    public boolean isCompletedCall = false;

    public abstract BaseLoadDataView getView();

    public abstract ErrorHandler getErrorHandler();

    private ParsedNetworkError parsedNetworkError = null;

    public ParsedNetworkError getParsedNetworkError() {
        return parsedNetworkError;
    }

    @Override
    public void onComplete() {
        isCompletedCall = true;
    }

    @Override
    public void onNext(T o) {
        isCompletedCall = true;
    }

    @Override
    public void onError(Throwable e) {
        isCompletedCall = true;
        // Each error overwrites the earlier parsed error; it stays null if no error has arrived.
        parsedNetworkError = getErrorHandler().handleError(e);
    }

}
