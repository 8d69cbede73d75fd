/*
 * Sends a skip flag for one subscription period to MagentoServiceOld on behalf of the logged-in
 * user. Param.forParam wraps the flag in SubscriptionSkipPeriodParam and keeps the subscription id
 * beside it. buildUseCaseObservable then unpacks these into two separate service arguments: the id
 * and the flag object.
 */
package com.seldetra.core.android.base_ui.interactor;

import io.reactivex.rxjava3.core.Observable;
import io.reactivex.rxjava3.core.Scheduler;

import com.seldetra.core.android.base_ui.model.quiz.SubscriptionSkipPeriodResponceDTO;
import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.utils.UserStore;

public class SubscriptionSkiPeriodUseCase extends UseCase<SubscriptionSkipPeriodResponceDTO,
        SubscriptionSkiPeriodUseCase.Param> {

    private MagentoServiceOld magentoServiceOld;

    public SubscriptionSkiPeriodUseCase(Scheduler threadExecutor, Scheduler postExecutionThread,
                                        MagentoServiceOld magentoServiceOld) {
        super(threadExecutor, postExecutionThread);
        this.magentoServiceOld = magentoServiceOld;
    }

    /**
     * The id and the skip body are read through Param's static getters. A null param throws
     * NullPointerException there, but only when a user is logged in.
     */
    @Override
    public Observable<SubscriptionSkipPeriodResponceDTO> buildUseCaseObservable(Param param) {
        // Without a logged-in user, Observable.empty() is returned and no request is made.
        if(UserStore.checkUser())
            return magentoServiceOld.subscribeSkipPeriod("application/json", UserStore.getUserToken(),
                Param.getSubscribeId(param), Param.getSkipParam(param));
        else
            return Observable.empty();
    }

    /**
     * Keeps the id apart from the skip body so the two can be passed to the service as separate
     * arguments.
     */
    public static final class Param {

        private final SubscriptionSkipPeriodParam skipParam;
        private final String subscribeId;

        public Param(SubscriptionSkipPeriodParam skipParam, String subscribeId) {
            this.skipParam = skipParam;
            this.subscribeId = subscribeId;
        }

        /**
         * Both accessors are static and take the Param as an argument instead of acting as
         * instance getters; they read its private fields directly.
         */
        public static SubscriptionSkipPeriodParam getSkipParam(Param param) {
            return param.skipParam;
        }

        public static String getSubscribeId(Param param) {
            return param.subscribeId;
        }

        public static Param forParam(Boolean skip, String subscribeId) {
            return new Param(SubscriptionSkipPeriodParam.forParam(skip), subscribeId);
        }
    }

    /**
     * The body for the skip call, holding only the boxed skip flag, which may be null.
     */
    public static final class SubscriptionSkipPeriodParam {

        private final Boolean skip;

        public SubscriptionSkipPeriodParam(Boolean skip) {
            this.skip = skip;
        }

        public static SubscriptionSkipPeriodParam forParam(Boolean skip) {
            return new SubscriptionSkipPeriodParam(skip);
        }
    }

}
