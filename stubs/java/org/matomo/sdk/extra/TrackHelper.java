// Stand-in for Matomo's TrackHelper, which no registry serves; written from the app's call sites (chains
// that end in with(tracker)). It records nothing and sends nothing.
package org.matomo.sdk.extra;

import org.matomo.sdk.Tracker;

public class TrackHelper {
    private TrackHelper() {
    }

    public static TrackHelper track() {
        return new TrackHelper();
    }

    public TrackHelper dimension(int id, String value) {
        return this;
    }

    public TrackHelper event(String category, String action) {
        return this;
    }

    public TrackHelper name(String name) {
        return this;
    }

    public TrackHelper search(String keyword) {
        return this;
    }

    public TrackHelper screen(String path) {
        return this;
    }

    public TrackHelper title(String title) {
        return this;
    }

    public TrackHelper order(String orderId, Integer grandTotal) {
        return this;
    }

    public TrackHelper subTotal(Integer subTotal) {
        return this;
    }

    public TrackHelper tax(Integer tax) {
        return this;
    }

    public TrackHelper shipping(Integer shipping) {
        return this;
    }

    public TrackHelper discount(Integer discount) {
        return this;
    }

    public TrackHelper items(EcommerceItems items) {
        return this;
    }

    public void with(Tracker tracker) {
    }
}
