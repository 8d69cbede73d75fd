/*
 * Media kinds for a ProductSliderItem, parceled by name, so renaming a constant changes the stored
 * form.
 */
package com.seldetra.core.android.product.model

enum class ProductSliderType { IMAGE, VIDEO }
