/*
 * Handles user actions from the cart checkout screen for a BaseCartCheckoutFragment, reading and
 * changing that fragment's checkoutModelBundle, adapter, cart presenter and navigator. Selection
 * actions store the user's choice in the bundle and call reloadUI. Actions that change pricing
 * first set the bundle's cart total to null and reload, then ask the cart presenter to recompute.
 * actionPlaceOrder dispatches on the selected payment type: a free-order confirmation, PayPal or
 * Google Pay through clients held by BaseActivity, card tokenization after form validation,
 * Affirm, or a saved-card confirmation. Most actions do nothing when given
 * RecyclerView.NO_POSITION.
 */
package com.seldetra.core.android.base_ui.fragment.order;

import androidx.recyclerview.widget.RecyclerView;

import com.eldarix.android.Affirm;
import com.eldarix.android.model.Address;
import com.eldarix.android.model.Billing;
import com.eldarix.android.model.Checkout;
import com.eldarix.android.model.Item;
import com.eldarix.android.model.Name;
import com.eldarix.android.model.Shipping;
import com.braintreepayments.api.Card;
import com.braintreepayments.api.GooglePayRequest;
import com.braintreepayments.api.PayPalCheckoutRequest;
import com.google.android.gms.wallet.TransactionInfo;
import com.google.android.gms.wallet.WalletConstants;
import com.seldetra.core.android.addressBook.model.AddressBookItem;
import com.seldetra.core.android.base_ui.activity.BaseActivity;
import com.seldetra.core.android.base_ui.listener.CartCheckoutListener;
import com.seldetra.core.android.base_ui.model.PaymentMethodItem;
import com.seldetra.core.android.base_ui.model.ShippingMethodItem;
import com.seldetra.core.android.base_ui.model.checkout.CardFormData;
import com.seldetra.core.android.base_ui.model.checkout.CheckoutModelBundle;
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionCardsDTO;
import com.seldetra.core.android.base_ui.model.storeLocator.ParamPickUpInventory;
import com.seldetra.core.android.cart.model.CartProductItem;
import com.seldetra.core.android.cart.model.CartTotal;
import com.seldetra.core.android.utils.UserStore;
import com.seldetra.core.android.utils.UtilFunction;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Keeps no state of its own; everything it reads or writes belongs to the owner fragment, so it
 * must only be used while that fragment is attached, because requireActivity is called throughout.
 */
class CartCheckoutHandler implements CartCheckoutListener {

    /**
     * The checkout fragment whose package-visible fields (checkoutModelBundle, adapter,
     * cartPresenter, baseNavigator, linearLayoutManagerWrapContent) this handler reads and mutates
     * directly.
     */
    final BaseCartCheckoutFragment owner;


    public CartCheckoutHandler(BaseCartCheckoutFragment owner) {
        this.owner = owner;
    }

    /**
     * Stores the entered card fields as a new CardFormData in the bundle, then hands that same
     * object to the adapter row at the given position. purshaseCard later reads these fields back.
     */
    @Override
    public void actionSumbitCardForm(int position, String cardNumber, String expirationMonth, String expirationYear,
                                     String cvv, boolean saveForLate) {
        if (position != RecyclerView.NO_POSITION) {
            owner.checkoutModelBundle.setCardFormData(new CardFormData(
                    cardNumber,
                    expirationMonth,
                    expirationYear,
                    cvv,
                    saveForLate));

            owner.adapter.updateCardFormData(owner.checkoutModelBundle.getCardFormData(), position);
        }
    }

