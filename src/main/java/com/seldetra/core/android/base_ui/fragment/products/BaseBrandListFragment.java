/*
 * Shows a list of brands with pull-to-refresh and opens a brand page when a row is tapped.
 * initView creates a MagentoProductsPresenter, sets up the adapter and starts loadBrandList; the
 * presenter answers through showBrandsList, which hands the rows to the adapter. showLoading and
 * hideLoading toggle the progress bar and the swipe gesture together, so a refresh cannot start
 * while a load is running. Most MagentoProductsView callbacks are empty because this screen only
 * shows brands. The presenter is destroyed in onDestroyView before the binding is dropped.
 */
package com.seldetra.core.android.base_ui.fragment.products;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import android.util.Log;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.activity.BaseActivity;
import com.seldetra.core.android.base_ui.adapter.BaseBrandsListAdapter;
import com.seldetra.core.android.base_ui.listener.BrandsListener;
import com.seldetra.core.android.base_ui.model.BrandItem;
import com.seldetra.core.android.base_ui.model.MagentoProducts;
import com.seldetra.core.android.base_ui.model.ProductFilterGroup;
import com.seldetra.core.android.base_ui.model.ProductItem;
import com.seldetra.core.android.base_ui.navigator.BaseNavigator;
import com.seldetra.core.android.base_ui.presenter.MagentoProductsPresenter;
import com.seldetra.core.android.base_ui.view.MagentoProductsView;
import com.seldetra.core.android.common.config.ProductConfig;
import com.seldetra.core.android.databinding.FragmentBrandsListBinding;
import com.seldetra.core.android.networks.nextopia.autocomplete.NextopiaAutocompleteDTO;
import com.seldetra.core.android.networks.searchspring.SPOption;
import com.seldetra.core.android.utils.DividerItemDecoration;
import com.seldetra.core.android.utils.UserStore;
import com.seldetra.core.android.utils.UtilFunction;
import com.seldetra.core.android.utils.layoutmanager.LinearLayoutManagerWrapContent;

import java.io.IOException;
import java.security.GeneralSecurityException;
import java.util.List;

import javax.inject.Inject;

