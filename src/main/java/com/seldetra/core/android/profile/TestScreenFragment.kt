package com.seldetra.core.android.profile

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import com.seldetra.core.android.base_ui.activity.BaseMainActivity
import com.seldetra.core.android.common.arch.BaseFragmentV2

class TestScreenFragment : BaseFragmentV2() {

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {

        return ComposeView(requireContext()).apply {
            setContent {
                // Throws ClassCastException unless the host activity is a BaseMainActivity.
                TestScreenContent(activity as BaseMainActivity)
            }
        }
    }

    companion object {
        fun newInstance() = TestScreenFragment().apply {
            // An empty Bundle keeps arguments non-null.
            arguments = Bundle()
        }
    }
}
