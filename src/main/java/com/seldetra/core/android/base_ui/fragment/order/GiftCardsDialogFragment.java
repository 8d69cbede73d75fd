/*
 * Shows the gift cards already on a cart and lets the user enter or delete one. The cards come
 * from the CartTotal placed in the arguments by newInstance. A new code is not sent through the
 * presenter: it is posted on RxBus as "action_apply_gift_card" and the dialog closes. Deleting a
 * listed card goes through CartPresenter.deleteGiftCard, and the answer comes back through
 * showCouponstCodeDeleteResult. That callback removes the row, refreshes the adapter and posts
 * "action_update_total_cart". The isDeleting and codeNumForDelete fields let only one delete be
 * pending at a time.
 */
package com.seldetra.core.android.base_ui.fragment.order;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.InputMethodManager;

import androidx.fragment.app.DialogFragment;

import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.activity.BaseActivity;
import com.seldetra.core.android.base_ui.adapter.BaseGiftCardsAdapter;
import com.seldetra.core.android.base_ui.event.EventApplyGiftCard;
import com.seldetra.core.android.base_ui.event.EventGiftCartUpdateTotal;
import com.seldetra.core.android.base_ui.listener.GiftCardsListener;
import com.seldetra.core.android.base_ui.model.FinalConfirmationModel;
import com.seldetra.core.android.base_ui.model.ProductItem;
import com.seldetra.core.android.base_ui.model.ShippingMethodItem;
import com.seldetra.core.android.base_ui.model.checkout.PaymentNonceDTO;
import com.seldetra.core.android.base_ui.model.product.ProductAddState;
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionCardsDTO;
import com.seldetra.core.android.base_ui.presenter.CartPresenter;
import com.seldetra.core.android.base_ui.view.MainCartView;
import com.seldetra.core.android.cart.model.CartTotal;
import com.seldetra.core.android.cart.model.GiftCardModel;
import com.seldetra.core.android.databinding.BaseDialogFragmentGiftCardsBinding;
import com.seldetra.core.android.networks.magento.model.storeLocator.MagentoQtyjsonDTO;
import com.seldetra.core.android.store.model.StoreLocatorItems;
import com.seldetra.core.android.utils.DividerItemDecoration;
import com.hwangjr.rxbus.RxBus;
import com.seldetra.core.android.utils.layoutmanager.LinearLayoutManagerWrapContent;

import java.util.ArrayList;
import java.util.List;

public class GiftCardsDialogFragment extends DialogFragment implements MainCartView {
    /**
     * Bundle key under which newInstance stores the CartTotal that onCreateView reads back.
     */
    public static final String ARG_CART_TOTAL = "arg_cart_total";
    public static final String TAG = "tag_gift_cards";
    private BaseDialogFragmentGiftCardsBinding binding;

    private BaseGiftCardsAdapter seldetraGiftCardsAdapter;

    private CartPresenter cartPresenter;
    /**
     * Never null once onCreateView has run: it is either the CartTotal's gift card list or a new
     * empty list. Successful deletes remove entries from it in place.
     */
    private List<GiftCardModel> currentCodes;

    private String enteredGiftCode = "";
    /**
     * Together with codeNumForDelete, marks one pending delete; the two are set in
     * actionDeteleGiftCard and always reset in showCouponstCodeDeleteResult.
     */
    private boolean isDeleting = false;
    /**
     * Row index of the card whose delete is in flight, or -1 when none is pending.
     */
    private int codeNumForDelete = -1;

    /**
     * Needs binding and currentCodes set first, so it runs from onCreateView after currentCodes is
     * assigned. The labels and list are shown only when there is at least one card, the same rule
     * used by hideLoading and the delete callback.
     */
    private void initAdapter() {
        if (currentCodes != null && currentCodes.size() > 0) {
            binding.giftsLabels.setVisibility(View.VISIBLE);
            binding.rvGiftCards.setVisibility(View.VISIBLE);
        } else {
            binding.rvGiftCards.setVisibility(View.GONE);
            binding.giftsLabels.setVisibility(View.GONE);
        }
        seldetraGiftCardsAdapter =
                new BaseGiftCardsAdapter(currentCodes, giftCardsListener);
        // orientation 1 = vertical
        LinearLayoutManagerWrapContent layoutManager =
                new LinearLayoutManagerWrapContent(binding.rvGiftCards, 1, false);
        binding.rvGiftCards.addItemDecoration(
                new DividerItemDecoration(binding.getRoot().getContext()));
        binding.rvGiftCards.setLayoutManager(layoutManager);
        binding.rvGiftCards.setAdapter(seldetraGiftCardsAdapter);
    }

