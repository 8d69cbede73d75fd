/*
 * Orders-list screen: when its view is created it builds a MyAccountPresenter, sets up the
 * RecyclerView adapter and asks the presenter to load orders, and pull-to-refresh repeats that
 * load. The presenter answers through MyAccountView callbacks. Of those, only the orders, loading,
 * error, login and back callbacks act; the user, credit and reward ones are empty. Tapping a row
 * goes through ordersListListener to open that order's detail, and the toolbar cart action opens
 * the cart. The presenter is paused in onPause and destroyed in onDestroyView, and the binding
 * exists only while the view does.
 */
package com.seldetra.core.android.base_ui.fragment.profile;

import D3.j_2;

import com.google.android.material.snackbar.Snackbar;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.activity.BaseActivity;
import com.seldetra.core.android.base_ui.adapter.BaseOrdersListAdapter;
import com.seldetra.core.android.base_ui.listener.OrdersListListener;
import com.seldetra.core.android.base_ui.model.BalanceHistoryItem;
import com.seldetra.core.android.base_ui.navigator.BaseNavigator;
import com.seldetra.core.android.base_ui.presenter.MyAccountPresenter;
import com.seldetra.core.android.base_ui.view.MyAccountView;
import com.seldetra.core.android.databinding.FragmentMyAccountOrdersBinding;
import com.seldetra.core.android.networks.magento.model.OrderElementDTO;
import com.seldetra.core.android.profile.model.MagentoUser;
import com.seldetra.core.android.utils.DividerItemDecoration;
import com.seldetra.core.android.utils.UtilFunction;
import com.seldetra.core.android.utils.layoutmanager.LinearLayoutManagerWrapContent;

import java.util.List;

@Deprecated
public class BaseMyAccountMyOrdersFragment extends Hilt_BaseMyAccountMyOrdersFragment implements MyAccountView {
  public static final String TAG = "tag_my_account_my_orders";
  private FragmentMyAccountOrdersBinding binding;
  private MyAccountPresenter myAccountPresenter;
  protected BaseNavigator baseNavigator;

  /**
   * Recreated by initAdapter on every view creation; ordersListListener reads it when a row is
   * tapped.
   */
  public BaseOrdersListAdapter adapter;

  /**
   * Created with the fragment, but it reads adapter only when invoked, so it needs initAdapter to
   * have run first.
   */
  public OrdersListListener ordersListListener = new OrdersListListener() {
    @Override
    public void actionOpenOrderDetail(int position) {
      // A position of -1 is ignored; otherwise the row's order is fetched, and orders with a null
      // id are skipped.
      if (position != -1) {
        OrderElementDTO order = adapter.getOrderElement(position);
        // The id is passed on as text, so an id of 1057 opens the detail for "1057".
        if (order.getId() != null) {
          ((BaseActivity) requireActivity()).getNavigation().openCartOrderDetail((BaseActivity) requireActivity(), String.valueOf(order.getId()));
        }
      }
    }
  };

  public BaseMyAccountMyOrdersFragment() {
    // Required empty public constructor
  }

  public static BaseMyAccountMyOrdersFragment newInstance() {
    Bundle args = new Bundle();

    BaseMyAccountMyOrdersFragment fragment = new BaseMyAccountMyOrdersFragment();
    fragment.setArguments(args);
    return fragment;
  }

  @Override
  public View onCreateView(
          LayoutInflater inflater, ViewGroup container,
          Bundle savedInstanceState
  ) {
    binding = FragmentMyAccountOrdersBinding.inflate(inflater, container, false);
    View view = binding.getRoot();
    initView(view);
    return view;
  }

  @Override
  public void onDestroyView() {
    // The presenter is torn down with the view, before the binding is cleared; initView builds a
    // new one on the next onCreateView.
    myAccountPresenter.destroy();
    super.onDestroyView();
    binding = null;
  }

