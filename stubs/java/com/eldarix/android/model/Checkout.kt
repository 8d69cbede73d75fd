// Stand-in for the checkout models of the pay-over-time SDK behind com.eldarix.android.Affirm, which no
// registry serves; written from the app's call sites. The builders keep nothing: the stand-in Affirm never
// sends a checkout anywhere.
package com.eldarix.android.model

import java.math.BigDecimal

enum class PromoPageType { PRODUCT }

class Name private constructor() {
    class Builder { fun setFull(v: String?) = this; fun build() = Name() }
    companion object { @JvmStatic fun builder() = Builder() }
}

class Address private constructor() {
    class Builder {
        fun setCity(v: String?) = this
        fun setCountry(v: String?) = this
        fun setStreet1(v: String?) = this
        fun setStreet2(v: String?) = this
        fun setRegion1Code(v: String?) = this
        fun setPostalCode(v: String?) = this
        fun build() = Address()
    }
    companion object { @JvmStatic fun builder() = Builder() }
}

class Shipping private constructor() {
    class Builder { fun setAddress(v: Address) = this; fun setName(v: Name) = this; fun build() = Shipping() }
    companion object { @JvmStatic fun builder() = Builder() }
}

class Billing private constructor() {
    class Builder { fun setAddress(v: Address) = this; fun setName(v: Name) = this; fun build() = Billing() }
    companion object { @JvmStatic fun builder() = Builder() }
}

class Item private constructor() {
    class Builder {
        fun setDisplayName(v: String?) = this
        fun setImageUrl(v: String?) = this
        fun setQty(v: Int?) = this
        fun setSku(v: String?) = this
        fun setUnitPrice(v: BigDecimal) = this
        fun setUrl(v: String?) = this
        fun build() = Item()
    }
    companion object { @JvmStatic fun builder() = Builder() }
}

class Discount private constructor() {
    class Builder { fun setDisplayName(v: String?) = this; fun setAmount(v: BigDecimal) = this; fun build() = Discount() }
    companion object { @JvmStatic fun builder() = Builder() }
}

class Checkout private constructor() {
    class Builder {
        fun setOrderId(v: String?) = this
        fun setItems(v: Map<String, Item>) = this
        fun setShipping(v: Shipping) = this
        fun setBilling(v: Billing) = this
        fun setShippingAmount(v: BigDecimal) = this
        fun setTaxAmount(v: BigDecimal) = this
        fun setTotal(v: BigDecimal) = this
        fun setDiscounts(v: Map<String, Discount>) = this
        fun build() = Checkout()
    }
    companion object { @JvmStatic fun builder() = Builder() }
}
