package com.seldetra.core.android.common.network.model.order

/**
 * There are only two values, one for each direction of a quantity change.
 */
enum class UpdateQTYProductAction {
  // Action to decrease product qty
  MINUS,
  // Action to increase product qty
  PLUS,
}
