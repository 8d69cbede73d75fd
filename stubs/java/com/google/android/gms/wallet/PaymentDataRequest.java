// Stand-in for play-services-wallet (Google Pay API), which no registry serves; written from the app's call
// sites. Nothing is kept or sent: no payment sheet is ever shown.
package com.google.android.gms.wallet;

import android.os.Parcel;
import android.os.Parcelable;

/** The app only casts to it and writes it into a parcel. */
public final class PaymentDataRequest implements Parcelable {
    private PaymentDataRequest() {
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
    }
}
