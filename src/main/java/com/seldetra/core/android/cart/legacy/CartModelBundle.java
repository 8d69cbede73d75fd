/*
 * Holds the cart screen's state, filled by setters as totals, addresses, countries, shipping
 * methods, store stock and CMS blocks arrive, and turns it into an ordered list of CartModelItem
 * rows in getCartModelItems. setCartTotal is the main entry: it marks each product's store pickup
 * availability from qtyjsonDTOs and storeForPickUp, then replaces productItems. Those two must
 * therefore be set before the total for availability to be computed. The row list needs
 * productItems to be non-empty, and it needs countries and addressLoaded for the shipping
 * sections. shippingType then chooses between delivery options and pickup options.
 */
package com.seldetra.core.android.cart.legacy;

import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem;
import com.seldetra.core.android.addressBook.model.AddressBookItem;
import com.seldetra.core.android.addressBook.model.CountryWithRegions;
import com.seldetra.core.android.base_ui.model.ShippingMethodItem;
import com.seldetra.core.android.cart.model.CartProductItem;
import com.seldetra.core.android.cart.model.CartTotal;
import com.seldetra.core.android.cart.model.ShippingType;
import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.networks.magento.model.storeLocator.MagentoQtyjsonDTO;
import com.seldetra.core.android.store.model.StoreLocatorItems;
import com.seldetra.core.android.utils.UserStore;

import java.util.ArrayList;
import java.util.List;

public class CartModelBundle {
    /**
     * Row type codes stored in CartModelItem.type; each row kind built by getCartModelItems or
     * CartModelItem uses one of these, and both CMS block kinds share TYPE_CMS_BLOCK.
     */
    public static final int TYPE_PRODUCT_ITEM = 1;
    public static final int TYPE_TITLE = 3;
    public static final int TYPE_INPUT_ADDRESS_SECTION = 4;
    public static final int TYPE_ENTER_PROMO_CODE = 5;
    public static final int TYPE_CART_TOTAL_SECTION = 6;
    public static final int TYPE_GREEN_MESSAGE = 7;
    public static final int TYPE_CART_PAGE_TITLE = 8;
    public static final int TYPE_CART_EXPEDITED_SHIPPING = 9;
    public static final int TYPE_SHIPPING_TYPE_SELECTOR = 10;
    public static final int TYPE_SHIPPING_ITEM_SHIPPING = 11;
    public static final int TYPE_SHIPPING_ITEM_PICKUP = 12;
    public static final int TYPE_SHIPPING_ITEM_PICKUP_DESCRIPTION = 15;
    public static final int TYPE_REWARDS_EARN = 16;
    public static final int TYPE_CMS_BLOCK = 17;

    /**
     * Non-empty countries, together with addressLoaded and a cart that is not virtual-only, gate
     * every shipping and pickup row.
     */
    protected List<CountryWithRegions> magentoCountries = null;
    private List<AddressBookItem> userAddressBook;
    private AddressBookItem shippingAddress;
    private List<ShippingMethodItem> availableShippingMethod;
    private CartTotal cartTotal;
    private List<CartProductItem> productItems;
    /**
     * Starts true; only its getter and setter use it here.
     */
    private boolean useBillingAsShipping = true;
    /**
     * Set from the cart total in setCartTotal; when true, no shipping or pickup rows are built.
     */
    private boolean isVirtualProductOnly = false;
    private boolean addressLoaded = false;
    private boolean selectedPickUpMethod = false;
    private ShippingMethodItem selectedShippingMethodItem;
    private List<ShippingMethodItem> storePickUpShippingMethod;
    private StoreLocatorItems myStore;
    private List<MagentoQtyjsonDTO> qtyjsonDTOs;
    private StoreLocatorItems storeForPickUp;
    private UIConfig uiConfig;
    private List<CMSBlockListItem> cmsBlockTopListItems;
    private List<CMSBlockListItem> cmsBlockSunbitListItems;
    private StoreLocatorItems candidateToStoreForPickUp;
    private boolean isUseExpeditedShipping = false;

    /**
     * Starts as SHIPPING, so the delivery rows show until setShippingType switches to
     * STORE_PICKUP.
     */
    private ShippingType shippingType = ShippingType.SHIPPING;

