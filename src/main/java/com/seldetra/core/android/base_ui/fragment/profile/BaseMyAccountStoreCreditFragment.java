/*
 * Shows the user's store credit balance and its history list, and acts as the MyAccountView that
 * MyAccountPresenter reports back to. onCreateView inflates the binding, and initView then builds
 * the presenter and the list adapter and calls refreshPage. The presenter answers through
 * showStoreCreditHistoryList and showUser, which both push data into the shared
 * seldetraBalanceHistoryAdapter. Callbacks for orders, clearing and profile updates are
 * deliberately empty here. onDestroyView destroys the presenter and then releases the binding.
 */
package com.seldetra.core.android.base_ui.fragment.profile;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.snackbar.Snackbar;
import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.activity.BaseActivity;
import com.seldetra.core.android.base_ui.adapter.BaseBalanceHistoryAdapter;
import com.seldetra.core.android.base_ui.model.BalanceHistoryItem;
import com.seldetra.core.android.base_ui.navigator.BaseNavigator;
import com.seldetra.core.android.base_ui.presenter.MyAccountPresenter;
import com.seldetra.core.android.base_ui.view.MyAccountView;
import com.seldetra.core.android.databinding.FragmentMyAccountStoreCreditBinding;
import com.seldetra.core.android.networks.magento.model.OrderElementDTO;
import com.seldetra.core.android.profile.model.MagentoUser;
import com.seldetra.core.android.utils.Constant;
import com.seldetra.core.android.utils.DividerItemDecoration;
import com.seldetra.core.android.utils.UtilFunction;
import com.seldetra.core.android.utils.layoutmanager.LinearLayoutManagerWrapContent;

import java.util.List;
import java.util.Locale;

/**
 * The Hilt_ superclass supplies dependency injection when the fragment attaches, before
 * onCreateView runs.
 */
public class BaseMyAccountStoreCreditFragment extends Hilt_BaseMyAccountStoreCreditFragment implements MyAccountView {
    public static final String TAG = "tag_my_account_store_credit";
    private FragmentMyAccountStoreCreditBinding binding;
    /**
     * Created anew in each initView and destroyed in onDestroyView, so each view instance gets its
     * own presenter.
     */
    private MyAccountPresenter myAccountPresenter;
    /**
     * It receives both the history rows and the formatted balance; it must exist before any
     * presenter callback arrives.
     */
    public BaseBalanceHistoryAdapter seldetraBalanceHistoryAdapter;
    protected BaseNavigator baseNavigator;

