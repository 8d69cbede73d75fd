package com.seldetra.core.android.base_ui.activity

/**
 * File-private, so this request code can only be used inside this file.
 */
private const val ERROR_DIALOG_REQUEST_CODE = 1
