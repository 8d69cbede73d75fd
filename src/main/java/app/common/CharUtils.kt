/*
 * Builds Options(true) and packs two chars into one Int: "AB" at 0 gives 65*128+66 = 8386.
 */
package app.common

/**
 * Create default options
 */
fun createDefaultOptions(): Options = Options(true)

fun String.combineCharsAt(offset: Int): Int =
    (this[offset].code shl 7) + this[offset + 1].code
