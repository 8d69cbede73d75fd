package app.pickupstore;

/** Hilt injector of PickupStoreShippingSheet, implemented by the generated component. */
public interface PickupInfoBlockInjector {
    void injectPickupInfoBlockFragment(PickupStoreShippingSheet fragment);
}
