/*
 * Renders a four-step horizontal progress indicator for a ticket flow. NewTicketStatusBar stacks a
 * thin divider behind a row of four equally weighted StatusBarCircle calls, deriving each step's
 * two flags by comparing the ordinal of the given TicketState with that step's TicketState
 * ordinal. Each circle shows a title above a 30dp disc: a filled disc when the state has reached
 * the step, a check mark on it once the state has passed it, and an outlined empty disc otherwise.
 * The result therefore depends on the declaration order of the TicketState enum.
 */
package com.seldetra.core.android.consignment.ui

import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.border
import androidx.compose.foundation.isSystemInDarkTheme
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.wrapContentSize
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.HorizontalDivider
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import com.seldetra.core.android.R
import com.seldetra.core.android.consignment.model.TicketState

@Composable
fun NewTicketStatusBar(modifier: Modifier = Modifier, ticketState: TicketState) {
    // Box children are drawn in order, so the divider comes first and the opaque circles painted
    // later cover it where they overlap.
    Box(modifier = modifier.fillMaxWidth()) {
        // Line drawn behind the step circles
        HorizontalDivider(
            Modifier
                .padding(start = 37.dp, top = 42.dp, end = 37.dp), thickness = 1.dp, color = MaterialTheme.colorScheme.primary
        )
        // Each circle gets weight 1f, so the four steps split the row's width equally.
        Row (
            modifier = Modifier.wrapContentSize(Alignment.TopCenter)
        ) {
            // highlight is a strict comparison (state past this step) while activeRight also
            // accepts equality (state at this step). For example, if the enum lists SET_DETAILS,
            // SET_STORE, PREVIEW, SUBMIT in that order and the state is PREVIEW, the first two
            // steps get checked filled discs, Preview gets a plain filled disc, and Submit gets an
            // outlined one.
            StatusBarCircle(
                modifier = Modifier.weight(1f),
                highlight = ticketState.ordinal > TicketState.SET_DETAILS.ordinal,
                activeRight = ticketState.ordinal >= TicketState.SET_DETAILS.ordinal,
                title1 = "Set",
                title2 = "Details")
            StatusBarCircle(
                modifier = Modifier.weight(1f),
                highlight = ticketState.ordinal > TicketState.SET_STORE.ordinal,
                activeRight = ticketState.ordinal >= TicketState.SET_STORE.ordinal,
                title1 = "Set",
                title2 = "Store")
            StatusBarCircle(
                modifier = Modifier.weight(1f),
                highlight = ticketState.ordinal > TicketState.PREVIEW.ordinal,
                activeRight = ticketState.ordinal >= TicketState.PREVIEW.ordinal,
                title1 = "Preview")
            StatusBarCircle(
                modifier = Modifier.weight(1f),
                highlight = ticketState.ordinal > TicketState.SUBMIT.ordinal,
                activeRight = ticketState.ordinal >= TicketState.SUBMIT.ordinal,
                title1 = "Submit")
        }
    }
}

/**
 * activeRight selects a filled or an outlined disc, and highlight adds a check mark only in the
 * filled case. title1 and title2 are joined with a space into one label.
 */
@Composable
fun StatusBarCircle(modifier: Modifier = Modifier, highlight: Boolean = true, activeRight: Boolean = true, title1: String = "Title1", title2: String = "") {
    val bkgColorActive = MaterialTheme.colorScheme.primary
    val bkgColor = MaterialTheme.colorScheme.surface
    // The text color follows the system dark-mode setting, not the MaterialTheme color scheme used
    // for the discs.
    val titleColor = if (isSystemInDarkTheme()) Color.White else Color.Black
    Column(
        modifier.wrapContentSize(Alignment.Center),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Text("$title1 $title2", modifier = Modifier.padding(top = 5.dp), fontSize = 14.sp, color = titleColor)
        Spacer(Modifier.height(5.dp))
        if (activeRight) {
            Box(
                Modifier
                    .size(30.dp)
                    .clip(CircleShape)
                    .background(bkgColorActive)
            ) {
                if (highlight && activeRight) {
                    // The check is tinted with the surface color so it stands out against the
                    // primary fill; the padding shrinks the glyph inside the 30dp disc.
                    Image(
                        painter = painterResource(R.drawable.ic_check_24),
                        contentDescription = "check",
                        modifier = Modifier
                            .size(30.dp)
                            .clip(CircleShape)
                            .padding(5.dp),
                        contentScale = ContentScale.Crop,
                        colorFilter = ColorFilter.tint(bkgColor)
                    )
                }
            }
        } else {
            // This disc is filled with the surface color, which hides the divider line behind it,
            // and its 2dp primary border marks it as a step not yet reached.
            Box(
                Modifier
                    .size(30.dp)
                    .clip(CircleShape)
                    .background(bkgColor)
                    .border(2.dp, bkgColorActive, CircleShape)
            )
        }
    }
}
