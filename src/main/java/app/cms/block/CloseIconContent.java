/*
 * Composable body that draws the 24px close drawable as an icon labeled "close" with the shared
 * default button tint. It receives the composer and the change flags as its two Function2
 * arguments and always returns Unit.
 */
package app.cms.block;

import app.compose.tooltip.Icon2;
import androidx.compose.runtime.Composer;
import androidx.compose.material3.IconKt;
import app.state.ButtonDefaultsColors;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class CloseIconContent implements Function2 {
    /**
     * Stateless, so one shared instance serves every call.
     */
    public static final CloseIconContent INSTANCE = new CloseIconContent();

    @Override
    public final Object invoke(Object composerArg, Object changed) {
        final Composer composer = (Composer) composerArg;
        Composer composerImpl;
        // Compose skip check: when the low two bits of the change flags equal 2 and the composer
        // allows skipping, nothing is drawn and skipToGroupEnd keeps the group structure intact.
        if ((((Number) changed).intValue() & 3) == 2 && (composerImpl = (Composer) composer).getSkipping()) {
            composerImpl.skipToGroupEnd();
        } else {
            IconKt.Icon(
                Icon2.painterResource(com.seldetra.core.android.R.drawable.close_24px, composer, 0),
                "close",
                null,
                ButtonDefaultsColors.defaultTint,
                composer,
                3128,
                4
            );
        }
        return Unit.INSTANCE;
    }
}
