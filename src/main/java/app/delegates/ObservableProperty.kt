package app.delegates

import reflection.PropertyRef

abstract class ObservableProperty(private var value: Any?) : PropertyDelegate<Any?, Any?> {

    open fun beforeChange(property: PropertyRef, oldValue: Any?, newValue: Any?) = true

    abstract fun afterChange(property: PropertyRef, oldValue: Any?, newValue: Any?)

    override fun getValue(thisRef: Any?, property: PropertyRef) = this.value

    override fun setValue(thisRef: Any?, property: PropertyRef, value: Any?) {
        // This is captured before assignment so that afterChange receives the previous value.
        val oldValue = this.value
        // A false result from beforeChange leaves the stored value untouched and skips
        // afterChange.
        if (!this.beforeChange(property, oldValue, value)) return
        this.value = value
        this.afterChange(property, oldValue, value)
    }

    override fun toString() = "ObservableProperty(value=$value)"

}
