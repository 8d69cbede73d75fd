/*
 * Starts a subscription for a logged-in user from a quiz. createSubscriptionInitParam wraps the
 * quiz id in SubscriptionMainInitParamInitData inside SubscriptionMainInitParam, and
 * buildUseCaseObservable sends that body with the user token. Both nested constructors are
 * private, so the factory is the only way to build the body.
 */
package com.seldetra.core.android.base_ui.interactor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

import com.seldetra.core.android.base_ui.model.quiz.SubscriptionMainInitDTO;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.utils.UserStore;

public class SubscriptionMainInitUseCase extends UseCase<SubscriptionMainInitDTO, SubscriptionMainInitUseCase.SubscriptionMainInitParam>{

    private MagentoServiceOld magentoServiceOld;

    public SubscriptionMainInitUseCase(Scheduler jobScheduler, Scheduler uiScheduler, MagentoServiceOld magentoServiceOld) {
        super(jobScheduler, uiScheduler);
        this.magentoServiceOld = magentoServiceOld;
    }

    @Override
    public Observable<SubscriptionMainInitDTO> buildUseCaseObservable(final SubscriptionMainInitParam express) {
        // A guest gets an empty observable, so no DTO is emitted and the request is never sent.
        return UserStore.checkUser() ? magentoServiceOld.subscriptionMineInit("application/json", UserStore.getUserToken(), express) : Observable.empty();
    }

    public static final class SubscriptionMainInitParam {
        private final SubscriptionMainInitParamInitData initData;

        private SubscriptionMainInitParam(final SubscriptionMainInitParamInitData initData) {
            this.initData = initData;
        }

        /**
         * The quiz id is a boxed Integer and may be null; it is stored as given.
         */
        public static SubscriptionMainInitParam createSubscriptionInitParam( final Integer quizId) {
            final SubscriptionMainInitParamInitData initData = SubscriptionMainInitParamInitData.createinitParam(quizId);
            return new SubscriptionMainInitParam(initData);
        }
    }

    /**
     * Inner body holding only quiz_id.
     */
    public static final class SubscriptionMainInitParamInitData {
        private final Integer quiz_id;

        private SubscriptionMainInitParamInitData(Integer quiz_id) {
            this.quiz_id = quiz_id;
        }

        public static SubscriptionMainInitParamInitData createinitParam( final Integer quizId) {
            return new SubscriptionMainInitParamInitData(quizId);
        }
    }
}
