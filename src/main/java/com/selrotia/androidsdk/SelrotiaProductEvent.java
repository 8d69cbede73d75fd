/*
 * Produces "product" events only through its three factories, because the constructor is private.
 * Each factory sets the action and product_id, and the two cart factories also add a quantity. For
 * example, createAddToCart("p1", 2) yields action "add_to_cart", product_id "p1" and quantity 2,
 * in that order.
 */
package com.selrotia.androidsdk;

/** "product" events: detail views and cart additions/removals of one product id. */
public class SelrotiaProductEvent extends SelrotiaEvent {
    static final String EVENT_TYPE = "product";

    private SelrotiaProductEvent(String action, String productId) {
        super(EVENT_TYPE);
        action(action);
        putField("product_id", productId);
    }

    public static SelrotiaProductEvent createAddToCart(String productId, int quantity) {
        SelrotiaProductEvent event = new SelrotiaProductEvent("add_to_cart", productId);
        event.putField("quantity", quantity);
        return event;
    }

    public static SelrotiaProductEvent createDetail(String productId) {
        return new SelrotiaProductEvent("detail", productId);
    }

    public static SelrotiaProductEvent createRemoveFromCart(String productId, int quantity) {
        SelrotiaProductEvent event = new SelrotiaProductEvent("remove_from_cart", productId);
        event.putField("quantity", quantity);
        return event;
    }
}
