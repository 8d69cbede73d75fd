package app.consent

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.seldetra.core.android.base_ui.activity.BaseActivity

/**
 * The large dialog's body for [fragment]. The callbacks are remembered per fragment, so they keep
 * their identity across recompositions. Links open through the activity's HTML link handler.
 */
@Composable
internal fun ConsentDialogContent(fragment: ConsentDialogFragment) {
    val onLinkClick = remember(fragment) { { url: String -> (fragment.activity as BaseActivity).htmlTextViewListener.openTextViewUrl(url) } }
    // Deny rejects all; Save Services reaches ConsentDialogAction's else branch, which saves the
    // individual selections. Consent config is null when no argument was supplied.
    ConsentLargeDialogLayout(
        fragment.consentConfig?.dialogs?.largeDialog,
        fragment.loginConfig,
        onLinkClick,
        fragment.viewModel.value,
        fragment.consentConfig,
        remember(fragment) { ConsentDialogAction(fragment, 3) },
        remember(fragment) { ConsentDialogAction(fragment, 2) },
        remember(fragment) { ConsentDialogAction(fragment, 1) },
    )
}