    /**
     * Keeps the CartTotal in the arguments Bundle rather than a field, so it is still there when
     * the fragment is re-created.
     */
    public static GiftCardsDialogFragment newInstance(CartTotal cartTotal) {
        Bundle args = new Bundle();
        args.putParcelable(ARG_CART_TOTAL, cartTotal);
        GiftCardsDialogFragment fragment = new GiftCardsDialogFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // No frame; the look comes from the AppSDialog theme.
        this.setStyle(STYLE_NO_FRAME, R.style.AppSDialog);
    }

    @Override
    public View onCreateView(
            LayoutInflater inflater,
            ViewGroup container,
            Bundle savedInstanceState) {
        binding = BaseDialogFragmentGiftCardsBinding.inflate(inflater, container, false);

        View v = binding.getRoot();

        // The presenter reports back to this dialog through MainCartView; it is created per view
        // and destroyed in onDestroyView.
        cartPresenter = new CartPresenter(this, (BaseActivity) requireActivity());

        binding.title.setText(getString(R.string.gift_card_pop_up_title));

        // getArguments() is dereferenced directly, so the dialog must be created through
        // newInstance.
        CartTotal cartTotal = getArguments().getParcelable(ARG_CART_TOTAL);
        // A missing CartTotal or gift card list falls back to an empty list, so later size checks
        // and the adapter never see null.
        if (cartTotal != null && cartTotal.getGiftCards() != null)
            currentCodes = cartTotal.getGiftCards();
        else
            currentCodes = new ArrayList<>();

        initAdapter();

        // Focuses the code field and forces the soft keyboard open, so the user can type as soon
        // as the dialog shows.
        binding.etText.requestFocus();
        InputMethodManager imm = (InputMethodManager) ((BaseActivity) requireActivity()).getSystemService(
                requireActivity().INPUT_METHOD_SERVICE);
        imm.toggleSoftInput(InputMethodManager.SHOW_FORCED, 0);

        binding.close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(
                        requireActivity().INPUT_METHOD_SERVICE);

                // Hides the keyboard before dismissing so it does not stay on screen after the
                // dialog window is gone.
                imm.hideSoftInputFromWindow(binding.etText.getWindowToken(), 0);

                GiftCardsDialogFragment.this.dismiss();
            }
        });

        binding.applyCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                enteredGiftCode = binding.etText.getText().toString();

                // Empty input does nothing and the dialog stays open. Text of only spaces, for
                // example "  ", is not empty and is still posted.
                if (!enteredGiftCode.equalsIgnoreCase("")) {
                    // Whatever subscribes to this tag on the bus applies the code; the dialog does
                    // not wait for a result.
                    RxBus.get().post("action_apply_gift_card", new EventApplyGiftCard(enteredGiftCode));

                    InputMethodManager imm = (InputMethodManager) requireActivity().getSystemService(
                            requireActivity().INPUT_METHOD_SERVICE);

                    imm.hideSoftInputFromWindow(binding.etText.getWindowToken(), 0);

                    GiftCardsDialogFragment.this.dismiss();
                }
            }
        });

        return v;
    }

    @Override
    public void onDestroyView() {
        if (cartPresenter != null){
            // Stops the presenter before the view goes away. The binding is cleared after
            // super.onDestroyView() so the inflated views are no longer held.
            cartPresenter.destroy();
        }
        super.onDestroyView();
        binding = null;
    }

    private GiftCardsListener giftCardsListener = new GiftCardsListener() {
        // Applying codes is done by the apply button, so the per-row apply action does nothing
        // here.
        @Override
        public void actionApplyCode(int position) {

        }

        @Override
        public void actionDeteleGiftCard(int position) {
            // Ignores -1 and any tap while a delete is pending. For example, tapping row 2 sets
            // isDeleting to true and codeNumForDelete to 2 and sends that card's code; tapping row
            // 0 before the result arrives is ignored.
            if (position != -1 && !isDeleting) {
                isDeleting = true;
                String codeToDelete = currentCodes.get(position).getCode();
                codeNumForDelete = position;
                cartPresenter.deleteGiftCard(codeToDelete);
            }
        }
    };

    @Override
    public void startRefreshPage() {

    }

    /**
     * While a request runs, only the progress indicator stays visible.
     */
    @Override
    public void showLoading() {
        binding.progress.setVisibility(View.VISIBLE);
        binding.title.setVisibility(View.GONE);
        binding.etText.setVisibility(View.GONE);
        binding.applyCode.setVisibility(View.GONE);
        binding.giftsLabels.setVisibility(View.GONE);
        binding.rvGiftCards.setVisibility(View.GONE);
    }

    /**
     * Restores the input controls; the card list comes back only if currentCodes still has
     * entries.
     */
    @Override
    public void hideLoading() {
        binding.progress.setVisibility(View.GONE);
        binding.title.setVisibility(View.VISIBLE);
        binding.etText.setVisibility(View.VISIBLE);
        binding.applyCode.setVisibility(View.VISIBLE);
        if (currentCodes != null && currentCodes.size() > 0) {
            binding.giftsLabels.setVisibility(View.VISIBLE);
            binding.rvGiftCards.setVisibility(View.VISIBLE);
        } else {
            binding.rvGiftCards.setVisibility(View.GONE);
            binding.giftsLabels.setVisibility(View.GONE);
        }
    }

    @Override
    public void showProductAddingState(ProductAddState productState) {

    }

    @Override
    public void showError(String error) {

    }

    @Override
    public void showCartTotal(CartTotal totals) {

    }

    @Override
    public void showRecoveryCartTotal(CartTotal totals) {

    }

    @Override
    public void showCouponsCodeResult(boolean result) {

    }

    @Override
    public void showGiftCardCodeResult(boolean result) {

    }

    /**
     * The presenter's delete result arrives here. The dialog changes only on success with a delete
     * pending. For example, if codeNumForDelete is 2, row 2 is removed, the adapter is refreshed,
     * and the list is hidden if no cards remain.
     */
    @Override
    public void showCouponstCodeDeleteResult(boolean result) {
        if (result && isDeleting && codeNumForDelete != -1) {

            // Tells other subscribers to reload the cart totals now that a gift card has been
            // removed.
            RxBus.get().post("action_update_total_cart", new EventGiftCartUpdateTotal());

            if (codeNumForDelete != -1) {
                currentCodes.remove(codeNumForDelete);
                seldetraGiftCardsAdapter.updateCodes(currentCodes);
            }

            if (currentCodes != null && currentCodes.size() > 0) {
                binding.giftsLabels.setVisibility(View.VISIBLE);
                binding.rvGiftCards.setVisibility(View.VISIBLE);
            } else {
                binding.rvGiftCards.setVisibility(View.GONE);
                binding.giftsLabels.setVisibility(View.GONE);
            }
        }

        // Runs whatever the result, so a failed delete also clears the pending state and rows can
        // be deleted again.
        codeNumForDelete = -1;
        isDeleting = false;
    }

    /**
     * From here on the MainCartView callbacks have empty bodies; this dialog reacts only to
     * loading changes and the delete result.
     */
    @Override
    public void showNeedToUpgradeDialog(String s) {

    }

    @Override
    public void showSuccesfullAddToMineCart(ProductItem productItem) {

    }

    @Override
    public void showConfirmUpdateCartProduct(ProductItem productItem) {

    }

    @Override
    public void showCreatedOrder(FinalConfirmationModel finalConfirmationModel) {

    }

    @Override
    public void showShippingMethods(List<ShippingMethodItem> shippingMethodItems) {

    }

    @Override
    public void showCreditCardList(List<SubscriptionCardsDTO> cardsDTOS) {

    }

    @Override
    public void showPaymentNonce(PaymentNonceDTO nonceString) {

    }

    @Override
    public void showSavedBillingAddress() {

    }

    @Override
    public void showMyFavoriteStore(StoreLocatorItems mainStore, ArrayList<StoreLocatorItems> allStores) {

    }

    @Override
    public void showPickUpProductsStatus(List<MagentoQtyjsonDTO> productsStatus) {

    }

    @Override
    public void actionEstimateDelivery() {

    }

    @Override
    public void showConfirmResetCart() {

    }

    @Override
    public void confirmCreateGuestCart(String message) {

    }

    @Override
    public void showConfirmApplyStoreCredit(Boolean useStoreCredit) {

    }

    @Override
    public void confirmClearStoreCredit(Boolean isClear) {

    }

    @Override
    public void showConfirmApplyRewardsPoint(Boolean useRewardsPoints) {

    }

    @Override
    public void confirmClearRewardPoints(Boolean isClear) {

    }
}
