/*
 * Holds the mutable checkout state (addresses, shipping and payment options, saved cards, pickup
 * store stock and the cart total) and flattens it into an ordered list of CheckoutModelItem rows
 * for display. Setters record each piece as it arrives. setCartTotal derives per-product pickup
 * availability and the virtual-only flag from state set earlier, so storeForPickUp and qtyjsonDTOs
 * must already be set for availability to be computed. setSelectedCreditCard and
 * setSelectedPaymentMethod keep a saved card and a payment method from being selected together by
 * rewriting the selected flags on the list items. getCheckoutModelItems reads all of this and
 * picks either a physical-shipping layout or a virtual-only layout.
 */
package com.seldetra.core.android.base_ui.model.checkout;

import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem;
import com.seldetra.core.android.addressBook.model.AddressBookItem;
import com.seldetra.core.android.base_ui.model.AdditionalPaymentMethodItem;
import com.seldetra.core.android.base_ui.model.PaymentMethodItem;
import com.seldetra.core.android.base_ui.model.ShippingMethodItem;
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionCardsDTO;
import com.seldetra.core.android.cart.model.CartProductItem;
import com.seldetra.core.android.cart.model.CartTotal;
import com.seldetra.core.android.networks.magento.model.storeLocator.MagentoQtyjsonDTO;
import com.seldetra.core.android.store.model.StoreLocatorItems;
import com.seldetra.core.android.utils.UserStore;
import com.seldetra.core.android.utils.payments.ExtendPaymentMethodType;

import java.util.ArrayList;
import java.util.List;

public class CheckoutModelBundle {

    /**
     * Row type codes for the kinds of checkout rows; the values are not contiguous (they jump from
     * 7 to 12), so a new code should be checked against every existing value rather than taken
     * from the count.
     */
    public static final int TYPE_SHIPPIN_AND_BILLING = 0;
    public static final int TYPE_SHIPPING_METHODS = 1;
    public static final int TYPE_COUPONS = 2;
    public static final int TYPE_PAYMENT_METHODS = 3;
    public static final int TYPE_ADDITTIONAL_PAYMENT_METHODS = 4;
    public static final int TYPE_PLACE_ORDER = 5;
    public static final int TYPE_TITLE = 6;
    public static final int TYPE_CREDIT_CARD = 7;
    public static final int TYPE_SECTION_PRODUCT_ITEM = 12;
    public static final int TYPE_SECTION_CARD_FORM = 13;
    public static final int TYPE_CART_EXPEDITED_SHIPPING = 14;
    public static final int TYPE_SHIPPING_TYPE_SELECTOR = 15;
    public static final int TYPE_PICKUP_DESCRIPTION = 16;
    public static final int TYPE_REWARDS_EARN = 17;
    public static final int TYPE_CMS_BLOCK = 18;

    private List<AddressBookItem> userAddressBook;
    private List<AdditionalPaymentMethodItem> additionalPaymentMethodItems;
    private List<PaymentMethodItem> availablePaymentMethod;
    private List<ShippingMethodItem> availableShippingMethod;
    /**
     * Only stored and returned here; getCheckoutModelItems never reads it.
     */
    private List<ShippingMethodItem> storePickUpShippingMethod;
    /**
     * When non-empty, becomes the first row of the list, added before the layout is chosen, so it
     * appears even when neither layout produces rows.
     */
    private List<CMSBlockListItem> cmsBlockTopListItems;
    /**
     * Rendered after the shipping method rows, and only in the physical layout.
     */
    private List<CMSBlockListItem> cmsBlockSunbitListItems;


    /**
     * Only stored and returned; the shipping rows are built from availableShippingMethod, not from
     * this field.
     */
    private ShippingMethodItem selectedShippingMethodItem;

    private AddressBookItem billingAddress;

    private AddressBookItem shippingAddress;

    /**
     * Defaults to true and is passed unchanged to the address row in both layouts.
     */
    private boolean useBillingAsShipping = true;
    private boolean availableForPickUp = false;
    /**
     * Chooses between the two layouts; setCartTotal overwrites it whenever it receives a non-null
     * cart total.
     */
    private boolean isVirtualProductOnly = false;

