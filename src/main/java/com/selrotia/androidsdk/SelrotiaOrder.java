/*
 * Makes an "order" event. The constructor stores the action, the order id and the items list
 * object itself under "items", so entries added later through item appear in the fields with no
 * further put. Each setter returns the order rather than the base type, so a chain of calls stays
 * typed as SelrotiaOrder.
 */
package com.selrotia.androidsdk;

import androidx.annotation.NonNull;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/** "order" event with its totals and one entry per item under "items". */
public class SelrotiaOrder extends SelrotiaEvent {
    static final String EVENT_TYPE = "order";

    private final List<Map<String, Object>> items = new ArrayList<>();

    public SelrotiaOrder(@NonNull Action action, @NonNull String orderId) {
        super(EVENT_TYPE);
        action(action.getValue());
        putField("order_id", orderId);
        putField("items", items);
    }

    public SelrotiaOrder total(double total) {
        putField("total", total);
        return this;
    }

    public SelrotiaOrder couponCode(String couponCode) {
        putField("coupon_code", couponCode);
        return this;
    }

    public SelrotiaOrder shipping(double shipping) {
        putField("shipping", shipping);
        return this;
    }

    public SelrotiaOrder tax(double tax) {
        putField("tax", tax);
        return this;
    }

    public SelrotiaOrder item(@NonNull Item item) {
        // Adds the item's own map, not a copy, so fields put on that Item afterwards also change
        // this order; adding the same Item twice lists it twice.
        items.add(item.fields);
        return this;
    }

    public enum Action {
        PURCHASE("purchase");

        @NonNull private final String value;

        Action(@NonNull String value) {
            this.value = value;
        }

        @NonNull
        public String getValue() {
            return value;
        }
    }

    /**
     * Item fields keep insertion order, and a repeated key replaces the earlier value.
     */
    public static class Item {
        final Map<String, Object> fields = new LinkedHashMap<>();

        public Item putField(@NonNull String key, Object value) {
            fields.put(key, value);
            return this;
        }

        public Item productId(String productId) {
            return putField("product_id", productId);
        }

        public Item price(double price) {
            return putField("price", price);
        }

        public Item quantity(int quantity) {
            return putField("quantity", quantity);
        }

        public Item sku(String sku) {
            return putField("sku", sku);
        }

        public Item subtotal(double subtotal) {
            return putField("subtotal", subtotal);
        }
    }
}
