/*
 * Shows a paged, vertically scrolling list of subscription referrals and fetches more pages as the
 * user scrolls. onCreateView builds the binding, navigator, paging bundle and presenter, attaches
 * the adapter supplied by the subclass to the RecyclerView, and requests page 1. Each page that
 * reaches showReferralPage is added to the shared SubsciptionQuizModelBundle, which then advances
 * its page counter, clears its loading flag and gives the adapter the whole referral list. Scroll
 * events and each arriving page both run checkAndLoadMoreItems. It asks for the next page when the
 * end of the list is near, no request is in flight and the last page has not arrived.
 */
package com.seldetra.core.android.base_ui.fragment.quiz;

import com.google.android.material.snackbar.Snackbar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.seldetra.core.android.base_ui.activity.BaseActivity;
import com.seldetra.core.android.base_ui.adapter.BaseQuizLinkMainListAdapter;
import com.seldetra.core.android.base_ui.fragment.BaseFragment;
import com.seldetra.core.android.base_ui.listener.QuizLinksListener;
import com.seldetra.core.android.base_ui.model.quiz.QuizLinkItemDTO;
import com.seldetra.core.android.base_ui.model.quiz.SubsciptionAddressResponseDTO;
import com.seldetra.core.android.base_ui.model.quiz.SubsciptionQuizModelBundle;
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionCardsDTO;
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionDetailDTO;
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionMainInitDTO;
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionPaymentResponseDTO;
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionReferralPageDTO;
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionRewardHistoryPageDTO;
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionRewardInfoDTO;
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionSkipPeriodResponceDTO;
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionSummaryDTO;
import com.seldetra.core.android.base_ui.navigator.BaseNavigator;
import com.seldetra.core.android.base_ui.presenter.QuizPresenter;
import com.seldetra.core.android.base_ui.view.QuizMainView;
import com.seldetra.core.android.databinding.BaseDefaultListFragmentBinding;
import com.seldetra.core.android.networks.magento.model.cms.MagentoBlueFootDTO;
import com.seldetra.core.android.utils.DividerItemDecoration;
import com.seldetra.core.android.utils.UtilFunction;
import com.seldetra.core.android.utils.layoutmanager.LinearLayoutManagerWrapContent;

import java.util.List;

/**
 * Subclasses supply the adapter and resource ids. The host must be a BaseActivity, because
 * requireActivity() is cast to one for the navigator, the presenter, the toolbar and the keyboard.
 */
public abstract class BaseSubscriptionReferralsListFragment extends BaseFragment implements QuizMainView {

    public static final String TAG = "tg_referral_list";
    protected static final int PRODUCTS_COUNT_LOADED_PAGE = 1;

    private BaseDefaultListFragmentBinding binding;

    /**
     * Holds the paging state (current page, page size, loading and last-page flags) and the items
     * gathered so far. A new one is created in onCreateView, so paging starts over whenever the
     * view is recreated.
     */
    SubsciptionQuizModelBundle quizModelBundle;
    LinearLayoutManagerWrapContent linearLayoutManagerWrapContent;
    BaseQuizLinkMainListAdapter adapter;
    QuizPresenter quizPresenter;
    BaseNavigator baseNavigator;

    public abstract int getMenuButtonIcon();

    public abstract int getContainerViewId();

    public abstract int getLogoAppImage();

    /**
     * Called once, from initAdapter. The returned adapter gets quizLinksListener and later
     * receives the gathered referral list on every updateAdapter call.
     */
    public abstract BaseQuizLinkMainListAdapter getQuizAdapter(QuizLinksListener quizLinksListener);

    QuizLinksListener quizLinksListener = new QuizLinksListener() {
        @Override
        public void openShowQRCode(int blockId) {

        }

        @Override
        public void openShare(int blockId) {

        }

        @Override
        public void openAllReferral(int blockId) {

        }

        @Override
        public void openEditProfile(int blockId) {

        }

        @Override
        public void openQuizByLink(int blockId) {

        }

        @Override
        public void openFullBalanceHistory(int blockId) {

        }
    };

