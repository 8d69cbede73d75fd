/*
 * Submits a product review and emits the service's Boolean result. buildUseCaseObservable checks
 * UserStore.checkUser(): a logged-in user posts the NewReviewParam with their token, while a
 * guest's request is converted to NewReviewParamGuest and posted without one. Both request types
 * always carry a rating of 5, since neither constructor takes a rating.
 */
package com.seldetra.core.android.base_ui.interactor;

import com.seldetra.core.android.networks.magento.MagentoServiceOld;
import com.seldetra.core.android.utils.UserStore;

import io.reactivex.rxjava3.core.Scheduler;
import io.reactivex.rxjava3.core.Observable;

public class AddNewProductReviewUseCase extends UseCase<Boolean, AddNewProductReviewUseCase.NewReviewParam> {
    private MagentoServiceOld magentoServiceOld;

    public AddNewProductReviewUseCase(Scheduler executionProvider, Scheduler postExecutionProvider, MagentoServiceOld magentoServiceOld) {
        super(executionProvider, postExecutionProvider);
        this.magentoServiceOld = magentoServiceOld;
    }

    /**
     * The guest request copied from a NewReviewParam. Its customerId is fixed at 0.
     */
    public static class NewReviewParamGuest {
        private final int customerId;
        private final String detail;
        private final String nickname;
        private final int productId;
        private final int ratingValue;
        private final String title;

        /**
         * Copies product id, nickname, title and detail; the rating and customer id come from the
         * constructor's fixed values.
         */
        public static NewReviewParamGuest forParam(NewReviewParam newReviewParam) {
            return new NewReviewParamGuest(NewReviewParam.getProductId(newReviewParam), NewReviewParam.getNickname(newReviewParam), NewReviewParam.getTitle(newReviewParam), NewReviewParam.getDetail(newReviewParam));
        }

        public NewReviewParamGuest(int productId, String nickname, String title, String detail) {
            this.customerId = 0;
            this.productId = productId;
            this.nickname = nickname;
            this.detail = detail;
            this.title = title;
            this.ratingValue = 5;
        }
    }

    /**
     * The request for logged-in users, and also the input to every submission; its rating is fixed
     * at 5.
     */
    public static class NewReviewParam {
        private final String detail;
        private final String nickname;
        private final int productId;
        private final int ratingValue;
        private final String title;

        /**
         * Static accessors that take the instance; NewReviewParamGuest.forParam uses them to copy
         * fields.
         */
        public static int getProductId(NewReviewParam newReviewParam) {
            return newReviewParam.productId;
        }

        public static String getNickname(NewReviewParam newReviewParam) {
            return newReviewParam.nickname;
        }

        public static String getTitle(NewReviewParam newReviewParam) {
            return newReviewParam.title;
        }

        public static String getDetail(NewReviewParam newReviewParam) {
            return newReviewParam.detail;
        }

        public NewReviewParam(int productId, String nickname, String title, String detail) {
            this.productId = productId;
            this.nickname = nickname;
            this.detail = detail;
            this.title = title;
            this.ratingValue = 5;
        }

        public static NewReviewParam forParam(int productId, String nickname, String title, String detail) {
            return new NewReviewParam(productId, nickname, title, detail);
        }
    }

    public Observable<Boolean> addReviewGuest(NewReviewParam newReviewParam) {
        // The guest path sends no user token; the JSON content type is passed as an explicit
        // argument.
        return this.magentoServiceOld.addNewReviewGuest("application/json", NewReviewParamGuest.forParam(newReviewParam));
    }

    public Observable<Boolean> addReviewCustomer(NewReviewParam newReviewParam) {
        // The token is read from UserStore when the observable is built, so a token change after
        // that is not picked up.
        return this.magentoServiceOld.addNewReviewMine("application/json", UserStore.getUserToken(), newReviewParam);
    }

    @Override
    public Observable<Boolean> buildUseCaseObservable(NewReviewParam newReviewParam) {
        // The login check runs each time the observable is built, so one use case switches between
        // the two paths as the user logs in or out.
        if (UserStore.checkUser()) {
            return addReviewCustomer(newReviewParam);
        }
        return addReviewGuest(newReviewParam);
    }
}
