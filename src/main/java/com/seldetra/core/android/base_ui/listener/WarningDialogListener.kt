/*
 * Callbacks that report a no or yes answer from a warning dialog.
 */
package com.seldetra.core.android.base_ui.listener

interface WarningDialogListener {
    fun enterNo()
    fun enterYes()
}
