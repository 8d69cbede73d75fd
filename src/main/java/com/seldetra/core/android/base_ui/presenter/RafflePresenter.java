/*
 * Presents drawing data for MainRaffleView. Each load method shows loading and starts a use case,
 * and an inner observer hides loading and passes the list or single item to the view. Both
 * observers share one error path: needUpdateApp may show an upgrade dialog and stop; otherwise an
 * HTTP 401 opens login and any other failure shows a fixed message. The view field is shared by
 * the presenter and its observers, and destroy clears it and disposes both use cases.
 */
package com.seldetra.core.android.base_ui.presenter;

import com.seldetra.core.android.base_ui.activity.BaseActivity;
import com.seldetra.core.android.base_ui.interactor.DefaultObserver;
import com.seldetra.core.android.base_ui.interactor.RaffleGetArchiveListUseCase;
import com.seldetra.core.android.base_ui.interactor.RaffleGetViewUseCase;
import com.seldetra.core.android.base_ui.view.BaseLoadDataView;
import com.seldetra.core.android.base_ui.view.MainRaffleView;
import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.common.network.errorParser.ParsedNetworkError;
import com.seldetra.core.android.raffle.model.RaffleItem;
import com.seldetra.core.android.utils.Constant;

import java.util.List;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

import retrofit2.HttpException;

@Deprecated
public class RafflePresenter implements BasePresenter {

    /**
     * Observers read this through the outer instance when their callbacks run, not when they are
     * created. It is null once destroy has run.
     */
    private MainRaffleView mainRaffleView;
    private ErrorHandler errorHandler;
    private RaffleGetViewUseCase raffleGetViewUseCase;
    private RaffleGetArchiveListUseCase raffleGetArchiveListUseCase;

    public RafflePresenter(MainRaffleView mainRaffleView, BaseActivity supportActivity){
        this.mainRaffleView = mainRaffleView;
        this.errorHandler = supportActivity.getErrorHandler();
        this.raffleGetViewUseCase = new RaffleGetViewUseCase(Schedulers.io(), AndroidSchedulers.mainThread(), supportActivity.provideOldMagentoService());
        this.raffleGetArchiveListUseCase = new RaffleGetArchiveListUseCase(Schedulers.io(), AndroidSchedulers.mainThread(), supportActivity.provideOldMagentoService());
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
        // The view is cleared before the use cases are disposed. The load methods dereference it,
        // so they must not be called after destroy.
        this.mainRaffleView = null;
        raffleGetViewUseCase.dispose();
        raffleGetArchiveListUseCase.dispose();
    }

    public void loadRaffleArchiveList() {
        this.mainRaffleView.showLoading();
        // The archive use case gets an empty string as its parameter. Loading is shown first so
        // that hideLoading in onNext or onError closes it.
        this.raffleGetArchiveListUseCase.execute(new GetRaffleArchiveListObserver(), "");
    }

    public void loadRaffleById(long id) {
        this.mainRaffleView.showLoading();
        // The id goes to the view use case unchanged, and the result arrives on
        // GetRaffleItemObserver.
        this.raffleGetViewUseCase.execute(new GetRaffleItemObserver(), id);
    }

    /**
     * Returns true when the error was handled here. With a non-null message and an internal code
     * equal to APP_NEED_UPGRADE_HTTP_CODE, the upgrade dialog wins. Failing that, showAutomatic
     * true with a non-null message shows it as a plain error. A null error, a null message, or a
     * code of 0 with showAutomatic false returns false. Both observers pass false, so only the
     * upgrade case stops their own handling.
     */
    public boolean needUpdateApp(ParsedNetworkError parsedNetworkError, boolean showAutomatic) {
        if (parsedNetworkError != null && (parsedNetworkError.getMessage() != null && parsedNetworkError.getInternalErrorCode() != 0 && parsedNetworkError.getInternalErrorCode() == Constant.Main.APP_NEED_UPGRADE_HTTP_CODE)) {
            mainRaffleView.showNeedToUpgradeDialog(parsedNetworkError.getMessage());
            return true;
        } else if (showAutomatic && parsedNetworkError != null && parsedNetworkError.getMessage() != null) {
            mainRaffleView.showError(parsedNetworkError.getMessage());
            return true;
        }
        return false;
    }

    public class GetRaffleArchiveListObserver extends DefaultObserver<List<RaffleItem>> {

        @Override
        public ErrorHandler getErrorHandler() {
            return errorHandler;
        }

        @Override
        public BaseLoadDataView getView() {
            return mainRaffleView;
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onError(final Throwable e) {
            super.onError(e);
            mainRaffleView.hideLoading();
            // The parsed error is read after super.onError has run. A true result means the
            // upgrade dialog is up, so no second message follows.
            if (needUpdateApp(getParsedNetworkError(), false)){
                return;
            }
            // An HTTP 401 sends the user to login. Any other status, or a non-HTTP throwable, gets
            // the same fixed message.
            if (e instanceof HttpException) {
                if (((HttpException) e).code() == 401) {
                    mainRaffleView.openLogin();
                } else {
                    mainRaffleView.showError("Drawing is currently not available. Please try again later");
                }
            } else {
                mainRaffleView.showError("Drawing is currently not available. Please try again later");
            }
        }

        @Override
        public void onNext(final List<RaffleItem> raffleList) {
            super.onNext(raffleList);
            mainRaffleView.hideLoading();
            mainRaffleView.showArchiveRaffles(raffleList);
        }
    }

    /**
     * Uses the same error handling as the archive observer, but on success it shows one RaffleItem
     * instead of a list.
     */
    public class GetRaffleItemObserver extends DefaultObserver<RaffleItem> {

        @Override
        public ErrorHandler getErrorHandler() {
            return errorHandler;
        }

        @Override
        public BaseLoadDataView getView() {
            return mainRaffleView;
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onError(final Throwable e) {
            super.onError(e);
            mainRaffleView.hideLoading();
            if (needUpdateApp(getParsedNetworkError(), false)){
                return;
            }
            if (e instanceof HttpException) {
                if (((HttpException) e).code() == 401) {
                    mainRaffleView.openLogin();
                } else {
                    mainRaffleView.showError("Drawing is currently not available. Please try again later");
                }
            } else {
                mainRaffleView.showError("Drawing is currently not available. Please try again later");
            }
        }

        @Override
        public void onNext(final RaffleItem raffleList) {
            super.onNext(raffleList);
            mainRaffleView.hideLoading();
            mainRaffleView.showRaffle(raffleList);
        }
    }
}
