/*
 * Callbacks for submitting a SKU's review text or cancelling.
 */
package com.seldetra.core.android.reviews.ui.adapter

interface ReviewsInOrderListener {
    fun actionSubmit(sku: String, reviewText: String)
    fun actionCancel()
}