    @Override
    public void actionPlaceOrder(int position) {
        // The main branch needs a bundle, a selected payment method and a ready Braintree setup.
        // If any of these is missing, for example when Braintree is not ready yet, control falls
        // to the saved-card branch below.
        if (owner.checkoutModelBundle != null && owner.checkoutModelBundle.getSelectedPaymentMethod() != null
                && owner.getBraintreeReady()) {
            ((BaseActivity) owner.requireActivity()).getAnalyticsHelper().eventAddPaymentInfo(owner.checkoutModelBundle.getCartTotal(),owner.checkoutModelBundle.getSelectedPaymentMethod());
            ((BaseActivity) owner.requireActivity()).getAnalyticsHelper().eventAddShippingInfo(owner.checkoutModelBundle.getCartTotal(),owner.checkoutModelBundle.getSelectedShippingMethodItem());
            // Cases that end in return finish here. Only GOOGLE_PAY and AFFIRM end in break, so
            // only those two go on to the Affirm block after the switch.
            switch (owner.checkoutModelBundle.getSelectedPaymentMethod().getType()) {
                case FREE: {
                    BaseActivity baseActivity = (BaseActivity) owner.requireActivity();
                    // The free order is logged with a value of 0 in USD and the label "Free"
                    // before navigating.
                    baseActivity.getAnalyticsHelper().eventBeginCheckout(owner.checkoutModelBundle.getCartTotal(),0d,"USD","Free", owner.checkoutModelBundle.getCartTotal().getItemQTY(), owner.checkoutModelBundle.getCartTotal().getProductItems());
                    if (baseActivity.getSupportFragmentManager().E() > 0) {
                        baseActivity.getSupportFragmentManager().Q(-1, 1, null);
                    }
                    // A free order skips every payment client and goes straight to the free-order
                    // confirmation screen.
                    owner.baseNavigator.openCartOrderFreeConfirmation(baseActivity);
                    return;
                }
                case PAYPAL: {
                    ((BaseActivity) owner.requireActivity()).saveCartTotal(owner.checkoutModelBundle.getCartTotal());
                    // The begin-checkout event is sent only when both the cart total and its base
                    // grand total are present, so a missing total skips the analytics without
                    // failing.
                    if(owner.checkoutModelBundle.getCartTotal() != null && owner.checkoutModelBundle.getCartTotal().getBaseGrandTotal()!= null){
                        ((BaseActivity) owner.requireActivity()).getAnalyticsHelper().eventBeginCheckout(owner.checkoutModelBundle.getCartTotal(),owner.checkoutModelBundle.getCartTotal().getBaseGrandTotal(),"USD","PayPal", owner.checkoutModelBundle.getCartTotal().getItemQTY(), owner.checkoutModelBundle.getCartTotal().getProductItems());
                    }
                    // The PayPal request is built only when a base grand total exists. Without one
                    // the case returns quietly, with no error shown.
                    if (owner.checkoutModelBundle.getCartTotal() !=null &&
                            owner.checkoutModelBundle.getCartTotal().getBaseGrandTotal() != null &&
                            owner.getBraintreeReady()) {
                        PayPalCheckoutRequest payPalCheckoutRequest =
                                new PayPalCheckoutRequest(String.valueOf(owner.checkoutModelBundle.getCartTotal().getBaseGrandTotalText()));
                        payPalCheckoutRequest.setCurrencyCode("USD");
                        // The "authorize" intent asks PayPal to authorize the amount, not to
                        // capture it.
                        payPalCheckoutRequest.setIntent("authorize");
                        ((BaseActivity) owner.requireActivity()).getPayPalClient()
                                .tokenizePayPalAccount(owner.requireActivity(),
                                        payPalCheckoutRequest,
                                        error -> {
                                            // The error is shown only when the fragment still has
                                            // a view, so a callback that arrives after the view is
                                            // destroyed does not touch the UI.
                                            if (error != null && owner.getView() != null) {
                                                owner.showError(error.getMessage());
                                            }
                                        });
                    }
                    return;
                }
                case GOOGLE_PAY: {
                    ((BaseActivity) owner.requireActivity()).saveCartTotal(owner.checkoutModelBundle.getCartTotal());
                    if(owner.checkoutModelBundle.getCartTotal() != null && owner.checkoutModelBundle.getCartTotal().getBaseGrandTotal()!= null){
                        ((BaseActivity) owner.requireActivity()).getAnalyticsHelper().eventBeginCheckout(owner.checkoutModelBundle.getCartTotal(),owner.checkoutModelBundle.getCartTotal().getBaseGrandTotal(),"USD","Google Pay", owner.checkoutModelBundle.getCartTotal().getItemQTY(), owner.checkoutModelBundle.getCartTotal().getProductItems());
                    }
                    ((BaseActivity) owner.requireActivity()).setFastGooglePay(false);
                    ((BaseActivity) owner.requireActivity()).getGooglePayClient()
                            .requestPayment(owner.requireActivity(),
                                    createGooglePaymentRequest(owner.checkoutModelBundle.getCartTotal()), error -> {
                                        // Same guard as the PayPal callback: errors are shown only
                                        // while the fragment's view exists.
                                        if (error != null && owner.getView() != null) {
                                            owner.showError(error.getMessage());
                                        }
                                    });
                    // Unlike the other cases this breaks, so the Affirm block below also runs for
                    // Google Pay when Affirm is enabled.
                    break;
                }
                case AFFIRM: {
                    break;
                }
                // The UNKNOWN payment type is treated as a new card entered in the form and is
                // logged with the label "Credit Card".
                case UNKNOWN: {
                    ((BaseActivity) owner.requireActivity()).saveCartTotal(owner.checkoutModelBundle.getCartTotal());
                    if(owner.checkoutModelBundle.getCartTotal() != null && owner.checkoutModelBundle.getCartTotal().getBaseGrandTotal()!= null){
                        ((BaseActivity) owner.requireActivity()).getAnalyticsHelper().eventBeginCheckout(owner.checkoutModelBundle.getCartTotal(),owner.checkoutModelBundle.getCartTotal().getBaseGrandTotal(),"USD","Credit Card", owner.checkoutModelBundle.getCartTotal().getItemQTY(), owner.checkoutModelBundle.getCartTotal().getProductItems());
                    }
                    // If the form is valid the card is tokenized. Otherwise the list scrolls to
                    // the form row so the user can see what needs fixing.
                    if (owner.adapter.validateCardForm()) {
                        purshaseCard();
                    } else {
                        owner.linearLayoutManagerWrapContent
                                .scrollToPosition(owner.adapter.getCardFormPosition());
                    }
                    return;
                }
                default: {
                    return;
                }
            }
            // Starts Affirm checkout only when the stored Affirm switch is on, building the
            // checkout from the bundle's cart total, shipping address and billing address. All
            // three must be non-null, because the builder dereferences them.
            if (UserStore.getEnabledAffirm()) {
                ((BaseActivity) owner.requireActivity()).saveCartTotal(owner.checkoutModelBundle.getCartTotal());
                try {
                    Affirm.startCheckout(owner.requireActivity(), createCheckoutAffirmModel(
                            owner.checkoutModelBundle.getCartTotal(),
                            owner.checkoutModelBundle.getShippingAddress(),
                            owner.checkoutModelBundle.getBillingAddress()),
                            false);
                } catch (Exception ex) {
                    // a failed Affirm checkout start is reported to the user
                    ((BaseActivity) owner.requireActivity()).showErrorSnackBar("Unable to start Affirm checkout");
                }
            }
        }else{
            // Saved-card path: it needs a selected saved card whose config has a public hash, and
            // it assumes getConfig is non-null. With no saved card, placing the order does
            // nothing.
            if (owner.checkoutModelBundle != null && owner.checkoutModelBundle.getSelectedCreditCard() != null
                    && owner.checkoutModelBundle.getSelectedCreditCard().getConfig().getPublicHash() != null) {
                ((BaseActivity) owner.requireActivity()).saveCartTotal(owner.checkoutModelBundle.getCartTotal());
                if(owner.checkoutModelBundle.getCartTotal() != null && owner.checkoutModelBundle.getCartTotal().getBaseGrandTotal()!= null){
                    ((BaseActivity) owner.requireActivity()).getAnalyticsHelper().eventBeginCheckout(owner.checkoutModelBundle.getCartTotal(),owner.checkoutModelBundle.getCartTotal().getBaseGrandTotal(),"USD","Credit Card", owner.checkoutModelBundle.getCartTotal().getItemQTY(), owner.checkoutModelBundle.getCartTotal().getProductItems());
                }
                BaseActivity baseActivity = (BaseActivity) owner.requireActivity();
                if (baseActivity.getSupportFragmentManager().E() > 0) {
                    baseActivity.getSupportFragmentManager().Q(-1, 1, null);
                }
                // The selected card's config is passed to the confirmation screen, so this path
                // never tokenizes a new card.
                owner.baseNavigator.openCartOrderSavedCardConfirmation(baseActivity,
                        owner.checkoutModelBundle.getSelectedCreditCard().getConfig());
            }
        }
    }


