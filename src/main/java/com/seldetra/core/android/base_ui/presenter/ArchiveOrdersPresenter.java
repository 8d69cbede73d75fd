/*
 * Fetches the user's archived orders from the old system and shows them on a view. A call to
 * loadOldSystemArchiveOrders shows a loading indicator and starts the use case. Its observer hides
 * the loader on every outcome and then either passes the list to the view or shows the parsed
 * error message. destroy disposes the use case and drops the view.
 */
package com.seldetra.core.android.base_ui.presenter;

import com.seldetra.core.android.base_ui.activity.BaseActivity;
import com.seldetra.core.android.base_ui.interactor.DefaultObserver;
import com.seldetra.core.android.base_ui.interactor.GetOldSystemArchiveOrdersUseCase;
import com.seldetra.core.android.base_ui.model.OldSystemArchiveItem;
import com.seldetra.core.android.base_ui.view.ArchiveOrdersView;
import com.seldetra.core.android.base_ui.view.BaseLoadDataView;
import com.seldetra.core.android.common.network.errorParser.ErrorHandler;

import java.util.List;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class ArchiveOrdersPresenter implements BasePresenter {

    private final ErrorHandler errorHandler;
    private final GetOldSystemArchiveOrdersUseCase getOldSystemArchiveOrdersUseCase;
    /**
     * Not final because destroy sets it to null.
     */
    private ArchiveOrdersView archiveOrdersView;

    public ArchiveOrdersPresenter(final ArchiveOrdersView archiveOrdersView, final BaseActivity activity) {
        this.archiveOrdersView = archiveOrdersView;
        this.errorHandler = activity.getErrorHandler();
        // Built with RxJava's single-thread scheduler, the Android main-thread scheduler and the
        // activity's service.
        this.getOldSystemArchiveOrdersUseCase = new GetOldSystemArchiveOrdersUseCase(Schedulers.single(), AndroidSchedulers.mainThread(), activity.provideOldMagentoService());
    }

    public void loadOldSystemArchiveOrders() {
        archiveOrdersView.showLoading();
        // The loader shown here is hidden by onNext, onComplete or onError.
        getOldSystemArchiveOrdersUseCase.execute(new OldSystemArchiveOrdersObserver(), "");
    }

    @Override public void destroy() {
        this.getOldSystemArchiveOrdersUseCase.dispose();
        this.archiveOrdersView = null;
    }

    @Override public void resume() {

    }

    @Override public void pause() {

    }

    /**
     * Unlike the address book observer, onNext here does not call super.onNext.
     */
    private final class OldSystemArchiveOrdersObserver extends DefaultObserver<List<OldSystemArchiveItem>> {

        @Override public ErrorHandler getErrorHandler() {
            return errorHandler;
        }

        @Override public BaseLoadDataView getView() {
            return archiveOrdersView;
        }

        @Override public void onComplete() {
            archiveOrdersView.hideLoading();
            super.onComplete();
        }

        @Override public void onError(Throwable e) {
            // super.onError runs before getParsedNetworkError is read for the message.
            super.onError(e);
            archiveOrdersView.hideLoading();
            archiveOrdersView.showError(getParsedNetworkError().getMessage());
        }

        @Override public void onNext(List<OldSystemArchiveItem> oldSystemCategoriesResponseList) {
            archiveOrdersView.hideLoading();
            // The list is passed to the view as received, with no null or empty check here.
            archiveOrdersView.showArchiveOrders(oldSystemCategoriesResponseList);
        }
    }

}
