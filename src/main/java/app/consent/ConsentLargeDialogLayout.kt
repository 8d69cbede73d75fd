/*
 * Builds a scrollable consent sheet in Compose from an optional server dialog model, with English
 * fallback text wherever the dialog or one of its fields is null. The only state it reads and
 * writes is viewModel.selectedTab: the segmented control sets it, and the next recomposition picks
 * which lazy list is shown. Consent service data flows one way into the lists, while link taps and
 * the three button presses go straight back to the caller's callbacks, so saving or dismissing
 * happens outside this layout.
 */
package app.consent

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.checkout.SegmentLabel
import app.checkout.SegmentedControl
import app.compose.tooltip.LabeledButton
import app.ui.theme.AppFonts
import com.seldetra.core.android.common.config.LoginConfig
import com.seldetra.core.android.common.network.model.main.RCConsent
import com.seldetra.core.android.common.network.model.main.RCConsentLargeDialog
import com.seldetra.core.android.utils.composeUtils.SimpleHtmlCompose

/**
 * The large consent dialog: handle, title, subtitle, the terms/privacy links, the Categories/Services
 * tabs with their list, the deny and accept buttons and the Save Services button.
 */
@Composable
internal fun ConsentLargeDialogLayout(
    dialog: RCConsentLargeDialog?,
    loginConfig: LoginConfig,
    onLinkClick: (String) -> Unit,
    viewModel: ConsentViewModel,
    consent : RCConsent?,
    onSaveServices: () -> Unit,
    onDeny: () -> Unit,
    onAcceptAll: () -> Unit,
) {
    val colors = MaterialTheme.colorScheme
    // Everything is stacked in one column with 16 of padding on all sides; the centered alignment
    // only affects children narrower than the full width, such as the handle.
    Column(Modifier.padding(16.dp).fillMaxWidth(), horizontalAlignment = Alignment.CenterHorizontally) {
        // Handle is 40 by 4 with 8 below it.
        Box(Modifier.padding(bottom = 8.dp).size(40.dp, 4.dp).background(colors.onSurfaceVariant.copy(alpha = 0.4f), RoundedCornerShape(2.dp)))
        Spacer(Modifier.height(10.dp))

        val title = dialog?.title ?: "App Privacy Settings"
        // fillMaxWidth lets the left alignment take effect inside the centered column; without it
        // the title would shrink to its text and sit in the middle.
        Text(title, Modifier.fillMaxWidth(), colors.primary, fontSize = 18.sp, textAlign = TextAlign.Left)
        Spacer(Modifier.height(12.dp))

        val subtitle = dialog?.subtitle ?: "This app uses third-party technologies to provide and continually improve our services according to users' interests. I agree and may revoke or change my consent at any time with effect for the future by accessing the app's settings."
        Text(subtitle, Modifier.fillMaxWidth(), colors.primary, fontSize = 14.sp, textAlign = TextAlign.Left)
        Spacer(Modifier.height(18.dp))

        // Rebuilt on every pass from the privacy config, so link changes show up at once. Four
        // &nbsp separate the two links.
        val linksText = "<a href=\"${loginConfig.privacyConfig.termOfUseLink}\">Terms of Use</a>&nbsp&nbsp&nbsp&nbsp<a href=\"${loginConfig.privacyConfig.privacyPolicyLink}\">Privacy Policy</a>"
        SimpleHtmlCompose(
            modifier = Modifier.fillMaxWidth(),
            text = linksText,
            style = SpanStyle(colors.primary, 14.sp, FontWeight.Normal, FontStyle.Normal, fontFamily = AppFonts.arquitectaFamily, textDecoration = TextDecoration.Underline),
            textStyle = TextStyle(colors.primary, 14.sp, FontWeight.Normal, fontFamily = AppFonts.arquitectaFamily),
            onLinkClicked = onLinkClick,
        )
        Spacer(Modifier.height(18.dp))

        val categoriesLabel = dialog?.tabs?.categories ?: "Categories"
        val servicesLabel = dialog?.tabs?.services ?: "Services"
        // Remembered once, so it keeps the labels seen on the first pass.
        val tabs = remember { listOf(categoriesLabel, servicesLabel) }
        // Maps the stored enum back to its current label, so the control highlights the right
        // segment even when the dialog supplies its own tab names.
        val selectedTabTitle = when (viewModel.selectedTab.value) {
            ConsentTab.CATEGORIES -> categoriesLabel
            ConsentTab.SERVICES -> servicesLabel
        }
        // Clicks are matched by label text: with the defaults, tapping Services sets SERVICES, and
        // a title matching neither label leaves the tab as it was. If both labels are the same
        // string, the first branch always wins and Services cannot be selected.
        SegmentedControl(
            tabs,
            selectedTabTitle,
            { title ->
                if (title == categoriesLabel) viewModel.selectedTab.value = ConsentTab.CATEGORIES
                else if (title == servicesLabel) viewModel.selectedTab.value = ConsentTab.SERVICES
            },
            Modifier.padding(top = 8.dp).padding(horizontal = 6.dp).background(colors.surface),
        ) { name, selected -> SegmentLabel(name, selected, 1.sp) }

        if (viewModel.selectedTab.value == ConsentTab.CATEGORIES) {
            val descriptions = consent?.services?.groupDescriptions
            // weight with fill set to false lets the list grow only up to the height left after
            // the other children, so a long list scrolls while the buttons below stay on screen.
            LazyColumn(Modifier.weight(1f, false)) {
                // A null consent or a missing group description is passed on to the item content
                // as null.
                item { ConsentGroupItemContent(descriptions?.necessary, viewModel, onLinkClick, 0) }
                item { ConsentGroupItemContent(descriptions?.marketing, viewModel, onLinkClick, 1) }
            }
        } else {
            // Both service lists are searched; a null consent or list adds nothing, so its lookups give null.
            LazyColumn(Modifier.weight(1f, false)) {
                // Necessary services come first, then marketing ones; orEmpty turns each missing
                // list into an empty one, so with no consent at all the list is simply empty.
                consentServiceListContent(consent?.services?.necessaryServices.orEmpty() + consent?.services?.marketingServices.orEmpty(), viewModel, onLinkClick)
            }
        }

        // Row with the deny and accept buttons; 8 sits between them.
        Row(Modifier.fillMaxWidth(), verticalAlignment = Alignment.CenterVertically) {
            // Both buttons share weight 1f, so each takes half the row, and their end and start
            // padding is taken out of that half rather than added to the row.
            LabeledButton(Modifier.weight(1f).height(50.dp).padding(end = 8.dp), dialog?.buttons?.deny ?: "Deny", onDeny, true)
            LabeledButton(Modifier.weight(1f).height(50.dp).padding(start = 8.dp), dialog?.buttons?.acceptAll ?: "Accept All", onAcceptAll, true)
        }
        Spacer(Modifier.height(10.dp))
        // The full-width Save Services button sits below the pair and differs from them only in
        // passing false as its last argument.
        LabeledButton(Modifier.fillMaxWidth().height(50.dp), dialog?.buttons?.saveServices ?: "Save Services", onSaveServices, false)
        Spacer(Modifier.height(16.dp))
    }
}
