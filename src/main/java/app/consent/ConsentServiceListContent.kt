package app.consent

import com.seldetra.core.android.common.network.model.main.RCConsentServiceItem

/**
 * Main method to show the services
 */
internal class ConsentServiceListContent(
    private val position: RCConsentServiceItem,
    private val viewModel: ConsentViewModel,
    private val item: (RCConsentServiceItem) -> Unit,
    private val modifier: String,
    private val index: RCConsentServiceItem,
    private val paddingValues: RCConsentServiceItem,
    private val scrollPosition: RCConsentServiceItem,
    private val onDispose: RCConsentServiceItem,
    private val topBarActions: RCConsentServiceItem,
    private val color: RCConsentServiceItem,
    private val elevation: RCConsentServiceItem,
    private val positionX: RCConsentServiceItem,
    private val positionY: RCConsentServiceItem,
    private val id1: RCConsentServiceItem,
) : (u1.s_2) -> Unit {

    /**
     * Eleven fixed items in declaration order; the mode numbers run 2 through 10 for the first
     * nine fields, then 0 and 1 for the last two. Every item shares the same viewModel, callback
     * and modifier.
     */
    override fun invoke(lazyListScope: u1.s_2) {
        // one lazy-list item per consent service
        u1.s_2.d(lazyListScope, androidx.compose.runtime.internal.ComposableLambdaImpl(167662330, ConsentServiceItemContent(position, viewModel, item, modifier, 2), true))
        // Each item has its own numeric key; keep them distinct when adding or moving items.
        u1.s_2.d(lazyListScope, androidx.compose.runtime.internal.ComposableLambdaImpl(-601481295, ConsentServiceItemContent(index, viewModel, item, modifier, 3), true))
        u1.s_2.d(lazyListScope, androidx.compose.runtime.internal.ComposableLambdaImpl(-379569614, ConsentServiceItemContent(paddingValues, viewModel, item, modifier, 4), true))
        u1.s_2.d(lazyListScope, androidx.compose.runtime.internal.ComposableLambdaImpl(-157657933, ConsentServiceItemContent(scrollPosition, viewModel, item, modifier, 5), true))
        u1.s_2.d(lazyListScope, androidx.compose.runtime.internal.ComposableLambdaImpl(64253748, ConsentServiceItemContent(onDispose, viewModel, item, modifier, 6), true))
        u1.s_2.d(lazyListScope, androidx.compose.runtime.internal.ComposableLambdaImpl(286165429, ConsentServiceItemContent(topBarActions, viewModel, item, modifier, 7), true))
        u1.s_2.d(lazyListScope, androidx.compose.runtime.internal.ComposableLambdaImpl(508077110, ConsentServiceItemContent(color, viewModel, item, modifier, 8), true))
        u1.s_2.d(lazyListScope, androidx.compose.runtime.internal.ComposableLambdaImpl(729988791, ConsentServiceItemContent(elevation, viewModel, item, modifier, 9), true))
        u1.s_2.d(lazyListScope, androidx.compose.runtime.internal.ComposableLambdaImpl(951900472, ConsentServiceItemContent(positionX, viewModel, item, modifier, 10), true))
        // positionY and id1 break the ascending mode order with 0 and 1; keep each field paired
        // with its mode.
        u1.s_2.d(lazyListScope, androidx.compose.runtime.internal.ComposableLambdaImpl(1173812153, ConsentServiceItemContent(positionY, viewModel, item, modifier, 0), true))
        u1.s_2.d(lazyListScope, androidx.compose.runtime.internal.ComposableLambdaImpl(-1965774349, ConsentServiceItemContent(id1, viewModel, item, modifier, 1), true))
    }
}
