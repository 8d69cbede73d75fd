/*
 * Page 0 animates firstAnimatable and other pages animate secondAnimatable, with fixedSpec when
 * useFixedSpec is set; a null Animatable does nothing.
 */
package app.sheet

suspend fun UpdateValueSuspend(page: Int, actor: SheetAnimator, value: Float) {
    when (page) {
        0 -> actor.firstAnimatable?.animateTo(
            value,
            if (actor.useFixedSpec) SheetSpecs.fixedSpec else actor.animationSpec
        )
        else -> actor.secondAnimatable?.animateTo(
            value,
            if (actor.useFixedSpec) SheetSpecs.fixedSpec else actor.animationSpec
        )
    }
}
