/*
 * Shows a raffle-win confirmation dialog for a RafflePushData passed in through newInstance as a
 * parcelable argument. When the view is created, setupUI puts the raffle message into tvMessage
 * and a title from UserStore into tvTitle. The OK button posts the raffle back as a fragment
 * result and closes the dialog. The view binding is held only between onCreateView and
 * onDestroyView.
 */
package com.seldetra.core.android.raffle.raffleWinConfirmDialog

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.setFragmentResult
import com.seldetra.core.android.R
import com.seldetra.core.android.common.arch.livedata.LiveDataObserveProtocol
import com.seldetra.core.android.databinding.FragmentRaffleOnlineConfirmationBinding
import com.seldetra.core.android.raffle.model.RafflePushData
import com.seldetra.core.android.utils.UserStore
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class RaffleWinConfirmationFragment : Hilt_RaffleWinConfirmationFragment(), LiveDataObserveProtocol {

    /**
     * Set to null in onDestroyView so the destroyed view hierarchy is not kept alive while the
     * fragment instance still exists.
     */
    private var _binding: FragmentRaffleOnlineConfirmationBinding? = null
    /**
     * Throws if used before onCreateView or after onDestroyView, so use it only while the view
     * exists.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs in onCreate so the theme is set before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Passes false for attachToParent because the fragment manager attaches the returned root
        // itself.
        _binding = FragmentRaffleOnlineConfirmationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
    }



    private fun setupUI() {
        // requireArguments throws if the fragment was built without arguments. A missing key gives
        // null, which leaves the layout's default message and makes OK post no result.
        val raffleData = BundleCompat.getParcelable(requireArguments(), ARG_RAFFLE_PUSH_DATA, RafflePushData::class.java)
        raffleData?.let { dataRaffle-> binding.tvMessage.text=dataRaffle.message }

        // The title is read from UserStore, not from the arguments, so every raffle shows the same
        // title.
        val drawConfirmTitle = UserStore.getProductDrawConfirmTitle()
        binding.tvTitle.text = drawConfirmTitle

        // The listener captures the raffleData read at this point, together with this fragment.
        binding.btnOk.setOnClickListener (onConfirmClick(raffleData,this))
    }


    companion object{

        /**
         * Exposed for callers and not used inside this class.
         */
        const val TAG = "tg_raffle_win_confirm_dialog"

        const val ARG_RAFFLE_PUSH_DATA = "arg_raffle_push_data"

        @JvmStatic
        fun newInstance(rafflePushData: RafflePushData): RaffleWinConfirmationFragment {
            val args = Bundle()
            // Must use the same key that setupUI reads, or the dialog gets no data.
            args.putParcelable(ARG_RAFFLE_PUSH_DATA,rafflePushData)
            val fragment = RaffleWinConfirmationFragment()
            fragment.arguments = args
            return fragment
        }

        // Passes the confirmed raffle back as a fragment result, then closes the dialog
        private fun onConfirmClick(dataRaffle: RafflePushData?, fragmentConfirm: RaffleWinConfirmationFragment) = View.OnClickListener {
            // A listener must use request key "rk_win_confirm_raffle_data" and bundle key
            // "bk_win_confirm_raffle_data". If the data is null, no result is set at all.
            dataRaffle?.let { dataPush->
                fragmentConfirm.setFragmentResult(
                    "rk_win_confirm_raffle_data",
                    bundleOf("bk_win_confirm_raffle_data" to dataPush))
            }
            // The dialog is dismissed even when no result was posted.
            fragmentConfirm.dismiss()
        }
    }
}
