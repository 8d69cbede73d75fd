/*
 * Builds the rows of a checkout screen as one flat model type: each static factory makes a fresh
 * item, stamps an integer type code and fills only the fields that kind of row needs. Every other
 * field stays null or at its initial value. Consumers branch on getType and then read the matching
 * fields, so each type code and the fields its factory sets have to stay paired. Beyond the
 * factories there are only plain accessors, and the getters hand back the stored references as
 * they were given.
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

import java.util.List;

/**
 * Nothing checks the type: any int can be set, and setters can change fields after a factory has
 * built the item, so a caller can end up with a code whose expected fields are null.
 */
public class CheckoutModelItem {
    /**
     * Type 4 carries only the additional payment method; the addresses, the shipping data and the
     * three boolean flags keep their field defaults.
     */
    public static CheckoutModelItem createAdditionalPaymentMethodItem(AdditionalPaymentMethodItem additionalPaymentMethodItem){
        CheckoutModelItem checkoutModelItem = new CheckoutModelItem();
        checkoutModelItem.setType(4);
        checkoutModelItem.setAdditionalPaymentMethodItem(additionalPaymentMethodItem);

        return checkoutModelItem;
    }
    /**
     * The only factory that sets both address fields and both address flags. On every other kind
     * of item useBillingAsShipping stays true and isVirtualProduct stays false through their
     * initialisers. Either address may be null, since nothing here checks.
     */
    public static CheckoutModelItem createAddressItem(AddressBookItem shippingAddress,
                                                      AddressBookItem billingAddress,boolean useBillingAsShipping
            ,boolean isVirtualProduct){

        CheckoutModelItem checkoutModelItem = new CheckoutModelItem();

        checkoutModelItem.setType(0);
        checkoutModelItem.setShippingAddress(shippingAddress);
        checkoutModelItem.setBillingAddress(billingAddress);
        checkoutModelItem.setUseBillingAsShipping(useBillingAsShipping);
        checkoutModelItem.setVirtualProduct(isVirtualProduct);

        return checkoutModelItem;
    }

    /**
     * Stores the given list reference itself, so later changes to that list show through
     * getCmsBlockListItems.
     */
    public static CheckoutModelItem createCMSBTopBlockItem(List<CMSBlockListItem> cmsBlockListItemList) {
        CheckoutModelItem checkoutModelItem = new CheckoutModelItem();

        checkoutModelItem.setType(18);
        checkoutModelItem.setCmsBlockListItems(cmsBlockListItemList);

        return checkoutModelItem;
    }

    /**
     * Builds the same shape as createCMSBTopBlockItem: type 18 with only the CMS block list set. A
     * consumer reading getType cannot tell the two apart, so any difference has to come from the
     * list contents.
     */
    public static CheckoutModelItem createCMSSunbitBlockItem(List<CMSBlockListItem> listItems) {
        CheckoutModelItem checkoutModelItem = new CheckoutModelItem();

        checkoutModelItem.setType(18);
        checkoutModelItem.setCmsBlockListItems(listItems);

        return checkoutModelItem;
    }

    /**
     * Type 13 item holding only the card form data.
     */
    public static CheckoutModelItem createCardFormItem(CardFormData cardFormData) {
        CheckoutModelItem checkoutModelItem = new CheckoutModelItem();

        checkoutModelItem.setType(13);
        checkoutModelItem.setCardFormData(cardFormData);

        return checkoutModelItem;
    }

    /**
     * Type 7 wraps a subscription card DTO from the quiz model package.
     */
    public static CheckoutModelItem createCardItem(SubscriptionCardsDTO subscriptionCardsDTO){
        CheckoutModelItem checkoutModelItem = new CheckoutModelItem();
        checkoutModelItem.setType(7);
        checkoutModelItem.setSubscriptionCardsDTO(subscriptionCardsDTO);

        return checkoutModelItem;
    }

    /**
     * Carries nothing but type 2, so whatever the coupon row shows has to come from outside this
     * item.
     */
    public static CheckoutModelItem createCouponsItem() {
        CheckoutModelItem checkoutModelItem = new CheckoutModelItem();
        checkoutModelItem.setType(2);
        return checkoutModelItem;
    }

