/*
 * A property delegate that stores a value and lets subclasses reject a write in beforeChange and
 * react to it in afterChange.
 */
package app.delegates

import kotlin.reflect.KProperty

abstract class ObservableProperty(private var value: Any?) : PropertyDelegate<Any?, Any?> {

    open fun beforeChange(property: KProperty, oldValue: Any?, newValue: Any?) = true

    abstract fun afterChange(property: KProperty, oldValue: Any?, newValue: Any?)

    override fun getValue(thisRef: Any?, property: KProperty) = this.value

    /**
     * When beforeChange returns false, the old value stays and afterChange is skipped; otherwise
     * afterChange receives both the old and the new value.
     */
    override fun setValue(thisRef: Any?, property: KProperty, value: Any?) {
        val oldValue = this.value
        if (!this.beforeChange(property, oldValue, value)) return
        this.value = value
        this.afterChange(property, oldValue, value)
    }

    override fun toString() = "ObservableProperty(value=$value)"

}
