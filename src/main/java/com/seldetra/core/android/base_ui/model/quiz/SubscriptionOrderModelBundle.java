/*
 * Holds the state of a subscription checkout and turns it into flat, ordered lists of row items
 * for display. The state covers the user, shipping and billing addresses, the chosen stores, the
 * saved cards and the summary and init data. Setters change that state, and three list builders
 * read it: shipping rows, payment rows and change-payment rows. Each row is a
 * SubscriptionOrderItem tagged with a TYPE_ code, and only the fields that type uses are filled.
 * The lists are rebuilt from the fields on every call, so a caller sets state first and asks for a
 * new list after each change. setSelectedCardForSubscription also changes the selected flag on the
 * card objects that card rows point to.
 */
package com.seldetra.core.android.base_ui.model.quiz;

import com.seldetra.core.android.addressBook.model.AddressBookItem;
import com.seldetra.core.android.profile.model.MagentoUser;
import com.seldetra.core.android.store.model.StoreLocatorItems;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

public class SubscriptionOrderModelBundle {

    /**
     * Row type codes stored in SubscriptionOrderItem.type. Each builder sets exactly one of them,
     * and the consumer reads it to decide how to show the row.
     */
    public static final int TYPE_ADDRESS_SECTION = 0;
    public static final int TYPE_LABEL_SECTION = 1;
    public static final int TYPE_CHECKBOX_PICK_UP_IN_STORE = 2;
    public static final int TYPE_SELECTOR_STORE_FOR_PICKUP = 3;
    public static final int TYPE_BUTTON_STORE_PICKUP_SELECT = 4;
    public static final int TYPE_BUTTON_NEXT = 5;
    public static final int TYPE_CHECKBOX_SUBSCRIBE_IN_STORE = 6;
    public static final int TYPE_BUTTON_SUBSCRIBE = 7;
    public static final int TYPE_SELECTOR_STORE_FOR_SUBSCRIBE = 8;
    public static final int TYPE_BUTTON_SUBSCRIBE_ADD_CREDIT_CARD = 10;
    public static final int TYPE_SUBSCRIBE_CREDIT_CARD = 11;
    public static final int TYPE_BUTTON_SAVE_CARD_CHANGE_PAYMENT = 12;
    public static final int TYPE_KEY_VALUE_SECTION = 13;
    public static final int TYPE_CHECKBOX_USER_AGREEMENT = 14;


    /**
     * Button style codes, set only on button rows. Other rows keep the int default of 0.
     */
    public static final int BUTTON_STYLE_SMALL_CENTER = 1;
    public static final int BUTTON_STYLE_LEFT_WRAP = 2;


    private MagentoUser magentoUser;
    private AddressBookItem shippingAddress;
    private AddressBookItem billingAddress;
    private List<AddressBookItem> userAddressBook;
    /**
     * Starts false, so a fresh bundle shows no pick-up store row or button until it is enabled.
     */
    private boolean pickUpInStoreEnabled = false;
    private StoreLocatorItems storeForPickUp;
    private StoreLocatorItems storeForSubscribing;
    private List<SubscriptionCardsDTO> cardsDTOList;
    /**
     * Starts false, so the payment list leaves out the store selector for subscribing until this
     * is set.
     */
    private boolean subscribingInStoreEnabled = false;
    private SubscriptionCardsDTO selectedCardForSubscription;
    /**
     * Starts as an empty string, not null, and is passed unchanged into the subscribe-in-store
     * selector row.
     */
    private String seller = "";
    private SubscriptionSummaryDTO subscriptionSummaryDTO;
    private SubscriptionMainInitDTO subscriptionMainInitDTO;
    /**
     * Copied into the agreement checkbox row each time the payment list is rebuilt.
     */
    private boolean userApplyAgreement = false;
    private String userAgreementText = null;


    /**
     * Puts both addresses in one row so a single view can show shipping and billing together.
     */
    public SubscriptionOrderItem createAddressItem(AddressBookItem shippingAddress, AddressBookItem billingAddress) {
        SubscriptionOrderItem subscriptionOrderItem = new SubscriptionOrderItem();
        subscriptionOrderItem.setType(TYPE_ADDRESS_SECTION);
        subscriptionOrderItem.setShippingAddress(shippingAddress);
        subscriptionOrderItem.setBillingAddress(billingAddress);
        return subscriptionOrderItem;
    }

