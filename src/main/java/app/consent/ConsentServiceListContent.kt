package app.consent

import androidx.compose.foundation.lazy.LazyListScope
import com.seldetra.core.android.common.network.model.main.RCConsentServiceItem

/**
 * Main method to show the services: eleven fixed items, each looked up by its id in [services].
 * The kind numbers run 2 through 10 for the first nine, then 0 and 1 for the last two; keep each
 * id paired with its kind.
 */
internal fun LazyListScope.consentServiceListContent(
    services: List<RCConsentServiceItem>,
    viewModel: ConsentViewModel,
    onLinkClick: (String) -> Unit,
) {
    listOf(
        "affirm" to 2, "aws_waf" to 3, "searchspring" to 4, "turnto" to 5, "static_seldetra_com" to 6,
        "www_seldetra_com" to 7, "meta_platforms_inc" to 8, "google" to 9, "appsflyer" to 10,
        "mixpanel" to 0, "selrotia" to 1,
    ).forEach { (id, kind) ->
        // find returns the first entry with that id, or null if none matches.
        val item = services.find { it.id == id }
        item { ConsentServiceItemContent(item, viewModel, onLinkClick, kind) }
    }
}