    /**
     * Builds a Google Pay request for a final total in USD, taken from the grand-total display
     * text. It requires a full billing address and no shipping address. cartTotal must be
     * non-null, because it is dereferenced directly and the caller does not check it.
     */
    public GooglePayRequest createGooglePaymentRequest(CartTotal cartTotal) {
        List<String> supportedCountries = new ArrayList<>();
        supportedCountries.add("US");
        supportedCountries.add("CA");
        supportedCountries.add("RU");

        GooglePayRequest map = new GooglePayRequest();
        map.setTransactionInfo(TransactionInfo.newBuilder()
                .setTotalPrice(String.valueOf(cartTotal.getBaseGrandTotalText()))
                .setTotalPriceStatus(WalletConstants.TOTAL_PRICE_STATUS_FINAL)
                .setCurrencyCode("USD")
                .build());
        map.setBillingAddressFormat(WalletConstants.BILLING_ADDRESS_FORMAT_FULL);
        map.setBillingAddressRequired(true);
        map.setShippingAddressRequired(false);
        return map;
    }



    /**
     * Does nothing unless Braintree is ready. Otherwise it copies the four card fields from the
     * bundle's CardFormData into a Braintree Card, records the save-for-later choice on the
     * activity, and asks the activity to tokenize the card. It relies on actionSumbitCardForm
     * having stored the form data first.
     */
    private void purshaseCard() {
        if (owner.getBraintreeReady()) {
            Card card = new Card();

            card.setNumber(owner.checkoutModelBundle.getCardFormData().getCardNumber());
            card.setExpirationMonth(owner.checkoutModelBundle.getCardFormData().getExpirationMonth());
            card.setExpirationYear(owner.checkoutModelBundle.getCardFormData().getExpirationYear());
            card.setCvv(owner.checkoutModelBundle.getCardFormData().getCvv());

            ((BaseActivity) owner.requireActivity()).setSaveCreditCardToLate(
                    owner.checkoutModelBundle.getCardFormData().getSaveForLate());
            ((BaseActivity) owner.requireActivity()).tokenizeCard(card, false);

        }
    }