    public List<ShippingMethodItem> getAvailableShippingMethod() {
        return availableShippingMethod;
    }

    public StoreLocatorItems getCandidateToStoreForPickUp() {
        return candidateToStoreForPickUp;
    }

    /**
     * Rebuilds the whole row list on each call from the current fields; nothing is cached, so call
     * it again after any setter to refresh. With null or empty productItems it returns an empty
     * list, which hides even the coupon and totals rows. Example for two products, one reward
     * message, countries loaded and SHIPPING: page title, green message, Items title, two product
     * rows, selector, estimate title, address input, shipping rows, Coupon Code title, promo
     * section, Total information title, totals. The optional CMS and rewards rows are added to
     * these.
     */
    public List<CartModelItem> getCartModelItems() {
        ArrayList<CartModelItem> cartModelItems = new ArrayList<>();

        if (productItems != null && !productItems.isEmpty()) {

            if (cmsBlockTopListItems != null && !cmsBlockTopListItems.isEmpty())
                cartModelItems.add(CartModelItem.createCMSTopBlockItem(cmsBlockTopListItems));

            cartModelItems.add(CartModelItem.createCartPageTitleItem("SHOPPING CART"));

            // One green message row per reward output string, placed between the page title and
            // the Items title.
            if (cartTotal != null && cartTotal.getRewardOutPut() != null && !cartTotal.getRewardOutPut().isEmpty()) {
                for (String msg : cartTotal.getRewardOutPut()) {
                    cartModelItems.add(CartModelItem.createGreenMessageItem(msg));
                }
            }

            cartModelItems.add(CartModelItem.createTitleItem("Items"));

            for (CartProductItem productItem : productItems) {
                cartModelItems.add(CartModelItem.createProductItem(productItem));
            }

            if (cartTotal != null && cartTotal.getRewardsEarn() != null) {
                cartModelItems.add(CartModelItem.createRewardEarnItem(cartTotal));
            }

            if (cmsBlockSunbitListItems != null && !cmsBlockSunbitListItems.isEmpty())
                cartModelItems.add(CartModelItem.createCMSSunbitBlockItem(cmsBlockSunbitListItems));

            // uiConfig must be set before this branch runs, since its internal app name is read
            // directly to decide whether to add the shipping-type selector.
            if (magentoCountries != null && !magentoCountries.isEmpty() && addressLoaded && (!isVirtualProductOnly)) {

                if (uiConfig.getAppInternalName().equalsIgnoreCase("Seldetra"))
                    cartModelItems.add(CartModelItem.createTypeShippingSelector(shippingType));

                // In this branch the address input row always appears, but option rows need a
                // non-empty method list.
                if (shippingType == ShippingType.SHIPPING) {
                    cartModelItems.add(CartModelItem.createTitleItem("Estimate shipping and tax"));
                    cartModelItems.add(CartModelItem.createInputAddressSection(magentoCountries, shippingAddress));

                    if (availableShippingMethod != null && !availableShippingMethod.isEmpty()) {
                        boolean existsExpeditedShip = false;
                        ShippingMethodItem expeditedShippingMethodItem = null;
                        ShippingMethodItem normalShippingMethodItem = null;

                        // Whether the expedited row appears depends on a flag read from UserStore,
                        // not on isUseExpeditedShipping.
                        if (UserStore.getEnabledExpediteShipping()) {
                            // Keeps the last method flagged true as expedited and the last flagged
                            // false as normal; methods with a null flag are ignored. Example:
                            // A(true), B(false), C(null) gives an expedited row carrying A; with
                            // only B(false) and C(null) the row carries B.
                            for (ShippingMethodItem shippingMethodItem : availableShippingMethod) {
                                if ((shippingMethodItem.getExpeditedShippingUse() != null) && shippingMethodItem.getExpeditedShippingUse()) {
                                    expeditedShippingMethodItem = shippingMethodItem;
                                    existsExpeditedShip = true;
                                } else if (shippingMethodItem.getExpeditedShippingUse() != null)
                                    normalShippingMethodItem = shippingMethodItem;
                            }

                            // The expedited row is added even when no matching method was found
                            if (existsExpeditedShip) {
                                cartModelItems.add(CartModelItem.createExpeditedShippingItem(expeditedShippingMethodItem));
                            } else {
                                cartModelItems.add(CartModelItem.createExpeditedShippingItem(normalShippingMethodItem));
                            }
                        }
                        cartModelItems.add(CartModelItem.createTitleItem("Shipping Options"));
                        // Pickup methods are left out here; they appear only in the STORE_PICKUP
                        // section below.
                        for (ShippingMethodItem shippingMethodItem : availableShippingMethod) {

                            if (!shippingMethodItem.isStorePickupMethod()) {
                                cartModelItems.add(CartModelItem.createShippingOption(shippingMethodItem));
                            }

                        }
                    }
                }
                // Independent of the SHIPPING branch above but still inside the countries and
                // address check, so pickup rows also need addressLoaded and a non-virtual cart.
                // Every pickup row carries the current storeForPickUp, which may be null.
                if (availableShippingMethod != null && !availableShippingMethod.isEmpty() && shippingType == ShippingType.STORE_PICKUP) {
                    cartModelItems.add(CartModelItem.createStorePickupDescription());
                    for (ShippingMethodItem shippingMethodItem : availableShippingMethod) {
                        if (shippingMethodItem.isStorePickupMethod()) {
                            cartModelItems.add(CartModelItem.createStorePickupOption(shippingMethodItem, storeForPickUp));
                        }
                    }
                }
            }

            // Coupon and totals rows follow the shipping sections for any non-empty cart; the
            // totals pair is skipped when cartTotal is null.
            cartModelItems.add(CartModelItem.createTitleItem("Coupon Code"));
            cartModelItems.add(CartModelItem.createPromoCodeSection());

            if (cartTotal != null) {
                cartModelItems.add(CartModelItem.createTitleItem("Total information"));
                cartModelItems.add(CartModelItem.createTotalViewSection(cartTotal));
            }

        }
        return cartModelItems;
    }

