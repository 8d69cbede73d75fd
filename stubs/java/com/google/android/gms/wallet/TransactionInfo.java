// Stand-in for play-services-wallet (Google Pay API), which no registry serves; written from the app's call
// sites. Nothing is kept or sent: no payment sheet is ever shown.
package com.google.android.gms.wallet;

public final class TransactionInfo {
    private TransactionInfo() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private Builder() {
        }

        public Builder setTotalPrice(String totalPrice) {
            return this;
        }

        public Builder setTotalPriceStatus(int totalPriceStatus) {
            return this;
        }

        public Builder setCurrencyCode(String currencyCode) {
            return this;
        }

        public TransactionInfo build() {
            return new TransactionInfo();
        }
    }
}