    private boolean selectedPickUpMethod = false;

    /**
     * After either selection setter runs, at most one of selectedPaymentMethod and
     * selectedCreditCard is non-null, because each setter clears the other.
     */
    private PaymentMethodItem selectedPaymentMethod;

    private CardFormData cardFormData;

    /**
     * Its store code is the key used to look up stock in qtyjsonDTOs, and it is also handed to
     * every shipping method row.
     */
    private StoreLocatorItems storeForPickUp;
    private StoreLocatorItems myStore;
    private StoreLocatorItems candidateToStoreForPickUp;

    /**
     * Per-product stock; each entry maps a store code to a quantity string that setCartTotal
     * parses as an integer.
     */
    private List<MagentoQtyjsonDTO> qtyjsonDTOs;

    /**
     * Replaced by setCartTotal on every call, so a value from setProductItems lasts only until the
     * next cart total arrives.
     */
    private List<CartProductItem> productItems;

    private SubscriptionCardsDTO selectedCreditCard;

    private List<SubscriptionCardsDTO> cardsDTOList;

    private CartTotal cartTotal;

    public List<AdditionalPaymentMethodItem> getAdditionalPaymentMethodItems() {
        return additionalPaymentMethodItems;
    }

    public List<PaymentMethodItem> getAvailablePaymentMethod() {
        return availablePaymentMethod;
    }

    public List<ShippingMethodItem> getAvailableShippingMethod() {
        return availableShippingMethod;
    }

    public AddressBookItem getBillingAddress() {
        return billingAddress;
    }

    public StoreLocatorItems getCandidateToStoreForPickUp() {
        return candidateToStoreForPickUp;
    }

    public CardFormData getCardFormData() {
        return cardFormData;
    }

    public List<SubscriptionCardsDTO> getCardsDTOList() {
        return cardsDTOList;
    }

    public CartTotal getCartTotal() {
        return cartTotal;
    }

