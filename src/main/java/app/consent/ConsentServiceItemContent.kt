/*
 * Turns an integer kind into one consent row by choosing fallback text, a category and a flag pair
 * from ConsentViewModel, then draws it with ConsentServiceRow, which the group content also uses.
 * Data goes one way: kind picks a Triple of service, checked value and toggle callback, and the
 * row only displays them and reports taps. The row keeps no state of its own, so a switch moves
 * only when the bound view-model flag changes and the screen recomposes.
 */
package app.consent

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Switch
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.seldetra.core.android.common.network.model.main.RCConsentServiceItem
import com.seldetra.core.android.utils.composeUtils.SimpleHtmlCompose

/**
 * kind picks one of eleven rows. 0 to 9 have their own case, and any other value, negative
 * included, falls to AppsFlyer. A null item, or a null name or description on it, falls back to
 * the built-in text in each row.
 */
@Composable
internal fun ConsentServiceItemContent(
    item: RCConsentServiceItem?,
    consentState: ConsentViewModel,
    onLinkClick: (String) -> Unit,
    kind: Int,
) {
    // Kinds 2 to 7 all read preferences, which has no setter, so these rows always show one shared
    // state and toggling them changes nothing. Each marketing row reads and sets its own flag.
    val row: Triple<ConsentService, Boolean, (Boolean) -> Unit> = when (kind) {
        // Kind 0 shows Mixpanel text but reads getSocialMedia and writes setSocialMedia, so
        // turning it on calls setSocialMedia(true).
        0 -> Triple(ConsentService(ConsentCategory.MARKETING, item?.name ?: "Mixpanel", item?.description ?: "Product-analytics platform for event tracking and funnels; offers granular opt-out, GDPR deletion and EU-only data residency."), consentState.getSocialMedia(), consentState::setSocialMedia)
        // Kind 1 is bound to the thirdParty flag through getThirdParty and setThirdParty.
        1 -> Triple(ConsentService(ConsentCategory.MARKETING, item?.name ?: "Selrotia", item?.description ?: "Customer Data & marketing-automation platform (Optimizely Data Platform); supports implicit/explicit consent and granular audience suppression."), consentState.getThirdParty(), consentState::setThirdParty)
        // The callback ignores its argument, so a tap on this switch leaves the shown value as
        // preferences gives it.
        2 -> Triple(ConsentService(ConsentCategory.NECESSARY, item?.name ?: "Affirm", item?.description ?: "Provides essential payment processing services to enable secure checkout and payment options."), consentState.preferences.value, { _: Boolean -> })
        3 -> Triple(ConsentService(ConsentCategory.NECESSARY, item?.name ?: "AWS WAF", item?.description ?: "Essential service required for basic application functionality and user authentication."), consentState.preferences.value, { _: Boolean -> })
        4 -> Triple(ConsentService(ConsentCategory.NECESSARY, item?.name ?: "Searchspring", item?.description ?: "Powers the search functionality within the application to help you find products efficiently."), consentState.preferences.value, { _: Boolean -> })
        5 -> Triple(ConsentService(ConsentCategory.NECESSARY, item?.name ?: "TurnTo", item?.description ?: "Provides user-generated content services, including reviews and Q&A functionality."), consentState.preferences.value, { _: Boolean -> })
        // This fallback name is a host name, and it is shown only when item or its name is null.
        6 -> Triple(ConsentService(ConsentCategory.NECESSARY, item?.name ?: "static.shop.example", item?.description ?: "Serves static content (images, stylesheets, scripts) required for the app to function."), consentState.preferences.value, { _: Boolean -> })
        7 -> Triple(ConsentService(ConsentCategory.NECESSARY, item?.name ?: "www.shop.example", item?.description ?: "Main website service that provides core functionality and content delivery for the application."), consentState.preferences.value, { _: Boolean -> })
        // Kind 8 is bound to the marketing flag, so this row reads getMarketing and taps call
        // setMarketing.
        8 -> Triple(ConsentService(ConsentCategory.MARKETING, item?.name ?: "Meta Platforms, Inc.", item?.description ?: "Facebook Analytics & Login SDK (App Events); used for measuring campaign performance and enabling Facebook login, with GDPR/DPA controls available."), consentState.getMarketing(), consentState::setMarketing)
        // Kind 9 is bound to the statistics flag, so this row reads getStatistics and taps call
        // setStatistics.
        9 -> Triple(ConsentService(ConsentCategory.MARKETING, item?.name ?: "Google", item?.description ?: "Google Analytics for Firebase / Tag Platform; provides usage analytics with Consent Mode support for Android and web."), consentState.getStatistics(), consentState::setStatistics)
        else -> Triple(ConsentService(ConsentCategory.MARKETING, item?.name ?: "AppsFlyer", item?.description ?: "Mobile attribution and deep-linking SDK; collects install and engagement data and can forward DMA consent flags."), consentState.getPersonalization(), consentState::setPersonalization)
    }
    // The triple is unpacked in the order it was built: service, then checked value, then toggle
    // callback. onLinkClick goes through unchanged.
    ConsentServiceRow(row.first, row.second, row.third, onLinkClick)
}

/** One consent row: name and HTML description (links go to onLinkClick), and the switch. */
@Composable
internal fun ConsentServiceRow(
    service: ConsentService,
    checked: Boolean,
    onToggle: (Boolean) -> Unit,
    onLinkClick: (String) -> Unit,
) {
    // Compose measures the unweighted Switch first, and weight(1f) gives the Column the width that
    // is left. Long names or descriptions wrap instead of pushing the switch off the row.
    Row(Modifier.fillMaxWidth().padding(vertical = 8.dp), verticalAlignment = Alignment.CenterVertically) {
        Column(Modifier.weight(1f)) {
            Text(service.name, color = MaterialTheme.colorScheme.primary, fontSize = 16.sp)
            SimpleHtmlCompose(text = service.description, onLinkClicked = onLinkClick)
        }
        // The Switch is controlled: it draws `checked` and only passes the requested value to
        // onToggle. If onToggle is a no-op, it stays where it was.
        Switch(checked, onToggle)
    }
}
