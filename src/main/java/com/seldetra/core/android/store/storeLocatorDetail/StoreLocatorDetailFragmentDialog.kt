/*
 * Shows one store's details in a bottom sheet dialog whose content is a Compose page, and passes
 * that page's actions to the hosting BaseActivity. The store code travels in the fragment
 * arguments set by forStoreCode. onViewCreated asks the view model to load that store, and each
 * change of the selected store then loads that store's events. Page callbacks set a favorite
 * store, share a link for the current app, place a call, show a map route, open a CMS deep link,
 * or run a permission check that leads into the raffle flow. Many of these paths cast the activity
 * to BaseActivity, so any other host would throw a ClassCastException.
 */
package com.seldetra.core.android.store.storeLocatorDetail

import android.Manifest
import android.Manifest.permission.ACCESS_COARSE_LOCATION
import android.Manifest.permission.ACCESS_FINE_LOCATION
import android.Manifest.permission.CAMERA
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.ui.Modifier
import androidx.compose.ui.input.nestedscroll.nestedScroll
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.rememberNestedScrollInteropConnection
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.core.os.bundleOf
import com.fondesa.kpermissions.PermissionStatus
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.anyPermanentlyDenied
import com.fondesa.kpermissions.anyShouldShowRationale
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.fondesa.kpermissions.request.PermissionRequest
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import theme.AppTheme
import ui.composeView
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.common.arch.livedata.LiveDataObserveProtocol
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.store.model.StoreLocatorItems
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.UtilFunction
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch

@AndroidEntryPoint
class StoreLocatorDetailFragmentDialog : Hilt_StoreLocatorDetailFragmentDialog(), LiveDataObserveProtocol {

    /**
     * Scoped to this fragment through viewModels(), so the Compose page and the observers in
     * onViewCreated share one instance that outlives configuration changes but is not shared with
     * the activity.
     */
    private val viewModel: StoreLocatorDetailViewModel by viewModels()

    /**
     * Injected by Hilt and read only when a deep link is opened, which needs appInternalName.
     */
    @Inject
    lateinit var uiConfig: UIConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate because onCreateDialog runs later and reads the `theme` property that
        // this call fills in.
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = BottomSheetDialog(requireContext(), theme)
        val dialogBehavior = dialog.behavior
        // The sheet opens fully expanded, and the peek height applies only once the user drags it
        // down to the collapsed state.
        dialogBehavior.state = BottomSheetBehavior.STATE_EXPANDED
        dialogBehavior.setPeekHeight(
            resources.getDimensionPixelOffset(
                R.dimen.bottomsheet_height
            )
        )
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing or blank code skips the load, so selectedStore keeps whatever value the view
        // model already holds.
        val storeCode = arguments?.getString(ARG_STORE_CODE)
        if (!storeCode.isNullOrBlank()) viewModel.loadStoreByCode(storeCode)

        observe(viewModel.selectedStore){
            // A null store or null id loads no events, and the id is converted to Int and back to
            // a string before the events request.
            it?.storeLocatorId?.toInt()?.let {
                viewModel.loadStoreEvents(it.toString())
            }
        }

