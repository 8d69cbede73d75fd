/*
 * Pairs a product UID with a swatch UID, carrying two mutable flags.
 */
package com.seldetra.core.android.base_ui.adapter.catalog

data class SwatchPosition(val productUID: String,
                          val swatchUID: String,
                          var isInit: Boolean = false,
                          var isFirst: Boolean = false)
