/*
 * Two stateless Compose top bars that only draw optional buttons and pass taps to callbacks
 * supplied by the caller. NewTicketTopBar lays drawable icons inside a padded Box, while SSTopBar
 * wraps a Material 3 TopAppBar with a title, vector icons in its navigation slot and an actions
 * slot filled by the caller. Which buttons appear depends only on each call's boolean flags.
 */
package com.seldetra.core.android.consignment.ui

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxHeight
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.outlined.ArrowBackIosNew
import androidx.compose.material.icons.outlined.Menu
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.seldetra.core.android.R

/**
 * Both buttons show by default here, whereas SSTopBar hides both by default. With both flags
 * false, the padded Box is still laid out but draws nothing.
 */
@Composable
fun NewTicketTopBar(
    modifier: Modifier = Modifier,
    showBackButton: Boolean = true,
    showMenuButton: Boolean = true,
    onBack: () -> Unit = {},
    onMenu: () -> Unit = {},
) {
    Box(
        modifier = modifier.padding(start = 16.dp, top = 5.dp, end = 16.dp),
    ) {
        // Each button is aligned inside the Box rather than placed in a Row. The back button
        // therefore sits at the start edge and the menu button at the end edge, whatever width the
        // caller's modifier gives the Box.
        if (showBackButton) {
            IconButton(
                onClick = { onBack() },
                modifier = Modifier.align(Alignment.CenterStart).size(40.dp),
            ) {
                // Color.Unspecified keeps the drawable's own colors instead of applying the theme
                // content color. The 20 dp icon sits inside a 40 dp touch target.
                Icon(
                    painter = painterResource(id = R.drawable.ic_backbutton),
                    contentDescription = "Close",
                    modifier = Modifier.size(20.dp),
                    tint = Color.Unspecified,
                )
            }
        }
        if (showMenuButton) {
            IconButton(
                onClick = { onMenu() },
                modifier = Modifier.align(Alignment.CenterEnd).size(40.dp),
            ) {
                Icon(
                    painter = painterResource(id = R.drawable.ic_frame_menu),
                    contentDescription = "Menu",
                    modifier = Modifier.size(20.dp),
                    tint = Color.Unspecified,
                )
            }
        }
    }
}

/**
 * The opt-in is needed because Material 3 marks TopAppBar as experimental. Title is the only
 * required argument.
 */
@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun SSTopBar(
    modifier: Modifier = Modifier,
    showBackButton: Boolean = false,
    showMenuButton: Boolean = false,
    topBarActions: @Composable () -> Unit = {},
    onBack: () -> Unit = {},
    onMenu: () -> Unit = {},
    title: String,
) {
    TopAppBar(
        title = {
            Text(
                text = title,
                modifier = Modifier.padding(horizontal = 5.dp),
            )
        },
        modifier = modifier.fillMaxWidth(),
        navigationIcon = {
            Row(modifier = Modifier.fillMaxHeight()) {
                // Both optional icons share one Row in the leading navigation slot. When both
                // flags are true, the back button comes first and the menu button follows it.
                if (showBackButton) {
                    IconButton(onClick = { onBack() }, modifier = Modifier) {
                        Icon(
                            imageVector = Icons.Outlined.ArrowBackIosNew,
                            contentDescription = "Back",
                        )
                    }
                }
                if (showMenuButton) {
                    IconButton(onClick = { onMenu() }, modifier = Modifier) {
                        Icon(
                            imageVector = Icons.Outlined.Menu,
                            contentDescription = "Menu",
                        )
                    }
                }
            }
        },
        actions = { topBarActions() },
        colors = TopAppBarDefaults.topAppBarColors(
            containerColor = MaterialTheme.colorScheme.surface,
        ),
    )
}
