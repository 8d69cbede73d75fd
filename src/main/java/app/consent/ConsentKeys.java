/*
 * Holds two ComposableLambda instances built once at class load, wrapping the
 * ConsentTextFieldContent and OkButtonContent singletons.
 */
package app.consent;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class ConsentKeys {
    public static final ComposableLambda firstKey = new ComposableLambda(-370426796, ConsentTextFieldContent.INSTANCE, false);
    public static final ComposableLambda secondKey = new ComposableLambda(1548020739, OkButtonContent.INSTANCE, false);
}
