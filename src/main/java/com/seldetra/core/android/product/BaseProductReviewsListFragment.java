/*
 * Shows every review for one product in a pull-to-refresh list. A presenter created in
 * onCreateView loads the reviews using the product id from the arguments. The presenter then calls
 * back through the view interface to show or hide loading, to push the list into the adapter and
 * to report errors. The swipe gesture is turned off while a load runs and turned back on when it
 * ends.
 */
package com.seldetra.core.android.product;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.seldetra.core.android.base_ui.activity.BaseActivity;
import com.seldetra.core.android.base_ui.adapter.BaseReviewsAdapter;
import com.seldetra.core.android.base_ui.fragment.BaseFragment;
import com.seldetra.core.android.base_ui.presenter.ReviewsPresenter;
import com.seldetra.core.android.base_ui.view.ReviewsView;
import com.seldetra.core.android.databinding.FragmentProductPageReviewsListBinding;
import com.seldetra.core.android.networks.magento.model.ReviewDTO;
import com.seldetra.core.android.utils.DividerItemDecoration;
import com.seldetra.core.android.utils.UtilFunction;
import com.seldetra.core.android.utils.layoutmanager.LinearLayoutManagerWrapContent;

import java.util.List;

import com.google.android.material.snackbar.Snackbar;

public class BaseProductReviewsListFragment extends BaseFragment implements ReviewsView {
    public static final String ARG_PRODUCT_ID = "arg_product_id";
    public static final String TAG = "tag_product_full_reviews_list";
    private BaseActivity baseActivity;
    private FragmentProductPageReviewsListBinding binding;
    /**
     * Stays -1 until onCreateView reads the id from the arguments.
     */
    private int productId = -1;
    private ReviewsPresenter reviewsPresenter;
    private BaseReviewsAdapter seldetraReviewsAdapter;

    /**
     * Must run after the binding is inflated, because it configures the RecyclerView inside it. It
     * starts with an adapter that has no reviews, which showAllReviews() fills later.
     */
    private void initEmptyAdapter() {
        this.seldetraReviewsAdapter = new BaseReviewsAdapter();
        LinearLayoutManagerWrapContent linearLayoutManagerWrapContent = new LinearLayoutManagerWrapContent(this.binding.rvReviews, 1, false);
        this.binding.rvReviews.addItemDecoration(new DividerItemDecoration(this.binding.getRoot().getContext()));
        this.binding.rvReviews.setLayoutManager(linearLayoutManagerWrapContent);
        this.binding.rvReviews.setNestedScrollingEnabled(false);
        this.binding.rvReviews.setAdapter(this.seldetraReviewsAdapter);
    }

    /**
     * Passes the id through the arguments bundle, which onCreateView reads; a fragment built any
     * other way has no arguments to read there.
     */
    public static BaseProductReviewsListFragment newInstance(int i) {
        Bundle bundle = new Bundle();
        bundle.putInt(ARG_PRODUCT_ID, i);
        BaseProductReviewsListFragment baseProductReviewsListFragment = new BaseProductReviewsListFragment();
        baseProductReviewsListFragment.setArguments(bundle);
        return baseProductReviewsListFragment;
    }

    @Override
    public void backScreen() {
        // Hides the keyboard before leaving the screen, using the activity stored in onCreateView.
        UtilFunction.hideSoftKeyboard(this.baseActivity);
        super.backScreen();
    }

    @Override
    public void confirmAddNewReview(boolean z) {
    }

    @Override
    public void hideLoading() {
        // The swipe gesture is re-enabled only once loading ends.
        this.binding.progressBar.setVisibility(View.GONE);
        SwipeRefreshLayout swipeRefreshLayout = this.binding.swipe;
        if (swipeRefreshLayout.isRefreshing()) {
            swipeRefreshLayout.setRefreshing(false);
        }
        this.binding.swipe.setEnabled(true);
    }

    @Override
    public View onCreateView(LayoutInflater layoutInflater, ViewGroup viewGroup, Bundle bundle) {
        // The order matters: the binding, activity, product id and presenter must all exist before
        // the adapter is set up and the first load starts.
        this.binding = FragmentProductPageReviewsListBinding.inflate(layoutInflater, viewGroup, false);
        RelativeLayout root = this.binding.getRoot();
        this.baseActivity = (BaseActivity) requireActivity();
        this.productId = getArguments().getInt(ARG_PRODUCT_ID);
        this.reviewsPresenter = new ReviewsPresenter(this, this.baseActivity);
        initEmptyAdapter();
        // Starts the first load straight away, so the list fills without a pull.
        this.reviewsPresenter.getAllReviewsList(this.productId);
        this.binding.swipe.setOnRefreshListener(new SwipeRefreshLayout.OnRefreshListener() {
            @Override
            public void onRefresh() {
                BaseProductReviewsListFragment.this.refreshPage();
            }
        });
        onApplyWindowsInsets(root);
        return root;
    }

    @Override
    public void onDestroy() {
        // The presenter is created only in onCreateView, so a fragment destroyed without ever
        // creating its view has none.
        if (this.reviewsPresenter != null) {
            this.reviewsPresenter.destroy();
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Releases the view binding so the destroyed view hierarchy can be collected; view
        // callbacks after this would find no binding.
        this.binding = null;
    }

    @Override
    public void onPause() {
        // The presenter is paused first, then the loading indicators are cleared, so the screen
        // does not stay in a loading state across the pause.
        this.reviewsPresenter.pause();
        hideLoading();
        if (this.binding != null) {
            this.binding.swipe.setRefreshing(false);
            this.binding.swipe.destroyDrawingCache();
            this.binding.swipe.clearAnimation();
        }
        super.onPause();
    }

    /**
     * Reloads the whole list for the same product; the swipe listener calls this.
     */
    public void refreshPage() {
        this.reviewsPresenter.getAllReviewsList(this.productId);
    }

    @Override
    public void setupToolbar() {
        this.baseActivity.setupBackToolbarDefaults(this.binding.sstoolbar, this, true, true, true, false);
    }

    @Override
    public void showAllReviews(List<ReviewDTO> list) {
        // Hands the entire received list to the adapter to display.
        this.seldetraReviewsAdapter.updateReviews(list);
    }

    @Override
    public void showError(String str) {
        // Errors appear as a short snackbar anchored to the main view.
        Snackbar.make(this.binding.mainView, str, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showLoading() {
        // Swipe is disabled during loading, so a pull cannot start a second load.
        this.binding.progressBar.setVisibility(View.VISIBLE);
        SwipeRefreshLayout swipeRefreshLayout = this.binding.swipe;
        if (swipeRefreshLayout.isRefreshing()) {
            // The swipe spinner is cleared so that only the progress bar shows during a load.
            swipeRefreshLayout.setRefreshing(false);
        }
        this.binding.swipe.setEnabled(false);
    }
}
