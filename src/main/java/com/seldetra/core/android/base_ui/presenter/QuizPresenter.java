/*
 * Presenter that turns view requests for quiz links, subscriptions, payment cards, referrals,
 * reward history, summaries and store visits into RxJava use case calls, and routes each result
 * back to a QuizMainView. The request methods show the view's loading state, build any parameter
 * object a use case needs, and execute the matching use case with a fresh inner observer. The
 * observers are non-static inner classes, so they read the presenter's shared quizMainView and
 * errorHandler fields at the moment a callback arrives. On success they hide loading and hand the
 * payload to a view method; on failure most of them show the parsed network error and hide
 * loading. All use cases are created together in the constructor and disposed together in destroy,
 * which also drops the view reference.
 */
package com.seldetra.core.android.base_ui.presenter;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import com.seldetra.core.android.addressBook.model.AddressBookItem;
import com.seldetra.core.android.base_ui.activity.BaseActivity;
import com.seldetra.core.android.base_ui.interactor.CustomerVisitStoreUseCase;
import com.seldetra.core.android.base_ui.interactor.DefaultObserver;
import com.seldetra.core.android.base_ui.interactor.GetQuizMainListUseCase;
import com.seldetra.core.android.base_ui.interactor.GetSubscriptionListUseCase;
import com.seldetra.core.android.base_ui.interactor.GetSubscriptionReferralByPageUseCase;
import com.seldetra.core.android.base_ui.interactor.GetSubscriptionRewardHistoryByPageUseCase;
import com.seldetra.core.android.base_ui.interactor.SubscriptionChangePaymentsUseCase;
import com.seldetra.core.android.base_ui.interactor.SubscriptionDetailByIdUseCase;
import com.seldetra.core.android.base_ui.interactor.SubscriptionGetCardsListUseCase;
import com.seldetra.core.android.base_ui.interactor.SubscriptionGetRewardInforUseCae;
import com.seldetra.core.android.base_ui.interactor.SubscriptionLoadSummaryUseCase;
import com.seldetra.core.android.base_ui.interactor.SubscriptionMainInitUseCase;
import com.seldetra.core.android.base_ui.interactor.SubscriptionSaveAdditionalInformationUseCase;
import com.seldetra.core.android.base_ui.interactor.SubscriptionSaveCreditCardUseCase;
import com.seldetra.core.android.base_ui.interactor.SubscriptionSaveMineAddressUseCase;
import com.seldetra.core.android.base_ui.interactor.SubscriptionSavePaymentInformationUseCase;
import com.seldetra.core.android.base_ui.interactor.SubscriptionSkiPeriodUseCase;
import com.seldetra.core.android.base_ui.interactor.SubscriptionSuccessPageLoadUseCase;
import com.seldetra.core.android.base_ui.model.quiz.QuizLinkItemDTO;
import com.seldetra.core.android.base_ui.model.quiz.SubsciptionAddressResponseDTO;
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionCardsDTO;
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionDetailDTO;
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionMainInitDTO;
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionPaymentResponseDTO;
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionReferralPageDTO;
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionRewardHistoryPageDTO;
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionRewardInfoDTO;
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionSaveCardDTO;
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionSkipPeriodResponceDTO;
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionSummaryDTO;
import com.seldetra.core.android.base_ui.view.BaseLoadDataView;
import com.seldetra.core.android.base_ui.view.QuizMainView;
import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.networks.magento.model.cms.MagentoBlueFootDTO;
import com.seldetra.core.android.utils.UserStore;
import com.seldetra.core.android.utils.UtilFunction;

import io.reactivex.rxjava3.schedulers.Schedulers;

import java.util.List;

import retrofit2.HttpException;

/**
 * Implements the BasePresenter lifecycle and owns every use case it builds, so the hosting screen
 * must call destroy when it goes away.
 */
public class QuizPresenter implements BasePresenter {

