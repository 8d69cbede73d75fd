/*
 * A property delegate that holds a non-null value and throws IllegalStateException if it is read
 * before the first write.
 */
package app.delegates

import kotlin.reflect.KProperty

class NotNullProperty() : PropertyDelegate<Any?, Any> {

    @JvmField
    var value: Any? = null

    /**
     * The Int argument is ignored, and this builds the same uninitialized delegate as the primary
     * constructor.
     */
    @Suppress("UNUSED_PARAMETER")
    constructor(ignored: Int) : this()

    override fun getValue(thisRef: Any?, property: KProperty): Any =
            this.value
            ?: error("Property ${property.name} should be initialized before get.")

    override fun setValue(thisRef: Any?, property: KProperty, value: Any) {
        this.value = value
    }

    override fun toString() = "NotNullProperty(${if (value != null) "value=$value" else "value not initialized yet"})"

}