    /**
     * Uses the same shippingMethodItem field as createShippingMethodsItem, but with type 14
     * instead of 1. It leaves the pickup store and quantity list null and availableForPickUp
     * false.
     */
    public static CheckoutModelItem createExpeditedShippingItem(ShippingMethodItem shippingMethodItem){
        CheckoutModelItem checkoutModelItem = new CheckoutModelItem();
        checkoutModelItem.setType(14);
        checkoutModelItem.setShippingMethodItem(shippingMethodItem);
        return checkoutModelItem;
    }

    /**
     * Stores the row's own method next to the selected one, so each payment row carries both
     * values without needing other state. When several rows are built, each holds the same
     * selected reference.
     */
    public static CheckoutModelItem createPaymentMethodItem(PaymentMethodItem paymentMethodItem,
                                                            PaymentMethodItem selectedPaymentMethod){
        CheckoutModelItem checkoutModelItem = new CheckoutModelItem();
        checkoutModelItem.setType(3);
        checkoutModelItem.setPaymentMethodItem(paymentMethodItem);
        checkoutModelItem.setSelectedPaymentMethod(selectedPaymentMethod);
        return checkoutModelItem;
    }

    /**
     * This factory and createRewardsEarn (type 17) both store only a CartTotal; the type code
     * alone separates a place-order row from a rewards row.
     */
    public static CheckoutModelItem createPaymentPlaceOrderItem(CartTotal cartTotal) {
        CheckoutModelItem checkoutModelItem = new CheckoutModelItem();
        checkoutModelItem.setType(5);
        checkoutModelItem.setCartTotal(cartTotal);
        return checkoutModelItem;
    }

    /**
     * Like the coupons item, a marker row with type 16 and no payload.
     */
    public static CheckoutModelItem createPickupDescriptionItem() {
        CheckoutModelItem checkoutModelItem = new CheckoutModelItem();
        checkoutModelItem.setType(16);

        return checkoutModelItem;
    }

    /**
     * Type 12 wraps one cart product, so a product list takes one call per CartProductItem.
     */
    public static CheckoutModelItem createProductItem(CartProductItem cartProductItem){
        CheckoutModelItem checkoutModelItem = new CheckoutModelItem();
        checkoutModelItem.setType(12);
        checkoutModelItem.setCartProductItem(cartProductItem);
        return checkoutModelItem;
    }

    public static CheckoutModelItem createRewardsEarn(CartTotal cartTotal) {
        CheckoutModelItem checkoutModelItem = new CheckoutModelItem();

        checkoutModelItem.setType(17);
        checkoutModelItem.setCartTotal(cartTotal);

        return checkoutModelItem;
    }

    /**
     * Type 1 combines the chosen shipping method with pickup data. The store may be null, and the
     * quantity list is stored as passed. availableForPickUp is set only here; items from every
     * other factory keep it false.
     */
    public static CheckoutModelItem createShippingMethodsItem(ShippingMethodItem shippingMethodItem,
                                                              StoreLocatorItems storeForPickUp,
                                                              List<MagentoQtyjsonDTO> qtyjsonDTOS,
                                                              boolean availableForPickUp){

        CheckoutModelItem shippingItem = new CheckoutModelItem();

        shippingItem.setType(1);
        shippingItem.setShippingMethodItem(shippingMethodItem);
        shippingItem.setQtyjsonDTOs(qtyjsonDTOS);
        shippingItem.setStoreForPickUp(storeForPickUp);
        shippingItem.setAvailableForPickUp(availableForPickUp);

        return shippingItem;
    }

    /**
     * Type 6 puts the heading text in label, the only String field of the class.
     */
    public static CheckoutModelItem createTitleItem(String title){
        CheckoutModelItem checkoutModelItem = new CheckoutModelItem();
        checkoutModelItem.setType(6);
        checkoutModelItem.setLabel(title);
        return checkoutModelItem;
    }

    /**
     * The discriminator written by every factory. It starts at 0, the same code createAddressItem
     * uses, so an item made with the implicit constructor and no setType call reads as an address
     * row.
     */
    private int type;
    /**
     * Defaults to true, so only createAddressItem or an explicit setter call makes it false.
     */
    private boolean useBillingAsShipping = true;
    private boolean availableForPickUp = false;
    private boolean isVirtualProduct = false;
    private AdditionalPaymentMethodItem additionalPaymentMethodItem;
    private AddressBookItem shippingAddress;
    private AddressBookItem billingAddress;
    private CardFormData cardFormData;
    private CartProductItem cartProductItem;
    private CartTotal cartTotal;
    private List<CMSBlockListItem> cmsBlockListItems;
    private String label;
    private PaymentMethodItem paymentMethodItem;
    /**
     * Set only by createShippingMethodsItem.
     */
    private List<MagentoQtyjsonDTO> qtyjsonDTOs;
    /**
     * Set only by createPaymentMethodItem, alongside paymentMethodItem.
     */
    private PaymentMethodItem selectedPaymentMethod;
    private ShippingMethodItem shippingMethodItem;
    private StoreLocatorItems storeForPickUp;
    private SubscriptionCardsDTO subscriptionCardsDTO;

