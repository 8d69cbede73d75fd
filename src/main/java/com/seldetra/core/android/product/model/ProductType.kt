/*
 * Enumerates product kinds as four plain constants with no data or behaviour.
 */
package com.seldetra.core.android.product.model

enum class ProductType {
    SIMPLE,
    CONFIGURABLE,
    VIRTUAL,
    UNKNOW
}
