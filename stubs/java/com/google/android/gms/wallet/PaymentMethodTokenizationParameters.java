// Stand-in for play-services-wallet (Google Pay API), which no registry serves; written from the app's call
// sites. Nothing is kept or sent: no payment sheet is ever shown.
package com.google.android.gms.wallet;

import android.os.Bundle;

public final class PaymentMethodTokenizationParameters {
    /** The parameters; the app's shared delegate puts them here by this name. */
    public final Bundle c = new Bundle();

    private PaymentMethodTokenizationParameters() {
    }
}
