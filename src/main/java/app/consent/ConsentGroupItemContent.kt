package app.consent

import androidx.compose.runtime.Composable
import com.seldetra.core.android.common.network.model.main.RCConsentGroupDescriptionItem

/**
 * kind 0 draws the necessary row and any other value draws the marketing row. A null item, or a
 * null name or description on it, falls back to the built-in text.
 */
@Composable
internal fun ConsentGroupItemContent(
    item: RCConsentGroupDescriptionItem?,
    consentState: ConsentViewModel,
    onLinkClick: (String) -> Unit,
    kind: Int,
) {
    when (kind) {
        // The necessary row reads preferences, which has no setter, so toggling it changes nothing.
        0 -> ConsentServiceRow(
            ConsentService(
                ConsentCategory.NECESSARY,
                item?.name ?: "Necessary",
                item?.description ?: "Required for the core functionality and stability of the app (includes essential and functional technologies)."
            ),
            consentState.preferences.value,
            {},
            onLinkClick,
        )
        // The marketing row shows and sets the necessary flag, the one saved as "all marketing".
        else -> ConsentServiceRow(
            ConsentService(
                ConsentCategory.MARKETING,
                item?.name ?: "Marketing",
                item?.description ?: "Allows us to show you personalized ads and measure the effectiveness of our marketing campaigns."
            ),
            consentState.necessary.value,
            consentState::setNecessary,
            onLinkClick,
        )
    }
}
