/*
 * Drives a categories screen by loading a category's CMS container and by resolving merchandizing
 * links into CMS items. Each public load method first puts the view into its loading state. It
 * then passes a fresh inner observer to a use case that was built with the io and Android
 * main-thread schedulers against the activity's Magento service. The inner observers read the
 * presenter's view and error-handler fields directly, so they report to whichever view is attached
 * when a result arrives. They hide loading on success and on error. destroy clears the view and
 * disposes every use case, so it belongs at the end of the screen's life.
 */
package com.seldetra.core.android.base_ui.presenter;

import com.seldetra.compose.ui.cmsModule.model.CMSItemsContainer;
import com.seldetra.core.android.base_ui.activity.BaseActivity;
import com.seldetra.core.android.base_ui.interactor.DefaultObserver;
import com.seldetra.core.android.base_ui.interactor.GetCMSPageByCategoryUseCase;
import com.seldetra.core.android.base_ui.interactor.GetMagentoCMSBlockUseCase;
import com.seldetra.core.android.base_ui.interactor.ParseMerchandizingUrlUseCase;
import com.seldetra.core.android.base_ui.view.BaseLoadDataView;
import com.seldetra.core.android.base_ui.view.MagentoCategoriesView;
import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.networks.magento.model.cms.MagentoBlueFootDTO;

import java.util.List;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class CategoriesPresenter implements BasePresenter
{
    /**
     * Not final because destroy sets it to null; the inner observers dereference it without
     * checks.
     */
    private MagentoCategoriesView magentoCategoriesView;
    private final GetCMSPageByCategoryUseCase getCMSPageByCategoryUseCase;
    private final GetMagentoCMSBlockUseCase getMagentoCMSBlockUseCase;
    private final ErrorHandler errorHandler;
    private final ParseMerchandizingUrlUseCase parseMerchandizingUrlUseCase;

    /**
     * The error handler and the Magento service both come from the activity, so the presenter must
     * be created after the activity can supply them.
     */
    public CategoriesPresenter(MagentoCategoriesView mainView, BaseActivity activity) {
        magentoCategoriesView = mainView;
        this.errorHandler = activity.getErrorHandler();

        getMagentoCMSBlockUseCase = new GetMagentoCMSBlockUseCase(Schedulers.io(),
                AndroidSchedulers.mainThread(), activity.provideOldMagentoService());

        getCMSPageByCategoryUseCase = new GetCMSPageByCategoryUseCase(Schedulers.io(),
                AndroidSchedulers.mainThread(), activity.provideOldMagentoService());

        parseMerchandizingUrlUseCase = new ParseMerchandizingUrlUseCase(Schedulers.io(),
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
        this.magentoCategoriesView = null;
        getMagentoCMSBlockUseCase.dispose();
        getCMSPageByCategoryUseCase.dispose();
        parseMerchandizingUrlUseCase.dispose();
    }

    /**
     * A null id is ignored entirely: no loading is shown and no request is made. Otherwise the id
     * travels as its decimal string, e.g. 42 becomes "42".
     */
    public void loadCMSPageByCategoryId (Integer categoryId) {
        if (categoryId != null){
            magentoCategoriesView.showLoading();
            getCMSPageByCategoryUseCase.execute(new GetBlueFootCMSItemsContainerObserver(), categoryId.toString());
        }
    }

    public void parseMerchandizingUrl (String merchandizingUrl) {
        // String.replace removes every occurrence of the prefix, e.g. "link:/sale/shoes" becomes
        // "/sale/shoes". A null argument throws NullPointerException here, before loading is
        // shown.
        String mLink = merchandizingUrl.replace("link:","");
        magentoCategoriesView.showLoading();
        parseMerchandizingUrlUseCase.execute(new ParseUrlObserver(),
                ParseMerchandizingUrlUseCase.ParseUrlLinkParam.forLink(mLink));
    }

    /**
     * Reduces the list result to a single item: the first element, or null when there is nothing
     * usable.
     */
    public class ParseUrlObserver extends DefaultObserver<List<MagentoBlueFootDTO>> {

        @Override
        public ErrorHandler getErrorHandler() { return errorHandler; }

        @Override
        public BaseLoadDataView getView() {
            return magentoCategoriesView;
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            magentoCategoriesView.hideLoading();
            // On error the view still receives a result, null, the same value as an empty
            // response, so it gets one showParseUrlResult call either way.
            magentoCategoriesView.showParseUrlResult(null);
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onNext(List<MagentoBlueFootDTO> t) {
            super.onNext(t);
            magentoCategoriesView.hideLoading();

            // A null or empty list yields null; a list of three items yields only the first, and
            // the rest are dropped.
            if(t != null && t.size() > 0)
                magentoCategoriesView.showParseUrlResult(t.get(0));
            else
                magentoCategoriesView.showParseUrlResult(null);
        }

    }

    public class GetBlueFootCMSItemsContainerObserver extends DefaultObserver<CMSItemsContainer> {

        @Override
        public ErrorHandler getErrorHandler() { return errorHandler; }

        @Override
        public BaseLoadDataView getView() {
            return magentoCategoriesView;
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            magentoCategoriesView.hideLoading();
        }

        @Override
        public void onComplete() {
            super.onComplete();

        }

        @Override
        public void onNext(CMSItemsContainer t) {
            super.onNext(t);

            magentoCategoriesView.hideLoading();
            // A null container still hides loading but shows nothing.
            if (t != null)
                magentoCategoriesView.showCMSBlockContainter(t);
        }

    }

}
