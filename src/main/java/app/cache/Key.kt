/*
 * Makes a cache key that compares by value, matching on both the key string and the extras map, so
 * two instances built from equal parts are interchangeable.
 */
package app.cache

import app.common.CollectionsUtils

/**
 * Cache key: a string key plus extras.
 */
internal class Key(val key: String, extras: Map<*, *>) {

    val extras = CollectionsUtils.toImmutableMap(extras)

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        return other is Key && key == other.key && extras == other.extras
    }

    /**
     * Multiplying the key hash by 31 before adding the extras hash keeps hashCode consistent with
     * equals.
     */
    override fun hashCode(): Int = key.hashCode() * 31 + extras.hashCode()

    override fun toString(): String = "Key(key=$key, extras=$extras)"
}
