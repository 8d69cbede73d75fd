package app.checkout

import androidx.compose.foundation.gestures.detectTapGestures
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.input.pointer.pointerInput

/** Colours of a segmented control: its background, the labels, the selected label and the indicator. */
data class SegmentColors(val background: Color, val text: Color, val selectedText: Color, val indicator: Color)

/**
 * State of a segmented control: how many segments, which one is selected and which one is pressed.
 * A tap selects the segment under the finger; while pressed, that segment is marked pressed.
 */
class SegmentState {
    var segmentCount by mutableIntStateOf(0)
    var selectedSegment by mutableIntStateOf(-1)
    var pressedSegment by mutableIntStateOf(-1)
    var onSegmentSelected: (Int) -> Unit = {}
    var colors by mutableStateOf(SegmentColors(Color(0xFFEEEEEE), Color.Black, Color.Black, Color.White))

    val inputModifier: Modifier = Modifier.pointerInput(this) {
        fun segmentAt(x: Float) = (x / (size.width.toFloat() / segmentCount.coerceAtLeast(1))).toInt().coerceIn(0, (segmentCount - 1).coerceAtLeast(0))
        detectTapGestures(
            onPress = {
                pressedSegment = segmentAt(it.x)
                tryAwaitRelease()
                pressedSegment = -1
            },
            onTap = { selectedSegment = segmentAt(it.x); onSegmentSelected(selectedSegment) }
        )
    }
}