public class BaseBrandListFragment extends Hilt_BaseBrandListFragment
        implements MagentoProductsView {

    public static final String TAG = "tag_brands_main_list";

    /**
     * Set by injection; its brand parent category id is passed with every brand page opened from
     * this list.
     */
    @Inject ProductConfig productConfig;
    protected MagentoProductsPresenter magentoProductsPresenter;
    protected BaseNavigator baseNavigator;
    /**
     * Created in initAdapter; brandsListener reads the tapped row back from it by position.
     */
    public BaseBrandsListAdapter seldetraBrandListAdapter;
    private FragmentBrandsListBinding binding;

    public BaseBrandListFragment() {}

    public static BaseBrandListFragment newInstance() {
        Bundle args = new Bundle();

        BaseBrandListFragment fragment = new BaseBrandListFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void backScreen() {
        UtilFunction.hideSoftKeyboard(requireActivity());
        super.backScreen();
    }

    /**
     * Besides hiding the progress bar, this stops a running pull-to-refresh spinner and re-enables
     * the swipe that showLoading disabled.
     */
    @Override
    public void hideLoading() {
        binding.progressBar.setVisibility(View.GONE);
        if (binding.swipe.isRefreshing()) binding.swipe.setRefreshing(false);
        binding.swipe.setEnabled(true);
    }

    /**
     * brandsListener is a field initializer, so it already exists when the adapter is built here.
     */
    public void initAdapter() {
        seldetraBrandListAdapter = new BaseBrandsListAdapter(this.brandsListener);
        LinearLayoutManagerWrapContent mLayoutManager =
                new LinearLayoutManagerWrapContent(binding.rvProductsList, LinearLayoutManager.VERTICAL, false);
        binding.rvProductsList.addItemDecoration(
                new DividerItemDecoration(binding.getRoot().getContext()));

        binding.rvProductsList.setLayoutManager(mLayoutManager);
        binding.rvProductsList.setAdapter(seldetraBrandListAdapter);
    }

    public void initView(View view) {
        baseNavigator = ((BaseActivity) requireActivity()).getNavigation();

        // If presenter creation throws a security or IO exception, it is logged and the presenter
        // stays null; loadBrandList then only hides loading, so the screen shows an empty list.
        try {
            this.magentoProductsPresenter =
                    new MagentoProductsPresenter(
                            this,
                            (BaseActivity) requireActivity(),
                            ((BaseActivity) requireActivity()).uiConfig.getAppVersionName());
        } catch (GeneralSecurityException | IOException e) {
            Log.e(TAG, "Could not create the products presenter", e);
        }

        // The adapter must be in place before the first load, because results are delivered into
        // it.
        initAdapter();
        // Pull-to-refresh goes through the same path as the first load, including the
        // null-presenter check.
        binding.swipe.setOnRefreshListener(() -> loadBrandList());

        this.loadBrandList();
    }

    /**
     * When the presenter could not be created, hideLoading still runs so a pull-to-refresh spinner
     * is stopped.
     */
    public void loadBrandList() {
        if (this.magentoProductsPresenter != null) {
            this.magentoProductsPresenter.loadBrandsList();
        } else {
            hideLoading();
        }
    }

    @Override
    public void loadMerchandize(String merchandize) {}

    @Override
    public View onCreateView(
            @NonNull LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = FragmentBrandsListBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        UtilFunction.setupParent(requireActivity(), view);
        initView(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // The presenter is released only if it was created, and before the binding is dropped.
        if (this.magentoProductsPresenter != null) this.magentoProductsPresenter.destroy();
        super.onDestroyView();
        binding = null;
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        int itemId = item.getItemId();
        // The search action opens the autocomplete search page with an empty query string.
        if (itemId == R.id.action_search) {
            baseNavigator.openAutoCompleteSearchPage(
                    (BaseActivity) requireActivity(), "", false);

            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onPause() {
        // Loading state is cleared on pause so a spinner or a disabled swipe is not left showing
        // when the user comes back.
        this.hideLoading();
        if (binding != null) {
            binding.swipe.setRefreshing(false);
            binding.swipe.destroyDrawingCache();
            binding.swipe.clearAnimation();
        }
        super.onPause();
    }

    @Override
    public void onViewCreated(@NonNull View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        onApplyWindowsInsets(view);
    }

    @Override
    public void setCurrentPage(long currentPage) {}

    @Override
    public void setTotalCount(long totalPage) {}

    @Override
    public void setupToolbar() {
        // The search action is hidden for one internal application name, compared ignoring case;
        // every other name shows it.
        boolean showSearch = !UserStore.getInternalApplicationName().equalsIgnoreCase("Brightmart");
        ((BaseActivity) requireActivity())
                .setupBackToolbarDefaults(
                        binding.sstoolbar, this, showSearch, true, true, false);
        ((BaseActivity) requireActivity()).updateProductCount(binding.sstoolbar);
    }

    @Override
    public void showBrandsList(List<BrandItem> brandItems) {
        // The brand list loaded by loadBrandsList arrives here and is passed straight to the
        // adapter.
        seldetraBrandListAdapter.updateBrandsList(brandItems);
    }

    @Override
    public void showDefaultSorting(String sortID, String sortLabel, List<SPOption> options) {}

    @Override
    public void showError(String message) {
        Snackbar snackbar = Snackbar.make(binding.mainView, message, Snackbar.LENGTH_LONG);
        snackbar.show();
    }

    /**
     * The swipe is disabled while loading so a second refresh cannot start; a running refresh
     * spinner is stopped because the progress bar takes over.
     */
    @Override
    public void showLoading() {
        binding.progressBar.setVisibility(View.VISIBLE);
        if (binding.swipe.isRefreshing()) binding.swipe.setRefreshing(false);
        binding.swipe.setEnabled(false);
    }

    @Override
    public void showProductDetail(@NonNull ProductItem product) {}

    @Override
    public void showProducts(MagentoProducts data) {}

    @Override
    public void showProductFilter(List<ProductFilterGroup> magentoProductFilters) {}

    @Override
    public void showProductSortOptions(List<SPOption> options) {}

    /**
     * Kept as a field initializer so it exists at construction time, before initAdapter passes it
     * to the adapter.
     */
    public BrandsListener brandsListener =
            new BrandsListener() {
                @Override
                public void openBrandDetail(int brandIndex) {
                    // RecyclerView.NO_POSITION means the tapped row has no adapter position, so
                    // the tap is ignored.
                    if (brandIndex != RecyclerView.NO_POSITION) {
                        String brandID = null;
                        BrandItem selectedBrand = seldetraBrandListAdapter.getBrandsItem(brandIndex);

                        // The brand value id is optional; when it is missing, null is passed as
                        // the brand id and only the name and URL category identify the brand.
                        if (selectedBrand.getBrandValueId() != null) {
                            brandID = String.valueOf(selectedBrand.getBrandValueId());
                        }

                        baseNavigator.openBrandPage(
                                (BaseActivity) requireActivity(),
                                selectedBrand.getName(),
                                selectedBrand.getUrlCategory(),
                                brandID,
                                productConfig.getBrandParentCategoryId(),
                                null);
                    }
                }
            };

    @Override
    public void showSearchAutocompleteResult(
            NextopiaAutocompleteDTO nextopiaAutocompleteDTO) {}
}