    private void checkAndLoadMoreItems() {
        int visibleItemCount = linearLayoutManagerWrapContent.getChildCount();
        int totalItemCount = linearLayoutManagerWrapContent.getItemCount();
        int firstVisibleItemPosition = linearLayoutManagerWrapContent.findFirstVisibleItemPosition();
        // Request the next page once the user scrolls within one page of the end of the list
        if (!quizModelBundle._isLoading() && !quizModelBundle.isLastPage()) {
            // Example with a page size of 20: after two pages totalItemCount is 40, so the
            // threshold is 20. With first visible position 15 and 6 visible rows, 21 >= 20 and 40
            // >= 20, so the next page is requested. If only 7 items exist, 7 >= 20 fails and no
            // further load starts.
            if ((visibleItemCount + firstVisibleItemPosition) >= totalItemCount - quizModelBundle.getCurrentPageSize() && totalItemCount >= quizModelBundle.getCurrentPageSize()) {
                loadMoreItems();
            }
        }
    }

    private void initAdapter() {
        adapter = getQuizAdapter(quizLinksListener);
        // The layout manager is built from rvMainList, so binding must already be inflated. It is
        // kept in a field because checkAndLoadMoreItems reads its counts and positions.
        linearLayoutManagerWrapContent = new LinearLayoutManagerWrapContent(binding.rvMainList, LinearLayoutManager.VERTICAL, false);
        binding.rvMainList.addItemDecoration(new DividerItemDecoration(binding.getRoot().getContext()));
        binding.rvMainList.setLayoutManager(linearLayoutManagerWrapContent);
        // This listener drives pagination after the first page. Without it, only page 1 and the
        // chained loads from showReferralPage would ever be requested.
        binding.rvMainList.addOnScrollListener(recyclerViewOnScrollListener);
        binding.rvMainList.setAdapter(adapter);
    }

