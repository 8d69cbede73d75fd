/*
 * Single callback that navigates back from a toolbar inside a fragment.
 */
package com.seldetra.core.android.base_ui.listener

interface ToolbarFragmentListener {
    fun actionBackScreen()
}