    /**
     * Returns a new list on each call, never null; it is empty when there are no top CMS blocks,
     * shippingAddress is null and the cart is not virtual-only.
     */
    public List<CheckoutModelItem> getCheckoutModelItems() {
        List<CheckoutModelItem> data = new ArrayList<>();
        if (cmsBlockTopListItems != null && !cmsBlockTopListItems.isEmpty()) {
            data.add(CheckoutModelItem.createCMSBTopBlockItem(cmsBlockTopListItems));
        }

        // Set when any available method has the FREE type, whether or not it is selected; it then
        // hides the saved cards and the new payment method section, but additional payment
        // methods, products and the summary still appear.
        boolean isFreeMethodSelected = false;
        if (getAvailablePaymentMethod() != null && !getAvailablePaymentMethod().isEmpty()) {
            for (PaymentMethodItem item : getAvailablePaymentMethod()) {
                if (item.getType() == ExtendPaymentMethodType.FREE) {
                    isFreeMethodSelected = true;
                }
            }
        }

        // A physical cart needs a shipping address; without one, and when the cart is not
        // virtual-only, only the top CMS row is returned.
        if (shippingAddress != null && !isVirtualProductOnly) {
            data.add(CheckoutModelItem.createTitleItem("Address"));
            data.add(CheckoutModelItem.createAddressItem(shippingAddress, billingAddress, isUseBillingAsShipping(), false));

            data.add(CheckoutModelItem.createTitleItem("Coupons"));
            data.add(CheckoutModelItem.createCouponsItem());

            // The rewards row exists only in the physical layout and only when the cart total
            // reports rewards to earn.
            if ((getCartTotal() != null) && (getCartTotal().getRewardsEarn() != null)) {
                data.add(CheckoutModelItem.createRewardsEarn(getCartTotal()));
            }

            // Every later section (shipping, payment, products, summary) sits inside this check,
            // so with no shipping methods the list ends after coupons and rewards.
            if (getAvailableShippingMethod() != null && !getAvailableShippingMethod().isEmpty()) {

                if(UserStore.getEnabledExpediteShipping()) {
                    // Prefer the expedited method; otherwise fall back to the last flagged standard one
                    boolean expeditedShippingExist = false;
                    ShippingMethodItem standard = null;
                    ShippingMethodItem expedited = null;
                    // Items with a null flag are skipped; the last true item wins as expedited and
                    // the last false item as standard. For flags [false, true, null, false] the
                    // expedited row uses the second item; with no flagged items at all, null is
                    // passed.
                    for (ShippingMethodItem shippingMethodItem : availableShippingMethod) {
                        if ((shippingMethodItem.getExpeditedShippingUse() != null) && shippingMethodItem.getExpeditedShippingUse()) {
                            expeditedShippingExist = true;
                            expedited = shippingMethodItem;
                        } else if (shippingMethodItem.getExpeditedShippingUse() != null) {
                            standard = shippingMethodItem;
                        }
                    }

                    if (expeditedShippingExist) {
                        data.add(CheckoutModelItem.createExpeditedShippingItem(expedited));
                    } else {
                        data.add(CheckoutModelItem.createExpeditedShippingItem(standard));
                    }
                }

                data.add(CheckoutModelItem.createTitleItem("Shipping method"));
                // A pickup description row is inserted directly before each store-pickup method
                // row, so the description sits above the option it explains.
                for (ShippingMethodItem item : getAvailableShippingMethod()) {
                    if (item.isStorePickupMethod()) {
                        data.add(CheckoutModelItem.createPickupDescriptionItem());
                    }
                    data.add(CheckoutModelItem.createShippingMethodsItem(item, getStoreForPickUp(), getQtyjsonDTOs(), isAvailableForPickUp()));
                }
                if(cmsBlockSunbitListItems!=null && !cmsBlockSunbitListItems.isEmpty()) {
                    data.add(CheckoutModelItem.createCMSSunbitBlockItem(cmsBlockSunbitListItems));
                }

                // Saved cards are listed before the generic payment methods, and this header is
                // skipped when a free method is available.
                if (getCardsDTOList() != null && !getCardsDTOList().isEmpty() && !isFreeMethodSelected) {
                    data.add(CheckoutModelItem.createTitleItem("Payment method"));
                    for (SubscriptionCardsDTO item : getCardsDTOList()) {
                        data.add(CheckoutModelItem.createCardItem(item));
                    }
                }

                // Additional payment methods, products and the order summary are nested here, so
                // they appear only when the payment method list is non-empty.
                if (getAvailablePaymentMethod() != null && !getAvailablePaymentMethod().isEmpty()) {
                    if (!isFreeMethodSelected) {
                        data.add(CheckoutModelItem.createTitleItem("Select a new payment method"));
                        for (PaymentMethodItem item : getAvailablePaymentMethod()) {
                            data.add(CheckoutModelItem.createPaymentMethodItem(item, getSelectedPaymentMethod()));
                            if (item.isSelected()) {
                                // The card form row follows directly after the selected method
                                // whose type is UNKNOWN, and no other method gets one.
                                if (item.getType() == ExtendPaymentMethodType.UNKNOWN) {
                                    data.add(CheckoutModelItem.createCardFormItem(getCardFormData()));
                                }
                            }
                        }
                    }

                    // Unlike the section above, this one does not depend on whether a free method
                    // is available.
                    if (getAdditionalPaymentMethodItems() != null && !getAdditionalPaymentMethodItems().isEmpty()) {
                        data.add(CheckoutModelItem.createTitleItem("Additional payment methods"));
                        for (AdditionalPaymentMethodItem item : getAdditionalPaymentMethodItems()) {
                            data.add(CheckoutModelItem.createAdditionalPaymentMethodItem(item));
                        }
                    }

                    if (getProductItems() != null && !getProductItems().isEmpty()) {
                        data.add(CheckoutModelItem.createTitleItem("Products in Cart"));
                        for (CartProductItem item : getProductItems()) {
                            data.add(CheckoutModelItem.createProductItem(item));
                        }
                    }

                    // The order summary row is built from the whole cart total and is always the
                    // last row when it is present.
                    if (cartTotal != null) {
                        data.add(CheckoutModelItem.createTitleItem("Order Summary"));
                        data.add(CheckoutModelItem.createPaymentPlaceOrderItem(cartTotal));
                    }
                }
            }

        } else if (isVirtualProductOnly) {
            // Runs whenever the cart is virtual-only, even if a shipping address is set. The
            // address row receives null for shipping and true as the last flag, and the layout
            // omits rewards, shipping methods and the second CMS block.
            data.add(CheckoutModelItem.createTitleItem("Address"));
            data.add(CheckoutModelItem.createAddressItem(null, billingAddress, isUseBillingAsShipping(), true));

            data.add(CheckoutModelItem.createTitleItem("Coupons"));
            data.add(CheckoutModelItem.createCouponsItem());

            // Same saved-card rule as the physical layout: hidden when any FREE method is
            // available.
            if (getCardsDTOList() != null && !getCardsDTOList().isEmpty() && !isFreeMethodSelected) {
                data.add(CheckoutModelItem.createTitleItem("Payment method"));
                for (SubscriptionCardsDTO item : getCardsDTOList()) {
                    data.add(CheckoutModelItem.createCardItem(item));
                }
            }

            // Repeats the physical layout's payment, product and summary sections, but here they
            // are not gated by shipping methods.
            if (getAvailablePaymentMethod() != null && !getAvailablePaymentMethod().isEmpty()) {
                if (!isFreeMethodSelected) {
                    data.add(CheckoutModelItem.createTitleItem("Select a new payment method"));
                    for (PaymentMethodItem item : getAvailablePaymentMethod()) {
                        data.add(CheckoutModelItem.createPaymentMethodItem(item, getSelectedPaymentMethod()));
                        if (item.isSelected()) {
                            if (item.getType() == ExtendPaymentMethodType.UNKNOWN) {
                                data.add(CheckoutModelItem.createCardFormItem(getCardFormData()));
                            }
                        }
                    }
                }

                if (getAdditionalPaymentMethodItems() != null && !getAdditionalPaymentMethodItems().isEmpty()) {
                    data.add(CheckoutModelItem.createTitleItem("Additional payment methods"));
                    for (AdditionalPaymentMethodItem item : getAdditionalPaymentMethodItems()) {
                        data.add(CheckoutModelItem.createAdditionalPaymentMethodItem(item));
                    }
                }

                if (getProductItems() != null && !getProductItems().isEmpty()) {
                    data.add(CheckoutModelItem.createTitleItem("Products in Cart"));
                    for (CartProductItem item : getProductItems()) {
                        data.add(CheckoutModelItem.createProductItem(item));
                    }
                }

                if (cartTotal != null) {
                    data.add(CheckoutModelItem.createTitleItem("Order Summary"));
                    data.add(CheckoutModelItem.createPaymentPlaceOrderItem(cartTotal));
                }
            }
        }
        return data;
    }

