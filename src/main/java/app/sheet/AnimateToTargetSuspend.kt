/*
 * Moves an Animatable to a target Dimension, jumping with snapTo when shouldSnap is false and
 * otherwise animating through animateBetween. Pages 0 and 1 choose the starting AnimationSpec by
 * matching the current targetValue against the entries of a SpecSet or a HoverSpecSet. Any other
 * page instead passes animationSpecs as a MutableState, starts from the spec stored by the
 * previous call and then stores the new one.
 */
package app.sheet

import androidx.compose.animation.core.Animatable
import androidx.compose.runtime.MutableState
import androidx.compose.animation.core.AnimationSpec
import app.data.ExtraSpec
import app.data.FastSpec
import app.data.MediumSpec
import app.data.SlowSpec
import motion.animateBetween
import units.Dimension

suspend fun AnimateToTargetSuspend(page: Int, screen: Animatable, value: Dimension, shouldSnap: Boolean, animationSpecs: Any?, initialVelocity: AnimationSpec?) {
    if (page != 0 && page != 1) {
        //此模式下 animationSpecs 保存上一次使用的 AnimationSpec
        val lastSpec = animationSpecs as MutableState<AnimationSpec?>
        // In this mode nothing moves and nothing is stored when the target is unchanged.
        if (screen.targetValue != value) {
            if (!shouldSnap) {
                screen.snapTo(value)
            } else {
                animateBetween(screen, value, lastSpec.value, initialVelocity)
            }
            // Stored only after a move, so the next call in this mode animates from this spec.
            lastSpec.value = initialVelocity
        }
        return
    }
    //如果当前的 targetValue 已经等于目标值，直接返回，无需执行动画
    if (screen.targetValue == value) return
    //如果不需要流畅的动画（shouldSnap 为 false），则直接调用 snapTo 跳转到目标值，不进行动画
    if (!shouldSnap) {
        screen.snapTo(value)
        return
    }
    //根据当前的 targetValue 选出起始的 AnimationSpec，再与 initialVelocity 一起交给 animateBetween
    animateBetween(screen, value, when (page) {
        0 -> {
            val specs = animationSpecs as SpecSet
            when (screen.targetValue) {
                specs.fastSpec -> FastSpec(0L)
                specs.slowSpec -> SlowSpec()
                specs.mediumSpec -> MediumSpec()
                else -> null
            }
        }
        else -> {
            val specs = animationSpecs as HoverSpecSet
            when (screen.targetValue) {
                specs.fastSpec -> FastSpec(0L)
                specs.slowSpec -> SlowSpec()
                specs.mediumSpec -> MediumSpec()
                // Only the hover set has this extra entry, so page 1 can yield ExtraSpec where
                // page 0 would yield null.
                specs.extraSpec -> ExtraSpec()
                else -> null
            }
        }
    }, initialVelocity)
}
