/*
 * Shows a short confirmation sheet: the message comes from the fragment arguments, the title comes
 * from UserStore, and the OK button closes the dialog. Build it with newInstance so the argument
 * is present when setupUI runs.
 */
package com.seldetra.core.android.base_ui.fragment.products.onlineRaffleConfirmation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.seldetra.core.android.R
import com.seldetra.core.android.common.arch.livedata.LiveDataObserveProtocol
import com.seldetra.core.android.databinding.FragmentRaffleOnlineConfirmationBinding
import com.seldetra.core.android.utils.UserStore
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class OnlineRaffleConfirmationFragment : Hilt_OnlineRaffleConfirmationFragment() , LiveDataObserveProtocol {
    companion object {
        const val TAG = "tg_raffle_online_confirm"
        const val ARG_TEXT = "arg_text"
        @JvmStatic
        fun newInstance(message : String): OnlineRaffleConfirmationFragment {
            val bundle = Bundle()
            bundle.putString(ARG_TEXT , message)
            val fragment = OnlineRaffleConfirmationFragment()
            fragment.arguments = bundle
            return fragment
        }
    }

    private var _binding: FragmentRaffleOnlineConfirmationBinding? = null
    /**
     * This accessor is only valid between onCreateView and onDestroyView. Reading it outside that
     * window throws a NullPointerException, because _binding is null there.
     */
    private val binding get() = _binding!!

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = FragmentRaffleOnlineConfirmationBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the binding is cleared here to drop the destroyed
        // view hierarchy.
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupUI()
    }
    private fun setupUI(){

        // If ARG_TEXT is absent this is null, and the TextView then shows no message.
        var text = requireArguments().getString(ARG_TEXT)
        binding.tvMessage.text = text

        var title = UserStore.getProductDrawConfirmTitle()
        binding.tvTitle.text = title


        binding.btnOk.setOnClickListener {
            dismiss()
        }

    }
}