    private final GetQuizMainListUseCase getQuizMainListUseCase;
    /**
     * Not final because destroy sets it to null; every observer callback dereferences this field
     * directly rather than keeping its own copy.
     */
    private QuizMainView quizMainView;
    /**
     * Taken once from the activity in the constructor and shared by every observer through
     * getErrorHandler.
     */
    private final ErrorHandler errorHandler;
    private final SubscriptionMainInitUseCase subscriptionMainInitUseCase;
    private final SubscriptionSuccessPageLoadUseCase subscriptionSuccessPageLoadUseCase;
    private final GetSubscriptionListUseCase getSubscriptionListUseCase;
    private final SubscriptionSaveCreditCardUseCase subscriptionSaveCreditCardUseCase;
    private final SubscriptionSaveMineAddressUseCase subscriptionSaveMineAddressUseCase;
    private final SubscriptionSavePaymentInformationUseCase subscriptionSavePaymentInformationUseCase;
    private final SubscriptionSaveAdditionalInformationUseCase subscriptionSaveAdditionalInformationUseCase;
    private final SubscriptionGetCardsListUseCase subscriptionGetCardsListUseCase;
    private final SubscriptionChangePaymentsUseCase subscriptionChangePaymentsUseCase;
    private final SubscriptionDetailByIdUseCase subscriptionDetailByIdUseCase;
    private final SubscriptionSkiPeriodUseCase subscriptionSkiPeriodUseCase;
    private final SubscriptionGetRewardInforUseCae subscriptionGetRewardInforUseCae;
    private final CustomerVisitStoreUseCase customerVisitStoreUseCase;
    private final GetSubscriptionReferralByPageUseCase getSubscriptionReferralByPageUseCase;
    private final GetSubscriptionRewardHistoryByPageUseCase getSubscriptionRewardHistoryByPageUseCase;
    private final SubscriptionLoadSummaryUseCase subscriptionLoadSummaryUseCase;

    /**
     * Builds all seventeen use cases eagerly, even those a screen never calls, so that destroy can
     * dispose each one unconditionally. Each use case receives the RxJava IO scheduler, the
     * Android main-thread scheduler and the service from activity.provideOldMagentoService().
     */
    public QuizPresenter(QuizMainView quizMainView, BaseActivity activity) {
        this.quizMainView = quizMainView;
        this.errorHandler = activity.getErrorHandler();
        // The three constructor arguments are repeated in the same order for every use case below;
        // a new use case added here must also be disposed in destroy.
        this.getQuizMainListUseCase = new GetQuizMainListUseCase(Schedulers.io(), AndroidSchedulers.mainThread(), activity.provideOldMagentoService());
        this.subscriptionMainInitUseCase = new SubscriptionMainInitUseCase(Schedulers.io(), AndroidSchedulers.mainThread(), activity.provideOldMagentoService());
        this.subscriptionSuccessPageLoadUseCase = new SubscriptionSuccessPageLoadUseCase(Schedulers.io(), AndroidSchedulers.mainThread(), activity.provideOldMagentoService());
        this.getSubscriptionListUseCase = new GetSubscriptionListUseCase(Schedulers.io(), AndroidSchedulers.mainThread(), activity.provideOldMagentoService());
        this.subscriptionSaveCreditCardUseCase = new SubscriptionSaveCreditCardUseCase(Schedulers.io(), AndroidSchedulers.mainThread(), activity.provideOldMagentoService());
        this.subscriptionSaveMineAddressUseCase = new SubscriptionSaveMineAddressUseCase(Schedulers.io(), AndroidSchedulers.mainThread(), activity.provideOldMagentoService());
        this.subscriptionSavePaymentInformationUseCase = new SubscriptionSavePaymentInformationUseCase(Schedulers.io(), AndroidSchedulers.mainThread(), activity.provideOldMagentoService());
        this.subscriptionSaveAdditionalInformationUseCase = new SubscriptionSaveAdditionalInformationUseCase(Schedulers.io(), AndroidSchedulers.mainThread(), activity.provideOldMagentoService());
        this.subscriptionGetCardsListUseCase = new SubscriptionGetCardsListUseCase(Schedulers.io(), AndroidSchedulers.mainThread(), activity.provideOldMagentoService());
        this.subscriptionChangePaymentsUseCase = new SubscriptionChangePaymentsUseCase(Schedulers.io(), AndroidSchedulers.mainThread(), activity.provideOldMagentoService());
        this.subscriptionDetailByIdUseCase = new SubscriptionDetailByIdUseCase(Schedulers.io(), AndroidSchedulers.mainThread(), activity.provideOldMagentoService());
        this.subscriptionSkiPeriodUseCase = new SubscriptionSkiPeriodUseCase(Schedulers.io(), AndroidSchedulers.mainThread(), activity.provideOldMagentoService());
        this.subscriptionGetRewardInforUseCae = new SubscriptionGetRewardInforUseCae(Schedulers.io(), AndroidSchedulers.mainThread(), activity.provideOldMagentoService());
        this.customerVisitStoreUseCase = new CustomerVisitStoreUseCase(Schedulers.io(), AndroidSchedulers.mainThread(), activity.provideOldMagentoService());
        this.getSubscriptionReferralByPageUseCase = new GetSubscriptionReferralByPageUseCase(Schedulers.io(), AndroidSchedulers.mainThread(), activity.provideOldMagentoService());
        this.getSubscriptionRewardHistoryByPageUseCase = new GetSubscriptionRewardHistoryByPageUseCase(Schedulers.io(), AndroidSchedulers.mainThread(), activity.provideOldMagentoService());
        this.subscriptionLoadSummaryUseCase = new SubscriptionLoadSummaryUseCase(Schedulers.io(), AndroidSchedulers.mainThread(), activity.provideOldMagentoService());
    }