    /**
     * The row keeps the same DTO reference as the card list, so selection flags changed later by
     * setSelectedCardForSubscription are visible through rows already built.
     */
    public SubscriptionOrderItem createCardItem(SubscriptionCardsDTO subscriptionCardsDTO) {
        SubscriptionOrderItem subscriptionOrderItem = new SubscriptionOrderItem();
        subscriptionOrderItem.setType(TYPE_SUBSCRIBE_CREDIT_CARD);
        subscriptionOrderItem.setSubscriptionCardsDTO(subscriptionCardsDTO);
        return subscriptionOrderItem;
    }

    /**
     * Last row of the change-payment list, a small centred "Save" button.
     */
    public SubscriptionOrderItem createChangePaymentConfirmButton() {
        SubscriptionOrderItem subscriptionOrderItem = new SubscriptionOrderItem();
        subscriptionOrderItem.setType(TYPE_BUTTON_SAVE_CARD_CHANGE_PAYMENT);
        subscriptionOrderItem.setButtonStyle(BUTTON_STYLE_SMALL_CENTER);
        subscriptionOrderItem.setLabel("Save");
        return subscriptionOrderItem;
    }

    public SubscriptionOrderItem createNextButton() {
        SubscriptionOrderItem nextButton = new SubscriptionOrderItem();
        nextButton.setType(TYPE_BUTTON_NEXT);
        nextButton.setButtonStyle(BUTTON_STYLE_SMALL_CENTER);
        nextButton.setLabel("NEXT");
        return nextButton;
    }

    /**
     * The row carries the flag's value at build time. The lasting state is pickUpInStoreEnabled,
     * so toggling needs the setter and then a rebuild.
     */
    public SubscriptionOrderItem createPickUpSetCheckBox(boolean value) {
        SubscriptionOrderItem subscriptionOrderItem = new SubscriptionOrderItem();
        subscriptionOrderItem.setType(TYPE_CHECKBOX_PICK_UP_IN_STORE);
        subscriptionOrderItem.setPickUpInStore(value);
        subscriptionOrderItem.setLabel("PICK UP IN STORE");
        return subscriptionOrderItem;
    }

    /**
     * Built by the shipping list only when pick-up is on and a store has been chosen, so the store
     * here is non-null there.
     */
    public SubscriptionOrderItem createPickUpStoreItem(StoreLocatorItems store) {
        SubscriptionOrderItem storeSelector = new SubscriptionOrderItem();
        storeSelector.setType(TYPE_SELECTOR_STORE_FOR_PICKUP);
        storeSelector.setStore(store);
        return storeSelector;
    }

    /**
     * Stands in for the store row when pick-up is on but storeForPickUp is still null.
     */
    public SubscriptionOrderItem createSelectStoreButton() {
        SubscriptionOrderItem button = new SubscriptionOrderItem();
        button.setType(TYPE_BUTTON_STORE_PICKUP_SELECT);
        button.setButtonStyle(BUTTON_STYLE_LEFT_WRAP);
        button.setLabel("PLEASE, SELECT A STORE");
        return button;
    }

    /**
     * Private, and added by both payment lists right after their card rows.
     */
    private SubscriptionOrderItem createSubscribeAddCreditCardButton() {
        SubscriptionOrderItem button = new SubscriptionOrderItem();
        button.setType(TYPE_BUTTON_SUBSCRIBE_ADD_CREDIT_CARD);
        button.setButtonStyle(BUTTON_STYLE_LEFT_WRAP);
        button.setLabel("ADD CREDIT CARD");
        return button;
    }


    public SubscriptionOrderItem createSubscribeButton() {
        SubscriptionOrderItem button = new SubscriptionOrderItem();
        button.setType(TYPE_BUTTON_SUBSCRIBE);
        button.setButtonStyle(BUTTON_STYLE_SMALL_CENTER);
        button.setLabel("SUBSCRIBE");
        return button;
    }

    /**
     * The store may be null here, because the payment list passes storeForSubscribing without
     * checking it.
     */
    public SubscriptionOrderItem createSubscribeStoreSelector(StoreLocatorItems store, String seller) {
        SubscriptionOrderItem storeSelector = new SubscriptionOrderItem();
        storeSelector.setType(TYPE_SELECTOR_STORE_FOR_SUBSCRIBE);
        storeSelector.setStore(store);
        storeSelector.setSeller(seller);
        return storeSelector;
    }

