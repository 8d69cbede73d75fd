package ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.compose.content

/** The fragment's view: a ComposeView showing body, disposed with the fragment's view. */
@JvmName("fragmentComposeView")
fun Fragment.composeView(body: @Composable () -> Unit): ComposeView = content(body)

fun composeView(fragment: Fragment, body: @Composable () -> Unit): ComposeView = fragment.content(body)
