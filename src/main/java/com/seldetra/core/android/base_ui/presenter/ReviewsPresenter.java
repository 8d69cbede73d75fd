/*
 * Loads a product's reviews and submits new ones for ReviewsView. Each public method shows loading
 * and runs a use case with an inner observer. On success the observer hides loading and passes the
 * review list or the submit result to the view. On failure the observers here only hide loading
 * after the base observer's onError and show no message themselves. destroy clears the view and
 * disposes both use cases, after which the load methods must not be called.
 */
package com.seldetra.core.android.base_ui.presenter;

import com.seldetra.core.android.base_ui.activity.BaseActivity;
import com.seldetra.core.android.base_ui.interactor.AddNewProductReviewUseCase;
import com.seldetra.core.android.base_ui.interactor.DefaultObserver;
import com.seldetra.core.android.base_ui.interactor.GetAllProductsReviewsUseCase;
import com.seldetra.core.android.base_ui.view.BaseLoadDataView;
import com.seldetra.core.android.base_ui.view.ReviewsView;
import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.networks.magento.model.ReviewDTO;

import java.util.List;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class ReviewsPresenter  implements BasePresenter {
    /**
     * Unlike the other fields this is not final, because destroy sets it to null. The observers
     * read it when their callbacks run.
     */
    private ReviewsView reviewsView;
    private final ErrorHandler errorHandler;
    private final GetAllProductsReviewsUseCase getAllProductsReviewsUseCase;
    private final AddNewProductReviewUseCase addNewProductReviewUseCase;

    public ReviewsPresenter(final ReviewsView reviewsView, final BaseActivity baseActivity){
        this.reviewsView = reviewsView;
        this.errorHandler = baseActivity.getErrorHandler();
        this.getAllProductsReviewsUseCase = new GetAllProductsReviewsUseCase(Schedulers.io(), AndroidSchedulers.mainThread(), baseActivity.provideOldMagentoService());
        this.addNewProductReviewUseCase = new AddNewProductReviewUseCase(Schedulers.io(), AndroidSchedulers.mainThread(), baseActivity.provideOldMagentoService());
    }

    @Override
    public void resume() {
        // nothing to do here
    }

    @Override
    public void pause() {
        // nothing to do here
    }

    @Override
    public void destroy() {
        this.reviewsView = null;
        getAllProductsReviewsUseCase.dispose();
        addNewProductReviewUseCase.dispose();
    }

    public void getAllReviewsList(int productId){
        this.reviewsView.showLoading();
        this.getAllProductsReviewsUseCase.execute(new GetAllProductsObserver(), productId);
    }

    /**
     * NewReviewParam.forParam bundles the four values, which are passed on unchanged. ratingList
     * is a single String here, so the caller must supply it already in the form the use case
     * expects.
     */
    public void addNewReview(int productId, String nickName, String ratingList, String review){
        this.reviewsView.showLoading();
        this.addNewProductReviewUseCase.execute(new ConfirmAddNewReviewObserver(), AddNewProductReviewUseCase.NewReviewParam.forParam(productId, nickName, ratingList, review));
    }

    public class GetAllProductsObserver extends DefaultObserver<List<ReviewDTO>> {
        @Override
        public ErrorHandler getErrorHandler() {
            return errorHandler;
        }

        @Override
        public BaseLoadDataView getView() {
            return reviewsView;
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }

        /**
         * Only hides loading; nothing in this class tells the user that the reviews failed to
         * load.
         */
        @Override
        public void onError(final Throwable e) {
            super.onError(e);
            reviewsView.hideLoading();
        }

        @Override
        public void onNext(final List<ReviewDTO> userDto) {
            super.onNext(userDto);
            reviewsView.hideLoading();
            reviewsView.showAllReviews(userDto);
        }
    }

    public class ConfirmAddNewReviewObserver extends DefaultObserver<Boolean> {
        @Override
        public ErrorHandler getErrorHandler() {
            return errorHandler;
        }

        @Override
        public BaseLoadDataView getView() {
            return reviewsView;
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onError(final Throwable e) {
            super.onError(e);
            reviewsView.hideLoading();
        }

        /**
         * The Boolean goes straight to confirmAddNewReview. A false result therefore still reaches
         * the view as a normal onNext, which is separate from the onError path.
         */
        @Override
        public void onNext(final Boolean confirm) {
            super.onNext(confirm);
            reviewsView.hideLoading();
            reviewsView.confirmAddNewReview(confirm);
        }
    }
}
