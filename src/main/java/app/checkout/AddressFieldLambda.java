/*
 * Draws one of four text pieces in the stored color, chosen by kind. Kind 0 shows the value string
 * at size 13 through w8_2.l, and kind 1 hands it to FormFieldComponents.showPlainText. Kind 2
 * shows it at size 14, with a fixed cookie notice as fallback. Any other kind treats value as an
 * AddressAutocompleteItem and passes its text to DropdownKt.DropdownLabel. Each branch checks
 * changedBits first and calls the composer's V() in place of drawing when the check fails. Value's
 * type depends on kind, so a caller must pair them correctly.
 */
package app.checkout;

import com.seldetra.core.android.addressBook.model.AddressAutocompleteItem;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

import app.common.wc_2;

import app.compose.tooltip.w8_2;

public final class AddressFieldLambda implements Function2 {

    public final int kind;
    /**
     * Holds a String for kinds 0 to 2 and an AddressAutocompleteItem for any other kind; a
     * mismatch fails with ClassCastException inside invoke.
     */
    public final Object value;
    public final long color;

    public AddressFieldLambda(Object value, long color, int kind) {
        this.kind = kind;
        this.value = value;
        this.color = color;
    }

    @Override
    public final Object invoke(Object composer, Object changedBits) {
        int $this = this.kind;
        switch ($this) {
            case 0:
                androidx.compose.runtime.Composer $composer = (androidx.compose.runtime.Composer) composer;
                int $changed = ((Number) changedBits).intValue();
                // Draws unless the low two bits of the changed flags equal 2 and E() returns true.
                // For example, changed 2 with E() true goes to V(), while changed 0 or 3 draws
                // whatever E() returns.
                if (($changed & 3) != 2 || !((androidx.compose.runtime.Composer) $composer).E()) {
                    // The size comes from wc_2.b(13); kind 2 makes the same w8_2.l call with
                    // wc_2.b(14).
                    long fontSize = wc_2.b(13);
                    w8_2.l(
                            null,
                            (String) this.value,
                            fontSize,
                            color,
                            null,
                            0,
                            0,
                            0L,
                            0,
                            $composer,
                            384,
                            497
                    );
                } else {
                    ((androidx.compose.runtime.Composer) $composer).V();
                }
                return Unit.INSTANCE;
            case 1:
                androidx.compose.runtime.Composer $composer2 = (androidx.compose.runtime.Composer) composer;
                int $changed2 = ((Number) changedBits).intValue();
                if (($changed2 & 3) != 2 || !((androidx.compose.runtime.Composer) $composer2).E()) {
                    // Passes 0 as the changed flags rather than forwarding $changed2.
                    FormFieldComponents.showPlainText((String) this.value, color, $composer2, 0);
                } else {
                    ((androidx.compose.runtime.Composer) $composer2).V();
                }
                return Unit.INSTANCE;
            case 2:
                androidx.compose.runtime.Composer $composer3 = (androidx.compose.runtime.Composer) composer;
                int $changed3 = ((Number) changedBits).intValue();
                if (($changed3 & 3) != 2 || !((androidx.compose.runtime.Composer) $composer3).E()) {
                    String displayed = (String) this.value;
                    // A null value falls back to the built-in cookie notice, so this branch never
                    // hands null text to w8_2.l.
                    String text = displayed != null ? displayed : "Mandatory - can not be deselected. Necessary cookies help make a website usable by enabling basic functions like page navigation and access to secure areas of the website. The website cannot function properly without these cookies.";
                    long textSize = wc_2.b(14);
                    w8_2.l(
                            null,
                            text,
                            textSize,
                            color,
                            null,
                            0,
                            0,
                            0L,
                            0,
                            $composer3,
                            384,
                            497
                    );
                } else {
                    ((androidx.compose.runtime.Composer) $composer3).V();
                }
                return Unit.INSTANCE;
            default:
                androidx.compose.runtime.Composer $composer5 = (androidx.compose.runtime.Composer) composer;
                int $changed5 = ((Number) changedBits).intValue();
                if (($changed5 & 3) != 2 || !((androidx.compose.runtime.Composer) $composer5).E()) {
                    // getText() is called on the cast item, so a null value in this branch throws
                    // NullPointerException before anything is drawn.
                    DropdownKt.DropdownLabel(
                            ((AddressAutocompleteItem) this.value).getText(),
                            color,
                            $composer5,
                            0
                    );
                } else {
                    ((androidx.compose.runtime.Composer) $composer5).V();
                }
                return Unit.INSTANCE;
        }
    }
}