    /**
     * Empty on purpose: requests already in flight are not paused or cancelled here, only in
     * destroy.
     */
    @Override
    public void resume() {

    }

    @Override
    public void pause() {

    }

    /**
     * Disposes every use case built in the constructor. Keep this
     * list and the constructor list in step when adding a use case.
     */
    @Override
    public void destroy() {
        // Releases the view so the presenter stops holding it after the screen is destroyed.
        this.quizMainView = null;
        this.getQuizMainListUseCase.dispose();
        this.subscriptionMainInitUseCase.dispose();
        this.subscriptionSuccessPageLoadUseCase.dispose();
        this.getSubscriptionListUseCase.dispose();
        this.subscriptionSaveCreditCardUseCase.dispose();
        this.subscriptionSaveMineAddressUseCase.dispose();
        this.subscriptionSavePaymentInformationUseCase.dispose();
        this.subscriptionSaveAdditionalInformationUseCase.dispose();
        this.subscriptionGetCardsListUseCase.dispose();
        this.subscriptionChangePaymentsUseCase.dispose();
        this.subscriptionDetailByIdUseCase.dispose();
        this.subscriptionSkiPeriodUseCase.dispose();
        this.subscriptionGetRewardInforUseCae.dispose();
        this.getSubscriptionReferralByPageUseCase.dispose();
        this.getSubscriptionRewardHistoryByPageUseCase.dispose();
        this.subscriptionLoadSummaryUseCase.dispose();
        this.customerVisitStoreUseCase.dispose();
    }

    //LOAD QUIZ LINK MAIN LIST
    public void loadQuizLinkMainList() {
        // Loading is shown before execute, and GetQuizLinkObserver hides it on either the success
        // path or the error path.
        this.quizMainView.showLoading();
        this.getQuizMainListUseCase.execute(new GetQuizLinkObserver(), "");
    }

    public void loadSubscriptionRewardsInformation() {
        this.quizMainView.showLoading();
        // The reward information result is delivered through
        // SubscriptionGetRewardInformationObserver to showRewardInformation.
        this.subscriptionGetRewardInforUseCae.execute(new SubscriptionGetRewardInformationObserver(), "");

    }

    public void loadSubscriptionList() {
        this.quizMainView.showLoading();
        // The result arrives as a list of SubscriptionMainInitDTO, the same item type that
        // initSubscriptionMine receives as a single object.
        this.getSubscriptionListUseCase.execute(new GetSubscriptionListObserver(), "");
    }

    public void loadSubscriptionDetail(String reference_id) {
        this.quizMainView.showLoading();
        // reference_id is passed unchanged as the use case parameter; the detail is shown through
        // GetSubscriptionDetailObserver.
        this.subscriptionDetailByIdUseCase.execute(new GetSubscriptionDetailObserver(), reference_id);
    }

    public void loadSubscriptionCardsList() {
        this.quizMainView.showLoading();
        // Also called from SubscriptionSaveCreditCardObserver after a card is saved, which is how
        // the card list refreshes on its own after a save.
        this.subscriptionGetCardsListUseCase.execute(new SubscriptionGetCreditCardsListObserver(), "");
    }