    public List<CMSBlockListItem> getCmsBlockSunbitListItems() {
        return cmsBlockSunbitListItems;
    }

    public List<CMSBlockListItem> getCmsBlockTopListItems() {
        return cmsBlockTopListItems;
    }

    public StoreLocatorItems getMyStore() {
        return myStore;
    }

    public List<CartProductItem> getProductItems() {
        return productItems;
    }

    public List<MagentoQtyjsonDTO> getQtyjsonDTOs() {
        return qtyjsonDTOs;
    }

    public SubscriptionCardsDTO getSelectedCreditCard() {
        return selectedCreditCard;
    }

    public PaymentMethodItem getSelectedPaymentMethod() {
        return selectedPaymentMethod;
    }

    public ShippingMethodItem getSelectedShippingMethodItem() {
        return selectedShippingMethodItem;
    }

    public AddressBookItem getShippingAddress() {
        return shippingAddress;
    }

    public StoreLocatorItems getStoreForPickUp() {
        return storeForPickUp;
    }

    public List<ShippingMethodItem> getStorePickUpShippingMethod() {
        return storePickUpShippingMethod;
    }

    public List<AddressBookItem> getUserAddressBook() {
        return userAddressBook;
    }

    public boolean isAvailableForPickUp() {
        return availableForPickUp;
    }