    public SubscriptionOrderItem createSubscriptionInStoreCheckBox(boolean value) {
        SubscriptionOrderItem subscriptionOrderItem = new SubscriptionOrderItem();
        subscriptionOrderItem.setType(TYPE_CHECKBOX_SUBSCRIBE_IN_STORE);
        subscriptionOrderItem.setLabel("I AM SUBSCRIBING IN STORE");
        subscriptionOrderItem.setSubscribingInStore(value);
        return subscriptionOrderItem;
    }

    /**
     * Heading row; the label is the section title text.
     */
    public SubscriptionOrderItem createTitleItem(String title) {
        SubscriptionOrderItem subscriptionOrderItem = new SubscriptionOrderItem();
        subscriptionOrderItem.setType(TYPE_LABEL_SECTION);
        subscriptionOrderItem.setLabel(title);
        return subscriptionOrderItem;
    }

    /**
     * Carries the agreement state at build time; the lasting flag is userApplyAgreement.
     */
    public SubscriptionOrderItem createUserAgreementCheckBox(boolean value) {
        SubscriptionOrderItem subscriptionOrderItem = new SubscriptionOrderItem();
        subscriptionOrderItem.setType(TYPE_CHECKBOX_USER_AGREEMENT);
        subscriptionOrderItem.setUserApplyAgreement(value);
        subscriptionOrderItem.setLabel("TERMS AND CONDITIONS");
        return subscriptionOrderItem;
    }

    public AddressBookItem getBillingAddress() {
        return billingAddress;
    }

    public List<SubscriptionCardsDTO> getCardsDTOList() {
        return cardsDTOList;
    }

    /**
     * Key-value row used for the summary lines, such as "PLAN:" or "SHIP TO", with multi-line text
     * in value.
     */
    public SubscriptionOrderItem getKeyValueItem(String key, String value) {
        SubscriptionOrderItem subscriptionOrderItem = new SubscriptionOrderItem();
        subscriptionOrderItem.setType(TYPE_KEY_VALUE_SECTION);
        subscriptionOrderItem.setKey(key);
        subscriptionOrderItem.setValue(value);
        return subscriptionOrderItem;
    }

    public MagentoUser getMagentoUser() {
        return magentoUser;
    }

    public SubscriptionCardsDTO getSelectedCardForSubscription() {
        return selectedCardForSubscription;
    }

    public String getSeller() {
        return seller;
    }

    public AddressBookItem getShippingAddress() {
        return shippingAddress;
    }

    public StoreLocatorItems getStoreForPickUp() {
        return storeForPickUp;
    }

    public StoreLocatorItems getStoreForSubscribing() {
        return storeForSubscribing;
    }

    /**
     * With cards, the rows are the "Payment method:" title, one row per card in list order, the
     * add-card button and the Save button; two cards give 5 rows. With a null or empty list, only
     * the two buttons are returned.
     */
    public List<SubscriptionOrderItem> getSubscriptionCardChangePaymentModelItems() {
        ArrayList<SubscriptionOrderItem> items = new ArrayList<>();

        // The title is added only when there are cards under it.
        if (cardsDTOList != null && !cardsDTOList.isEmpty()) {
            items.add(createTitleItem("Payment method:"));
            for (SubscriptionCardsDTO subscriptionCardsDTO : cardsDTOList) {
                items.add(createCardItem(subscriptionCardsDTO));
            }
        }

        items.add(createSubscribeAddCreditCardButton());
        items.add(createChangePaymentConfirmButton());

        return items;
    }

    public SubscriptionMainInitDTO getSubscriptionMainInitDTO() {
        return subscriptionMainInitDTO;
    }

