/*
 * Draws a pill-shaped segmented control with equal-width slots, a sliding highlight under the
 * selected slot and thin dividers that fade next to the selection. SegmentedControl copies its
 * arguments into one remembered SegmentState on every composition. SelectionIndicator,
 * animateIndicators and SegmentsLayout read that shared state to decide what to draw. A custom
 * Layout measures the slots first, then fits the indicator to one slot and the divider canvas to
 * the full width. It places the indicator at an animated index so the indicator glides between
 * slots.
 */
package app.checkout

import androidx.compose.animation.core.animateFloatAsState
import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.LocalTextStyle
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.graphicsLayer
import androidx.compose.ui.layout.Layout
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.Constraints
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.material3.Text as TextInteractive
import kotlin.math.roundToInt

/**
 * pillShape rounds the outer background; smallShape gives the indicator a tighter corner so it
 * fits inside the 2 dp inset.
 */
val pillShape = RoundedCornerShape(8.dp)
val smallShape = RoundedCornerShape(6.dp)
val indicatorInset = 2.dp
/**
 * Used as the divider stroke width in animateIndicators.
 */
val borderWidth = 1.dp
val cornerRadius = 5.dp

// Dividers between segments; a divider fades out when it touches the selected segment.
@Composable
fun animateIndicators(state: SegmentState) {
    // Divider i sits between segments i-1 and i. With 3 segments and segment 1 selected, both
    // dividers 1 and 2 hide.
    val alphas = (1 until state.segmentCount).map { index ->
        val hidden = index == state.selectedSegment || index - 1 == state.selectedSegment
        animateFloatAsState(if (hidden) 0f else 1f)
    }
    Canvas(Modifier.fillMaxSize()) {
        // Float division, so divider i is drawn at i × width ÷ count; a width of 300 with 3
        // segments puts the lines at 100 and 200.
        val segmentWidth = size.width / state.segmentCount
        alphas.forEachIndexed { index, alpha ->
            val x = segmentWidth * (index + 1)
            drawLine(
                color = state.colors.text,
                start = Offset(x, 0f),
                end = Offset(x, size.height),
                strokeWidth = borderWidth.toPx(),
                alpha = alpha.value
            )
        }
    }
}

@Composable
fun SegmentLabel(
    text: String,
    enabled: Boolean,
    letterSpacing: TextUnit = 2.sp
) {
    val colors = segmentColors(isSystemInDarkTheme())
    // enabled picks selectedText over text; labels stay on one line and end in an ellipsis when
    // too long.
    TextInteractive(
        text = text,
        fontSize = 13.sp,
        color = if (enabled) colors.selectedText else colors.text,
        maxLines = 1,
        letterSpacing = letterSpacing,
        overflow = TextOverflow.Ellipsis
    )
}

@Composable
fun <T : Any> SegmentedControl(
    segments: List<T>,
    selectedSegment: T,
    onSegmentSelected: (T) -> Unit,
    modifier: Modifier,
    content: @Composable (T, Boolean) -> Unit
) {
    val colors = segmentColors(isSystemInDarkTheme())
    // Remembered once, then overwritten on each recomposition below, so the children always read
    // the current count, selection, callback and palette.
    val state = remember { SegmentState() }
    state.segmentCount = segments.size
    // indexOf gives -1 when selectedSegment is not in segments. SelectionIndicator then goes
    // transparent and no divider hides.
    state.selectedSegment = segments.indexOf(selectedSegment)
    // Maps an index back to its item, so index 2 calls onSegmentSelected(segments[2]).
    state.onSegmentSelected = { onSegmentSelected(segments[it]) }
    state.colors = colors
    val selectedOffset = animateFloatAsState(state.selectedSegment.toFloat())

    // The constraints reaching the policy already exclude the 2 dp inset padding. Width is split
    // by integer division, and the segment count is coerced to at least 1, so 301 px over 3
    // segments gives 100 px slots and leaves 1 px over. drop(2) skips the indicator and the
    // dividers. The tallest slot sets the height, or 0 with no segments, and that height is forced
    // on the indicator and the divider canvas.
    Layout(
        content = {
            SelectionIndicator(state)
            animateIndicators(state)
            SegmentsLayout(state, segments, content)
        },
        modifier = modifier
            .fillMaxWidth()
            .then(state.inputModifier)
            .background(colors.background, pillShape)
            .padding(indicatorInset),
        // Children: indicator, dividers, then one child per segment
        measurePolicy = { measurables, constraints ->
            val segmentWidth = constraints.maxWidth / segments.size.coerceAtLeast(1)
            val segmentConstraints = Constraints(
                minWidth = segmentWidth,
                maxWidth = segmentWidth,
                maxHeight = constraints.maxHeight
            )
            val segmentPlaceables = measurables.drop(2).map { it.measure(segmentConstraints) }
            val height = segmentPlaceables.maxOfOrNull { it.height } ?: 0
            val indicator = measurables[0].measure(Constraints.fixed(segmentWidth, height))
            val dividers = measurables[1].measure(Constraints.fixed(constraints.maxWidth, height))
            layout(constraints.maxWidth, height) {
                // The animated index is read in placement. Halfway from index 1 to 2 with 100 px
                // slots, the value 1.5 puts the indicator at x = 150.
                indicator.placeRelative((segmentWidth * selectedOffset.value).roundToInt(), 0)
                dividers.placeRelative(0, 0)
                // Slots are placed after the indicator and dividers, so they draw on top of both.
                segmentPlaceables.forEachIndexed { index, placeable ->
                    placeable.placeRelative(segmentWidth * index, 0)
                }
            }
        }
    )
}

@Composable
fun <T> SegmentsLayout(
    state: SegmentState,
    segments: List<T>,
    content: @Composable (T, Boolean) -> Unit
) {
    // material3 Text, which SegmentLabel uses, reads LocalTextStyle, so labels inside render in
    // medium weight.
    CompositionLocalProvider(LocalTextStyle provides TextStyle(fontWeight = FontWeight.Medium)) {
        segments.forEachIndexed { index, segment ->
            Box(contentAlignment = Alignment.Center) {
                // The selected flag compares positions, so with duplicate items only the one
                // indexOf finds is marked selected.
                content(segment, index == state.selectedSegment)
            }
        }
    }
}

@Composable
fun SelectionIndicator(state: SegmentState) {
    // The indicator shrinks only when the pressed segment is the selected one.
    val pressedSelected = state.pressedSegment == state.selectedSegment
    val selected = state.selectedSegment
    Box(
        Modifier
            .composed {
                // Shrink slightly while the selected segment is pressed
                val scale by animateFloatAsState(if (pressedSelected) 0.95f else 1f)
                graphicsLayer {
                    scaleX = scale
                    scaleY = scale
                    // Hidden, but still placed, when the selection is out of range, such as -1
                    // from indexOf.
                    alpha = if (selected in 0 until state.segmentCount) 1f else 0f
                }
            }
            .shadow(4.dp, smallShape)
            .background(state.colors.indicator, smallShape)
    )
}

/**
 * Returns one fixed palette for dark theme and another for light; the four colours are positional
 * arguments to SegmentColors.
 */
@Composable
fun segmentColors(darkTheme: Boolean): SegmentColors =
    if (darkTheme) {
        SegmentColors(Color(0xFF1C1C20), Color.White, Color.White, Color(0xFF1C1C20))
    } else {
        SegmentColors(Color(0xFFEEEEEE), Color.Black, Color(0xFF1C1C20), Color.White)
    }
