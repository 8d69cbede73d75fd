/*
 * Renders an account settings screen in Jetpack Compose: a scaffold with a top bar, a scrolling
 * column of full-width buttons, and a dialog for picking a server. The screen keeps only local UI
 * state, namely whether the dialog is open and whether the progress bar shows. Every real action
 * is handed to a lambda supplied by the caller. A server choice travels from a tapped row in the
 * dialog into a pending selection, and only the OK button passes it to onSelectServer.
 * PrimaryButton and SpacerH keep button sizes and vertical gaps the same across the screen.
 */
package com.seldetra.core.android.profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.imePadding
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.selection.selectable
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.LinearProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.RadioButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.material3.TopAppBarDefaults
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.semantics.Role
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

@OptIn(ExperimentalMaterial3Api::class)
@Composable
fun MyAccountSettingsContent(
    title: String,
    serverDisplay: String,
    onSelectServer: (ServerChoice) -> Unit,
    onClearImageCache: () -> Unit,
    onOpenProfiler: () -> Unit,
    onOpenTestPage: () -> Unit
) {
    // Both flags start as false; remember keeps them across recompositions of this function, but
    // not when it leaves composition.
    var showServerDialog by remember { mutableStateOf(false) }
    var working by remember { mutableStateOf(false) }

    // The Scaffold's inner padding is applied before scrolling so the content starts below the top
    // bar, and the 16/12 dp content padding is applied last, inside the scrollable area.
    Scaffold(
        topBar = {
            TopAppBar(
                title = { Text(title) },
                navigationIcon = {},
                colors = TopAppBarDefaults.topAppBarColors()
            )
        },
        content = { padding ->
            Column(
                modifier = Modifier
                    .fillMaxSize()
                    .padding(padding)
                    .verticalScroll(rememberScrollState())
                    .imePadding()
                    .padding(horizontal = 16.dp, vertical = 12.dp),
                verticalArrangement = Arrangement.Top,
                horizontalAlignment = Alignment.Start
            ) {
                // While working is true, a full-width progress bar and an 8 dp gap sit above the
                // rest of the column.
                if (working) {
                    LinearProgressIndicator(modifier = Modifier.fillMaxWidth())
                    SpacerH(8)
                }

                Text(
                    "Current server: $serverDisplay",
                    modifier = Modifier.fillMaxWidth(),
                    style = MaterialTheme.typography.titleMedium.copy(fontWeight = FontWeight.SemiBold)
                )
                SpacerH(16)
                PrimaryButton("Change server") { showServerDialog = true }
                SpacerH(12)
                PrimaryButton("Clear image cache") {
                    // The flag is raised and lowered inside the same click handler, around the
                    // call to onClearImageCache.
                    working = true
                    onClearImageCache()
                    working = false
                }
                SpacerH(12)
                PrimaryButton("OkHttp profiler settings") { onOpenProfiler() }
                SpacerH(12)
                PrimaryButton("Test page") { onOpenTestPage() }
            }
        }
    )

    if (showServerDialog) {
        // Because this state is remembered inside the if block, it is created anew each time the
        // dialog opens and starts as null.
        var selected by remember { mutableStateOf<ServerChoice?>(null) }
        // OK does nothing while no row is picked, so the dialog stays open. Cancel and an outside
        // dismiss close it without calling onSelectServer.
        AlertDialog(
            onDismissRequest = { showServerDialog = false },
            confirmButton = {
                TextButton(onClick = { selected?.let { onSelectServer(it); showServerDialog = false } }) {
                    Text("OK")
                }
            },
            dismissButton = {
                TextButton(onClick = { showServerDialog = false }) {
                    Text("Cancel")
                }
            },
            title = { Text("Select server") },
            text = {
                Column {
                    // Builds one row per ServerChoice constant, in declaration order.
                    ServerChoice.values().forEach { choice ->
                        val isSelected = selected == choice
                        // The whole row is the selectable target, so a tap anywhere on it sets
                        // selected.
                        Column(
                            modifier = Modifier
                                .fillMaxWidth()
                                .selectable(
                                    selected = isSelected,
                                    role = Role.RadioButton,
                                    onClick = { selected = choice }
                                )
                                .padding(vertical = 8.dp)
                        ) {
                            Row(verticalAlignment = Alignment.CenterVertically) {
                                // onClick is null so the radio button takes no clicks of its own
                                // and only shows the row's state.
                                RadioButton(
                                    selected = isSelected,
                                    onClick = null
                                )
                                // Only ServerChoice.Staging is labelled "Staging"; every other
                                // constant is shown as "Live".
                                val label = if (choice == ServerChoice.Staging) "Staging" else "Live"
                                Text(label, modifier = Modifier.padding(start = 8.dp))
                            }
                        }
                    }
                }
            }
        )
    }
}

@Composable
fun PrimaryButton(text: String, onClick: () -> Unit) {
    // Each button fills the width at a fixed 48 dp height.
    Button(onClick = onClick, modifier = Modifier.fillMaxWidth().height(48.dp)) {
        Text(text)
    }
}

@Composable
fun SpacerH(height: Int) {
    // The Int is read as dp, so SpacerH(12) leaves a 12 dp gap.
    Spacer(Modifier.height(height.dp))
}