  public void initAdapter() {
    adapter = new BaseOrdersListAdapter(ordersListListener);
    // Vertical, not reversed, and tied to this binding's RecyclerView.
    final LinearLayoutManagerWrapContent layoutManager = new LinearLayoutManagerWrapContent(binding.rvOrders, LinearLayout.VERTICAL, false);
    // Each view creation inflates a new RecyclerView, so this divider is added once per list.
    binding.rvOrders.addItemDecoration(new DividerItemDecoration(binding.getRoot().getContext()));
    binding.rvOrders.setLayoutManager(layoutManager);
    binding.rvOrders.setAdapter(adapter);
  }

  public void initView(View view) {
    baseNavigator = ((BaseActivity) requireActivity()).getNavigation();
    UtilFunction.setupParent(requireActivity(), view);
    // Must be created before refreshPage runs two lines below, because refreshPage calls into it.
    myAccountPresenter = new MyAccountPresenter(this, (BaseActivity) requireActivity());
    initAdapter();
    refreshPage();
    // Pull-to-refresh reruns the same load as the first one, through refreshPage.
    binding.swipe.setOnRefreshListener(new j_2() {
      @Override
      public void onRefresh() {
        refreshPage();
      }
    });
  }

  public void refreshPage() {
    myAccountPresenter.loadOrders();
  }

  @Override
  public void showUser(MagentoUser u) {}

  @Override
  public void showStoreCreditHistoryList(List<BalanceHistoryItem> list) {}

  @Override
  public void backScreen() {
    // The soft keyboard is hidden before the inherited back navigation runs.
    UtilFunction.hideSoftKeyboard(requireActivity());
    super.backScreen();
  }

  @Override
  public void updateProfileUI() {

  }

  @Override
  public void setupToolbar() {
    ((BaseActivity) requireActivity()).setupBackToolbarDefaults(binding.sstoolbar, this, true, true, true);
  }

  @Override
  public void showLoading() {
    // The progress bar is the loading indicator; the swipe spinner is stopped rather than shown
    // alongside it.
    binding.progressBar.setVisibility(View.VISIBLE);
    if (binding.swipe.c) {
      binding.swipe.setRefreshing(false);
    }
    // Swipe is disabled while loading so a pull cannot start a second load; hideLoading turns it
    // back on.
    binding.swipe.setEnabled(false);
  }

  @Override
  public void hideLoading() {
    binding.progressBar.setVisibility(View.GONE);
    if (binding.swipe.c) {
      binding.swipe.setRefreshing(false);
    }
    binding.swipe.setEnabled(true);
  }

  @Override
  public void onPause() {
    myAccountPresenter.pause();
    // Pausing forces the loading UI off and stops the swipe spinner, so the paused screen is not
    // left showing an indicator.
    hideLoading();
    if (binding != null) {
      binding.swipe.setRefreshing(false);
      binding.swipe.destroyDrawingCache();
      binding.swipe.clearAnimation();
    }
    super.onPause();
  }

  @Override
  public void showError(String s) {
    // A duration of -1 is Snackbar.LENGTH_SHORT.
    Snackbar snackbar = Snackbar.make(binding.mainView, s, -1);
    snackbar.g();
  }

  @Override
  public void showOrders(List<OrderElementDTO> orderElementDTOS) {
    // An empty list shows the placeholder, and the adapter still receives it, so earlier rows are
    // replaced by nothing.
    if (orderElementDTOS.isEmpty()) {
      binding.ordersListEmpty.setVisibility(View.VISIBLE);
    } else {
      binding.ordersListEmpty.setVisibility(View.GONE);
    }
    adapter.updateOrdersList(orderElementDTOS);
  }

  @Override
  public void openLogin() {
    ((BaseActivity) requireActivity())
          .showLoginDialog(
                (BaseActivity) requireActivity(),
                getString(R.string.error_401_unauthorized),
                226
    );
  }

  @Override
  public void confirmClearStoreCredit(Boolean flag) {}

  @Override
  public void confirmClearRewardPoints(Boolean flag) {}

  @Override
  public boolean onOptionsItemSelected(MenuItem item) {
    // The cart action is consumed here and returns true; any other item goes to the superclass.
    if (item.getItemId() == R.id.action_open_cart) {
      UtilFunction.hideSoftKeyboard((BaseActivity) requireActivity());
      baseNavigator.openCartMainFragment((BaseActivity) requireActivity());
      return true;
    }
    return super.onOptionsItemSelected(item);
  }
}