    public boolean isSelectedPickUpMethod() {
        return selectedPickUpMethod;
    }

    public boolean isUseBillingAsShipping() {
        return useBillingAsShipping;
    }

    public boolean isVirtualProductOnly() {
        return isVirtualProductOnly;
    }

    public void setAdditionalPaymentMethodItems(List<AdditionalPaymentMethodItem> additionalPaymentMethodItems) {
        this.additionalPaymentMethodItems = additionalPaymentMethodItems;
    }

    public void setAvailableForPickUp(boolean availableForPickUp) {
        this.availableForPickUp = availableForPickUp;
    }

    public void setAvailablePaymentMethod(List<PaymentMethodItem> availablePaymentMethod) {
        this.availablePaymentMethod = availablePaymentMethod;
    }

    public void setAvailableShippingMethod(List<ShippingMethodItem> availableShippingMethod) {
        this.availableShippingMethod = availableShippingMethod;
    }

    public void setBillingAddress(AddressBookItem billingAddress) {
        this.billingAddress = billingAddress;
    }

    public void setCandidateToStoreForPickUp(StoreLocatorItems candidateToStoreForPickUp) {
        this.candidateToStoreForPickUp = candidateToStoreForPickUp;
    }

    public void setCardFormData(CardFormData cardFormData) {
        this.cardFormData = cardFormData;
    }

    public void setCardsDTOList(List<SubscriptionCardsDTO> cardsDTOList) {
        this.cardsDTOList = cardsDTOList;
    }

    /**
     * Updates product pickup flags before storing the total, so storeForPickUp and qtyjsonDTOs
     * must be set first; calling setStoreForPickUp afterwards does not recompute the flags.
     */
    public void setCartTotal(CartTotal cartTotal) {
        // Mark each cart product as available for pickup when the pickup store has stock of it
        if (cartTotal != null && (storeForPickUp != null)) {
            // Flags change only when stock data is non-empty and the cart has products; otherwise
            // each product keeps the flag it already had.
            if (qtyjsonDTOs != null && !qtyjsonDTOs.isEmpty() && cartTotal.getProductItems() != null) {
                for (CartProductItem cartProductItem : cartTotal.getProductItems()) {
                    boolean isAvailable = false;
                    for (MagentoQtyjsonDTO stockAvailableInStore : qtyjsonDTOs) {
                        // A stock entry matches when its id equals the cart item id as an int, and
                        // the quantity counts only for the pickup store's code. For example, the
                        // map {"S1": "3"} with store "S1" marks the item available, while "0" or a
                        // missing key leaves it unavailable.
                        if (stockAvailableInStore.getId() == cartProductItem.getItemId().intValue()) {
                            if (stockAvailableInStore.getQty().containsKey(storeForPickUp.getStoreCode())) {
                                String qtyInfo = stockAvailableInStore.getQty().get(storeForPickUp.getStoreCode());
                                // A non-numeric quantity makes Integer.parseInt throw
                                // NumberFormatException, which leaves the method before cartTotal
                                // is stored.
                                if ((qtyInfo != null) && Integer.parseInt(qtyInfo) > 0) {
                                    isAvailable = true;
                                }
                            }
                        }
                    }
                    // Written for every cart product, so any product without matching positive
                    // stock is explicitly reset to false.
                    cartProductItem.setAvailableForPickUp(isAvailable);
                }
            }
        }

        if (cartTotal != null) {
            // A null total leaves isVirtualProductOnly at its previous value, while cartTotal and
            // productItems both become null below.
            isVirtualProductOnly = cartTotal.checkIsOnlyVirtualProducts();
        }


        this.cartTotal = cartTotal;
        // productItems shares the cart total's own product list, so pickup flags set above are
        // visible through getProductItems.
        if (cartTotal != null && cartTotal.getProductItems() != null) {
            productItems = cartTotal.getProductItems();
        } else {
            productItems = null;
        }
    }

    public void setCmsBlockSunbitListItems(List<CMSBlockListItem> cmsBlockSunbitListItems) {
        this.cmsBlockSunbitListItems = cmsBlockSunbitListItems;
    }

