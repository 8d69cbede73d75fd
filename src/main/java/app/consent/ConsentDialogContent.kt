package app.consent

import app.cms.block.ObservableAction
import app.common.SurfaceKt

/**
 * Mode 0 builds the dialog body; any other mode wraps a mode-0 instance in AppTheme.
 */
internal class ConsentDialogContent(
    private val fragment: ConsentDialogFragment,
    private val contentMode: Int,
) : (androidx.compose.runtime.Composer, Int) -> Unit {

    override fun invoke(content: androidx.compose.runtime.Composer, changed: Int) {
        when (contentMode) {
            // add the consent dialog components
            0 -> {
                if ((changed and 3) == 2 && (content as androidx.compose.runtime.Composer).E()) {
                    (content as androidx.compose.runtime.Composer).V()
                } else {
                    val viewModel = fragment.viewModel.value
                    val loginConfig = fragment.loginConfig
                    val composer = content as androidx.compose.runtime.Composer

                    // Each of the five blocks has the same shape: a0, then reuse the stored
                    // callback unless h(fragment) is true or the slot holds the empty value, then
                    // p(false). Keep every a0 paired with p(false) and the blocks in this order.
                    composer.a0(-425977342)
                    val dismissChanged = composer.h(fragment)
                    var dismiss = composer.P()
                    val empty = u2.n_2.a
                    // A new callback is stored only when the fragment changed or nothing was
                    // stored yet; otherwise the earlier instance is reused, so the callback keeps
                    // its identity across recompositions.
                    if (dismissChanged || dismiss === empty) {
                        dismiss = ConsentDialogAction(fragment, 0)
                        composer.l0(dismiss)
                    }
                    val onDismiss = dismiss as Function0<*>
                    composer.p(false)

                    composer.a0(-425973623)
                    val serviceChanged = composer.h(fragment)
                    var serviceChange = composer.P()
                    if (serviceChanged || serviceChange === empty) {
                        // The only one-argument callback, hence the Function1 cast below.
                        serviceChange = ObservableAction(20, fragment)
                        composer.l0(serviceChange)
                    }
                    val onServiceChange = serviceChange as Function1<*, *>
                    composer.p(false)

                    composer.a0(-425957491)
                    val acceptChanged = composer.h(fragment)
                    var acceptAll = composer.P()
                    if (acceptChanged || acceptAll === empty) {
                        acceptAll = ConsentDialogAction(fragment, 1)
                        composer.l0(acceptAll)
                    }
                    val onAcceptAll = acceptAll as Function0<*>
                    composer.p(false)

                    composer.a0(-425933356)
                    val rejectChanged = composer.h(fragment)
                    var rejectAll = composer.P()
                    if (rejectChanged || rejectAll === empty) {
                        rejectAll = ConsentDialogAction(fragment, 2)
                        composer.l0(rejectAll)
                    }
                    val onRejectAll = rejectAll as Function0<*>
                    composer.p(false)

                    composer.a0(-425908783)
                    val saveChanged = composer.h(fragment)
                    var saveSelection = composer.P()
                    if (saveChanged || saveSelection === empty) {
                        // Action 3 reaches ConsentDialogAction's else branch, which saves the
                        // individual selections.
                        saveSelection = ConsentDialogAction(fragment, 3)
                        composer.l0(saveSelection)
                    }
                    val onSaveSelection = saveSelection as Function0<*>
                    composer.p(false)

                    // Arguments go in this order: view model, login config, the five callbacks,
                    // then consent config, which is null when no argument was supplied.
                    com.bumptech.glide.d_2.b(
                        viewModel,
                        loginConfig,
                        onDismiss,
                        onServiceChange,
                        onAcceptAll,
                        onRejectAll,
                        onSaveSelection,
                        fragment.consentConfig,
                        composer,
                        0
                    )
                }
            }
            // add the custom composable theme
            else -> {
                if ((changed and 3) == 2 && (content as androidx.compose.runtime.Composer).E()) {
                    (content as androidx.compose.runtime.Composer).V()
                } else {
                    // The theme surrounds the mode-0 content; the fragment uses this mode as its
                    // root.
                    SurfaceKt.AppTheme(
                        false,
                        c3.l_2.c(1983416376, ConsentDialogContent(fragment, 0), content),
                        content,
                        48,
                        1
                    )
                }
            }
        }
    }
}
