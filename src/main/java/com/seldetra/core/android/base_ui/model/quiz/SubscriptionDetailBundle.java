/*
 * Holds a subscription's detail and main-init data and flattens them into an ordered list of typed
 * rows for a detail screen. Callers set both DTOs first, then call getSubscriptionDetailItems,
 * which reads the nested subscription view and uses the factory methods to build one
 * SubscriptionDetailItem per row. Each row is tagged with one of the TYPE_ constants, and its
 * factory fills only the fields that row kind uses. If either DTO is unset, the list comes back
 * empty.
 */
package com.seldetra.core.android.base_ui.model.quiz;

import java.util.ArrayList;
import java.util.List;

public class SubscriptionDetailBundle {

    private SubscriptionDetailDTO subscriptionDetailDTO;
    private SubscriptionMainInitDTO subscriptionMainInitDTO;

    public void setSubscriptionDetailDTO(SubscriptionDetailDTO subscriptionDetailDTO) {
        this.subscriptionDetailDTO = subscriptionDetailDTO;
    }

    public SubscriptionDetailDTO getSubscriptionDetailDTO() {
        return subscriptionDetailDTO;
    }

    public void setSubscriptionMainInitDTO(SubscriptionMainInitDTO subscriptionMainInitDTO) {
        this.subscriptionMainInitDTO = subscriptionMainInitDTO;
    }

    public SubscriptionMainInitDTO getSubscriptionMainInitDTO() {
        return subscriptionMainInitDTO;
    }

    /**
     * Builds a new list on each call, in fixed order: header, type, level, balance, optional order
     * date, frequency, then optional payment, billing and shipping rows. For example, with a next
     * order date set, no cards, one billing address and an empty shipping list, the result has 7
     * rows: header, three key-value rows, order date, frequency and billing.
     */
    public List<SubscriptionDetailItem> getSubscriptionDetailItems() {
        List<SubscriptionDetailItem> subscriptionDetailItemsList = new ArrayList<>();

        // Both DTOs must be non-null; otherwise the empty mutable list is returned rather than
        // null.
        if (subscriptionDetailDTO != null && subscriptionMainInitDTO != null) {
            subscriptionDetailItemsList.add(getPageHeaderItem());
            // The type row takes its value from the main-init DTO's title, while the rows after it
            // read from the detail DTO's subscription view.
            subscriptionDetailItemsList.add(getKeyValueItem("SUBSCRIPTION TYPE", subscriptionMainInitDTO.getTitle()));
            subscriptionDetailItemsList.add(getKeyValueItem("SUBSCRIPTION LEVEL", subscriptionDetailDTO.getSubscriptionView().getSubscriptionType()));
            // String.valueOf turns the balance into text so it fits the String value of a
            // key-value row.
            subscriptionDetailItemsList.add(getKeyValueItem("SUBSCRIPTION REWARD BALANCE", String.valueOf(subscriptionDetailDTO.getSubscriptionView().getBalance())));
            // The order-date row is added only when a next date exists, and it also carries the
            // skip-month and disable-skip flags from the outer DTO.
            if (subscriptionDetailDTO.getSubscriptionView().getNextDataOrder() != null) {
                subscriptionDetailItemsList.add(getOrderDateItem(subscriptionDetailDTO.getSubscriptionView().getNextDataOrder(),subscriptionDetailDTO.getSkipMonth(),subscriptionDetailDTO.getDisableButtonSkipPeriod()));
            }
            subscriptionDetailItemsList.add(getKeyValueItem("FREQUENCY", subscriptionDetailDTO.getSubscriptionView().getFrequency()));

            // Only the first card is shown, and only when the list is present and non-empty.
            if (subscriptionDetailDTO.getSubscriptionView().getCard() != null && !subscriptionDetailDTO.getSubscriptionView().getCard().isEmpty()) {
                subscriptionDetailItemsList.add(getPaymentMethodItem(subscriptionDetailDTO.getSubscriptionView().getCard().get(0)));
            }
            if (subscriptionDetailDTO.getSubscriptionView().getBillingAddress() != null && !subscriptionDetailDTO.getSubscriptionView().getBillingAddress().isEmpty()) {
                subscriptionDetailItemsList.add(getAddressItem("Billing Address", subscriptionDetailDTO.getSubscriptionView().getBillingAddress().get(0)));
            }
            if (subscriptionDetailDTO.getSubscriptionView().getShippingAddress() != null && !subscriptionDetailDTO.getSubscriptionView().getShippingAddress().isEmpty()) {
                // A null isShipToStore counts as false. When it is true, the same first shipping
                // address becomes a TYPE_STORE row instead of a TYPE_ADDRESS row, under the same
                // label.
                if(subscriptionDetailDTO.getIsShipToStore()!= null && subscriptionDetailDTO.getIsShipToStore()){
                    subscriptionDetailItemsList.add(getStoreItem("Shipping Address", subscriptionDetailDTO.getSubscriptionView().getShippingAddress().get(0)));
                }else {
                    subscriptionDetailItemsList.add(getAddressItem("Shipping Address", subscriptionDetailDTO.getSubscriptionView().getShippingAddress().get(0)));
                }

            }
        }
        return subscriptionDetailItemsList;
    }