    public void setCmsBlockTopListItems(List<CMSBlockListItem> cmsBlockTopListItems) {
        this.cmsBlockTopListItems = cmsBlockTopListItems;
    }

    public void setMyStore(StoreLocatorItems myStore) {
        this.myStore = myStore;
    }

    public void setProductItems(List<CartProductItem> productItems) {
        this.productItems = productItems;
    }

    public void setQtyjsonDTOs(List<MagentoQtyjsonDTO> qtyjsonDTOs) {
        this.qtyjsonDTOs = qtyjsonDTOs;
    }

    /**
     * Requires a non-null card and a non-null cardsDTOList; the card loop has no null check and
     * dereferences the argument's config.
     */
    public void setSelectedCreditCard(SubscriptionCardsDTO selectedCreditCard) {
        this.selectedCreditCard = selectedCreditCard;
        // Clears the payment method selection and every method's selected flag, so the card form
        // row and the method highlight disappear on the next rebuild.
        this.selectedPaymentMethod = null;

        if (getAvailablePaymentMethod() != null) {
            for (PaymentMethodItem item : getAvailablePaymentMethod()) {
                item.setSelected(false);
            }
        }

        for (SubscriptionCardsDTO item : getCardsDTOList()) {
            // Matching uses the public hash, ignoring case, so every saved card sharing that hash
            // ends up selected and all others are unselected.
            if (item.getConfig().getPublicHash().equalsIgnoreCase(selectedCreditCard.getConfig().getPublicHash())) {
                item.setSelected(true);
            } else {
                item.setSelected(false);
            }
        }
    }

    /**
     * Matches methods by the canonical name of their type, ignoring case, so all methods of the
     * same type become selected together. A null argument fails here whenever the method list is
     * non-null.
     */
    public void setSelectedPaymentMethod(PaymentMethodItem selectedPaymentMethod) {
        this.selectedPaymentMethod = selectedPaymentMethod;
        // Clears the saved card field and every card's selected flag, so a card and a method are
        // never both marked selected.
        this.selectedCreditCard = null;

        if (getAvailablePaymentMethod() != null) {
            for (PaymentMethodItem item : getAvailablePaymentMethod()) {
                if (item.getType().getCanonicalName().equalsIgnoreCase(selectedPaymentMethod.getType().getCanonicalName())) {
                    item.setSelected(true);
                } else {
                    item.setSelected(false);
                }
            }
        }

        if (getCardsDTOList() != null) {
            for (SubscriptionCardsDTO item : getCardsDTOList()) {
                item.setSelected(false);
            }
        }

    }

    /**
     * Only stored and returned; the row list does not read this flag.
     */
    public void setSelectedPickUpMethod(boolean selectedPickUpMethod) {
        this.selectedPickUpMethod = selectedPickUpMethod;
    }

    public void setSelectedShippingMethodItem(ShippingMethodItem selectedShippingMethodItem) {
        this.selectedShippingMethodItem = selectedShippingMethodItem;
    }

    public void setShippingAddress(AddressBookItem shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    /**
     * Takes effect on pickup availability only at the next setCartTotal call, since the flags are
     * computed there.
     */
    public void setStoreForPickUp(StoreLocatorItems storeForPickUp) {
        this.storeForPickUp = storeForPickUp;
    }

    public void setStorePickUpShippingMethod(List<ShippingMethodItem> storePickUpShippingMethod) {
        this.storePickUpShippingMethod = storePickUpShippingMethod;
    }

    public void setUseBillingAsShipping(boolean useBillingAsShipping) {
        this.useBillingAsShipping = useBillingAsShipping;
    }

    public void setUserAddressBook(List<AddressBookItem> userAddressBook) {
        this.userAddressBook = userAddressBook;
    }

    /**
     * Overwritten the next time setCartTotal receives a non-null total, which derives the flag
     * from the cart's products.
     */
    public void setVirtualProductOnly(boolean virtualProductOnly) {
        isVirtualProductOnly = virtualProductOnly;
    }
}