    /**
     * Maps the cart into an Affirm Checkout model: one Item per cart product, plus shipping and
     * billing blocks built the same way from two address-book entries, plus shipping, tax and
     * grand-total amounts. Each full name is first name, a space, then last name, so "Ann" and
     * "Lee" become "Ann Lee".
     */
    private Checkout createCheckoutAffirmModel(
            CartTotal cartTotal,
            AddressBookItem shippingAddress,
            AddressBookItem billingAddress) {

        // Chooses the item URL by a case-insensitive match on the internal application name. That
        // name must be non-null, because equalsIgnoreCase is called on it.
        String url = UserStore.getInternalApplicationName().equalsIgnoreCase("Karmaloop") ?
                "https://store-one.example/" : "https://store-two.example";

        Map<String, Item> affirmItemMap = new HashMap<>();
        for (CartProductItem modelItem : cartTotal.getProductItems()) {
            Item affirmItem = Item.builder().setDisplayName(modelItem.getProductName())
                    .setImageUrl(modelItem.getProductImage())
                    .setQty(modelItem.getQty()) //item quantity
                    .setSku(modelItem.getSku()) //item SKU
                    .setUnitPrice(BigDecimal.valueOf(modelItem.getPrice())) //item price
                    .setUrl(url)
                    .build();
            // Items are keyed by SKU, so two cart lines with the same SKU keep only the later one.
            // For example, SKU "A" with qty 1 followed by SKU "A" with qty 2 leaves one item with
            // qty 2.
            affirmItemMap.put(modelItem.getSku(), affirmItem);
        }

        Name sippingName = Name.builder().setFull(shippingAddress.getFirstName() + " " + shippingAddress.getLastName()).build();
        Address sippingAddressBuild = Address.builder()
                .setCity(shippingAddress.getCity())
                .setCountry(shippingAddress.getCountryId())
                .setLine1(shippingAddress.getAddressLine1())
                .setLine2(shippingAddress.getAddressLine2())
                .setState(shippingAddress.getRegionCode())
                .setZipcode(shippingAddress.getZip())
                .build();
        // Shipping is built from the shipping address entry and its full name.
        Shipping shippingMapFrom = Shipping.builder().setAddress(sippingAddressBuild).setName(sippingName).build();

        Address billAddress = Address.builder() //bill.address city
                .setCity(billingAddress.getCity())
                .setCountry(billingAddress.getCountryId())
                .setLine1(billingAddress.getAddressLine1())
                .setLine2(billingAddress.getAddressLine2())
                .setState(billingAddress.getRegionCode())
                .setZipcode(billingAddress.getZip())
                .build();
        Name billingName = Name.builder()
                .setFull(billingAddress.getFirstName() + " " + billingAddress.getLastName())
                .build();
        // Billing is built the same way from the billing address entry.
        Billing billTo = Billing.builder().setAddress(billAddress).setName(billingName).build();

        return Checkout.builder()
                .setItems(affirmItemMap)
                .setShipping(shippingMapFrom)
                .setBilling(billTo)
                .setShippingAmount(BigDecimal.valueOf(cartTotal.getBaseShippingAmount())) //shipping price
                .setTaxAmount(BigDecimal.valueOf(cartTotal.getBaseTax())) //tax amount
                .setTotal(BigDecimal.valueOf(cartTotal.getBaseGrandTotal())) //order amount
                .build();
    }