    public void loadSubscriptionReferralPage(Integer mPage) {
        // A null page is ignored entirely: no loading indicator is shown and no request is made. A
        // page value of 3, for example, is sent to the use case as the string "3".
        if (mPage != null) {
            this.quizMainView.showLoading();
            this.getSubscriptionReferralByPageUseCase.execute(new SubscriptionReferralPageObserver(), String.valueOf(mPage));
        }
    }

    public void loadSubscriptionRewardHistoryPage(Integer mPage) {
        // Same null guard as the referral page: a null page makes no request, and any other value
        // is passed on as its decimal string.
        if (mPage != null) {
            this.quizMainView.showLoading();
            this.getSubscriptionRewardHistoryByPageUseCase.execute(new SubscriptionRewardHistoryPageObserver(), String.valueOf(mPage));
        }
    }

    public void loadSubscriptionSuccessPage(String mPage_id) {
        this.quizMainView.showLoading();
        // The page id is passed through as is; GetCMSItemObserver shows the returned
        // MagentoBlueFootDTO through showSuccesfullPage.
        this.subscriptionSuccessPageLoadUseCase.execute(new GetCMSItemObserver(), mPage_id);
    }

    //INIT SUBSCRIPTION MAIN
    public void initSubscriptionMine(int cintrollerID) {
        this.quizMainView.showLoading();
        // The controller id is wrapped by createSubscriptionInitParam, and
        // SubscriptionInitMineObserver delivers the result to showInitQuizMain.
        SubscriptionMainInitUseCase.SubscriptionMainInitParam param = SubscriptionMainInitUseCase.SubscriptionMainInitParam.createSubscriptionInitParam(cintrollerID);
        this.subscriptionMainInitUseCase.execute(new SubscriptionInitMineObserver(), param);
    }

    public void saveSubscriptionAddress(AddressBookItem mOriginBillingAddress, AddressBookItem mOriginShippingAddress, String agree, Boolean mSameAsBilling, String note) {
        this.quizMainView.showLoading();
        // Disables the list interface while the save runs; SubscriptionSaveAddressObserver turns
        // it back on in both onNext and onError, so the two calls must stay paired.
        this.quizMainView.showDisableListInterface(true);
        // Both addresses are passed as given, together with the agree flag, the same-as-billing
        // flag and the note, in the order forAddressParam expects.
        SubscriptionSaveMineAddressUseCase.SubscriptionSaveAddressParam param = SubscriptionSaveMineAddressUseCase.SubscriptionSaveAddressParam.forAddressParam(mOriginBillingAddress, mOriginShippingAddress, agree, mSameAsBilling, note);
        this.subscriptionSaveMineAddressUseCase.execute(new SubscriptionSaveAddressObserver(), param);
    }

    public void saveSubscriptionCreditCardNonce(int vendorId, String mCreditCardNonce) {
        this.quizMainView.showLoading();
        // Pairs the vendor id with the card nonce. On success the observer does not show the save
        // result; it starts a fresh card list load instead.
        SubscriptionSaveCreditCardUseCase.SaveSubscriptionCreditCardParam param = SubscriptionSaveCreditCardUseCase.SaveSubscriptionCreditCardParam.forParam(vendorId, mCreditCardNonce);
        this.subscriptionSaveCreditCardUseCase.execute(new SubscriptionSaveCreditCardObserver(), param);
    }

    public void savePaymentInformation(AddressBookItem mOriginBillingAddress, AddressBookItem mOriginShippingAddress, String mPaymentNonce, Boolean mSameAsBilling, String additional_delivery_Date, String card_savedCards, String card_number, String card_exp_month, String card_exp_year) {
        this.quizMainView.showLoading();
        // The nine arguments go to forParam in the same order as this method's parameters, so
        // reordering either list silently swaps values of the same type, such as the card number
        // and the expiry fields, which are all Strings.
        SubscriptionSavePaymentInformationUseCase.SubscriptionSavePaymentInformationParam param = SubscriptionSavePaymentInformationUseCase.SubscriptionSavePaymentInformationParam.forParam(
                mOriginBillingAddress,
                mOriginShippingAddress,
                mPaymentNonce,
                mSameAsBilling,
                additional_delivery_Date,
                card_savedCards,
                card_number,
                card_exp_month,
                card_exp_year
        );

        this.subscriptionSavePaymentInformationUseCase.execute(new SubscriptionSavePaymentInformationObserver(), param);
    }