    /**
     * Built in two blocks. The summary block needs both summary and init data: a title, three
     * key-value rows and a SHIP TO row if a shipping address is set. The payment block needs only
     * the init data. With init data null the list is empty; with only the summary null, just the
     * payment block is built.
     */
    public List<SubscriptionOrderItem> getSubscriptionPaymentModelItems() {
        ArrayList<SubscriptionOrderItem> items = new ArrayList<>();

        if (subscriptionSummaryDTO != null && subscriptionMainInitDTO != null) {
            items.add(createTitleItem("Subscription summary"));

            // Plan text is the type, then the price in parentheses, and each part is skipped when
            // null. Example: "Plan A" and "$20" give "Plan A ($20)"; a null type gives " ($20)".
            StringBuilder subscriblePlan = new StringBuilder();

            if (subscriptionMainInitDTO.getSubscribeType() != null) {
                subscriblePlan.append(subscriptionMainInitDTO.getSubscribeType());
            }

            if (subscriptionMainInitDTO.getSubscribeTypePrice() != null) {
                subscriblePlan.append(" (");
                subscriblePlan.append(subscriptionMainInitDTO.getSubscribeTypePrice());
                subscriblePlan.append(")");
            }


            // Tax-free amount, then " + <tax> (tax)", then the date text on a new line. Example:
            // "10.00", "0.80" and date text D give "10.00 + 0.80 (tax)\nD".
            StringBuilder firstPackage = new StringBuilder();
            if (subscriptionSummaryDTO.getFirstOrderTaxFree() != null) {
                firstPackage.append(subscriptionSummaryDTO.getFirstOrderTaxFree());
            }

            if (subscriptionSummaryDTO.getFirstOrderTax() != null) {
                firstPackage.append(" + ");
                firstPackage.append(subscriptionSummaryDTO.getFirstOrderTax());
                firstPackage.append(" (tax)");
            }

            if (subscriptionMainInitDTO.getFirstOrderDate() != null) {
                firstPackage.append("\n");
                firstPackage.append(subscriptionMainInitDTO.getFirstOrderDate());
            }


            // Same pattern as the first package, with "Every <frequency>" on the second line in
            // place of a date.
            StringBuilder nextPackage = new StringBuilder();
            if (subscriptionSummaryDTO.getNextAfterFirstOrderTaxFree() != null) {
                nextPackage.append(subscriptionSummaryDTO.getNextAfterFirstOrderTaxFree());
            }

            if (subscriptionSummaryDTO.getNextAfterFirstOrderTax() != null) {
                nextPackage.append(" + ");
                nextPackage.append(subscriptionSummaryDTO.getNextAfterFirstOrderTax());
                nextPackage.append(" (tax)");
            }

            if (subscriptionMainInitDTO.getFrequencyName() != null) {
                nextPackage.append("\nEvery ");
                nextPackage.append(subscriptionMainInitDTO.getFrequencyName());
            }

            // All three rows are added even when their text came out empty, because the builders
            // are not checked for length.
            items.add(getKeyValueItem("PLAN:", subscriblePlan.toString()));
            items.add(getKeyValueItem("FIRST PACKAGE:", firstPackage.toString()));
            items.add(getKeyValueItem("NEXT PACKAGE", nextPackage.toString()));

            // The SHIP TO row is added only when a shipping address is set; billing data is not
            // shown in this list.
            if (shippingAddress != null) {


                StringBuilder addressString = new StringBuilder();

                if (shippingAddress.getFirstName() != null) {
                    addressString.append(shippingAddress.getFirstName());
                }

                // The space goes in whenever a last name exists, so a null first name gives a
                // leading space.
                if (shippingAddress.getLastName() != null) {
                    addressString.append(" ");
                    addressString.append(shippingAddress.getLastName());
                }

                addressString.append("\n");

                if (shippingAddress.getAddressLine1() != null) {
                    addressString.append(shippingAddress.getAddressLine1());
                }

                addressString.append("\n");
                // The separators are added only after a present part. Example: city "X", region
                // "Y" and zip "1" give "X, Y 1".
                if (shippingAddress.getCity() != null) {
                    addressString.append(shippingAddress.getCity());
                    addressString.append(", ");
                }

                if (shippingAddress.getRegionName() != null) {
                    addressString.append(shippingAddress.getRegionName());
                    addressString.append(" ");
                }

                if (this.shippingAddress.getZip() != null) {
                    addressString.append(this.shippingAddress.getZip());
                }


                addressString.append("\n");

                if (shippingAddress.getCountryId() != null) {
                    // The country id is used as the region of a Locale with an empty language, and
                    // getDisplayCountry returns its name in the JVM default locale, e.g. "US"
                    // gives "United States" under an English default.
                    addressString.append(new Locale("", shippingAddress.getCountryId()).getDisplayCountry());
                }

                addressString.append("\n");

                if (shippingAddress.getPhone() != null) {
                    addressString.append(shippingAddress.getPhone());
                }

                items.add(getKeyValueItem("SHIP TO", addressString.toString()));
            }
        }

        // Depends only on the init data, so it can run even when the summary block above was
        // skipped.
        if (subscriptionMainInitDTO != null) {
            items.add(createSubscriptionInStoreCheckBox(subscribingInStoreEnabled));
            // The store selector row appears only while subscribing in store is on.
            if (subscribingInStoreEnabled) {
                items.add(createSubscribeStoreSelector(storeForSubscribing, seller));
            }

            // This title is added even when there are no cards, unlike in the change-payment list.
            items.add(createTitleItem("Payment method"));

            if (cardsDTOList != null && !cardsDTOList.isEmpty()) {
                for (SubscriptionCardsDTO subscriptionCardsDTO : cardsDTOList) {
                    items.add(createCardItem(subscriptionCardsDTO));
                }
            }
            items.add(createSubscribeAddCreditCardButton());
            // The agreement checkbox always comes just before the subscribe button.
            items.add(createUserAgreementCheckBox(userApplyAgreement));
            items.add(createSubscribeButton());

        }

        return items;
    }

