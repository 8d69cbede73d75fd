package com.seldetra.core.android.base_ui.interactor;

import rp.l_2;
import rp.x_2;

import app.disposables.a_2;
import app.disposables.b_2;

/**
 * Base for interactors. Subclasses build the stream, and execute subscribes it on the given
 * schedulers. Every subscription is kept so that dispose can cancel them all together.
 */
public abstract class UseCase<T, Params> {

    private final x_2 schedulerSubscribeOn;
    private final x_2 schedulerObserveOn;
    private final a_2 disposables;

    public UseCase(x_2 schedulerSubscribeOn,
                   x_2 schedulerObserveOn) {
        this.schedulerSubscribeOn = schedulerSubscribeOn;
        this.schedulerObserveOn = schedulerObserveOn;
        this.disposables = new a_2();
    }

    public abstract l_2<T> buildUseCaseObservable(Params params);

    private void addDisposable(b_2 disposable) {
        disposables.b(disposable);
    }

    public void dispose() {
        // c is the container's disposed flag
        if (!disposables.c) {
            disposables.dispose();
        }
    }

    /**
     * Each call adds another subscription to the container. Nothing is removed from it before
     * dispose.
     */
    public void execute(io.reactivex.rxjava3.observers.a_2 observer, Params params) {
        addDisposable(
                buildUseCaseObservable(params)
                        .subscribeOn(schedulerSubscribeOn)
                        .observeOn(schedulerObserveOn)
                        .subscribeWith(observer));
    }
}
