/*
 * Drives a change-password screen. changePassword shows the loading state and starts the use case
 * with both passwords, and an inner observer reports back to the same view. A true result makes
 * the view confirm the change, a failure shows the parsed error message, and loading is hidden in
 * both paths. destroy clears the view reference and disposes the use case, so it is meant to be
 * the last call.
 */
package com.seldetra.core.android.base_ui.presenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.seldetra.core.android.base_ui.activity.BaseActivity;
import com.seldetra.core.android.base_ui.interactor.DefaultObserver;
import com.seldetra.core.android.base_ui.interactor.UserChangePasswordUseCase;
import com.seldetra.core.android.base_ui.view.BaseLoadDataView;
import com.seldetra.core.android.base_ui.view.MyAccountChagnePasswordView;
import com.seldetra.core.android.common.network.errorParser.ErrorHandler;

import io.reactivex.rxjava3.schedulers.Schedulers;

public class MyAccountChangePasswordPresenter implements BasePresenter {

    /**
     * This is not final because destroy sets it to null, and the inner observer reads the field at
     * callback time rather than holding its own copy.
     */
    MyAccountChagnePasswordView myAccountChagnePasswordView;
    private final UserChangePasswordUseCase userChangePasswordUseCase;
    private final ErrorHandler errorHandler;

    public MyAccountChangePasswordPresenter(MyAccountChagnePasswordView myAccountChagnePasswordView, BaseActivity baseActivity) {
        this.errorHandler = baseActivity.getErrorHandler();
        this.myAccountChagnePasswordView = myAccountChagnePasswordView;
        // The use case is given RxJava's IO scheduler, the Android main-thread scheduler and the
        // service from the activity, and the presenter keeps no scheduler of its own.
        userChangePasswordUseCase = new UserChangePasswordUseCase(
                Schedulers.io(),
                AndroidSchedulers.mainThread(),
                baseActivity.provideOldMagentoService());
    }

    public void changePassword(String password, String newPassword) {
        myAccountChagnePasswordView.showLoading();
        // A new observer is made for every call, and forParam receives password first and then
        // newPassword.
        userChangePasswordUseCase.execute(
                new ChangeMagentoPasswordObserver(),
                UserChangePasswordUseCase.UserChangePasswordParam.forParam(password, newPassword));

    }

    @Override
    public void destroy() {
        myAccountChagnePasswordView = null;
        userChangePasswordUseCase.dispose();
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    public class ChangeMagentoPasswordObserver extends DefaultObserver<Boolean> {

        @Override
        public void onNext(Boolean value) {
            super.onNext(value);
            myAccountChagnePasswordView.hideLoading();
            // Only true leads to confirmChangePassword, while false just hides loading and tells
            // the view nothing more.
            if(value) {
                myAccountChagnePasswordView.confirmChangePassword();
            }
        }

        @Override
        public ErrorHandler getErrorHandler() {
            // The outer presenter's handler is handed to DefaultObserver, which the error parsing
            // in onError relies on.
            return errorHandler;
        }

        @Override
        public BaseLoadDataView getView() {
            return myAccountChagnePasswordView;
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // getParsedNetworkError is inherited from DefaultObserver and is read only after
            // super.onError has handled the exception.
            myAccountChagnePasswordView.showError(getParsedNetworkError().getMessage());
            myAccountChagnePasswordView.hideLoading();
        }

    }
}
