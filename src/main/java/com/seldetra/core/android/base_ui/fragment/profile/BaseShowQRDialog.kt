/*
 * Shows a QR code for a URL in a frameless dialog with a close button whose icon is set by the
 * caller. newInstance puts the URL and icon resource into the fragment arguments. onCreateView
 * inflates the binding, reads both values, sets the icon, draws the code with ZXing into the slide
 * image and makes the button dismiss the dialog. The binding lives from onCreateView to
 * onDestroyView.
 */
package com.seldetra.core.android.base_ui.fragment.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.fragment.app.DialogFragment

import com.google.zxing.WriterException
import com.seldetra.core.android.R
import com.seldetra.core.android.common.BarcodeEncoder
import com.seldetra.core.android.databinding.BaseQrDialogBinding

import com.google.zxing.BarcodeFormat

import com.google.zxing.MultiFormatWriter

class BaseShowQRDialog : DialogFragment() {

    companion object {

        const val TAG = "tag_show_qr_dialog"
        const val ARG_URL = "arg_code_url"
        const val ARG_CLOSE_ICON = "arg_close_icon"

        @JvmStatic
        fun newInstance(qrUrl: String, closeIcon : Int): BaseShowQRDialog {
            val args = Bundle()
            args.putString(ARG_URL, qrUrl)
            args.putInt(ARG_CLOSE_ICON,closeIcon)
            val fragment = BaseShowQRDialog()
            fragment.arguments = args
            return fragment
        }
    }

    private var binding : BaseQrDialogBinding? = null
    private var url : String = ""


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate, before the dialog is built, so the frameless custom style applies.
        setStyle(STYLE_NO_FRAME, dialogStyle)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = BaseQrDialogBinding.inflate(inflater,container,false)

        url = arguments?.getString(ARG_URL, "") ?: ""
        // A missing icon argument reads as 0.
        val closeIcon = arguments?.getInt(ARG_CLOSE_ICON) ?: 0

        binding?.btnClose?.setImageResource(closeIcon)

        // Must follow the binding inflation and the url assignment above, since loadQRUrl reads
        // both.
        loadQRUrl()

        binding?.btnClose?.setOnClickListener {
            dismiss()
        }

        return binding!!.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Dropping the binding stops the fragment from holding views after they are destroyed.
        binding = null
    }

    private val dialogStyle: Int
        get() = R.style.default_qr_dialog_style

    private fun loadQRUrl() {

        val multiFormatWriter = MultiFormatWriter()
        try {

            // Encodes the url into a 200 by 200 QR bit matrix with no hints; on WriterException
            // the trace is printed and the image stays unset.
            val bitMatrix = multiFormatWriter.encode(url, BarcodeFormat.QR_CODE, 200, 200, null)
            val barcodeEncoder = BarcodeEncoder()
            val bitmap = barcodeEncoder.createBitmap(bitMatrix)
            binding?.slide?.setImageBitmap(bitmap)

        } catch (e: WriterException) {
            e.printStackTrace()
        }
    }


}
