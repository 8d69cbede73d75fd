/*
 * Captures the twelve arguments of ConfigRenderer.render so the call can be replayed later as a
 * two-argument function that takes a Composer and a boxed int. invoke only unboxes that int,
 * derives two flag words through ComposeHelpers.changedFlags and forwards everything, returning
 * Unit.
 */
package app.checkout.ui;

import java.util.Map;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

import androidx.compose.ui.text.AnnotatedString;
import app.text.ConfigSink;
import androidx.compose.ui.Modifier;
import androidx.compose.runtime.Composer;
import app.core3.ComposeHelpers;

public final class ConfigLambda implements Function2 {
    /**
     * Field names differ from the constructor parameters: repository holds the annotated text,
     * navigator the modifier and store the config sink.
     */
    public final AnnotatedString repository;
    public final Modifier navigator;
    public final ConfigSink store;
    public final Function1 onAction;
    public final int mode;
    public final boolean enabled;
    public final int count1;
    public final int count2;
    public final Map params;
    public final int flagsA;
    public final int flagsB;
    public final int flagsC;

    public ConfigLambda(AnnotatedString annotatedText, Modifier modifier, ConfigSink configSink, Function1 onAction, int mode, boolean enabled, int count1, int count2, Map params, int flagsA, int flagsB, int flagsC) {
        this.repository = annotatedText;
        this.navigator = modifier;
        this.store = configSink;
        this.onAction = onAction;
        this.mode = mode;
        this.enabled = enabled;
        this.count1 = count1;
        this.count2 = count2;
        this.params = params;
        this.flagsA = flagsA;
        this.flagsB = flagsB;
        this.flagsC = flagsC;
    }

    @Override
    public final Object invoke(Object c, Object i) {
        Composer composer = (Composer) c;
        ((Integer) i).intValue();
        // Only flagsA has its lowest bit forced on before conversion; flagsB is converted as is
        // and flagsC is passed raw. With flagsA 0 the renderer receives changedFlags(1).
        int changed = ComposeHelpers.changedFlags(this.flagsA | 1);
        int changed1 = ComposeHelpers.changedFlags(this.flagsB);
        ConfigRenderer.render(this.repository, this.navigator, this.store, this.onAction, this.mode, this.enabled, this.count1, this.count2, this.params, composer, changed, changed1, this.flagsC);
        return Unit.INSTANCE;
    }
}