    /**
     * Opens product detail using the encoded parent SKU. It does nothing when the row has no
     * product or the product has no parent SKU.
     */
    @Override
    public void actionOpenProduct(int position) {
        if (position != RecyclerView.NO_POSITION) {
            CartProductItem product = owner.adapter.getProduct(position);
            if (product != null && product.getParentSku() != null) {
                owner.baseNavigator.openProductDetailBySku((BaseActivity) owner.requireActivity(),
                        UtilFunction.encodeSku(product.getParentSku()), false);
            }
        }
    }

    /**
     * Choosing a payment method clears the stored Affirm selection flag, stores the method in the
     * bundle that actionPlaceOrder reads, and redraws.
     */
    @Override
    public void actionSelectPaymentsMethod(int position) {
        if (position != RecyclerView.NO_POSITION) {
            UserStore.setSelectedAffirm(false);
            PaymentMethodItem methodItem = owner.adapter.getPaymentMethod(position);
            owner.checkoutModelBundle.setSelectedPaymentMethod(methodItem);
            owner.reloadUI();
        }
    }


    /**
     * The pickup flag is set from the tapped method before anything else, even when the method is
     * later rejected. A store-pickup method that is available and has a carrier code, while no
     * store is chosen yet, opens the store picker instead of being selected. Any other available
     * method is selected only when the bundle has a list of available methods.
     */
    @Override
    public void actionSelectShippingMethod(int position) {
        if (position != RecyclerView.NO_POSITION) {
            ShippingMethodItem shippingMethodItem = owner.adapter.getShippingMethodItem(position);
            owner.checkoutModelBundle.setSelectedPickUpMethod(shippingMethodItem != null
                    && shippingMethodItem.isStorePickupMethod());

            if (shippingMethodItem != null && shippingMethodItem.getAvailable()
                    && shippingMethodItem.getCarrierCode() != null && shippingMethodItem.isStorePickupMethod()
                    && owner.checkoutModelBundle.getStoreForPickUp() == null) {
                actionSelectPickUpStore();
            } else if (shippingMethodItem != null && shippingMethodItem.getAvailable()
                    && owner.checkoutModelBundle.getAvailableShippingMethod() != null) {

                owner.checkoutModelBundle.setSelectedShippingMethodItem(shippingMethodItem);
                for (ShippingMethodItem methodItem : owner.checkoutModelBundle.getAvailableShippingMethod()) {
                    // Marks exactly the available methods whose method code matches the chosen
                    // one, ignoring case ("flatrate" matches "FLATRATE"). Methods with a null code
                    // are never marked.
                    methodItem.setSelected(methodItem.getAvailable() && methodItem.getMethodCode() != null
                            && shippingMethodItem.getMethodCode() != null
                            && shippingMethodItem.getMethodCode().equalsIgnoreCase(methodItem.getMethodCode()));
                }
                //gatter TOTALS
                owner.checkoutModelBundle.setCartTotal(null);
                // Redraws with the cleared total before the presenter saves the shipping
                // information and totals are recomputed.
                owner.reloadUI();
                owner.cartPresenter.saveShippingInformationUseCase(
                        owner.checkoutModelBundle.getShippingAddress(),
                        owner.checkoutModelBundle.getBillingAddress(),
                        owner.checkoutModelBundle.getSelectedShippingMethodItem(),
                        owner.getIsPaypal());
            }
        }
    }

    @Override
    public void actionSelectCoupons(int position) {
        // The position is ignored; any tap opens the coupon entry dialog.
        owner.showEnterCouponDialog();
    }

    @Override
    public void actionApplyCoupon(String couponCode) {
        UtilFunction.hideSoftKeyboard(owner.requireActivity());
        // Only an empty code is skipped, so a code of spaces is still sent. couponCode must be
        // non-null.
        if (!couponCode.equalsIgnoreCase("")) {
            owner.checkoutModelBundle.setCartTotal(null);
            owner.reloadUI();
            // The total is cleared and redrawn before the coupon is applied, the same pattern used
            // by the other pricing actions.
            owner.cartPresenter.applyCoupons(couponCode);
        }
    }

