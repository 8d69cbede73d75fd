package com.seldetra.core.android.base_ui.customView.toolbar

import android.view.View
import androidx.appcompat.view.ContextThemeWrapper
import androidx.compose.runtime.Composable
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.viewinterop.AndroidView
import com.seldetra.core.android.R

@Composable
fun SSToobarView(
    toolbarState: SSToobarState,
    setupBackToolbarDefaults: (SSToolbar) -> Unit
) {
    val context = LocalContext.current
    // SideEffect runs after each successful composition. The existing toolbar is reused, so it is
    // built only when the state is still null.
    SideEffect {
        // Creates and configures the toolbar only once, then keeps it in the state
        val toolbar = toolbarState.toolbar.value ?: SSToolbar(
            ContextThemeWrapper(
                context,
                R.style.ToolbarStyle
            )
        ).also {
            // Defaults are applied only to a newly created toolbar and never reapplied to one
            // already held.
            setupBackToolbarDefaults(it)
        }
        toolbarState.updateToolbar(toolbar)
    }
    // The factory runs only when the view is created, and it builds the toolbar itself if none is
    // in state yet.
    AndroidView(factory = {
        toolbarState.toolbar.value?.rootView ?: SSToolbar(
            ContextThemeWrapper(
                context,
                R.style.ToolbarStyle
            )
        ).also { toolbar: SSToolbar ->
            setupBackToolbarDefaults(toolbar)
            toolbarState.updateToolbar(toolbar)
        }.rootView
    })
}
