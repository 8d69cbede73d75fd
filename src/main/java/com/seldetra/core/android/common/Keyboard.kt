/*
 * Lists two states for the keyboard: opened and closed.
 */
package com.seldetra.core.android.common

enum class Keyboard {
    Opened, Closed
}
