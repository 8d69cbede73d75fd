/*
 * Loads product data for listing, search, autocomplete, detail and brand screens, and renders the
 * results into a products view. Two of the five use cases talk to services built by
 * MagentoClientOld for endpoints read from UserStore with the caller's token. The other three use
 * the activity's Magento service. Category listing and search-term listing run through different
 * use cases but share one observer type, so both paths render identically, including the
 * merchandizing redirect. Inner observers read the presenter's view and error handler. destroy
 * nulls the view and disposes all use cases.
 */
package com.seldetra.core.android.base_ui.presenter;

import com.seldetra.core.android.base_ui.activity.BaseActivity;
import com.seldetra.core.android.base_ui.interactor.DefaultObserver;
import com.seldetra.core.android.base_ui.interactor.GetBrandsListUseCase;
import com.seldetra.core.android.base_ui.interactor.GetMagentoProductsWithFilterUseCase;
import com.seldetra.core.android.base_ui.interactor.GetNextopiaProductsWithFiltersUseCase;
import com.seldetra.core.android.base_ui.interactor.GetProductDetailBySKUUseCase;
import com.seldetra.core.android.base_ui.interactor.SearchProductNextopiaAutoCompleteUseCase;
import com.seldetra.core.android.base_ui.model.BrandItem;
import com.seldetra.core.android.base_ui.model.MagentoProducts;
import com.seldetra.core.android.base_ui.model.MagentoProductsWithFilters;
import com.seldetra.core.android.base_ui.model.ProductItem;
import com.seldetra.core.android.base_ui.model.ProductsFilterResult;
import com.seldetra.core.android.base_ui.view.BaseLoadDataView;
import com.seldetra.core.android.base_ui.view.MagentoProductsView;
import com.seldetra.core.android.common.network.errorParser.ErrorHandler;
import com.seldetra.core.android.networks.magento.MagentoClientOld;
import com.seldetra.core.android.networks.nextopia.autocomplete.NextopiaAutocompleteDTO;
import com.seldetra.core.android.utils.UserStore;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.List;

import io.reactivex.rxjava3.schedulers.Schedulers;

import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;

public class MagentoProductsPresenter implements BasePresenter {
    private MagentoProductsView magentoProductsView;
    private final GetMagentoProductsWithFilterUseCase getMagentoProductsWithFilterUseCase;
    private final GetProductDetailBySKUUseCase getProductDetailBySKUUseCase;
    private final SearchProductNextopiaAutoCompleteUseCase searchProductNextopiaAutoCompleteUseCase;
    private final GetNextopiaProductsWithFiltersUseCase getNextopiaProductsWithFiltersUseCase;
    private final GetBrandsListUseCase getBrandsListUseCase;

    private final ErrorHandler errorHandler;

