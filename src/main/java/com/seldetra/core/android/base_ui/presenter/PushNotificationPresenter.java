/*
 * Deprecated presenter that sends a user code to the subscription referral use case and reports
 * the outcome to a NotificationView. activateSubscriptionReferralUserCode starts each request with
 * a new inner observer. A result goes to showSubscriptionReferralStatus and an error goes to
 * showError with the parsed message, with hideLoading called in both paths. destroy disposes the
 * use case but leaves the view reference in place.
 */
package com.seldetra.core.android.base_ui.presenter;

import com.seldetra.core.android.base_ui.activity.BaseActivity;
import com.seldetra.core.android.base_ui.interactor.DefaultObserver;
import com.seldetra.core.android.base_ui.interactor.SubscriptionReferralInitUseCase;
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionReferralInitDTO;
import com.seldetra.core.android.base_ui.view.BaseLoadDataView;
import com.seldetra.core.android.base_ui.view.NotificationView;
import com.seldetra.core.android.common.network.errorParser.ErrorHandler;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import io.reactivex.rxjava3.schedulers.Schedulers;

@Deprecated
public class PushNotificationPresenter implements BasePresenter{

    /**
     * This is set once in the constructor and not cleared in destroy, so the observer's calls on
     * it still resolve to the same view.
     */
    NotificationView notificationView;

    private final SubscriptionReferralInitUseCase subscriptionReferralInitUseCase;
    private final ErrorHandler errorHandler;

    public PushNotificationPresenter(NotificationView notificationView, BaseActivity baseActivity) {
        this.notificationView = notificationView;
        this.errorHandler = baseActivity.getErrorHandler();
        // This takes the same scheduler pair and activity service as the password presenter's use
        // case.
        subscriptionReferralInitUseCase = new SubscriptionReferralInitUseCase(
                Schedulers.io(),
                AndroidSchedulers.mainThread(),
                baseActivity.provideOldMagentoService());
    }

    /**
     * The user code is passed as the use case parameter as it stands, with no wrapper object and
     * no check for null or empty.
     */
    public void activateSubscriptionReferralUserCode(String userCode) {
        subscriptionReferralInitUseCase.execute(
                new SubscriptionReferralInitObserver(),
                userCode);
    }

    @Override
    public void destroy() {
        subscriptionReferralInitUseCase.dispose();
    }

    @Override
    public void pause() {

    }

    @Override
    public void resume() {

    }

    public final class SubscriptionReferralInitObserver extends DefaultObserver<SubscriptionReferralInitDTO> {

        /**
         * Adds nothing beyond DefaultObserver's own completion handling, and the view is changed
         * only in onNext and onError.
         */
        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onError(Throwable exception) {
            super.onError(exception);
            // The parsed message is shown before loading is hidden.
            notificationView.showError(getParsedNetworkError().getMessage());
            notificationView.hideLoading();
        }

        @Override
        public void onNext(SubscriptionReferralInitDTO subscriptionReferralInitDTO) {
            super.onNext(subscriptionReferralInitDTO);
            notificationView.hideLoading();
            // The whole DTO goes to the view, which decides what to display from it.
            notificationView.showSubscriptionReferralStatus(subscriptionReferralInitDTO);
        }

        @Override
        public ErrorHandler getErrorHandler() {
            return errorHandler;
        }

        @Override
        public BaseLoadDataView getView() {
            // This returns the presenter's view so that DefaultObserver's shared handling can
            // reach it.
            return notificationView;
        }
    }
}
