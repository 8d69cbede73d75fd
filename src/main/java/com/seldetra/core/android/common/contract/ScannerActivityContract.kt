/*
 * Launches FullScannerActivity with an integer mode in its extras and turns its result into the
 * scanned string. The result is null when the activity did not end with RESULT_OK or returned no
 * value.
 */
package com.seldetra.core.android.common.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import androidx.activity.result.contract.ActivityResultContract
import com.seldetra.core.android.main.FullScannerActivity

class ScannerActivityContract : ActivityResultContract<Int, String?>() {

  companion object {
    /**
     * These are the mode values for the contract input, but createIntent passes any Int through
     * under ARG_SCANNER_MODE without checking it.
     */
    const val TYPE_SCANNER_RAFFLE = 0x1
    const val TYPE_SCANNER_DEEPLINK = 0x2
    const val ARG_SCANNER_MODE = "arg_scanner_mode"
    const val ARG_SCANNED_VALUE = "arg_scanned_value"
  }

  override fun createIntent(
    context: Context,
    input: Int,
  ): Intent =
    Intent(context, FullScannerActivity::class.java).apply {
      putExtra(ARG_SCANNER_MODE, input)
    }

  override fun parseResult(
    resultCode: Int,
    intent: Intent?,
  ): String? {
    if (resultCode != Activity.RESULT_OK) return null
    return intent?.getStringExtra(ARG_SCANNED_VALUE)
  }
}
