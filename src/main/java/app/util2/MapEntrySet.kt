/*
 * Abstract entry set whose final contains and remove delegate to containsEntry, which subclasses
 * must implement, and to removeEntry, which defaults to the superclass remove.
 */
package app.util2

abstract class MapEntrySet<K, V> : p_2<Map.Entry<K, V>>(0) {

    final override fun contains(element: Map.Entry<K, V>): Boolean {
        return containsEntry(element)
    }

    abstract fun containsEntry(entry: Map.Entry<K, V>): Boolean

    final override fun remove(element: Map.Entry<K, V>): Boolean {
        return removeEntry(element)
    }

    open fun removeEntry(entry: Map.Entry<K, V>): Boolean {
        return super.remove(entry)
    }
}
