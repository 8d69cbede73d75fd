/*
 * Shows the order receipt page in Compose and handles its close and share actions. The receipt URL
 * travels through the fragment arguments: newInstance stores it under ARG_RECEIPT_URL, and
 * onViewCreated reads it back and passes it to the view model. Sharing starts from the page's
 * onShare callback. On Android 10 and newer it goes straight to shareReceipt; on older versions it
 * first asks for the storage write permission. shareReceipt downloads the image with Glide, saves
 * it to MediaStore, and hands the saved image's URI to the share helper.
 */
package com.seldetra.core.android.order.orderReceipt

import android.Manifest
import android.graphics.drawable.Drawable
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.lifecycleScope
import com.bumptech.glide.Glide
import com.bumptech.glide.request.target.CustomTarget
import com.bumptech.glide.request.transition.Transition
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.fondesa.kpermissions.extension.send
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.common.insertImageToMediaStore
import com.seldetra.core.android.utils.UtilFunction
import dagger.hilt.android.AndroidEntryPoint
import java.io.File
import javax.inject.Inject
import kotlinx.coroutines.launch
import theme.AppTheme

@AndroidEntryPoint
class OrderReceiptFragment : Hilt_OrderReceiptFragment() {

  @Inject lateinit var uiConfig: UIConfig

  private val viewModel: OrderReceiptViewModel by viewModels()

  private fun shareReceipt(url: String) {
    // With an empty URL nothing is downloaded or shared.
    if (url.isEmpty()) {
      return
    }

    val activity = requireActivity() as BaseActivity
    val finalShareText = "shop.example"
    // Glide downloads the URL into a file and calls onResourceReady once that file is ready. The
    // request is bound to this fragment's lifecycle.
    Glide.with(this).asFile().load(url).into(object : CustomTarget<File>() {
      override fun onResourceReady(
        resource: File,
        transition: Transition<in File>?
      ) {
        // Keeps the URL's extension after its last dot, which sets the image type. A URL without a
        // dot gives an empty extension.
        val fileName = if (url.contains(".")) {
          // For example, a URL ending in "receipt.jpg" gives "jpg".
          url.substringAfterLast(".")
        } else {
          ""
        }
        val contentResolver = requireActivity().contentResolver
        // Saves the downloaded file under the relative path "Pictures/drawing" and returns the URI
        // that the share step needs.
        val uri = insertImageToMediaStore(resource, "Pictures/drawing", contentResolver, fileName)
        // Shares the saved image together with the fixed share text, using the activity as
        // context.
        UtilFunction.shareImage(uri, "", finalShareText, requireActivity())
      }

      // Nothing is released here because no view holds the downloaded file.
      override fun onLoadCleared(placeholder: Drawable?) {
      }
    })
  }

  override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
    super.onViewCreated(view, savedInstanceState)
    // With a default value, getString returns "" when the key is missing or null, so the !! on the
    // next line does not throw.
    val receiptUrl = requireArguments().getString(ARG_RECEIPT_URL, "")
    viewModel.setReceiptUrl(receiptUrl!!)
  }

  override fun onCreateView(
    inflater: LayoutInflater,
    container: ViewGroup?,
    savedInstanceState: Bundle?
  ): ComposeView = content {
    AppTheme {
      Surface(modifier = Modifier.fillMaxSize(), color = MaterialTheme.colorScheme.background) {
        OrderReceiptPage(
          modifier = Modifier,
          viewModel = viewModel,
          onClose = { backScreen() },
          onShare = { url ->
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
              shareReceipt(url)
            } else {
              // Older Android versions need the storage permission before the image is saved
              viewLifecycleOwner.lifecycleScope.launch {
                permissionsBuilder(Manifest.permission.WRITE_EXTERNAL_STORAGE).build().send { results ->
                  val isGranted = isAdded && results.allGranted()
                  if (isGranted) {
                    shareReceipt(url)
                  }
                }
              }
            }
          }
        )
      }
    }
  }

  companion object {
    const val TAG = "order_receipt_fragment"
    const val ARG_RECEIPT_URL = "arg_receipt_url"
    @JvmStatic
    fun newInstance(receiptUrl: String): OrderReceiptFragment = OrderReceiptFragment().apply {
      arguments = Bundle().apply { putString(ARG_RECEIPT_URL, receiptUrl) }
    }
  }
}
