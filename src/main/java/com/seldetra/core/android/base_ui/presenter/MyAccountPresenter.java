/*
 * Loads the signed-in user's profile and store credit history for an account screen. Each request
 * shows loading and runs a use case on the activity's Magento service, with results delivered
 * through inner observers. Both observers send failures through one shared error routine. That
 * routine shows a message, falling back to fixed text, and sends the user to login on a 401. A
 * successful profile load is copied field by field into UserStore before the view is told to
 * refresh. destroy clears the view and disposes both use cases.
 */
package com.seldetra.core.android.base_ui.presenter;

import com.seldetra.core.android.base_ui.activity.BaseActivity;
import com.seldetra.core.android.base_ui.interactor.DefaultObserver;
import com.seldetra.core.android.base_ui.interactor.GetMagentoUserProfileInfrormationUseCase;
import com.seldetra.core.android.base_ui.interactor.GetStoreCreditHistoryUseCase;
import com.seldetra.core.android.base_ui.model.BalanceHistoryItem;
import com.seldetra.core.android.base_ui.view.BaseLoadDataView;
import com.seldetra.core.android.base_ui.view.MyAccountView;
import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.common.network.errorParser.ParsedNetworkError;
import com.seldetra.core.android.profile.model.MagentoUser;
import com.seldetra.core.android.utils.UserStore;

import java.util.List;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class MyAccountPresenter implements BasePresenter
{

    /**
     * Cleared by destroy; the observers and showError use it without null checks.
     */
    private MyAccountView myAccountView;
    private final ErrorHandler errorHandler;
    private final GetMagentoUserProfileInfrormationUseCase profileInfrormationUseCase;
    private final GetStoreCreditHistoryUseCase getStoreCreditHistoryUseCase;

    public MyAccountPresenter(MyAccountView myAccountView, BaseActivity activity) {
        this.myAccountView = myAccountView;
        this.errorHandler = activity.getErrorHandler();

        profileInfrormationUseCase = new GetMagentoUserProfileInfrormationUseCase(Schedulers.io(),
                AndroidSchedulers.mainThread(), activity.provideOldMagentoService());

        getStoreCreditHistoryUseCase = new GetStoreCreditHistoryUseCase(Schedulers.io(),
                AndroidSchedulers.mainThread(), activity.provideOldMagentoService());
    }

    @Override
    public void resume() {

    }

    @Override
    public void pause() {
    }

    @Override
    public void destroy() {
        this.myAccountView = null;
        profileInfrormationUseCase.dispose();
        getStoreCreditHistoryUseCase.dispose();
    }

    public void getStoreCreditHistory(){
        // Loading is shown unconditionally, so this must be called while a view is attached.
        myAccountView.showLoading();
        getStoreCreditHistoryUseCase.execute(new GetStoreCreditObserver(), "");
    }

    public void getUserProfile(){
        myAccountView.showLoading();
        profileInfrormationUseCase.execute(new MagentoUserProfile(), "");
    }

    public class GetStoreCreditObserver extends DefaultObserver<List<BalanceHistoryItem>> {

        @Override
        public ErrorHandler getErrorHandler() { return errorHandler; }

        @Override
        public BaseLoadDataView getView() {
            return myAccountView;
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            myAccountView.hideLoading();
            // Loading is hidden before the error is shown, so an error dialog or login redirect
            // never appears over a spinner.
            showError(getParsedNetworkError());
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onNext(List<BalanceHistoryItem> t) {
            super.onNext(t);

            myAccountView.hideLoading();
            myAccountView.showStoreCreditHistoryList(t);
        }
    }

    /**
     * A null message falls back to fixed connection text. A 401 code then also opens login after
     * the message, e.g. a 401 with no message shows the fallback text and then opens login. Any
     * other code shows only the message.
     */
    private void showError(ParsedNetworkError error){
        if (error.getMessage() != null) {
            myAccountView.showError(error.getMessage());
        } else {
            String m = "Unable to connect to servers. Please try again later.";
            myAccountView.showError(m);
        }

        // Unauthorized: send the user to log in again
        switch (error.getCode()) {
            case 401:
                myAccountView.openLogin();
                break;
        }
    }

    /**
     * Has no onComplete override, unlike the credit observer, so completion is left entirely to
     * DefaultObserver.
     */
    public class MagentoUserProfile extends DefaultObserver<MagentoUser> {

        @Override
        public ErrorHandler getErrorHandler() {
            return errorHandler;
        }

        @Override
        public BaseLoadDataView getView() {
            return myAccountView;
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            myAccountView.hideLoading();
            showError(getParsedNetworkError());
        }

        @Override
        public void onNext(MagentoUser magentoUser) {
            super.onNext(magentoUser);
            // Every profile field is stored before the view is touched, so anything the view reads
            // from UserStore during updateProfileUI already reflects this user.
            UserStore.setUserEmail(magentoUser.getEmail());
            UserStore.setMyStoreCode(magentoUser.getMyStoreCode());
            UserStore.setUserLastName(magentoUser.getLastName());
            UserStore.setUserFirstName(magentoUser.getFirstName());
            UserStore.setUserUID(magentoUser.getUid());
            UserStore.setUserRewardsPointBalance(magentoUser.getRewardPointBalanceText());
            UserStore.setUserRewardsCurrency(magentoUser.getRewardCurrencyAmountText());
            UserStore.setUserLoyaltyActivated(magentoUser.getLoyaltyCardActive());
            UserStore.setUserId(magentoUser.getId());
            UserStore.setGreenRewardsUserStatus(magentoUser.getGreenRewardsStatus());
            UserStore.setSunbitUserStatus(magentoUser.getSunbitEnabled());

            // Order matters: loading is hidden, then the UI refreshes from the stored values, and
            // only then is the user object itself shown.
            myAccountView.hideLoading();
            myAccountView.updateProfileUI();
            myAccountView.showUser(magentoUser);
        }
    }

}
