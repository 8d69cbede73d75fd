/*
 * Carries one long value, set at construction, and returns it through the BannerRenderer getValue
 * contract.
 */
package app.checkout.ui;

import app.selection.BannerRenderer;

public final class LongHolder implements BannerRenderer {
    public final long value;

    public LongHolder(long j) {
        this.value = j;
    }

    @Override
    public final long getValue() {
        return this.value;
    }
}