    /**
     * Declares GeneralSecurityException and IOException, so callers must handle them. The two
     * endpoints are read from UserStore once here, so later changes to the stored endpoints do not
     * affect this instance.
     */
    public MagentoProductsPresenter(MagentoProductsView mainView, BaseActivity activity, String token) throws GeneralSecurityException, IOException {

        this.errorHandler = activity.getErrorHandler();

        String searchEndpoint = UserStore.getEndpointAutocompleteSearch();
        String nextopiaSearchEndpoint = UserStore.getEndpointNextopiaSearch();

        this.magentoProductsView = mainView;
        getProductDetailBySKUUseCase = new GetProductDetailBySKUUseCase(Schedulers.io(),
                AndroidSchedulers.mainThread(), activity.provideOldMagentoService());

        getMagentoProductsWithFilterUseCase = new GetMagentoProductsWithFilterUseCase(Schedulers.io(),
                AndroidSchedulers.mainThread(), activity.provideOldMagentoService());

        // Autocomplete gets its own service instance for the autocomplete endpoint, authenticated
        // with the token passed in.
        searchProductNextopiaAutoCompleteUseCase = new SearchProductNextopiaAutoCompleteUseCase(
                Schedulers.io(),
                AndroidSchedulers.mainThread(),
                MagentoClientOld.getMagentoService(searchEndpoint, token));

        // Search-term product listing uses a separate service bound to the search endpoint.
        getNextopiaProductsWithFiltersUseCase = new GetNextopiaProductsWithFiltersUseCase(
                Schedulers.io(),
                AndroidSchedulers.mainThread(),
                MagentoClientOld.getMagentoService(nextopiaSearchEndpoint, token));

        getBrandsListUseCase = new GetBrandsListUseCase(Schedulers.io(),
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
        this.magentoProductsView = null;
        getProductDetailBySKUUseCase.dispose();
        getMagentoProductsWithFilterUseCase.dispose();
        searchProductNextopiaAutoCompleteUseCase.dispose();
        getNextopiaProductsWithFiltersUseCase.dispose();
        getBrandsListUseCase.dispose();
    }

    /**
     * Loading is shown only while a view is attached, but the request is sent regardless.
     */
    public void loadAutocomplete(String searchTerm) {
        if (magentoProductsView != null) {
            magentoProductsView.showLoading();
        }
        searchProductNextopiaAutoCompleteUseCase.execute(new SearchAutocompleteObserver(), searchTerm);
    }

    public void loadBrandsList() {
        if (magentoProductsView != null) {
            magentoProductsView.showLoading();
        }
        // The string "normal" is handed to the use case unchanged as its parameter.
        getBrandsListUseCase.execute(new BrandsListObserver(), "normal");
    }

    public void loadMagentoProductBySearchTerm(int pageSize, ProductsFilterResult filterResult, int currentPage, String searchTerm){
        if (magentoProductsView != null)
            magentoProductsView.showLoading();
        // The parameter is built from the search term, page size and filters only; the currentPage
        // argument is not included in what is sent.
        getNextopiaProductsWithFiltersUseCase.execute(new MagentoProductWithFilterObserver(),
                GetNextopiaProductsWithFiltersUseCase.NextopiaProductsSearchParam.forParam(searchTerm, pageSize, filterResult));
    }

    public void loadMagentoProductDetailBySku (String sku) {
        if (magentoProductsView != null)
            magentoProductsView.showLoading();
        getProductDetailBySKUUseCase.execute(new MagentoProductDetailBySkuObserver(), sku);
    }

    /**
     * Unlike the other loaders, this one calls the view without a null check, so it must not be
     * called after destroy. The parameter order is categoryId, currentPage, pageSize,
     * filterResult.
     */
    public void loadMagentoProducts (Integer categoryId, int pageSize, ProductsFilterResult filterResult, int currentPage){
        magentoProductsView.showLoading();
        getMagentoProductsWithFilterUseCase.execute(new MagentoProductWithFilterObserver(),
                GetMagentoProductsWithFilterUseCase.MagentoProductsParam.forParam(categoryId,currentPage, pageSize,filterResult));
    }

    /**
     * Delivers the brand list as-is to the view; on error it shows the parsed network message
     * before hiding loading.
     */
    public final class BrandsListObserver extends DefaultObserver<List<BrandItem>> {

        @Override
        public ErrorHandler getErrorHandler() { return errorHandler; }

        @Override
        public BaseLoadDataView getView() {
            return magentoProductsView;
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            // The parsed error is read after super.onError has run with the throwable.
            magentoProductsView.showError(getParsedNetworkError().getMessage());
            magentoProductsView.hideLoading();
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onNext(List<BrandItem> t) {
            super.onNext(t);
            magentoProductsView.hideLoading();
            magentoProductsView.showBrandsList(t);
        }
    }

    /**
     * Both callbacks check for a detached view, so a response arriving after destroy is silently
     * dropped.
     */
    public final class SearchAutocompleteObserver extends DefaultObserver<NextopiaAutocompleteDTO> {

        @Override
        public ErrorHandler getErrorHandler() { return errorHandler; }

        @Override
        public BaseLoadDataView getView() {
            return magentoProductsView;
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            if (magentoProductsView != null) {
                magentoProductsView.hideLoading();
            }
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onNext(NextopiaAutocompleteDTO t) {
            super.onNext(t);

            if (magentoProductsView != null) {
                magentoProductsView.hideLoading();
                magentoProductsView.showSearchAutocompleteResult(t);
            }
        }

    }

    /**
     * Shows a single product's detail; it follows the same error order as the brand observer:
     * message first, then hide loading.
     */
    public final class MagentoProductDetailBySkuObserver extends DefaultObserver<ProductItem> {

        @Override
        public ErrorHandler getErrorHandler() { return errorHandler; }

        @Override
        public BaseLoadDataView getView() {
            return magentoProductsView;
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            magentoProductsView.showError(getParsedNetworkError().getMessage());
            magentoProductsView.hideLoading();
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onNext(ProductItem t) {
            super.onNext(t);
            magentoProductsView.hideLoading();
            magentoProductsView.showProductDetail(t);
        }
    }

    /**
     * Renders a filtered listing in one of two modes: a merchandizing redirect, or products plus
     * sorting and filters.
     */
    public final class MagentoProductWithFilterObserver extends DefaultObserver<MagentoProductsWithFilters> {

        @Override
        public ErrorHandler getErrorHandler() { return errorHandler; }

        @Override
        public BaseLoadDataView getView() {
            return magentoProductsView;
        }

        @Override
        public void onError(Throwable e) {
            super.onError(e);
            magentoProductsView.showError(getParsedNetworkError().getMessage());
            magentoProductsView.hideLoading();
        }

        @Override
        public void onComplete() {
            super.onComplete();
        }

        @Override
        public void onNext(MagentoProductsWithFilters t) {
            super.onNext(t);
            magentoProductsView.hideLoading();

            // A non-empty merchandizing value wins outright: the view loads it, and products,
            // sorting and filters in the same response are all ignored. An empty string counts as
            // no merchandizing.
            if (t.getMerchandizing() != null && !t.getMerchandizing().equalsIgnoreCase("")){
                magentoProductsView.loadMerchandize(t.getMerchandizing());
            } else {
                // With null products, the page, total and sorting updates are skipped, but filters
                // below are still shown.
                MagentoProducts magentoProducts = t.getProducts();
                if (t.getProducts() != null) {
                    // Page and total count come from the paginator before the products are shown,
                    // e.g. a paginator at page 2 of 57 products sets 2 and 57, then renders.
                    magentoProductsView.setCurrentPage(magentoProducts.getProductsFilterPaginator().getCurrentPage());
                    magentoProductsView.setTotalCount(magentoProducts.getProductsFilterPaginator().getTotalProductCount());
                    magentoProductsView.showProducts(magentoProducts);

                    // Sort options are only shown together with the first page
                    if (t.getSortingOptions() != null && magentoProducts.getProductsFilterPaginator().getCurrentPage() == 1){
                        magentoProductsView.showProductSortOptions(t.getSortingOptions());
                        // The default key and direction are passed together with the full options
                        // list, so the view can match the default against the available options.
                        magentoProductsView.showDefaultSorting(t.getDefaultSortKey(), t.getDefaultSortDirection(), t.getSortingOptions());
                    }
                }

                // Filters are applied independently of products, so a response carrying only
                // filters still updates them.
                if (t.getFilters() != null) {
                    magentoProductsView.showProductFilter(t.getFilters());
                }
            }
        }
    }



}
