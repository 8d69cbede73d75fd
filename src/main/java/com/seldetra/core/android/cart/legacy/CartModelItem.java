/*
 * Describes one row of the cart list. Each static create method sets a type code from
 * CartModelBundle and only the data that row kind needs, leaving the other fields null or at their
 * defaults. A consumer reads getType first to know which getter holds the row's data. For example,
 * getCartProductItem serves TYPE_PRODUCT_ITEM, and getShippingMethodItem serves shipping,
 * expedited and pickup rows. The public fields are mutable state for the address input row and can
 * be changed directly by code outside this class.
 */
package com.seldetra.core.android.cart.legacy;

import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem;
import com.seldetra.core.android.addressBook.model.AddressBookItem;
import com.seldetra.core.android.addressBook.model.CountryWithRegions;
import com.seldetra.core.android.base_ui.model.ShippingMethodItem;
import com.seldetra.core.android.cart.model.CartProductItem;
import com.seldetra.core.android.cart.model.CartTotal;
import com.seldetra.core.android.cart.model.ShippingType;
import com.seldetra.core.android.store.model.StoreLocatorItems;

import java.util.List;

public class CartModelItem {
    /**
     * Becomes true only through setEditableAddressBookItem, so it marks an address row that was
     * given an existing address.
     */
    public boolean isUpdate = false;
    public AddressBookItem editableAddressBookItem = null;
    /**
     * Starts true, and countryPositionForUpdate starts at 0; nothing in this class changes either
     * of them after creation.
     */
    public boolean firstProvinceUpdate = true;
    public int countryPositionForUpdate = 0;
    private List<CMSBlockListItem> cmsBlockListItems;
    private CartTotal cartTotal;
    private CartProductItem cartProductItem;
    private ShippingMethodItem shippingMethodItem;
    private int type;
    private StoreLocatorItems storeForPickUp;
    private String label;
    /**
     * Defaults to SHIPPING; only createTypeShippingSelector sets it from its argument.
     */
    private ShippingType shippingType = ShippingType.SHIPPING;
    private List<CountryWithRegions> countries;

    /**
     * Same as createCMSTopBlockItem: both use TYPE_CMS_BLOCK, so the two CMS rows can only be told
     * apart by their position in the list and by their block items.
     */
    public static CartModelItem createCMSSunbitBlockItem(List<CMSBlockListItem> cmsBlockListItems) {
        CartModelItem cartModelItem = new CartModelItem();
        cartModelItem.setType(CartModelBundle.TYPE_CMS_BLOCK);
        cartModelItem.setCmsBlockListItems(cmsBlockListItems);
        return cartModelItem;
    }

    public static CartModelItem createCMSTopBlockItem(List<CMSBlockListItem> cmsBlockListItems) {
        CartModelItem cartModelItem = new CartModelItem();
        cartModelItem.setType(CartModelBundle.TYPE_CMS_BLOCK);
        cartModelItem.setCmsBlockListItems(cmsBlockListItems);
        return cartModelItem;
    }

    public static CartModelItem createCartPageTitleItem(String title) {
        CartModelItem cartModelItem = new CartModelItem();
        cartModelItem.setType(CartModelBundle.TYPE_CART_PAGE_TITLE);
        cartModelItem.setLabel(title);
        return cartModelItem;
    }

    /**
     * The method item may be null: getCartModelItems passes null when no available method carries
     * a non-null expedited flag. Readers of this row must allow for that.
     */
    public static CartModelItem createExpeditedShippingItem(ShippingMethodItem shippingMethodItem) {
        CartModelItem cartModelItem = new CartModelItem();
        cartModelItem.setType(CartModelBundle.TYPE_CART_EXPEDITED_SHIPPING);
        cartModelItem.setShippingMethodItem(shippingMethodItem);
        return cartModelItem;
    }

    public static CartModelItem createGreenMessageItem(String message) {
        CartModelItem cartModelItem = new CartModelItem();
        cartModelItem.setType(CartModelBundle.TYPE_GREEN_MESSAGE);
        cartModelItem.setLabel(message);
        return cartModelItem;
    }

    /**
     * A null address leaves editableAddressBookItem null and isUpdate false, since
     * setEditableAddressBookItem is then skipped; a non-null one also sets isUpdate to true. The
     * countries list is stored as given.
     */
    public static CartModelItem createInputAddressSection(List<CountryWithRegions> items, AddressBookItem addressBookItem) {
        CartModelItem cartModelItem = new CartModelItem();
        cartModelItem.setType(CartModelBundle.TYPE_INPUT_ADDRESS_SECTION);
        cartModelItem.setCountries(items);
        if (addressBookItem != null)
            cartModelItem.setEditableAddressBookItem(addressBookItem);
        return cartModelItem;
    }

