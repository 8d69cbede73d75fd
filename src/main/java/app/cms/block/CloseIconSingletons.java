/*
 * Keeps a single ComposableLambda around CloseIconContent, so every caller reuses one lambda
 * object.
 */
package app.cms.block;

import androidx.compose.runtime.internal.ComposableLambda;

public abstract class CloseIconSingletons {

    public static final ComposableLambda closeIconContent =
        new ComposableLambda(
            -663960064,
            CloseIconContent.INSTANCE,
            false
        );
}