    /**
     * Int tags stored in each item and read back through getType to tell row kinds apart.
     */
    public static final int TYPE_KEY_VALUE_SECTION = 0;
    public static final int TYPE_CHARGE_ERROR = 1;
    public static final int TYPE_PAYMENT_METHOD = 2;
    public static final int TYPE_ADDRESS = 3;
    public static final int TYPE_STORE = 4;
    public static final int TYPE_ORDER_DATE = 5;
    public static final int TYPE_PAGE_HEADER = 6;

    /**
     * An inner (non-static) class, so each row keeps a reference to the bundle that built it.
     * Fields that do not apply to a row's type stay null.
     */
    public class SubscriptionDetailItem {

        private int type;
        private String key;
        private String value;
        private SubscriptionCardDTO cardInfo;
        private SubscriptionAddressDTO addressDTO;
        /**
         * Set only by getOrderDateItem, with the detail DTO's skip-month flag.
         */
        private Boolean isSkeepMonth;
        /**
         * Label text such as "Billing Address" or "Shipping Address", used by address and store
         * rows.
         */
        private String addressTypeLabel;
        private Boolean disableButtonSkipPeriod;

        public SubscriptionDetailItem(int type) {
            this.type = type;
        }

        public int getType() {
            return type;
        }

        public String getKey() {
            return key;
        }

        public String getValue() {
            return value;
        }

        public SubscriptionCardDTO getCardInfo() {
            return cardInfo;
        }

        public SubscriptionAddressDTO getAddressDTO() {
            return addressDTO;
        }

        public String getAddressTypeLabel() {
            return addressTypeLabel;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public void setAddressTypeLabel(String addressTypeLabel) {
            this.addressTypeLabel = addressTypeLabel;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public void setCardInfo(SubscriptionCardDTO cardInfo) {
            this.cardInfo = cardInfo;
        }

        public void setAddressDTO(SubscriptionAddressDTO addressDTO) {
            this.addressDTO = addressDTO;
        }

        public void setType(int type) {
            this.type = type;
        }

        public void setSkeepMonth(Boolean skeepMonth) {
            isSkeepMonth = skeepMonth;
        }

        public Boolean getSkeepMonth() {
            return isSkeepMonth;
        }

        public void setDisableButtonSkipPeriod(Boolean disableButtonSkipPeriod) {
            this.disableButtonSkipPeriod = disableButtonSkipPeriod;
        }

        public Boolean getDisableButtonSkipPeriod() {
            return disableButtonSkipPeriod;
        }
    }

    /**
     * Makes a label/value row. The key is fixed caption text and the value may be null if the DTO
     * field is null.
     */
    public SubscriptionDetailItem getKeyValueItem(String key, String value) {
        SubscriptionDetailItem item = new SubscriptionDetailItem(TYPE_KEY_VALUE_SECTION);
        item.setKey(key);
        item.setValue(value);
        return item;
    }

    /**
     * The value is the next order date string, passed through unchanged.
     */
    public SubscriptionDetailItem getOrderDateItem(String value,Boolean skeepMonth,Boolean disableButtonSkipPeriod) {
        SubscriptionDetailItem item = new SubscriptionDetailItem(TYPE_ORDER_DATE);
        item.setValue(value);
        item.setSkeepMonth(skeepMonth);
        item.setDisableButtonSkipPeriod(disableButtonSkipPeriod);
        return item;
    }
    /**
     * The header row carries its title in value, with no key.
     */
    public SubscriptionDetailItem getPageHeaderItem() {
        SubscriptionDetailItem item = new SubscriptionDetailItem(TYPE_PAGE_HEADER);
        item.setValue("Subscription Information");
        return item;
    }
    public SubscriptionDetailItem getPaymentMethodItem(SubscriptionCardDTO cardInfo) {
        SubscriptionDetailItem item = new SubscriptionDetailItem(TYPE_PAYMENT_METHOD);
        item.setCardInfo(cardInfo);
        return item;
    }
    /**
     * Address and store rows are built the same way and differ only in their type tag.
     */
    public SubscriptionDetailItem getAddressItem(String addressType, SubscriptionAddressDTO addressDTO) {
        SubscriptionDetailItem item = new SubscriptionDetailItem(TYPE_ADDRESS);
        item.setAddressTypeLabel(addressType);
        item.setAddressDTO(addressDTO);
        return item;
    }

    public SubscriptionDetailItem getStoreItem(String addressType, SubscriptionAddressDTO addressDTO) {
        SubscriptionDetailItem item = new SubscriptionDetailItem(TYPE_STORE);
        item.setAddressTypeLabel(addressType);
        item.setAddressDTO(addressDTO);
        return item;
    }
}