    public void saveSubscriptionAdditionalInformation(String delivery_date, String additional_delivery_note) {
        this.quizMainView.showLoading();
    }

    public void changePaymentInformation(String book_AddressID, String card_id, String pay_delivery_Date) {
        this.quizMainView.showLoading();
        // Takes plain id strings for the address book entry and the card rather than full address
        // objects, unlike savePaymentInformation; its result goes to
        // showChangePaymentInforamtionResult.
        SubscriptionChangePaymentsUseCase.SubscriptionChangePaymentParam param = SubscriptionChangePaymentsUseCase.SubscriptionChangePaymentParam.forParam(book_AddressID, card_id, pay_delivery_Date);
        this.subscriptionChangePaymentsUseCase.execute(new SubscriptionChangePaymentInformationObserver(), param);
    }

    public void loadSubscriptionSummary(AddressBookItem mOriginBillingAddress, AddressBookItem mOriginShippingAddress, String agree, Boolean mSameAsBilling, String additional_delivery_Date, Boolean card_savedCards) {
        this.quizMainView.showLoading();
        // forSummaryParam takes the agree string last, after the card flag, while this method
        // receives it third; keep that mapping when editing the argument list. card_savedCards
        // here is a Boolean, not the String used by savePaymentInformation.
        SubscriptionLoadSummaryUseCase.SubscriptionSummaryParam summaryParam = SubscriptionLoadSummaryUseCase.SubscriptionSummaryParam.forSummaryParam(
                mOriginBillingAddress,
                mOriginShippingAddress,
                mSameAsBilling,
                additional_delivery_Date,
                card_savedCards,
                agree
        );
        this.subscriptionLoadSummaryUseCase.execute(new SubscriptionSummaryObserver(), summaryParam);
    }

    public void applyVisitToStore() {
        this.quizMainView.showLoading();
        // The stored sub-store value is read twice: once for the numeric check and once for
        // parsing. A stored value of "12" becomes 12; any value that UtilFunction.isNumericInteger
        // rejects becomes -1 instead of making Integer.parseInt throw.
        int parsingInt = UtilFunction.isNumericInteger(UserStore.getSubStore()) ? Integer.parseInt(UserStore.getSubStore()) : -1;
        // The parsed store id is sent together with the stored sub-vendor value, and the Boolean
        // result reaches the view through showVisitStoreResult.
        this.customerVisitStoreUseCase.execute(new SubsriptionVisitStoreObserver(),
                CustomerVisitStoreUseCase.CustomerVisitStoreParam.forParam(parsingInt, UserStore.getSubVendor()));
    }

    public void skipSubscriptionPeriod(Boolean mIsSkip, String mSubscribeId) {
        this.quizMainView.showLoading();
        // The skip flag and the subscription id are packed into the use case's Param; the response
        // is shown through showSkipPeriodResult.
        SubscriptionSkiPeriodUseCase.Param param = SubscriptionSkiPeriodUseCase.Param.forParam(mIsSkip, mSubscribeId);
        this.subscriptionSkiPeriodUseCase.execute(new SubscriptionSkipPeriodObserver(), param);
    }

    /**
     * Serves as the template for every observer below: getErrorHandler and getView hand the
     * presenter's shared fields to DefaultObserver, onNext hides loading and then shows the
     * payload, and onError shows the parsed error and then hides loading.
     */
    public class GetQuizLinkObserver extends DefaultObserver<List<QuizLinkItemDTO>> {
        /**
         * A private constructor limits creation to the enclosing presenter, and as a non-static
         * inner class each instance is tied to that presenter's fields.
         */
        private GetQuizLinkObserver() {
        }

        @Override
        public ErrorHandler getErrorHandler() {
            return errorHandler;
        }

        @Override
        public BaseLoadDataView getView() {
            return quizMainView;
        }

        @Override
        public void onNext(List<QuizLinkItemDTO> items) {
            // The superclass hooks run first in each callback, before the view is updated.
            super.onNext(items);
            quizMainView.hideLoading();
            quizMainView.showQuizMainLinkList(items);
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // getParsedNetworkError comes from DefaultObserver and provides the message shown for
            // any failure of the quiz link request.
            quizMainView.showError(getParsedNetworkError().getMessage());
            quizMainView.hideLoading();
        }
    }

