/*
 * Renders a single-input sheet by reading the text from textState and passing it with four
 * callbacks to Dialogs.VisibleNodeTab. The input-change callback holds only textState and is built
 * once, while the cancel, submit and close callbacks are rebuilt whenever onTextChange or onSubmit
 * report a change. Submit and close share the StateActionLambda class with textState, told apart
 * by their last argument, 0 or 1, whereas cancel uses ActionLambda with no textState.
 */
package app.checkout

import app.compose.tooltip.Dialogs

/** Bottom sheet content with a single text input and its actions. */
class ConfirmationBottomSheet(

    val title: String,
    val prefix: String,
    val placeholder: String,
    val supportingText: String,
    val errorText: String,
    val isRequired: Boolean,

    val onTextChange: Function1<*, *>,
    val onSubmit: Function0<*>,

    val isEnabled: Boolean,
    val textState: androidx.compose.runtime.MutableState<*>

) : kotlin.jvm.functions.Function3<Any?, Any?, Any?, Any?> {

    override operator fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {

        val composer = p2 as androidx.compose.runtime.Composer
        val changed = (p3 as Number).toInt()
        // Only bits 0x11 matter here because p1 is never read: changed 16 leaves the decision to
        // E(), while 17 or 0 always run the body.
        if ((changed and 0x11) == 16 && (composer as androidx.compose.runtime.Composer).E()) {
            composer.V()
        } else {
            val textState = this.textState
            // Reading textState here ties this body to later changes of the text.
            val inputText = textState.getValue() as String
            val composerImpl = composer as androidx.compose.runtime.Composer
            composerImpl.a0(-439049494)
            var cachedInputChange = composerImpl.P()
            val empty = u2.n_2.a
            if (cachedInputChange === empty) {
                cachedInputChange = b2.t_2(textState, 8)
                composerImpl.l0(cachedInputChange)
            }
            val onInputChanged = cachedInputChange as Function1<*, *>
            composerImpl.p(false)
            composerImpl.a0(-439047898)
            val onTextChange = this.onTextChange
            val textChangeChanged = composerImpl.f(onTextChange)
            val onSubmit = this.onSubmit
            // The boolean or evaluates both checks, and either returning true forces a new
            // ActionLambda.
            val cancelInvalid = textChangeChanged or composerImpl.f(onSubmit)
            var cachedCancel = composerImpl.P()
            if (cancelInvalid || cachedCancel === empty) {
                cachedCancel = ActionLambda(onTextChange, onSubmit, 9)
                composerImpl.l0(cachedCancel)
            }
            val onCancel = cachedCancel as Function0<*>
            composerImpl.p(false)
            composerImpl.a0(-439043441)
            // Submit and close repeat the same two checks under their own group keys, so each has
            // its own stored callback and its own rebuild.
            val submitInvalid = composerImpl.f(onTextChange) or composerImpl.f(onSubmit)
            var cachedSubmit = composerImpl.P()
            if (submitInvalid || cachedSubmit === empty) {
                cachedSubmit = StateActionLambda(onTextChange, onSubmit, textState, 0)
                composerImpl.l0(cachedSubmit)
            }
            val onSubmitClick = cachedSubmit as Function0<*>
            composerImpl.p(false)
            composerImpl.a0(-439038673)
            val closeInvalid = composerImpl.f(onTextChange) or composerImpl.f(onSubmit)
            var cachedClose = composerImpl.P()
            if (closeInvalid || cachedClose === empty) {
                cachedClose = StateActionLambda(onTextChange, onSubmit, textState, 1)
                composerImpl.l0(cachedClose)
            }
            val onClose = cachedClose as Function0<*>
            composerImpl.p(false)

            // inputText goes in with the input, cancel, submit and close callbacks in that order;
            // the trailing numbers are passed through unchanged.
            Dialogs.VisibleNodeTab(
                title,
                prefix,
                placeholder,
                supportingText,
                errorText,
                isRequired,
                inputText,
                onInputChanged,
                onCancel,
                onSubmitClick,
                onClose,
                isEnabled,
                composerImpl,
                12582912,
                0,
                0
            )
        }
        return Unit
    }
}