    @Override
    public void actionApplyGiftCode(String couponCode) {
        UtilFunction.hideSoftKeyboard(owner.requireActivity());
        // Same rule as for coupons: an empty gift code is ignored, and a null one would throw.
        if (!couponCode.equalsIgnoreCase("")) {
            owner.checkoutModelBundle.setCartTotal(null);
            owner.reloadUI();
            owner.cartPresenter.applyGiftCard(couponCode);
        }
    }

    /**
     * With an address book, this opens the address chooser on a copy of the book, passing 4 where
     * the shipping action passes 3; both pass 6. Without a book but with a shipping address, it
     * opens the new-address form prefilled with the current billing address.
     */
    @Override
    public void actionSelectBillingAddress(int position) {
        if (position != RecyclerView.NO_POSITION
                && owner.checkoutModelBundle != null && owner.checkoutModelBundle.getUserAddressBook() != null) {
            //naviga a billing address
            owner.baseNavigator.openCartSelectAddress((BaseActivity) owner.requireActivity(),
                    new ArrayList<>(owner.checkoutModelBundle.getUserAddressBook()),
                    4,
                    6);
        } else if (position != RecyclerView.NO_POSITION
                && owner.checkoutModelBundle != null
                && owner.checkoutModelBundle.getShippingAddress() != null) {
            owner.baseNavigator.openMyAccountAddressBookNew((BaseActivity) owner.requireActivity(),
                    owner.checkoutModelBundle.getBillingAddress(), true,
                    4,
                    6);
        }
    }

    @Override
    public void actionSelectShippinAddress(int position) {
        if (position != RecyclerView.NO_POSITION
                && owner.checkoutModelBundle != null && owner.checkoutModelBundle.getUserAddressBook() != null) {
            // Same shape as the billing action, but with 3 in place of 4 and the shipping address
            // as the prefill.
            owner.baseNavigator.openCartSelectAddress((BaseActivity) owner.requireActivity(),
                    new ArrayList<>(owner.checkoutModelBundle.getUserAddressBook()),
                    3,
                    6);
        } else if (position != RecyclerView.NO_POSITION
                && owner.checkoutModelBundle != null
                && owner.checkoutModelBundle.getShippingAddress() != null) {
            owner.baseNavigator.openMyAccountAddressBookNew((BaseActivity) owner.requireActivity(),
                    owner.checkoutModelBundle.getShippingAddress(), true,
                    3,
                    6);
        }
    }

    /**
     * Toggles the use-billing-as-shipping flag. Turning it off picks the address-book entry marked
     * default billing; if several are marked, the last one wins. If none is marked, or there is no
     * book, billing falls back to the shipping address. Turning it on copies the shipping address
     * into billing.
     */
    @Override
    public void actionUseBillingAsShipping(int position) {
        if (position != RecyclerView.NO_POSITION) {
            if (owner.checkoutModelBundle.isUseBillingAsShipping()) {
                owner.checkoutModelBundle.setUseBillingAsShipping(false);
                if (owner.checkoutModelBundle.getUserAddressBook() != null) {
                    boolean notFound = true;
                    for (AddressBookItem item : owner.checkoutModelBundle.getUserAddressBook()) {
                        if (item.getDefaultBilling() != null && item.getDefaultBilling()) {
                            owner.checkoutModelBundle.setBillingAddress(item);
                            notFound = false;
                        }
                    }
                    if (notFound) {
                        owner.checkoutModelBundle.setBillingAddress(owner.checkoutModelBundle.getShippingAddress());
                    }
                } else {
                    owner.checkoutModelBundle.setBillingAddress(owner.checkoutModelBundle.getShippingAddress());
                }
            } else {
                owner.checkoutModelBundle.setUseBillingAsShipping(true);
                owner.checkoutModelBundle.setBillingAddress(owner.checkoutModelBundle.getShippingAddress());
            }
            // The total is cleared and shipping is re-estimated, but only when a shipping address
            // exists. Without one the total stays cleared.
            owner.checkoutModelBundle.setCartTotal(null);
            owner.reloadUI();
            if (owner.checkoutModelBundle.getShippingAddress() != null) {
                owner.cartPresenter.estimateShipping(owner.checkoutModelBundle.getShippingAddress());
            }
        }
    }

