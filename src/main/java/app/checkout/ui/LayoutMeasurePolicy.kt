/*
 * Measures a text node, either reusing the stored paragraph when every layout input still matches
 * or building a new one from node.layoutParams and the constraints. The result is published on the
 * node, and then a size is reported. Both measure and maxIntrinsicWidth call
 * layoutParams.layoutIntrinsics before reading layoutParams.intrinsics, which otherwise throws
 * IllegalStateException. Width and height travel as one Long, with the width in the upper 32 bits
 * and the height in the lower 32 bits.
 */
package app.checkout.ui

import app.common.qc_2

/**
 * sizeMode is only compared with 1, and any other value stores a first-line height of zero on the
 * node.
 */
class LayoutMeasurePolicy(
    val node: ViewModelOwner,
    val onMeasured: (u4.r0_2) -> Unit,
    val owner: z4.v_2,
    val resolver: z4.o_2,
    val density: h5.c_2,
    val sizeMode: Int
) : h4.t0_2 {

    override fun maxIntrinsicWidth(
        measurable: h4.r_2,
        list: List<*>,
        i: Int
    ): Int {

        // The list and i arguments are ignored, so the answer depends only on the layout direction
        // and node.layoutParams.
        val layoutNodeCoordinator = measurable
        node.layoutParams.layoutIntrinsics(layoutNodeCoordinator.layoutDirection)
        val intrinsics = node.layoutParams.intrinsics ?: throw IllegalStateException("layoutIntrinsics must be called first")
        return TextLayoutUtils.toIntPx(intrinsics.d())
    }

    override fun measure(
        scope: h4.v0_2,
        list: List<*>,
        constraints: Long
    ): h4.u0_2 {

        // Read the previous layout without registering a snapshot read.
        val currentSnapshot = h3.u_2.e()
        val readObserver = currentSnapshot?.e()
        val previousSnapshot = h3.u_2.h(currentSnapshot)
        // The read sits in try so that h3.u_2.k runs with the saved snapshot and observer even if
        // reading node.layoutResult throws.
        val snapshot = try {
            node.layoutResult
        } finally {
            h3.u_2.k(currentSnapshot, previousSnapshot, readObserver)
        }
        val selectableStuff = snapshot?.result
        val measureScope = scope
        val layoutParams = node.layoutParams
        val layoutDirection = measureScope.layoutDirection
        val overflow = layoutParams.overflow
        val softWrap = layoutParams.softWrap
        val lineLimit = layoutParams.maxLines

        val layoutResult: u4.r0_2 = run {
            if (selectableStuff != null) {
                val multiParagraph = selectableStuff.b
                val input = selectableStuff.a
                val previousConstraints = input.j
                // The previous paragraph is reused when nothing that affects the layout has changed.
                if (!multiParagraph.a.a() &&
                    input.a == layoutParams.text &&
                    input.b.c(layoutParams.style) &&
                    input.c == layoutParams.placeholders &&
                    input.d == lineLimit &&
                    input.e == softWrap &&
                    input.f == overflow &&
                    input.g == layoutParams.density &&
                    input.h == layoutDirection &&
                    input.i == layoutParams.fontResolver &&
                    h5.a_2.j(constraints) == h5.a_2.j(previousConstraints) &&
                    (!softWrap && overflow != 2 ||
                        h5.a_2.h(constraints) == h5.a_2.h(previousConstraints) &&
                        h5.a_2.g(constraints) == h5.a_2.g(previousConstraints))
                ) {
                    // Except for the style and constraints, the record is rebuilt from the old
                    // input, whose fields were just shown to equal the current ones.
                    val copyName = u4.q0(
                        input.a,
                        layoutParams.style,
                        input.c,
                        input.d,
                        input.e,
                        input.f,
                        input.g,
                        input.h,
                        input.i,
                        constraints
                    )
                    val width = TextLayoutUtils.toIntPx(multiParagraph.d)
                    // Packing example: width 200 and height 48 give (200 shl 32) or 48. The height
                    // is masked to 32 bits so that a negative value cannot spill into the width
                    // half.
                    val sizeName = h5.b_2.d(
                        constraints,
                        (TextLayoutUtils.toIntPx(multiParagraph.e).toLong() and 0xFFFFFFFFL)
                            or (width.toLong() shl 32)
                    )
                    return@run u4.r0_2(copyName, multiParagraph, sizeName)
                }
            }

            layoutParams.layoutIntrinsics(layoutDirection)
            val minWidth = h5.a_2.j(constraints)
            // The constraint's width bound is used only when the text can wrap or overflow is 2
            // and h5.a_2.d(constraints) holds. Otherwise the width is unbounded at Int.MAX_VALUE.
            var maxWidth = if ((softWrap || overflow == 2) && h5.a_2.d(constraints)) {
                h5.a_2.h(constraints)
            } else {
                Int.MAX_VALUE
            }
            // With softWrap false and overflow 2, the text is limited to one line, and every other
            // combination keeps maxLines.
            val maxLines = if (softWrap || overflow != 2) lineLimit else 1
            // When both bounds are equal the width is fixed and the intrinsic width is not read.
            // Otherwise lr.k.c with the intrinsic width and both bounds replaces maxWidth.
            if (minWidth != maxWidth) {
                val intrinsics = layoutParams.intrinsics ?: throw IllegalStateException("layoutIntrinsics must be called first")
                val bestWidth = TextLayoutUtils.toIntPx(intrinsics.d())
                maxWidth = lr.k.c(bestWidth, minWidth, maxWidth)
            }
            val intrinsics = layoutParams.intrinsics ?: throw IllegalStateException("layoutIntrinsics must be called first")
            val boldName = qc_2.b(
                0,
                maxWidth,
                0,
                h5.a_2.g(constraints)
            )
            val layoutTextResult = u4.v_2(
                intrinsics,
                boldName,
                maxLines,
                layoutParams.overflow
            )
            val sizeName = h5.b_2.d(
                constraints,
                TextLayoutUtils.toIntPx(
                    layoutTextResult.d
                ).toLong() shl 32
                    or (
                    TextLayoutUtils.toIntPx(
                        layoutTextResult.e
                    ).toLong() and 0xFFFFFFFFL
                    )
            )
            // The new record takes every field from layoutParams, so the next measure compares
            // against current values.
            val copyName = u4.q0(
                layoutParams.text,
                layoutParams.style,
                layoutParams.placeholders,
                layoutParams.maxLines,
                layoutParams.softWrap,
                layoutParams.overflow,
                layoutParams.density,
                layoutDirection,
                layoutParams.fontResolver,
                constraints
            )
            u4.r0_2(copyName, layoutTextResult, sizeName)
        }
        val b = layoutResult.c
        // Unpacking reverses the packing: b = (200 shl 32) or 48 yields width 200 and height 48.
        val intWidth = (b shr 32).toInt()
        val intHeight = (b and 0xFFFFFFFF).toInt()


        // Only a result that differs from the stored one is published. The previous coordinates
        // carry over into the new StateHolder, layoutStale is cleared, and then onMeasured and
        // TextLayoutUtils.updateAfterMeasure run in that order.
        if (selectableStuff != layoutResult) {
            val copyName = snapshot?.coordinates
            val copyName2 = StateHolder(layoutResult, copyName)


            node.layoutResultState.value = copyName2
            node.layoutStale = false
            onMeasured(layoutResult)
            TextLayoutUtils.updateAfterMeasure(node, owner, resolver)
        }


        // In sizeMode 1, layoutResult.b.b(0) is rounded to whole pixels and passed through
        // density.O before it is stored in firstLineHeight.
        val previous = if (sizeMode == 1) TextLayoutUtils.toIntPx(
            layoutResult.b.b(0)
        ) else 0
        val f = density.O(previous)

        node.firstLineHeight.value = h5.f_2(f)


        // The two map entries carry layoutResult.d and layoutResult.e rounded to the nearest
        // integer, and the placement block is empty.
        val layout = scope.s(intWidth, intHeight, mapOf(
            h4.d_2.a to Math.round(layoutResult.d),
                h4.d_2.b to Math.round(layoutResult.e)
        )
        ) {}
        return layout
    }
}