        // Unauthorized responses go to the activity, which handles them in one place for every
        // screen.
        observe(viewModel.getUnauthorized()) {
            (activity as BaseActivity).handleUnauthorized()
        }

    }

    /**
     * Asks for fine location, coarse location and camera together, and starts the raffle only when
     * all three are granted.
     */
    private fun checkLocationAndOpenRaffleNew(){
        val activity = requireActivity() as BaseActivity

        viewLifecycleOwner.lifecycleScope.launch {
            val permissions = permissionsBuilder(
                ACCESS_FINE_LOCATION,
                ACCESS_COARSE_LOCATION,
                CAMERA,
            ).build()

            permissions.addListener(object : PermissionRequest.Listener {
                override fun onPermissionsResult(result: List<PermissionStatus>) {
                    // A result that can still show a rationale is ignored. The isAdded check
                    // matters because the result may arrive after the dialog is detached, and
                    // requireActivity would then throw.
                    if (isAdded && !result.anyShouldShowRationale()) {
                        if (result.anyPermanentlyDenied()) {
                            // Each location result that is not granted shows the GPS warning, and a
                            // camera result that is not granted shows the camera warning. Both
                            // location permissions can each show it.
                            for (permissionResult in result) {
                                if (isAdded) {
                                    if (permissionResult.permission == Manifest.permission.ACCESS_FINE_LOCATION &&
                                        permissionResult !is PermissionStatus.Granted) {
                                        showGPSWarning()
                                    }
                                    if (permissionResult.permission == Manifest.permission.ACCESS_COARSE_LOCATION &&
                                        permissionResult !is PermissionStatus.Granted) {
                                        showGPSWarning()
                                    }
                                    if (permissionResult.permission == Manifest.permission.CAMERA &&
                                        permissionResult !is PermissionStatus.Granted) {
                                        showCameraWarning()
                                    }
                                }
                            }
                        } else if (result.allGranted() && isAdded) {
                            activity.navigation.openRaffleStart(activity)
                            activity.openQrScanner()
                        }
                    }
                    // The listener only handles a single result
                    permissions.removeListener(this)
                }
            })
            // The listener is registered before send so that the result cannot be missed.
            permissions.send()
        }
    }

    private fun showCameraWarning() {
        (requireActivity() as BaseActivity).showRaffleCameraWarning(requireActivity() as BaseActivity)
    }

    private fun showGPSWarning() {
        (requireActivity() as BaseActivity).showRaffleGPSWarning(requireActivity() as BaseActivity)
    }

    /**
     * Chooses the link host by the internal application name. All three hosts use the same query,
     * and the store code is appended without URL encoding.
     */
    fun shareUrl(store: StoreLocatorItems) {
        val storeCode = store.storeCode
        var shareUrl = ""
        when (UserStore.getInternalApplicationName()) {
            "Seldetra" -> {
                shareUrl = "https://link.first-shop.example?" +
                        "link_type=storelocator&" +
                        "action=detail&" +
                        "storeCode=$storeCode"
            }

            "Dalvomex" -> {
                shareUrl = "https://link.second-shop.example?" +
                        "link_type=storelocator&" +
                        "action=detail&" +
                        "storeCode=$storeCode"
            }

            "Karmaloop" -> {

                shareUrl = "https://link.third-shop.example?" +
                        "link_type=storelocator&" +
                        "action=detail&" +
                        "storeCode=$storeCode"
            }
        }
        UtilFunction.shareUrl(shareUrl,"", requireActivity() as BaseActivity)
    }

    /**
     * Returns a ComposeView rather than inflating a layout. The nested scroll interop connection
     * lets scrolling inside the page cooperate with the bottom sheet's drag behavior.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView {
        return composeView(this) {
            AppTheme {
                androidx.compose.material3.Surface(
                    modifier = Modifier
                        .fillMaxSize()
                        .nestedScroll(rememberNestedScrollInteropConnection()),
                ) {
                    StoreLocatorDetailPage(
                        modifier = Modifier,
                        viewModel = viewModel,
                        onClose = { dismiss() },
                        onSetFavorite = { store ->
                            store.storeCode?.let(viewModel::changeMyStore)
                        },
                        onDoShare = { store ->
                            shareUrl(store)
                        },
                        onMakeCall = { store ->
                            store.phone?.let { phone ->
                                (activity as BaseActivity).navigation.callPhone(phone, requireActivity())
                            }
                        },
                        onMapRoute = { store ->
                            (activity as BaseActivity).navigation.startShowingPlaceIntent(
                                store.storeName,
                                store.latitude.toString(),
                                store.longitude.toString(),
                                requireActivity() as BaseActivity
                            )
                        },
                        onOpenDeepLink = { deepLink ->
                            (requireActivity() as BaseActivity).navigation.openCMSPage(requireActivity() as BaseActivity, deepLink, uiConfig.appInternalName, "deep_link")
                            dismiss()
                        },
                        onOpenRaffle = {
                            checkLocationAndOpenRaffleNew()
                        }
                    )
                }
            }
        }
    }

    companion object {
        const val TAG = "st_loc_detail_dialog"
        private const val ARG_STORE_CODE = "arg_store_code"

        @JvmStatic
        fun forStoreCode(storeCode: String?): StoreLocatorDetailFragmentDialog {
            val args = bundleOf(ARG_STORE_CODE to storeCode)
            return StoreLocatorDetailFragmentDialog().apply { arguments = args }
        }
    }
}