    /**
     * Needs init data and both addresses; otherwise the list is empty. With everything set and
     * pick-up off, it returns 4 rows: title, address, checkbox and next. With pick-up on, one more
     * row follows the checkbox: the store row, or the select-store button if no store is chosen.
     */
    public List<SubscriptionOrderItem> getSubscriptionShippingModelItems() {
        ArrayList<SubscriptionOrderItem> items = new ArrayList<>();

        if (subscriptionMainInitDTO != null && shippingAddress != null && billingAddress != null) {
            items.add(createTitleItem("Address"));
            items.add(createAddressItem(shippingAddress, billingAddress));
            items.add(createPickUpSetCheckBox(pickUpInStoreEnabled));

            if (pickUpInStoreEnabled) {
                if (storeForPickUp != null) {
                    items.add(createPickUpStoreItem(storeForPickUp));
                } else {
                    items.add(createSelectStoreButton());
                }
            }
            items.add(createNextButton());

        }

        return items;
    }

    public SubscriptionSummaryDTO getSubscriptionSummaryDTO() {
        return subscriptionSummaryDTO;
    }

    public List<AddressBookItem> getUserAddressBook() {
        return userAddressBook;
    }

    public String getUserAgreementText() {
        return userAgreementText;
    }

    public boolean isPickUpInStoreEnabled() {
        return pickUpInStoreEnabled;
    }

    public boolean isSubscribingInStoreEnabled() {
        return subscribingInStoreEnabled;
    }

    public boolean isUserApplyAgreement() {
        return userApplyAgreement;
    }

    public void setBillingAddress(AddressBookItem billingAddress) {
        this.billingAddress = billingAddress;
    }

    public void setCardsDTOList(List<SubscriptionCardsDTO> cardsDTOList) {
        this.cardsDTOList = cardsDTOList;
    }

    public void setMagentoUser(MagentoUser magentoUser) {
        this.magentoUser = magentoUser;
    }

    public void setPickUpInStoreEnabled(boolean pickUpInStoreEnabled) {
        this.pickUpInStoreEnabled = pickUpInStoreEnabled;
    }

    /**
     * Stores the choice, then walks the card list and compares public hashes ignoring case. When
     * the list has entries, the argument and each card's config and hash must be non-null, because
     * they are dereferenced. Any card with a matching hash is marked selected.
     */
    public void setSelectedCardForSubscription(SubscriptionCardsDTO selectedCardForSubscription) {
        this.selectedCardForSubscription = selectedCardForSubscription;

        // Only the card whose public hash matches the chosen one stays selected
        if (cardsDTOList != null && !cardsDTOList.isEmpty()) {
            for (SubscriptionCardsDTO card : cardsDTOList) {
                // Compared with equalsIgnoreCase, so hashes that differ only in letter case count
                // as the same card.
                if (card.getConfig().getPublicHash().equalsIgnoreCase(selectedCardForSubscription.getConfig().getPublicHash())) {
                    card.setSelected(true);
                    // Skips the reset below so a matching card keeps its true flag.
                    continue;
                }
                // Non-matching cards are cleared, so a card selected earlier loses its flag.
                card.setSelected(false);
            }
        }
    }

    public void setSeller(String seller) {
        this.seller = seller;
    }

