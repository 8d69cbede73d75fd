/*
 * Holds a single value tagged 0 or 1 by the constructor used.
 */
package androidx.room

class c0_2 private constructor(
    val kind: Int,
    val value: Any,
) {

    constructor(value: a7.i_2) : this(0, value)

    constructor(clock: ub.h_2) : this(1, clock)
}