    @Override
    public void actionDeleteGiftCode(int position) {
        if (position != RecyclerView.NO_POSITION) {
            String code = owner.adapter.getGiftCardCode(position);
            // The code is looked up from the adapter row and passed to the presenter for removal,
            // with no null check on the code.
            owner.cartPresenter.deleteGiftCard(code);

        }
    }

    /**
     * Selecting a saved card clears the Affirm flag and stores the card. That stored card is what
     * the saved-card branch of actionPlaceOrder checks for a public hash.
     */
    @Override
    public void actionSelectCreditCardItem(int position) {
        if (position != RecyclerView.NO_POSITION) {
            UserStore.setSelectedAffirm(false);
            SubscriptionCardsDTO creditCardItem =
                    owner.adapter.getCreditCardItem(position);
            owner.checkoutModelBundle.setSelectedCreditCard(creditCardItem);
            owner.reloadUI();
        }
    }

    @Override
    public void actionApplyRewardsPoint(int position) {
        // Clears the total and redraws before the presenter applies reward points. The cancel and
        // store-credit actions below follow the same order.
        owner.checkoutModelBundle.setCartTotal(null);
        owner.reloadUI();
        owner.cartPresenter.applyRewardPoints();
    }

    @Override
    public void actionCancelRewardPoint(int position) {
        // Same clear-and-reload step, then reward points are cleared.
        owner.checkoutModelBundle.setCartTotal(null);
        owner.reloadUI();
        owner.cartPresenter.clearRewardsPoint();
    }


    @Override
    public void actionCancelStoreCredit(int position) {
        // Same clear-and-reload step, then store credit is cleared.
        owner.checkoutModelBundle.setCartTotal(null);
        owner.reloadUI();
        owner.cartPresenter.clearStorePoint();
    }

    @Override
    public void actionApplyStoreCredit(int position) {
        // Same clear-and-reload step, then store credit is applied.
        owner.checkoutModelBundle.setCartTotal(null);
        owner.reloadUI();
        owner.cartPresenter.applyStoreCredit();
    }

    @Override
    public void actionSelectAdditionalPaymentMethods(int position, boolean on) {
        if (position != RecyclerView.NO_POSITION) {
            // Method types: 1 and 2 act only when switched on, so switching them off does nothing
            // here. Type 3 opens the gift dialog whatever the switch state. Any other value is
            // ignored.
            int methodType = owner.adapter.getAdditionalPaymentMethodItem(position).getMethodType();
            switch (methodType) {
                case 1: {
                    if (on) {
                        owner.storeCreditAction();
                    }
                    return;
                }
                case 2: {
                    if (on) {
                        owner.rewardsPointAction();
                    }
                    return;
                }
                case 3: {
                    owner.showEnterGiftDialog();
                    return;
                }
                default: {
                    return;
                }
            }
        }
    }

    @Override
    public void actionSelectPickUpStore() {
        // Redraws, then copies the quantity list and the store-pickup method list into new lists,
        // using null where the bundle has none. The inventory parameter list passed along is
        // always empty.
        owner.reloadUI();
        ArrayList<ParamPickUpInventory> inventoryParams = new ArrayList<>();
        ArrayList qtyList = owner.checkoutModelBundle.getQtyjsonDTOs() != null ?
                new ArrayList<>(owner.checkoutModelBundle.getQtyjsonDTOs())
                : null;

        ArrayList pickUpMethods = owner.checkoutModelBundle.getStorePickUpShippingMethod() != null ?
                new ArrayList<>(owner.checkoutModelBundle.getStorePickUpShippingMethod()) : null;

        // The pickup inventory dialog opens only when the bundle has store-pickup methods.
        // Otherwise only the redraw happens.
        if (owner.checkoutModelBundle.getStorePickUpShippingMethod() != null) {
            owner.baseNavigator.openPickUpInventoryDialog(
                    6,
                    2,
                    (BaseActivity) owner.requireActivity(),
                    null,
                    0,
                    inventoryParams,
                    qtyList,
                    pickUpMethods,
                    null);
        }
    }

    @Override
    public void actionOpenPickupDescription() {
        // Opens the pickup information block with no check on state.
        owner.baseNavigator.openPickupInfoBlockFragment((BaseActivity) owner.requireActivity());
    }

}
