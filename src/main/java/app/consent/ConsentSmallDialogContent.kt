package app.consent

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.SpanStyle
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.text.style.TextDecoration
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.compose.tooltip.LabeledButton
import app.ui.theme.AppFonts
import com.seldetra.core.android.common.config.LoginConfig
import com.seldetra.core.android.common.network.model.main.RCConsent
import com.seldetra.core.android.utils.composeUtils.SimpleHtmlCompose

/**
 * Draws the small consent dialog as one column: handle bar, title, subtitle, links row and two
 * buttons (Accept All, More Information). Each dialog text falls back to a built-in string when the
 * small dialog of [consent] or that field is null. No button of this dialog calls onRejectAll.
 */
@Composable
fun ConsentSmallDialogContent(
    loginConfig: LoginConfig,
    onLinkClick: (String) -> Unit,
    onAcceptAll: () -> Unit,
    onRejectAll: () -> Unit,
    onMoreInfo: () -> Unit,
    consent: RCConsent?,
) {
    val dialog = consent?.dialogs?.smallDialog
    val colors = MaterialTheme.colorScheme
    // 16 is the padding on all sides and also the height of the bottom spacer.
    Column(Modifier.padding(16.dp).fillMaxWidth()) {
        // Small rounded bar at the top
        Box(Modifier.padding(bottom = 8.dp).size(40.dp, 4.dp).background(colors.onSurfaceVariant.copy(alpha = 0.4f), RoundedCornerShape(2.dp)))
        Spacer(Modifier.height(10.dp))
        Text(dialog?.title ?: "App Privacy Settings", Modifier.fillMaxWidth(), colors.primary, fontSize = 18.sp, textAlign = TextAlign.Left)
        Spacer(Modifier.height(12.dp))
        Text(
            dialog?.subtitle ?: "This app uses third-party technologies to provide and continually improve our services according to users' interests. I agree and may revoke or change my consent at any time with effect for the future by accessing the app's settings.",
            Modifier.fillMaxWidth(), colors.primary, fontSize = 14.sp, textAlign = TextAlign.Left
        )
        Spacer(Modifier.height(18.dp))
        // loginConfig and its privacy config are read without a null check, unlike the dialog
        // fields. The &nbsp entities put the spacing between the two links.
        SimpleHtmlCompose(
            modifier = Modifier.fillMaxWidth(),
            text = "<a href=\"${loginConfig.privacyConfig.termOfUseLink}\">Terms of Use</a>&nbsp&nbsp&nbsp&nbsp<a href=\"${loginConfig.privacyConfig.privacyPolicyLink}\">Privacy Policy</a>",
            style = SpanStyle(colors.primary, 14.sp, FontWeight.Normal, FontStyle.Normal, fontFamily = AppFonts.arquitectaFamily, textDecoration = TextDecoration.Underline),
            textStyle = TextStyle(colors.primary, 14.sp, FontWeight.Normal, fontFamily = AppFonts.arquitectaFamily),
            onLinkClicked = onLinkClick,
        )
        Spacer(Modifier.height(18.dp))
        // Both buttons are 50 high and fill the width; only Accept All is drawn selected.
        LabeledButton(Modifier.height(50.dp).fillMaxWidth(), dialog?.buttons?.acceptAll ?: "Accept All", onAcceptAll, true)
        Spacer(Modifier.height(10.dp))
        LabeledButton(Modifier.height(50.dp).fillMaxWidth(), dialog?.buttons?.moreInformation ?: "More Information", onMoreInfo, false)
        Spacer(Modifier.height(16.dp))
    }
}