    public AdditionalPaymentMethodItem getAdditionalPaymentMethodItem() {
        return additionalPaymentMethodItem;
    }

    public AddressBookItem getBillingAddress() {
        return billingAddress;
    }

    public CardFormData getCardFormData() {
        return cardFormData;
    }

    public CartProductItem getCartProductItem() {
        return cartProductItem;
    }

    public CartTotal getCartTotal() {
        return cartTotal;
    }

    public List<CMSBlockListItem> getCmsBlockListItems() {
        return cmsBlockListItems;
    }

    public String getLabel() {
        return label;
    }

    public PaymentMethodItem getPaymentMethodItem() {
        return paymentMethodItem;
    }

    public List<MagentoQtyjsonDTO> getQtyjsonDTOs() {
        return qtyjsonDTOs;
    }

    public PaymentMethodItem getSelectedPaymentMethod() {
        return selectedPaymentMethod;
    }

    public AddressBookItem getShippingAddress() {
        return shippingAddress;
    }

    public ShippingMethodItem getShippingMethodItem() {
        return shippingMethodItem;
    }

    public StoreLocatorItems getStoreForPickUp() {
        return storeForPickUp;
    }

    public SubscriptionCardsDTO getSubscriptionCardsDTO() {
        return subscriptionCardsDTO;
    }

    public int getType() {
        return type;
    }

    public boolean isAvailableForPickUp() {
        return availableForPickUp;
    }

    public boolean isUseBillingAsShipping() {
        return useBillingAsShipping;
    }

    public boolean isVirtualProduct() {
        return isVirtualProduct;
    }

    public void setAdditionalPaymentMethodItem(AdditionalPaymentMethodItem additionalPaymentMethodItem) {
        this.additionalPaymentMethodItem = additionalPaymentMethodItem;
    }

    public void setAvailableForPickUp(boolean availableForPickUp) {
        this.availableForPickUp = availableForPickUp;
    }

    public void setBillingAddress(AddressBookItem billingAddress) {
        this.billingAddress = billingAddress;
    }

    public void setCardFormData(CardFormData cardFormData) {
        this.cardFormData = cardFormData;
    }

    public void setCartProductItem(CartProductItem cartProductItem) {
        this.cartProductItem = cartProductItem;
    }

    public void setCartTotal(CartTotal cartTotal) {
        this.cartTotal = cartTotal;
    }

    public void setCmsBlockListItems(List<CMSBlockListItem> cmsBlockListItems) {
        this.cmsBlockListItems = cmsBlockListItems;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setPaymentMethodItem(PaymentMethodItem paymentMethodItem) {
        this.paymentMethodItem = paymentMethodItem;
    }

    public void setQtyjsonDTOs(List<MagentoQtyjsonDTO> qtyjsonDTOs) {
        this.qtyjsonDTOs = qtyjsonDTOs;
    }

    public void setSelectedPaymentMethod(PaymentMethodItem selectedPaymentMethod) {
        this.selectedPaymentMethod = selectedPaymentMethod;
    }

    public void setShippingAddress(AddressBookItem shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    public void setShippingMethodItem(ShippingMethodItem shippingMethodItem) {
        this.shippingMethodItem = shippingMethodItem;
    }

    public void setStoreForPickUp(StoreLocatorItems storeForPickUp) {
        this.storeForPickUp = storeForPickUp;
    }

    public void setSubscriptionCardsDTO(SubscriptionCardsDTO subscriptionCardsDTO) {
        this.subscriptionCardsDTO = subscriptionCardsDTO;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setUseBillingAsShipping(boolean useBillingAsShipping) {
        this.useBillingAsShipping = useBillingAsShipping;
    }

    /**
     * The setter drops the "is" prefix of the field name, so under JavaBeans naming, with
     * isVirtualProduct as the getter, the property is virtualProduct.
     */
    public void setVirtualProduct(boolean virtualProduct) {
        isVirtualProduct = virtualProduct;
    }
}
