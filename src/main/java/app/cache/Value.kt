/*
 * Makes a cache value that compares by value, matching on both the image and the extras map;
 * hashCode and toString use the same two fields.
 */
package app.cache

import app.common.CollectionsUtils

/**
 * Cache value: an image plus extras.
 */
internal class Value(val image: hc.k, extras: Map<*, *>) {

    val extras = CollectionsUtils.toImmutableMap(extras)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is Value && image == other.image && extras == other.extras
    }

    /**
     * Combines the image hash and the extras hash with the same 31 multiplier that Key uses.
     */
    override fun hashCode(): Int = image.hashCode() * 31 + extras.hashCode()

    override fun toString(): String = "Value(image=$image, extras=$extras)"
}
