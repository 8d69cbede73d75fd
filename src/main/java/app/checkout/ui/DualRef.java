/*
 * Keeps one annotated text twice: a fixed initial value and a current value that can be replaced.
 */
package app.checkout.ui;

import app.textlayout.AnnotatedText;

public final class DualRef {
    public final AnnotatedText initial;
    public AnnotatedText current;

    public DualRef(AnnotatedText text) {
        initial = text;
        current = text;
    }
}
