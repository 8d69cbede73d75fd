// Stand-in for play-services-wallet (Google Pay API), which no registry serves; written from the app's call
// sites. Nothing is kept or sent: no payment sheet is ever shown.
package com.google.android.gms.wallet;

public final class WalletConstants {
    public static final int BILLING_ADDRESS_FORMAT_FULL = 1;
    public static final int TOTAL_PRICE_STATUS_FINAL = 2;

    private WalletConstants() {
    }
}