    /**
     * Delivers the page content for loadSubscriptionSuccessPage.
     */
    public class GetCMSItemObserver extends DefaultObserver<MagentoBlueFootDTO> {
        private GetCMSItemObserver() {
        }

        @Override
        public ErrorHandler getErrorHandler() {
            return errorHandler;
        }

        @Override
        public BaseLoadDataView getView() {
            return quizMainView;
        }

        @Override
        public void onNext(MagentoBlueFootDTO items) {
            super.onNext(items);
            quizMainView.hideLoading();
            // A null payload still hides loading but leaves the page untouched, so the view
            // receives nothing for that response.
            if (items != null) {
                quizMainView.showSuccesfullPage(items);
            }
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            quizMainView.showError(getParsedNetworkError().getMessage());
            quizMainView.hideLoading();
        }
    }

    /**
     * Passes the reward information payload straight to showRewardInformation with no checks.
     */
    public class SubscriptionGetRewardInformationObserver extends DefaultObserver<SubscriptionRewardInfoDTO> {
        private SubscriptionGetRewardInformationObserver() {
        }

        @Override
        public ErrorHandler getErrorHandler() {
            return errorHandler;
        }

        @Override
        public BaseLoadDataView getView() {
            return quizMainView;
        }

        @Override
        public void onNext(SubscriptionRewardInfoDTO items) {
            super.onNext(items);
            quizMainView.hideLoading();
            quizMainView.showRewardInformation(items);
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            quizMainView.showError(getParsedNetworkError().getMessage());
            quizMainView.hideLoading();
        }
    }

    /**
     * Hands the whole subscription list to showSubscriptionList without filtering; an empty list
     * is passed through as is.
     */
    public class GetSubscriptionListObserver extends DefaultObserver<List<SubscriptionMainInitDTO>> {
        private GetSubscriptionListObserver() {
        }

        @Override
        public ErrorHandler getErrorHandler() {
            return errorHandler;
        }

        @Override
        public BaseLoadDataView getView() {
            return quizMainView;
        }

        @Override
        public void onNext(List<SubscriptionMainInitDTO> items) {
            super.onNext(items);
            quizMainView.hideLoading();
            quizMainView.showSubscriptionList(items);
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            quizMainView.showError(getParsedNetworkError().getMessage());
            quizMainView.hideLoading();
        }
    }

    /**
     * Receives one SubscriptionDetailDTO for the reference id requested in loadSubscriptionDetail.
     */
    public class GetSubscriptionDetailObserver extends DefaultObserver<SubscriptionDetailDTO> {
        private GetSubscriptionDetailObserver() {
        }

        @Override
        public ErrorHandler getErrorHandler() {
            return errorHandler;
        }

        @Override
        public BaseLoadDataView getView() {
            return quizMainView;
        }

        @Override
        public void onNext(SubscriptionDetailDTO item) {
            super.onNext(item);
            quizMainView.hideLoading();
            quizMainView.showSubscriptionDetail(item);
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            quizMainView.showError(getParsedNetworkError().getMessage());
            quizMainView.hideLoading();
        }
    }

    /**
     * Has no explicit constructor, so it uses the default one, unlike most of the observers here.
     * It ends the loading state opened either by loadSubscriptionCardsList or by the chained
     * reload that follows a card save.
     */
    public class SubscriptionGetCreditCardsListObserver extends DefaultObserver<List<SubscriptionCardsDTO>> {
        @Override
        public ErrorHandler getErrorHandler() {
            return errorHandler;
        }

        @Override
        public BaseLoadDataView getView() {
            return quizMainView;
        }

        @Override
        public void onNext(List<SubscriptionCardsDTO> items) {
            super.onNext(items);
            quizMainView.hideLoading();
            quizMainView.showSubscriptionCreditCardList(items);
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            quizMainView.showError(getParsedNetworkError().getMessage());
            quizMainView.hideLoading();
        }
    }

    /**
     * Shows one referral page per response; the page number itself is not stored here, so tracking
     * which page comes next is left to the view.
     */
    public class SubscriptionReferralPageObserver extends DefaultObserver<SubscriptionReferralPageDTO> {
        private SubscriptionReferralPageObserver() {
        }

