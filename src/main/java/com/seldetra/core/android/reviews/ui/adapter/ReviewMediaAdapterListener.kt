/*
 * Callback that rows use to ask the host to remove media.
 */
package com.seldetra.core.android.reviews.ui.adapter

import com.seldetra.core.android.reviews.model.ProductForReviewMedia

interface ReviewMediaAdapterListener {
    fun actionRemoveMedia(media: ProductForReviewMedia)
}
