/*
 * Wraps the generated binding's inflate call as a singleton function value, so code expecting a
 * three-argument inflater lambda can build the expedited-shipping layout.
 */
package com.seldetra.core.android.checkout

import android.view.LayoutInflater
import android.view.ViewGroup
import com.seldetra.core.android.databinding.BaseCartExpeditedShippingBinding

object CheckoutExpediteInflater : (LayoutInflater, ViewGroup?, Boolean) -> BaseCartExpeditedShippingBinding {
    override fun invoke(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): BaseCartExpeditedShippingBinding =
        BaseCartExpeditedShippingBinding.inflate(inflater, parent, attachToParent)
}
