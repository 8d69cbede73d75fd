// Stand-in for play-services-wallet (Google Pay API), which no registry serves; written from the app's call
// sites. Nothing is kept or sent: no payment sheet is ever shown.
package com.google.android.gms.wallet;

import java.util.Collection;

public final class ShippingAddressRequirements {
    private ShippingAddressRequirements() {
    }

    public static Builder newBuilder() {
        return new Builder();
    }

    public static final class Builder {
        private Builder() {
        }

        public Builder addAllowedCountryCodes(Collection<String> countryCodes) {
            return this;
        }

        public ShippingAddressRequirements build() {
            return new ShippingAddressRequirements();
        }
    }
}
