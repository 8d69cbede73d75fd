/*
 * Builds an address field and its suggestion menu inside the scope passed as p1: invoke first
 * settles the changed bits, then either calls composer.V() or lays out the field and then the
 * menu. The field's text style, colors and text-change callback come from the constructor values,
 * and the callback and the menu's dismiss action are built once and reused until their inputs
 * change. expandedState is shared by the text callback, the dismiss action, the menu content and
 * the isExpanded read, so all of them open or close the same menu.
 */
package app.checkout

import app.ui.theme.AppFonts

/** Address text field with a dropdown of autocomplete suggestions. */
class AddressAutocompleteField(

    val focusRequester: o3.x_2,
    val textColor: Long,
    val containerColor: Long,
    val label: String,
    val onValueChange: Function1<*, *>,
    val suggestions: List<*>,
    val enabled: Boolean,
    val keyboardOptions: b2.p1_2,
    val keyboardActions: b2.o1_2,
    val isError: Boolean,
    val expandedState: androidx.compose.runtime.MutableState,
    val onSuggestionSelected: Function1<*, *>,
    val focusManager: androidx.compose.ui.focus.FocusManager
) : kotlin.jvm.functions.Function3 {

    override fun invoke(
        p1: Any?,
        p2: Any?,
        p3: Any?
    ): Any? {

        val menuBoxScope = p1 as q2.f2_2
        val composer = p2 as androidx.compose.runtime.Composer
        var changed = (p3 as Number).toInt()
        // Bits 6 of changed are clear when the caller left p1's status open; the scope check then
        // sets 4 when composer.f or composer.h returns true and 2 otherwise, choosing f or h by
        // bit 8.
        if ((changed and 6) == 0) {
            val scopeChanged = if ((changed and 8) == 0) {
                (composer as androidx.compose.runtime.Composer).f(menuBoxScope)
            } else {
                (composer as androidx.compose.runtime.Composer).h(menuBoxScope)
            }
            changed = changed or (if (scopeChanged) 4 else 2)
        }
        // The else branch runs unless bits 0x13 equal 18: for changed = 18 (2 or 16) the result of
        // E() decides, while a scope check that set 4 gives changed = 20, and 20 and 0x13 = 16, so
        // the body always runs.
        if ((changed and 0x13) == 18 && (composer as androidx.compose.runtime.Composer).E()) {
            composer.V()
        } else {
            val fillWidth = s1.c2_2.a
            // The full-width and focusRequester modifiers are applied before menuBoxScope.b, which
            // also receives the "PrimaryEditable" string.
            val fieldModifier = menuBoxScope.b(o3.d_2.j(fillWidth, focusRequester), "PrimaryEditable")
            val localTextStyle = q2.y6_2.a
            val composerImpl = composer as androidx.compose.runtime.Composer
            val baseStyle = composerImpl.j(localTextStyle) as u4.u0_2
            val fontFamily = AppFonts.arquitectaFamily
            val fontWeight = androidx.compose.ui.text.font.FontWeight.i
            val fontSize = nh.wc_2.b(13)
            // Copies baseStyle with textColor, size 13, fontWeight and the AppFonts family; the
            // remaining slots are passed as zero or null.
            val textStyle = u4.u0_2.a(
                baseStyle, this.textColor, fontSize, fontWeight, fontFamily, 0L, 0, 0L, null, null, 16777176
            )
            val transparent = q3.r_2.k
            val textColor = this.textColor
            val containerColor = this.containerColor
            // textColor and containerColor fill several slots, transparent fills five of them and
            // one slot gets 0L.
            val colors = q2.n6_2.c(
                textColor, textColor, textColor, containerColor, containerColor, 0L, transparent, textColor,
                transparent, transparent, transparent, transparent, composerImpl, 2147452488
            )
            composerImpl.a0(559473133)
            val onValueChange = this.onValueChange
            val valueChangeChanged = composerImpl.f(onValueChange)
            val suggestions = this.suggestions
            val textChangeInvalid = valueChangeChanged or composerImpl.h(suggestions)
            var cachedTextChange = composerImpl.P()
            val empty = u2.n_2.a
            val expandedState = this.expandedState
            // Rebuilt when onValueChange or suggestions report a change, or when nothing is stored
            // yet (the u2.n_2.a sentinel); otherwise the earlier callback, with the expandedState
            // it captured, is reused.
            if (textChangeInvalid || cachedTextChange === empty) {
                cachedTextChange = a7.m1_2(onValueChange, suggestions, expandedState, 21)
                composerImpl.l0(cachedTextChange)
            }
            val onTextChange = cachedTextChange as Function1<*, *>
            composerImpl.p(false)
            val labelColor = this.textColor
            val labelContent = c3.l_2.c(-69201020, TextLabelLambda(labelColor), composerImpl)
            q2.s6_2.a(
                label, onTextChange, fieldModifier, false, textStyle, labelContent, enabled, null,
                keyboardOptions, keyboardActions, isError, 0, 0, null, colors, composerImpl, 1572864, 0
            )
            val isExpanded = expandedState.getValue() as Boolean
            composerImpl.a0(559534165)
            var cachedDismiss = composerImpl.P()
            // Unlike the text callback, this one is built only when nothing is stored, so it keeps
            // the expandedState from its first build.
            if (cachedDismiss === empty) {
                cachedDismiss = b2.x_2(expandedState, 16)
                composerImpl.l0(cachedDismiss)
            }
            val onDismissRequest = cachedDismiss as Function0<*>
            composerImpl.p(false)
            val surfaceColor = (composerImpl.j(q2.z0_2.a) as q2.y0_2).p
            val rectangle = q3.y_2.b
            // Dropdown limited to 200 in height
            val menuModifier = s1.c2_2.h(m1.o_2.e(j3.o_2.b, surfaceColor, rectangle).d(fillWidth), 0.0f, 200f, 1)
            val focusManager = this.focusManager
            val itemColor = this.textColor
            val items = this.suggestions
            val onSuggestionSelected = this.onSuggestionSelected
            // The menu opens from isExpanded, and its content receives suggestions,
            // onSuggestionSelected, focusManager, textColor and the same expandedState; the second
            // mask ORs 6 with changed shifted left by 3 and masked to 0x70, e.g. changed 20 gives
            // 160 and 0x70 = 32, so 38.
            menuBoxScope.a(
                isExpanded, onDismissRequest, menuModifier, null, false, null, 0L, 0.0f, 0.0f,
                c3.l_2.c(
                    719938146,
                    CartSheetContent(items, onSuggestionSelected, focusManager, itemColor, expandedState),
                    composerImpl
                ),
                composerImpl, 48, 6 or ((changed shl 3) and 0x70), 1016
            )
        }
        return Unit
    }
}