    public void setShippingAddress(AddressBookItem shippingAddress) {
        this.shippingAddress = shippingAddress;
    }

    public void setStoreForPickUp(StoreLocatorItems storeForPickUp) {
        this.storeForPickUp = storeForPickUp;
    }

    public void setStoreForSubscribing(StoreLocatorItems storeForSubscribing) {
        this.storeForSubscribing = storeForSubscribing;
    }

    public void setSubscribingInStoreEnabled(boolean subscribingInStoreEnabled) {
        this.subscribingInStoreEnabled = subscribingInStoreEnabled;
    }

    public void setSubscriptionMainInitDTO(SubscriptionMainInitDTO subscriptionMainInitDTO) {
        this.subscriptionMainInitDTO = subscriptionMainInitDTO;
    }

    public void setSubscriptionSummaryDTO(SubscriptionSummaryDTO subscriptionSummaryDTO) {
        this.subscriptionSummaryDTO = subscriptionSummaryDTO;
    }

    public void setUserAddressBook(List<AddressBookItem> userAddressBook) {
        this.userAddressBook = userAddressBook;
    }

    public void setUserAgreementText(String userAgreementText) {
        this.userAgreementText = userAgreementText;
    }

    public void setUserApplyAgreement(boolean userApplyAgreement) {
        this.userApplyAgreement = userApplyAgreement;
    }


    /**
     * An inner, non-static class, so each row holds a reference to the bundle that built it. It is
     * created through the bundle's builder methods. Fields that a row's type does not use stay
     * null or 0.
     */
    public class SubscriptionOrderItem {
        private String label;
        private int type;
        private int buttonStyle;
        private AddressBookItem shippingAddress;
        private AddressBookItem billingAddress;
        private StoreLocatorItems store;
        /**
         * Boolean wrapper fields stay null on rows of other types, so unboxing them there throws a
         * NullPointerException.
         */
        private Boolean isPickUpInStore;
        private String seller;
        private Boolean isSubscribingInStore;
        private SubscriptionCardsDTO subscriptionCardsDTO;
        private Boolean isUserApplyAgreement;
        private String key;
        private String value;


        public AddressBookItem getBillingAddress() {
            return billingAddress;
        }

        public int getButtonStyle() {
            return buttonStyle;
        }

        public String getKey() {
            return key;
        }

        public String getLabel() {
            return label;
        }

        /**
         * Null on any row not built by createPickUpSetCheckBox.
         */
        public Boolean getPickUpInStore() {
            return isPickUpInStore;
        }

        public String getSeller() {
            return seller;
        }

        public AddressBookItem getShippingAddress() {
            return shippingAddress;
        }

        public StoreLocatorItems getStore() {
            return store;
        }

        /**
         * Null on any row not built by createSubscriptionInStoreCheckBox.
         */
        public Boolean getSubscribingInStore() {
            return isSubscribingInStore;
        }

        public SubscriptionCardsDTO getSubscriptionCardsDTO() {
            return subscriptionCardsDTO;
        }

        public int getType() {
            return type;
        }

        /**
         * Null on any row not built by createUserAgreementCheckBox.
         */
        public Boolean getUserApplyAgreement() {
            return isUserApplyAgreement;
        }

        public String getValue() {
            return value;
        }

        public void setBillingAddress(AddressBookItem billingAddress) {
            this.billingAddress = billingAddress;
        }

        public void setButtonStyle(int buttonStyle) {
            this.buttonStyle = buttonStyle;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public void setPickUpInStore(Boolean pickUpInStore) {
            isPickUpInStore = pickUpInStore;
        }

        public void setSeller(String seller) {
            this.seller = seller;
        }

        public void setShippingAddress(AddressBookItem shippingAddress) {
            this.shippingAddress = shippingAddress;
        }

        public void setStore(StoreLocatorItems store) {
            this.store = store;
        }

        public void setSubscribingInStore(Boolean subscribingInStore) {
            isSubscribingInStore = subscribingInStore;
        }

        public void setSubscriptionCardsDTO(SubscriptionCardsDTO subscriptionCardsDTO) {
            this.subscriptionCardsDTO = subscriptionCardsDTO;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setUserApplyAgreement(Boolean userApplyAgreement) {
            isUserApplyAgreement = userApplyAgreement;
        }

        public void setValue(String value) {
            this.value = value;
        }
    }
}
