package com.seldetra.core.android.swipe.util;

public class Attributes {
    /**
     * Read and changed through getMode and setMode on the swipe item manager.
     */
    public enum Mode {
        /**
         * Only show one layout(first opened) keep else closed.
         */
        Single,

        /**
         * Multiple layout can be opened
         */
        Multiple
    }
}
