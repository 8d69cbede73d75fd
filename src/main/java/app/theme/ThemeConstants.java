/*
 * Exposes one shared CoroutineAction, created once at class load, as defaultSize.
 */
package app.theme;

import app.core3.CoroutineAction;

public abstract class ThemeConstants {
    public static final CoroutineAction defaultSize = new CoroutineAction(19);
}
