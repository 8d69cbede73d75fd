/*
 * Draws a colored outline over any element that uses this modifier, showing how often it
 * recomposed since its last quiet spell. A remembered one-element array counts recompositions
 * without acting as state. A keyed effect waits three quiet seconds and then copies that count
 * into a state value. The draw block subtracts the two counts to choose the color and stroke
 * width, so the outline disappears once the counts match.
 */
package com.seldetra.core.android.utils.composeUtils

import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.Modifier
import androidx.compose.ui.composed
import androidx.compose.ui.draw.drawWithCache
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.geometry.Size
import androidx.compose.ui.graphics.Brush
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.SolidColor
import androidx.compose.ui.graphics.drawscope.DrawStyle
import androidx.compose.ui.graphics.drawscope.Fill
import androidx.compose.ui.graphics.drawscope.Stroke
import androidx.compose.ui.graphics.lerp
import androidx.compose.ui.unit.dp
import kotlinx.coroutines.delay
import kotlin.math.min

fun Modifier.recomposeHighlighter(): Modifier = this.then(recomposeModifier)

/**
 * composed gives each modified element its own remembered counters, even though this modifier
 * value is shared.
 */
private val recomposeModifier = Modifier.composed {
  // A plain array rather than state, so bumping it during composition does not schedule another
  // recomposition.
  val totalCompositions = remember { arrayOf(0L) }
  totalCompositions[0]++

  val totalCompositionsAtLastTimeout =
    remember {
      mutableStateOf(0L)
    }

  // After three seconds without recomposition the highlight is cleared
  val compositionCount = totalCompositions[0]
  LaunchedEffect(compositionCount) {
    delay(3000L)
    // The draw block reads this state, so writing it triggers a redraw with a difference of zero,
    // which hides the outline.
    totalCompositionsAtLastTimeout.value = totalCompositions[0]
  }

  Modifier.drawWithCache {
    onDrawWithContent {
      drawContent()
      val currentTotalCompositions = totalCompositions[0]
      val totalCompositionsSinceTimeout =
        currentTotalCompositions - totalCompositionsAtLastTimeout.value

      // Draws nothing for zero-sized layouts or when nothing has recomposed since the last
      // timeout.
      if (size.minDimension > 0f && totalCompositionsSinceTimeout > 0L) {
        val highlightColor: Color
        val strokeWidthPx: Float
        if (totalCompositionsSinceTimeout == 1L) {
          highlightColor = Color.Blue
          strokeWidthPx = 1.0f
        } else if (totalCompositionsSinceTimeout == 2L) {
          highlightColor = Color.Green
          strokeWidthPx = 2.dp.toPx()
        } else {
          // For example, 11 recompositions give a fraction of 10/100 = 0.1, which blends a tenth
          // of the way from yellow to red with an 11dp stroke; from 101 onward the color stays
          // fully red.
          highlightColor =
            lerp(
              Color.Yellow.copy(alpha = 0.8f),
              Color.Red.copy(alpha = 0.5f),
              min(1f, (totalCompositionsSinceTimeout -
                      1L).toFloat() / 100f),
            )
          strokeWidthPx = totalCompositionsSinceTimeout.toInt().dp.toPx()
        }

        // A stroke is centered on the rectangle edge, so insetting by half its width keeps it
        // inside the bounds.
        val halfStroke = strokeWidthPx / 2f
        val topLeft = Offset(halfStroke, halfStroke)
        val strokeSize = Size(size.width - strokeWidthPx, size.height - strokeWidthPx)
        val style: DrawStyle

        // A stroke wider than half the content fills the whole area instead
        if (strokeWidthPx * 2f > size.minDimension) {

          val color: Brush = SolidColor(highlightColor)
          val tl: Offset = Offset.Zero
          val sz: Size = size
          style = Fill
          drawRect(
            brush = color,
            topLeft = tl,
            size = sz,
            style = style,
          )
        } else {
          val brush: Brush = SolidColor(highlightColor)
          val tl: Offset = topLeft
          val sz: Size = strokeSize
          style = Stroke(width = strokeWidthPx)
          drawRect(
            brush = brush,
            topLeft = tl,
            size = sz,
            style = style,
          )
        }
      }
    }
  }
}
