/*
 * Base for the interactors. A subclass builds an Observable from its parameters, and execute
 * subscribes the given observer on one scheduler and delivers results on another. Each
 * subscription is kept in one shared CompositeDisposable, so a single dispose call cancels all of
 * them at once.
 */
package com.seldetra.core.android.base_ui.interactor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

import io.reactivex.rxjava3.disposables.CompositeDisposable;
import io.reactivex.rxjava3.disposables.Disposable;

public abstract class UseCase<T, Params> {

    private final Scheduler schedulerSubscribeOn;
    private final Scheduler schedulerObserveOn;
    /**
     * Holds every subscription made by execute. RxJava disposes anything added to a
     * CompositeDisposable after it is disposed, so once dispose has run, later execute calls are
     * cancelled as soon as they subscribe.
     */
    private final CompositeDisposable disposables;

    public UseCase(Scheduler schedulerSubscribeOn,
                   Scheduler schedulerObserveOn) {
        this.schedulerSubscribeOn = schedulerSubscribeOn;
        this.schedulerObserveOn = schedulerObserveOn;
        this.disposables = new CompositeDisposable();
    }

    public abstract Observable<T> buildUseCaseObservable(Params params);

    private void addDisposable(Disposable disposable) {
        disposables.add(disposable);
    }

    public void dispose() {
        if (!disposables.isDisposed()) {
            disposables.dispose();
        }
    }

    public void execute(io.reactivex.rxjava3.observers.DisposableObserver observer, Params params) {
        addDisposable(
                buildUseCaseObservable(params)
                        .subscribeOn(schedulerSubscribeOn)
                        .observeOn(schedulerObserveOn)
                        .subscribeWith(observer));
    }
}
