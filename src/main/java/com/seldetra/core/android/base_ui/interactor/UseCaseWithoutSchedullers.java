package com.seldetra.core.android.base_ui.interactor;

import io.reactivex.rxjava3.core.Observable;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

/**
 * Unlike UseCase, applies no subscribe or observe scheduler, so threading is whatever
 * buildUseCaseObservable returns.
 */
public abstract class UseCaseWithoutSchedullers<T, Params> {

    private final CompositeDisposable disposables;

    public UseCaseWithoutSchedullers() {
        disposables = new CompositeDisposable();
    }

    /**
     * Builds an {@link Observable} which will be used when executing the current {@link UseCaseWithoutSchedullers}.
     */
    public abstract Observable<T> buildUseCaseObservable(Params params);

    /**
     * Executes the current use case.
     *
     * @param observer {@link io.reactivex.rxjava3.observers.DisposableObserver} which will be listening to the observable build
     *                 by {@link #buildUseCaseObservable(Object)} method.
     * @param params   Parameters (Optional) used to build/execute this use case.
     */
    public void execute(io.reactivex.rxjava3.observers.DisposableObserver observer, Params params) {
        // The subscription is kept so dispose() can cancel it later.
        addDisposable(buildUseCaseObservable(params).subscribeWith(observer));
    }

    /**
     * Disposes all subscribers held by the {@link CompositeDisposable}, unless already disposed.
     */
    public void dispose() {
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    /**
     * Adds a disposable to the current {@link CompositeDisposable}.
     */
    private void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }
}