        @Override
        public ErrorHandler getErrorHandler() {
            return errorHandler;
        }

        @Override
        public BaseLoadDataView getView() {
            return quizMainView;
        }

        @Override
        public void onNext(SubscriptionReferralPageDTO item) {
            super.onNext(item);
            quizMainView.hideLoading();
            quizMainView.showReferralPage(item);
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            quizMainView.showError(getParsedNetworkError().getMessage());
            quizMainView.hideLoading();
        }
    }

    /**
     * Mirrors the referral observer, delivering one reward history page to showReardHistoryPage.
     */
    public class SubscriptionRewardHistoryPageObserver extends DefaultObserver<SubscriptionRewardHistoryPageDTO> {
        private SubscriptionRewardHistoryPageObserver() {
        }

        @Override
        public ErrorHandler getErrorHandler() {
            return errorHandler;
        }

        @Override
        public BaseLoadDataView getView() {
            return quizMainView;
        }

        @Override
        public void onNext(SubscriptionRewardHistoryPageDTO item) {
            super.onNext(item);
            quizMainView.hideLoading();
            quizMainView.showReardHistoryPage(item);
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            quizMainView.showError(getParsedNetworkError().getMessage());
            quizMainView.hideLoading();
        }
    }

    /**
     * Ties a card save to a card list refresh instead of showing a result of its own.
     */
    public class SubscriptionSaveCreditCardObserver extends DefaultObserver<SubscriptionSaveCardDTO> {
        private SubscriptionSaveCreditCardObserver() {
        }

        @Override
        public ErrorHandler getErrorHandler() {
            return errorHandler;
        }

        @Override
        public BaseLoadDataView getView() {
            return quizMainView;
        }

        @Override
        public void onNext(SubscriptionSaveCardDTO items) {
            // Neither the superclass hook runs nor loading is hidden here;
            // loadSubscriptionCardsList calls showLoading again and starts the card list request,
            // so the indicator stays on until SubscriptionGetCreditCardsListObserver finishes. The
            // saved card payload is not used.
            loadSubscriptionCardsList();
            //load cards
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // HTTP failures produce a card-specific message. Any other Throwable, such as a
            // connection error that reaches onError without an HTTP response, shows the parsed
            // network error.
            if (e instanceof HttpException) {
                // The status is read from the Retrofit HttpException. A 503 response selects the
                // server-unavailable message, and any other status, such as 400 or 500, selects
                // the invalid-card message.
                int code = ((HttpException) e).code();
                if (code != 503) {
                    quizMainView.showError("Invalid credit card data, please try again.");
                } else {
                    quizMainView.showError("Server is currently not available. Please try again later.");
                }
            } else {
                quizMainView.showError(getParsedNetworkError().getMessage());
            }
            quizMainView.hideLoading();
        }
    }

    /**
     * Completes the address save begun in saveSubscriptionAddress, including re-enabling the list
     * interface that the save disabled.
     */
    public class SubscriptionSaveAddressObserver extends DefaultObserver<SubsciptionAddressResponseDTO> {
        private SubscriptionSaveAddressObserver() {
        }

        @Override
        public ErrorHandler getErrorHandler() {
            return errorHandler;
        }

        @Override
        public BaseLoadDataView getView() {
            return quizMainView;
        }

        @Override
        public void onNext(SubsciptionAddressResponseDTO items) {
            super.onNext(items);
            // Re-enables the list before hiding loading and showing the result, so the view is
            // usable again by the time it receives the saved address response.
            quizMainView.showDisableListInterface(false);
            quizMainView.hideLoading();
            quizMainView.showSaveAddressBookResult(items);
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // The list is re-enabled on failure too; without this the interface would stay
            // disabled after a failed save.
            quizMainView.showDisableListInterface(false);
            quizMainView.showError(getParsedNetworkError().getMessage());
            quizMainView.hideLoading();
        }
    }

    /**
     * Delivers the initial subscription data requested by initSubscriptionMine to
     * showInitQuizMain.
     */
    public class SubscriptionInitMineObserver extends DefaultObserver<SubscriptionMainInitDTO> {
        private SubscriptionInitMineObserver() {
        }

        @Override
        public ErrorHandler getErrorHandler() {
            return errorHandler;
        }

        @Override
        public BaseLoadDataView getView() {
            return quizMainView;
        }