    public static CartModelItem createProductItem(CartProductItem productItem) {
        CartModelItem cartModelItem = new CartModelItem();
        cartModelItem.setType(CartModelBundle.TYPE_PRODUCT_ITEM);
        cartModelItem.setCartProductItem(productItem);
        return cartModelItem;
    }

    /**
     * Carries no data besides its type; rows from createStorePickupDescription are the same.
     */
    public static CartModelItem createPromoCodeSection() {
        CartModelItem cartModelItem = new CartModelItem();
        cartModelItem.setType(CartModelBundle.TYPE_ENTER_PROMO_CODE);
        return cartModelItem;
    }

    /**
     * Stores the whole total; the same field backs createTotalViewSection rows, and only the type
     * tells the two apart.
     */
    public static CartModelItem createRewardEarnItem(CartTotal cartTotal1) {
        CartModelItem cartModelItem = new CartModelItem();
        cartModelItem.setType(CartModelBundle.TYPE_REWARDS_EARN);
        cartModelItem.setCartTotal(cartTotal1);
        return cartModelItem;
    }

    public static CartModelItem createShippingOption(ShippingMethodItem shippingMethodItem) {
        CartModelItem cartModelItem = new CartModelItem();
        cartModelItem.setType(CartModelBundle.TYPE_SHIPPING_ITEM_SHIPPING);
        cartModelItem.setShippingMethodItem(shippingMethodItem);
        return cartModelItem;
    }

    public static CartModelItem createStorePickupDescription() {
        CartModelItem cartModelItem = new CartModelItem();
        cartModelItem.setType(CartModelBundle.TYPE_SHIPPING_ITEM_PICKUP_DESCRIPTION);
        return cartModelItem;
    }

    /**
     * The store is stored as given and may be null; every pickup row built in one
     * getCartModelItems pass shares the same store.
     */
    public static CartModelItem createStorePickupOption(ShippingMethodItem shippingMethodItem, StoreLocatorItems storeForPickUp1) {
        CartModelItem cartModelItem = new CartModelItem();
        cartModelItem.setType(CartModelBundle.TYPE_SHIPPING_ITEM_PICKUP);
        cartModelItem.setShippingMethodItem(shippingMethodItem);
        cartModelItem.setStoreForPickUp(storeForPickUp1);
        return cartModelItem;
    }

    public static CartModelItem createTitleItem(String title) {
        CartModelItem cartModelItem = new CartModelItem();
        cartModelItem.setType(CartModelBundle.TYPE_TITLE);
        cartModelItem.setLabel(title);
        return cartModelItem;
    }

    public static CartModelItem createTotalViewSection(CartTotal cartTotal1) {
        CartModelItem cartModelItem = new CartModelItem();
        cartModelItem.setType(CartModelBundle.TYPE_CART_TOTAL_SECTION);
        cartModelItem.setCartTotal(cartTotal1);
        return cartModelItem;
    }

    /**
     * The only factory that changes shippingType, so its value is meaningful only for
     * TYPE_SHIPPING_TYPE_SELECTOR rows.
     */
    public static CartModelItem createTypeShippingSelector(ShippingType type) {
        CartModelItem cartModelItem = new CartModelItem();
        cartModelItem.setShippingType(type);
        cartModelItem.setType(CartModelBundle.TYPE_SHIPPING_TYPE_SELECTOR);
        return cartModelItem;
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

    public List<CountryWithRegions> getCountries() {
        return countries;
    }

    public AddressBookItem getEditableAddressBookItem() {
        return editableAddressBookItem;
    }

    public String getLabel() {
        return label;
    }

    public ShippingMethodItem getShippingMethodItem() {
        return shippingMethodItem;
    }

    public ShippingType getShippingType() {
        return shippingType;
    }

    public StoreLocatorItems getStoreForPickUp() {
        return storeForPickUp;
    }

    public int getType() {
        return type;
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

    public void setCountries(List<CountryWithRegions> countries) {
        this.countries = countries;
    }

    /**
     * Setting an address through here always marks the row as an update, even when the value is
     * null; assigning the public field directly does not.
     */
    public void setEditableAddressBookItem(AddressBookItem editableAddressBookItem) {
        this.editableAddressBookItem = editableAddressBookItem;
        this.isUpdate = true;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public void setShippingMethodItem(ShippingMethodItem shippingMethodItem) {
        this.shippingMethodItem = shippingMethodItem;
    }

    public void setShippingType(ShippingType shippingType) {
        this.shippingType = shippingType;
    }

    public void setStoreForPickUp(StoreLocatorItems storeForPickUp) {
        this.storeForPickUp = storeForPickUp;
    }

    public void setType(int type) {
        this.type = type;
    }
}
