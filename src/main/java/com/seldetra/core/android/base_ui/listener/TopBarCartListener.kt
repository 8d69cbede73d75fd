/*
 * A single callback an implementer provides to open the cart.
 */
package com.seldetra.core.android.base_ui.listener

interface TopBarCartListener {

    fun openCart()

}
