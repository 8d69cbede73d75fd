package app.delegates

import reflection.PropertyRef

class NotNullProperty() : PropertyDelegate<Any?, Any> {

    @JvmField
    var value: Any? = null

    @Suppress("UNUSED_PARAMETER")
    constructor(ignored: Int) : this()

    override fun getValue(thisRef: Any?, property: PropertyRef): Any =
            this.value
            ?: error("Property ${property.name} should be initialized before get.")

    /**
     * The value parameter is non-null, so setValue never puts the property back into the
     * uninitialized state.
     */
    override fun setValue(thisRef: Any?, property: PropertyRef, value: Any) {
        this.value = value
    }

    override fun toString() = "NotNullProperty(${if (value != null) "value=$value" else "value not initialized yet"})"

}