        @Override
        public void onNext(SubscriptionMainInitDTO items) {
            super.onNext(items);
            quizMainView.hideLoading();
            quizMainView.showInitQuizMain(items);
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            quizMainView.hideLoading();
        }
    }

    /**
     * Has only the default constructor. onNext skips the superclass hook and goes straight to
     * hiding loading and showing the change-payment result.
     */
    public class SubscriptionChangePaymentInformationObserver extends DefaultObserver<SubscriptionPaymentResponseDTO> {
        @Override
        public ErrorHandler getErrorHandler() {
            return errorHandler;
        }

        @Override
        public BaseLoadDataView getView() {
            return quizMainView;
        }

        /**
         * Uses the same response type as the save-payment observer but calls a different view
         * method, which lets the view tell a change apart from a first save.
         */
        @Override
        public void onNext(SubscriptionPaymentResponseDTO items) {
            quizMainView.hideLoading();
            quizMainView.showChangePaymentInforamtionResult(items);
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            quizMainView.showError(getParsedNetworkError().getMessage());
            quizMainView.hideLoading();
        }
    }

    /**
     * Same shape as the change-payment observer, but reports to showSavePaymentInforamtionResult
     * and is only created by savePaymentInformation.
     */
    public class SubscriptionSavePaymentInformationObserver extends DefaultObserver<SubscriptionPaymentResponseDTO> {
        @Override
        public void onNext(SubscriptionPaymentResponseDTO items) {
            quizMainView.hideLoading();
            quizMainView.showSavePaymentInforamtionResult(items);
        }

        @Override
        public ErrorHandler getErrorHandler() {
            return errorHandler;
        }

        @Override
        public BaseLoadDataView getView() {
            return quizMainView;
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            quizMainView.showError(getParsedNetworkError().getMessage());
            quizMainView.hideLoading();
        }
    }

    /**
     * Reports the outcome of skipSubscriptionPeriod through showSkipPeriodResult.
     */
    public class SubscriptionSkipPeriodObserver extends DefaultObserver<SubscriptionSkipPeriodResponceDTO> {
        private SubscriptionSkipPeriodObserver() {
        }

        @Override
        public ErrorHandler getErrorHandler() {
            return errorHandler;
        }

        @Override
        public BaseLoadDataView getView() {
            return quizMainView;
        }

        @Override
        public void onNext(SubscriptionSkipPeriodResponceDTO item) {
            super.onNext(item);
            quizMainView.hideLoading();
            quizMainView.showSkipPeriodResult(item);
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            quizMainView.showError(getParsedNetworkError().getMessage());
            quizMainView.hideLoading();
        }
    }

    /**
     * Typed on Boolean because the visit-store use case emits a single flag rather than a DTO.
     */
    public class SubsriptionVisitStoreObserver extends DefaultObserver<Boolean> {
        private SubsriptionVisitStoreObserver() {

        }

        @Override
        public ErrorHandler getErrorHandler() {
            return errorHandler;
        }

        @Override
        public BaseLoadDataView getView() {
            return quizMainView;
        }

        @Override
        public void onNext(Boolean item) {
            super.onNext(item);
            quizMainView.hideLoading();
            // The Boolean is passed on unchanged, so the view decides what a true or false result
            // means.
            quizMainView.showVisitStoreResult(item);
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            quizMainView.showError(getParsedNetworkError().getMessage());
            quizMainView.hideLoading();
        }
    }

    /**
     * Delivers the summary built from the addresses, delivery date, card flag and agree value
     * given to loadSubscriptionSummary.
     */
    public class SubscriptionSummaryObserver extends DefaultObserver<SubscriptionSummaryDTO> {

        private SubscriptionSummaryObserver() {
        }

        @Override
        public ErrorHandler getErrorHandler() {
            return errorHandler;
        }

        @Override
        public BaseLoadDataView getView() {
            return quizMainView;
        }

        @Override
        public void onNext(SubscriptionSummaryDTO items) {
            super.onNext(items);
            quizMainView.hideLoading();
            // Loading is hidden before the summary is shown, following the same order as the other
            // observers.
            quizMainView.showSubscriptionSummary(items);
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            quizMainView.showError(getParsedNetworkError().getMessage());
            quizMainView.hideLoading();
        }
    }

}