    protected RecyclerView.OnScrollListener recyclerViewOnScrollListener = new RecyclerView.OnScrollListener() {
        @Override
        public void onScrollStateChanged(RecyclerView recyclerView, int newState) {

        }

        @Override
        public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
            super.onScrolled(recyclerView, dx, dy);
            // onScrolled fires many times per gesture. The loading flag checked inside stops these
            // calls from sending duplicate requests.
            checkAndLoadMoreItems();
        }
    };

    private void loadMoreItems() {
        // The flag is set before the request, so further loads are blocked until showReferralPage
        // clears it. getCurrentPage already holds the page after the last one received.
        quizModelBundle.setLoading(true);
        loadNewPage(quizModelBundle.getCurrentPage());
    }

    private void loadNewPage(int pageId) {
        // This only sends the request. The list and paging state change when the presenter calls
        // showReferralPage.
        quizPresenter.loadSubscriptionReferralPage(pageId);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        binding = BaseDefaultListFragmentBinding.inflate(inflater, container, false);
        UtilFunction.setupParent(requireActivity(), binding.getRoot());

        // Order matters here. binding must exist before initAdapter uses its views, and the bundle
        // and presenter must exist before loadNewPage(1) or any scroll callback reads them.
        baseNavigator = ((BaseActivity) requireActivity()).getNavigation();
        quizModelBundle = new SubsciptionQuizModelBundle();
        quizPresenter = new QuizPresenter(this, ((BaseActivity) requireActivity()));

        initAdapter();

        // Pull-to-refresh stays off. showLoading disables it again and nothing here turns it back
        // on.
        binding.swipe.setEnabled(false);
        // The first request skips loadMoreItems, so the loading flag is not set for page 1.
        loadNewPage(1);
        return binding.getRoot();
    }

    @Override
    public void onDestroyView() {
        // The presenter is torn down before the view goes away. binding is set to null last, so
        // any method that reads binding must not run after this.
        quizPresenter.destroy();
        super.onDestroyView();
        binding = null;
    }

    @Override
    public void onPause() {
        quizPresenter.pause();
        // hideLoading runs before super.onPause, so the progress bar and refresh spinner are
        // cleared while the view still exists.
        hideLoading();
        if (binding.swipe != null) {
            binding.swipe.setRefreshing(false);
            binding.swipe.destroyDrawingCache();
            binding.swipe.clearAnimation();
        }
        super.onPause();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void showLoading() {
        binding.progressBar.setVisibility(View.VISIBLE);
        // Any pull-to-refresh spinner is stopped, so only the progress bar shows during a load.
        if (binding.swipe.isRefreshing()) {
            binding.swipe.setRefreshing(false);
        }
        binding.swipe.setEnabled(false);
    }

    @Override
    public void hideLoading() {
        binding.progressBar.setVisibility(View.GONE);
        if (binding.swipe.isRefreshing()) binding.swipe.setRefreshing(false);
    }

    /**
     * The snackbar is anchored on mainView, so a live view binding is required.
     */
    @Override
    public void showError(String message) {
        // -1: short display duration
        Snackbar.make(binding.mainView, message, -1).show();
    }

    @Override
    public void setupToolbar() {
        ((BaseActivity) requireActivity()).setupBackToolbarDefaults(binding.sstoolbar, this, true, true, false);
    }

    @Override
    public void showDisableListInterface(boolean showHide) {

    }

    @Override
    public void showQuizMainLinkList(List<QuizLinkItemDTO> quizLinkItemDTOList) {

    }

    @Override
    public void showReferralPage(SubscriptionReferralPageDTO referralPageDTO) {
        // A null item list still moves the page counter and flags forward below.
        if (referralPageDTO.getItems() != null) {
            quizModelBundle.addReferralPendingItemDTOList(referralPageDTO.getItems());
        }
        // Both page numbers are unboxed, so the DTO must carry non-null current and last page
        // numbers. Example: receiving page 3 sets the counter to 4, which is the page the next
        // load requests.
        quizModelBundle.setCurrentPage(referralPageDTO.getCurrentPage() + 1);
        // The values are compared as ints because comparing Integer objects by identity fails
        // outside the small boxed cache range.
        if (referralPageDTO.getCurrentPage().intValue() == referralPageDTO.getLastPageNumber().intValue()) {
            quizModelBundle.setLastPage(true);
        }
        quizModelBundle.setLoading(false);
        updateAdapter();
        // Checking again after each page chains further loads while the list still sits near its
        // end, for example when one page does not fill the screen.
        checkAndLoadMoreItems();
    }

    @Override
    public void showReardHistoryPage(SubscriptionRewardHistoryPageDTO subscriptionRewardHistoryPageDTO) {
        // This uses the same page counter, loading flag and last-page flag as showReferralPage, so
        // both kinds of page move one shared paging state.
        if (subscriptionRewardHistoryPageDTO.getItems() != null) {
            quizModelBundle.addRewardsHistoryItemDTOS(subscriptionRewardHistoryPageDTO.getItems());
        }
        quizModelBundle.setCurrentPage(subscriptionRewardHistoryPageDTO.getCurrentPage() + 1);
        if (subscriptionRewardHistoryPageDTO.getCurrentPage().intValue() == subscriptionRewardHistoryPageDTO.getLastPageNumber().intValue()) {
            quizModelBundle.setLastPage(true);
        }
        quizModelBundle.setLoading(false);
        updateAdapter();
        checkAndLoadMoreItems();
    }

    @Override
    public void showRewardInformation(SubscriptionRewardInfoDTO subscriptionRewardInfoDTO) {

    }

    @Override
    public void showSaveAddressBookResult(SubsciptionAddressResponseDTO subsciptionAddressResponseDTO) {

    }

    @Override
    public void showChangePaymentInforamtionResult(SubscriptionPaymentResponseDTO paymentResponseDTO) {

    }

    @Override
    public void showSkipPeriodResult(SubscriptionSkipPeriodResponceDTO skipPeriodResponceDTO) {

    }

    @Override
    public void showInitQuizMain(SubscriptionMainInitDTO subscriptionMainInitDTO) {

    }

    @Override
    public void showSavePaymentInforamtionResult(SubscriptionPaymentResponseDTO paymentResponseDTO) {

    }

    @Override
    public void showSubscriptionCreditCardList(List<SubscriptionCardsDTO> subscriptionCardsDTOList) {

    }

    @Override
    public void showSubscriptionList(List<SubscriptionMainInitDTO> subscriptionList) {

    }

    @Override
    public void showVisitStoreResult(boolean isValid) {

    }

    @Override
    public void showSuccesfullPage(MagentoBlueFootDTO blueFootDTO) {

    }

    @Override
    public void showSubscriptionSummary(SubscriptionSummaryDTO subscriptionSummaryDTO) {

    }

    @Override
    public void showSubscriptionDetail(SubscriptionDetailDTO subscriptionDetailDTO) {

    }

    /**
     * Public and null-guarded because it may be called before onCreateView creates the bundle and
     * adapter. It passes the whole gathered referral list each time, not just the newest page.
     */
    public void updateAdapter() {
        if (quizModelBundle != null && adapter != null) {
            adapter.updateQuizLinkMainList(quizModelBundle.getSubscriptionReferralsList());
        }
    }

    @Override
    public void backScreen() {
        // The soft keyboard is hidden before delegating, so it does not stay open after leaving
        // this screen.
        UtilFunction.hideSoftKeyboard(((BaseActivity) requireActivity()));
        super.backScreen();
    }
}