    public CartTotal getCartTotal() {
        return cartTotal;
    }

    public List<CMSBlockListItem> getCmsBlockSunbitListItems() {
        return cmsBlockSunbitListItems;
    }

    public List<CMSBlockListItem> getCmsBlockTopListItems() {
        return cmsBlockTopListItems;
    }

    public List<CountryWithRegions> getMagentoCountries() {
        return magentoCountries;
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

    public ShippingMethodItem getSelectedShippingMethodItem() {
        return selectedShippingMethodItem;
    }

    public AddressBookItem getShippingAddress() {
        return shippingAddress;
    }

    public ShippingType getShippingType() {
        return shippingType;
    }

    public StoreLocatorItems getStoreForPickUp() {
        return storeForPickUp;
    }

    public List<ShippingMethodItem> getStorePickUpShippingMethod() {
        return storePickUpShippingMethod;
    }

    public UIConfig getUiConfig() {
        return uiConfig;
    }

    public List<AddressBookItem> getUserAddressBook() {
        return userAddressBook;
    }

    public boolean isAddressLoaded() {
        return addressLoaded;
    }

    public boolean isSelectedPickUpMethod() {
        return selectedPickUpMethod;
    }

    public boolean isUseBillingAsShipping() {
        return useBillingAsShipping;
    }

    public boolean isUseExpeditedShipping() {
        return isUseExpeditedShipping;
    }

    /**
     * Removes from productItems the product whose getItemId equals the given id; with several
     * matches, only the last one found is removed. Removal happens after the loop because removing
     * inside a for-each over the same list would throw ConcurrentModificationException. The list
     * is changed in place.
     */
    public void removeProductItemFromUI(int productId) {
        CartProductItem tempItem = null;
        for (CartProductItem item : productItems) {
            if (item.getItemId() == productId) tempItem = item;
        }
        if (tempItem != null) {
            productItems.remove(tempItem);
        }
    }

    public void setAddressLoaded(boolean addressLoaded) {
        this.addressLoaded = addressLoaded;
    }

    public void setAvailableShippingMethod(List<ShippingMethodItem> availableShippingMethod) {
        this.availableShippingMethod = availableShippingMethod;
    }

    public void setCandidateToStoreForPickUp(StoreLocatorItems candidateToStoreForPickUp) {
        this.candidateToStoreForPickUp = candidateToStoreForPickUp;
    }

    /**
     * Before storing the total, marks each of its products as available for pickup when any
     * qtyjsonDTOs entry with the same id lists a quantity above zero for the store code of
     * storeForPickUp. Example: for item 42, a DTO for id 42 whose qty map holds that store code
     * with "3" makes it available. "0", a missing code or no DTO for 42 leaves it unavailable. The
     * marking is skipped entirely, leaving existing flags untouched, when the store, the stock
     * list or the product list is missing.
     */
    public void setCartTotal(CartTotal cartTotal) {
        if (cartTotal != null
                && storeForPickUp != null
                && qtyjsonDTOs != null
                && !qtyjsonDTOs.isEmpty()
                && cartTotal.getProductItems() != null) {
            for (CartProductItem productItem : cartTotal.getProductItems()) {
                boolean isAvailableForPickUp = false;
                for (MagentoQtyjsonDTO qtyjsonDTO : qtyjsonDTOs) {
                    if (qtyjsonDTO.getId() == productItem.getItemId()
                            && qtyjsonDTO.getQty().containsKey(storeForPickUp.getStoreCode())) {
                        String objQty = qtyjsonDTO.getQty().get(storeForPickUp.getStoreCode());
                        // A quantity string that is not a whole number makes Integer.parseInt
                        // throw NumberFormatException, which leaves setCartTotal before the total
                        // is stored.
                        if (objQty != null && Integer.parseInt(objQty) > 0)
                            isAvailableForPickUp = true;
                    }
                }
                productItem.setAvailableForPickUp(isAvailableForPickUp);
            }
        }
        // A null total keeps the previous virtual-only flag but clears productItems below, which
        // empties the row list.
        if (cartTotal != null) isVirtualProductOnly = cartTotal.checkIsOnlyVirtualProducts();

        this.cartTotal = cartTotal;

        if (cartTotal != null && cartTotal.getProductItems() != null) {
            productItems = cartTotal.getProductItems();
        } else productItems = null;
    }

    public void setCmsBlockSunbitListItems(List<CMSBlockListItem> cmsBlockSunbitListItems) {
        this.cmsBlockSunbitListItems = cmsBlockSunbitListItems;
    }

    public void setCmsBlockTopListItems(List<CMSBlockListItem> cmsBlockTopListItems) {
        this.cmsBlockTopListItems = cmsBlockTopListItems;
    }

    public void setMagentoCountries(List<CountryWithRegions> magentoCountries) {
        this.magentoCountries = magentoCountries;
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

    public void setSelectedPickUpMethod(boolean selectedPickUpMethod) {
        this.selectedPickUpMethod = selectedPickUpMethod;
    }

    /**
     * Always stores the item. Only when shouldSaveInBackground is true and the item has a method
     * code is that code also saved through UserStore. Restoring a selection without the flag
     * therefore leaves the saved code as it was.
     */
    public void setSelectedShippingMethodItem(ShippingMethodItem selectedShippingMethodItem, boolean shouldSaveInBackground) {
        this.selectedShippingMethodItem = selectedShippingMethodItem;
        if (shouldSaveInBackground && selectedShippingMethodItem != null && selectedShippingMethodItem.getMethodCode() != null) {
            UserStore.setLastSelectedShippingMethodCode(selectedShippingMethodItem.getMethodCode());
        }
    }

    public void setShippingAddress(AddressBookItem shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    public void setShippingType(ShippingType shippingType) {
        this.shippingType = shippingType;
    }

    public void setStoreForPickUp(StoreLocatorItems storeForPickUp) {
        this.storeForPickUp = storeForPickUp;
    }

    public void setStorePickUpShippingMethod(List<ShippingMethodItem> storePickUpShippingMethod) {
        this.storePickUpShippingMethod = storePickUpShippingMethod;
    }

    public void setUiConfig(UIConfig uiConfig) {
        this.uiConfig = uiConfig;
    }

    public void setUseBillingAsShipping(boolean useBillingAsShipping) {
        this.useBillingAsShipping = useBillingAsShipping;
    }

    public void setUseExpeditedShipping(boolean useExpeditedShipping) {
        isUseExpeditedShipping = useExpeditedShipping;
    }

    public void setUserAddressBook(List<AddressBookItem> userAddressBook) {
        this.userAddressBook = userAddressBook;
    }
}