    public static BaseMyAccountStoreCreditFragment newInstance() {
        final Bundle args = new Bundle();
        final BaseMyAccountStoreCreditFragment fragment = new BaseMyAccountStoreCreditFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Call once per view: each call adds another DividerItemDecoration to the same RecyclerView,
     * so repeated calls would stack dividers.
     */
    public void initAdapter() {
        seldetraBalanceHistoryAdapter = new BaseBalanceHistoryAdapter();
        // The layout manager takes the RecyclerView itself, as well as the orientation and reverse
        // flag.
        final LinearLayoutManagerWrapContent layoutManager =
                new LinearLayoutManagerWrapContent(binding.rvStoreCredit, RecyclerView.VERTICAL, false);
        binding.rvStoreCredit.addItemDecoration(new DividerItemDecoration(binding.getRoot().getContext()));
        binding.rvStoreCredit.setLayoutManager(layoutManager);
        binding.rvStoreCredit.setAdapter(seldetraBalanceHistoryAdapter);
    }

    @Override
    public void setupToolbar() {
        ((BaseActivity) requireActivity()).setupBackToolbarDefaults(binding.sstoolbar, this, true, true, true, false);
        // Refreshes the cart count shown on the toolbar right after the toolbar is configured.
        updateProductCount();
        binding.sstoolbar.showShadow(false, true);
    }

    public void initView(View view) {
        baseNavigator = ((BaseActivity) requireActivity()).getNavigation();
        UtilFunction.setupParent(requireActivity(), view);

        // The presenter needs this fragment as its view and the host as a BaseActivity; the cast
        // fails for any other host activity.
        myAccountPresenter = new MyAccountPresenter(this, (BaseActivity) requireActivity());
        // load data
        initAdapter();
        // Placed after initAdapter because the results land in seldetraBalanceHistoryAdapter,
        // which must not be null by then.
        refreshPage();
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        // The binding is set here, before initView, because every view access in this class goes
        // through it.
        binding = FragmentMyAccountStoreCreditBinding.inflate(inflater, container, false);
        View view = binding.getRoot();
        initView(view);
        return view;
    }

    @Override
    public void onDestroyView() {
        // Runs while binding is still non-null, before the view references are released.
        myAccountPresenter.destroy();
        super.onDestroyView();
        binding = null;
    }

    @Override
    public boolean onOptionsItemSelected(@NonNull MenuItem item) {
        // Only the search action is handled here: it opens autocomplete search with an empty query
        // and consumes the event; every other item goes to the superclass.
        if (item.getItemId() == R.id.action_search) {
            baseNavigator.openAutoCompleteSearchPage(((BaseActivity) requireActivity()), "", false);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    public void onViewCreated(@NonNull final View view, final Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Passes the root view to the inherited insets handler once the view exists.
        onApplyWindowsInsets(view);
    }

    @Override
    public void openLogin() {
        final BaseActivity baseActivity = ((BaseActivity) requireActivity());
        // Opens the login dialog with the unauthorized-account message and the my-account sign-in
        // request code, so the caller can tell which flow returned.
        baseActivity.showLoginDialog(
                requireActivity(),
                requireActivity().getString(R.string.error_account_401_unauthorized),
                Constant.Main.SIGN_IN_MY_ACCOUNT_REQUEST_CODE
        );
    }

    @Override
    public void showLoading() {
        // Uses binding, so the presenter may call this only while the view exists.
        binding.progressBar.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoading() {
        binding.progressBar.setVisibility(View.GONE);
    }

    @Override
    public void showError(String message) {
        // The Snackbar anchors on mainView and shows the presenter's message for the short
        // duration.
        Snackbar.make(binding.mainView, message, Snackbar.LENGTH_SHORT).show();
    }

    @Override
    public void showOrders(List<OrderElementDTO> response) {
        //no-op
    }

    @Override
    public void showStoreCreditHistoryList(List<BalanceHistoryItem> balanceHistoryItemList) {
        // The presenter's list goes straight to the adapter; this class keeps no copy of its own.
        seldetraBalanceHistoryAdapter.updateBalanceHistoryItems(balanceHistoryItemList);
    }

    @Override
    public void showUser(MagentoUser response) {
        // When the user or the credit is null, nothing changes and the adapter keeps whatever
        // balance it last showed.
        if (response != null && response.getStoreCredit() != null) {
            // Locale.ENGLISH forces a dot as the decimal separator whatever the device locale; for
            // example a credit of 12.5 becomes "12.50" and then "$12.50".
            String storeCreditStr = String.format(Locale.ENGLISH, "%.2f", response.getStoreCredit());
            storeCreditStr = "$" + storeCreditStr;
            seldetraBalanceHistoryAdapter.updateBalanceAmount(storeCreditStr);
        }
    }

    @Override
    public void confirmClearRewardPoints(Boolean response) {
        //no-op
    }

    @Override
    public void confirmClearStoreCredit(Boolean response) {
        //no-op
    }

    /**
     * Requests the history first and the profile second; each result arrives later through its own
     * callback, so the two can update the list in either order.
     */
    public void refreshPage() {
        myAccountPresenter.getStoreCreditHistory();
        myAccountPresenter.getUserProfile();
    }

    @Override
    public void updateProfileUI() {
        //no-op
    }

    @Override
    public void updateProductCount() {
        // The cast requires a BaseActivity host; the toolbar badge is read from binding.sstoolbar.
        if (requireActivity() != null) {
            ((BaseActivity) requireActivity()).updateProductCount(binding.sstoolbar);
        }
    }
}
