package com.seldetra.core.android.common.contract

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.provider.MediaStore
import androidx.activity.result.contract.ActivityResultContract
import androidx.activity.result.contract.ActivityResultContract.SynchronousResult

class TakePictureWithUriReturnContract : ActivityResultContract<Uri, Pair<Boolean, Uri?>>() {

  /**
   * Set in createIntent and read back in parseResult, because the camera result carries no URI.
   * A contract made again after its activity was recreated has none, and parseResult gives null.
   */
  private var imageUri: Uri? = null

  override fun createIntent(
    context: Context,
    input: Uri,
  ): Intent {
    imageUri = input
    return Intent(MediaStore.ACTION_IMAGE_CAPTURE).putExtra(MediaStore.EXTRA_OUTPUT, input)
  }

  override fun parseResult(
    resultCode: Int,
    intent: Intent?,
  ): Pair<Boolean, Uri?> = Pair(resultCode == Activity.RESULT_OK, imageUri)

  override fun getSynchronousResult(
    context: Context,
    input: Uri,
  ): SynchronousResult<Pair<Boolean, Uri?>>? {
    // Null means the camera is always launched; there is no cached result.
    return null
  }
}
