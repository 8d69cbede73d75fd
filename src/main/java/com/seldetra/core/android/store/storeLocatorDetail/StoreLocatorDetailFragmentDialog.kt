package com.seldetra.core.android.store.storeLocatorDetail

import aj.m_2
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
import app.bundle.createBundle
import app.common.PermissionUtils
import app.common.Permissions
import app.common.Surface
import ui.composeView
import bf.d_2
import bf.f_2
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.common.arch.livedata.LiveDataObserveProtocol
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.store.model.StoreLocatorItems
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.UtilFunction
import dagger.hilt.android.AndroidEntryPoint
import ef.a_2
import javax.inject.Inject
import kotlinx.coroutines.launch

/**
 * Must be hosted by a BaseActivity, because the casts in this class throw ClassCastException under
 * any other host.
 */
@AndroidEntryPoint
class StoreLocatorDetailFragmentDialog : Hilt_StoreLocatorDetailFragmentDialog(), LiveDataObserveProtocol {

    private val viewModel: StoreLocatorDetailViewModel by viewModels()

    @Inject
    lateinit var uiConfig: UIConfig

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style has to be set in onCreate, before onCreateDialog, so that `theme` passed to
        // the dialog there is the bottom sheet theme.
        setStyle(STYLE_NORMAL, R.style.BaseBottomSheetDialogTheme)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = m_2(requireContext(), theme)
        val dialogBehavior = dialog.f()
        dialogBehavior.q(3)
        dialogBehavior.p(
            resources.getDimensionPixelOffset(
                R.dimen.bottomsheet_height
            )
        )
        return dialog
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A missing or blank code skips the load, so a dialog built with a null code shows no
        // store.
        val storeCode = arguments?.getString(ARG_STORE_CODE)
        if (!storeCode.isNullOrBlank()) viewModel.loadStoreByCode(storeCode)

        observe(viewModel.selectedStore){
            // Store events load only when a store is selected and it has an id. A null store is
            // ignored.
            it?.storeLocatorId?.toInt()?.let {
                viewModel.loadStoreEvents(it.toString())
            }
        }

        observe(viewModel.unauthorized) {
            (activity as BaseActivity).handleUnauthorized()
        }

    }

    private fun checkLocationAndOpenRaffleNew(){
        // The activity is taken here, on the main thread, because the permission callback later
        // uses it to navigate.
        val activity = requireActivity() as BaseActivity

        // Tied to the view lifecycle, so a request still pending when the dialog view is destroyed
        // is cancelled.
        viewLifecycleOwner.lifecycleScope.launch {
            val permissions = Permissions.request(
                this@StoreLocatorDetailFragmentDialog,
                ACCESS_FINE_LOCATION,
                ACCESS_COARSE_LOCATION,
                CAMERA,
            ).build()

            permissions.a(object : a_2 {
                override fun onPermissionsResult(result: List<f_2>) {
                    // The callback can arrive after the fragment is detached, so isAdded is
                    // checked before touching the activity.
                    if (isAdded && !PermissionUtils.isAnyDenied(result)) {
                        if (PermissionUtils.isAnyPermanentlyDenied(result)) {
                            // Each location result that is not a d_2 shows the GPS warning, and a
                            // camera result that is not a d_2 shows the camera warning. Both
                            // location permissions can each show it.
                            for (permissionResult in result) {
                                if (isAdded) {
                                    if (permissionResult.a() == Manifest.permission.ACCESS_FINE_LOCATION &&
                                        permissionResult !is d_2) {
                                        showGPSWarning()
                                    }
                                    if (permissionResult.a() == Manifest.permission.ACCESS_COARSE_LOCATION &&
                                        permissionResult !is d_2) {
                                        showGPSWarning()
                                    }
                                    if (permissionResult.a() == Manifest.permission.CAMERA &&
                                        permissionResult !is d_2) {
                                        showCameraWarning()
                                    }
                                }
                            }
                        } else if (PermissionUtils.isAllGranted(result) && isAdded) {
                            // The raffle and the QR scanner open only when every requested
                            // permission is granted.
                            activity.navigation.openRaffleStart(activity)
                            activity.openQrScanner()
                        }
                    }
                    // The listener only handles a single result
                    permissions.b(this)
                }
            })
            permissions.c()
        }
    }

    private fun showCameraWarning() {
        (requireActivity() as BaseActivity).showRaffleCameraWarning(requireActivity() as BaseActivity)
    }

    private fun showGPSWarning() {
        (requireActivity() as BaseActivity).showRaffleGPSWarning(requireActivity() as BaseActivity)
    }

    fun shareUrl(store: StoreLocatorItems) {
        val storeCode = store.storeCode
        var shareUrl = ""
        // Each app name maps to its own link host. The query parameters are the same for all of
        // them.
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
     * The nested scroll interop connection passes Compose scroll events to the enclosing
     * View-based scroll parent, so scrolling the page and dragging the sheet work together.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView {
        return composeView(this) {
            Surface {
                androidx.compose.material3.Surface(
                    modifier = Modifier
                        .fillMaxSize()
                        .nestedScroll(rememberNestedScrollInteropConnection()),
                ) {
                    StoreLocatorDetailPage(
                        modifier = Modifier,
                        viewModel = viewModel,
                        onBack = { dismiss() },
                        onChangeMyStore = { store ->
                            store.storeCode?.let(viewModel::changeMyStore)
                        },
                        onShareClick = { store ->
                            shareUrl(store)
                        },
                        onCallClick = { store ->
                            store.phone?.let { phone ->
                                (activity as BaseActivity).navigation.callPhone(phone, requireActivity())
                            }
                        },
                        onGetDirectionClick = { store ->
                            (activity as BaseActivity).navigation.startShowingPlaceIntent(
                                store.storeName,
                                store.latitude.toString(),
                                store.longitude.toString(),
                                requireActivity() as BaseActivity
                            )
                        },
                        onDeepLinkClick = { deepLink ->
                            (requireActivity() as BaseActivity).navigation.openCMSPage(requireActivity() as BaseActivity, deepLink, uiConfig.appInternalName, "deep_link")
                            dismiss()
                        },
                        raffleClick = {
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
            val args = createBundle(ARG_STORE_CODE, storeCode)
            return StoreLocatorDetailFragmentDialog().apply { arguments = args }
        }
    }
}
