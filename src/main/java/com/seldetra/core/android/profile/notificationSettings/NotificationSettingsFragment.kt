/*
 * Shows the notification settings screen by inflating a view binding and setting up a back toolbar
 * through the hosting activity. The binding exists only between onCreateView and onDestroyView, so
 * setupToolbar must run only while the view exists or the binding getter throws. The host is cast
 * to BaseActivity when the view is created.
 */
package com.seldetra.core.android.profile.notificationSettings

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.databinding.NotificationSettingsFragmentBinding
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint
class NotificationSettingsFragment : Hilt_NotificationSettingsFragment() {
    private var _binding: NotificationSettingsFragmentBinding? = null
    var baseActivity: BaseActivity? = null

    /**
     * Non-null accessor that throws if used before onCreateView or after onDestroyView.
     */
    private val binding
        get() = _binding!!

    companion object {
        const val TAG = "t_ma_notification_settings"

        @JvmStatic
        fun newInstance() = NotificationSettingsFragment().apply {
            // Empty arguments bundle, since the fragment takes no parameters.
            arguments = Bundle().apply {}
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = NotificationSettingsFragmentBinding.inflate(inflater, container, false)
        // This cast throws if the host activity is null or is not a BaseActivity.
        baseActivity = activity as BaseActivity
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Drops the binding so the fragment no longer holds the destroyed view hierarchy.
        _binding = null
    }

    override fun setupToolbar() {
        // The safe call skips toolbar setup when no host activity has been stored.
        baseActivity?.setupBackToolbarDefaults(
            binding.sstoolbar,
            this,
            true,
            true
        )
    }

}
