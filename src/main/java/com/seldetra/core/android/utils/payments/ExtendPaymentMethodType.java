/*
 * Maps each payment method to its icon, vaulted icon and localized name resources plus a display
 * string, and resolves a method from that string. Only the display string and the icon resource
 * are read back out.
 */
package com.seldetra.core.android.utils.payments;

import com.braintreepayments.cardform.utils.CardType;
import com.seldetra.core.android.R;

public enum ExtendPaymentMethodType {

    GOOGLE_PAY(R.drawable.bt_ic_google_pay,
            0,
            R.string.bt_descriptor_google_pay,
            "Google Pay",
            null
    ),
    PAYPAL(R.drawable.bt_ic_paypal,
            R.drawable.bt_ic_vaulted_paypal,
            R.string.bt_descriptor_paypal,
            "PayPal",
            null
    ),
    /**
     * UNKNOWN takes its front image from the card-form library's unknown card type and is the
     * fallback that forType returns.
     */
    UNKNOWN(CardType.UNKNOWN.getFrontResource(),
            R.drawable.bt_ic_vaulted_unknown,
            R.string.bt_descriptor_unknown,
            "Credit or Debit Card",
            CardType.UNKNOWN
    ),
    FREE(R.drawable.seldetra_icon_free_payment,
            0,
            R.string.free,
            "Free",
            null
    ),
    AFFIRM_DARK(R.drawable.affirm_black,
            0,
            R.string.affirm,
            "Pay over time",
            null
    ),
    AFFIRM_WHITE(R.drawable.affirm_white,
            0,
            R.string.affirm,
            "Pay over time",
            null
    );

    private final int mIconDrawable;
    private final int mLocalizedName;
    private final int mVaultedDrawable;
    private String mCanonicalName;
    private CardType mCardType;

    /**
     * Arguments come in the order icon, vaulted icon, localized name, canonical name, card type,
     * which differs from the order the fields are declared in.
     */
    ExtendPaymentMethodType(int iconDrawable, int vaultedDrawable, int localizedName, String canonicalName, CardType cardType) {
        mIconDrawable = iconDrawable;
        mVaultedDrawable = vaultedDrawable;
        mLocalizedName = localizedName;
        mCanonicalName = canonicalName;
        mCardType = cardType;
    }

    /**
     * Scans values() in declaration order and returns the first match, so "Pay over time" always
     * resolves to AFFIRM_DARK and never to AFFIRM_WHITE. A null or unmatched name falls through to
     * UNKNOWN.
     */
    public static ExtendPaymentMethodType forType(String canonicalName) {
        for (ExtendPaymentMethodType type : values()) {
            if (type.mCanonicalName.equals(canonicalName)) {
                return type;
            }
        }

        return UNKNOWN;
    }

    public String getCanonicalName() {
        return mCanonicalName;
    }

    public int getDrawable() {
        return mIconDrawable;
    }
}
