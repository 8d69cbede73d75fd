/*
 * One class serves two composables. The constructor used fixes kind, and invoke then replays
 * either ProductFieldComponents.showHtmlSupportingText or showProductPrice with the stored values.
 * The untyped fields first and second carry different things for each kind and are cast back in
 * the matching branch.
 */
package app.checkout;

import com.seldetra.core.android.product.model.BaseProduct;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ProductLambda implements Function2 {
    public final int kind;
    /**
     * Kind 0 stores the text here and kind 1 stores the Modifier; second holds onReady or the
     * BaseProduct in the same way.
     */
    public final Object first;
    public final Object second;
    public final long color;
    public final boolean enabled;
    public final int flags;

    /**
     * Sets kind 0, the HTML supporting text branch.
     */
    public ProductLambda(String text, long color, boolean enabled, Function1 onReady, int flags) {
        this.kind = 0;
        this.first = text;
        this.color = color;
        this.enabled = enabled;
        this.second = onReady;
        this.flags = flags;
    }
    /**
     * Sets kind 1, the product price branch.
     */
    public ProductLambda(androidx.compose.ui.Modifier modifier, BaseProduct product, long color, boolean enabled, int flags) {
        this.kind = 1;
        this.first = modifier;
        this.second = product;
        this.color = color;
        this.enabled = enabled;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Any kind but 0 takes the price branch. Since only the two constructors set kind, the
        // only values seen are 0 and 1.
        switch (this.kind) {
        case 0: {
            String text = (String)this.first;
            Function1 onReady = (Function1)this.second;
            androidx.compose.runtime.Composer compose = (androidx.compose.runtime.Composer)composer;
            ((Integer)changed).getClass();
            // Both branches set bit 0 of flags before u2.j.A, so 2 becomes 3 first.
            int flagsChanged = u2.j.A(this.flags | 1);
            ProductFieldComponents.showHtmlSupportingText(text, this.color, this.enabled, onReady, compose, flagsChanged);
            return Unit.INSTANCE;
        }
        default: {
            androidx.compose.ui.Modifier modifier = (androidx.compose.ui.Modifier)this.first;
            BaseProduct product = (BaseProduct)this.second;
            androidx.compose.runtime.Composer compose = (androidx.compose.runtime.Composer)composer;
            ((Integer)changed).getClass();
            int flagsChanged = u2.j.A(this.flags | 1);
            ProductFieldComponents.showProductPrice(modifier, product, this.color, this.enabled, compose, flagsChanged);
            return Unit.INSTANCE;
        }
        }
    }
}
