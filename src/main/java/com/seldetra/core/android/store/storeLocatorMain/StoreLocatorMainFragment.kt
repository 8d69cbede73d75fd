/*
 * Shows a store locator as a full-height bottom sheet dialog with a Compose page that lists
 * stores, searches places and can show a loyalty card. The fragment runs in one of two modes, set
 * by its arguments: browsing, where picking a store opens its detail screen, or store selection,
 * where the chosen store goes back to the caller as a fragment result and the sheet closes. Search
 * text arrives from the view model's term flow and becomes Places autocomplete requests. Choosing
 * a prediction fetches that place's location and ends the autocomplete session. A separate flow
 * asks for location permissions and feeds the last known location to the view model. For logged-in
 * users it also keeps loyalty fields in UserStore in step with the loaded profile.
 */
package com.seldetra.core.android.store.storeLocatorMain

import android.Manifest
import android.annotation.SuppressLint
import android.app.Dialog
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.widget.Toast
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.imePadding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Surface
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.core.os.BundleCompat
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.setFragmentResult
import androidx.fragment.app.viewModels
import androidx.fragment.compose.content
import androidx.lifecycle.lifecycleScope
import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.anyPermanentlyDenied
import com.fondesa.kpermissions.anyShouldShowRationale
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.fondesa.kpermissions.extension.send
import com.google.android.gms.maps.MapsInitializer
import com.google.android.gms.maps.OnMapsSdkInitializedCallback
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.Places
import com.google.android.libraries.places.api.model.AutocompletePrediction
import com.google.android.libraries.places.api.model.AutocompleteSessionToken
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.api.model.PlaceTypes
import com.google.android.libraries.places.api.net.FetchPlaceRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsRequest
import com.google.android.libraries.places.api.net.FindAutocompletePredictionsResponse
import com.google.android.libraries.places.api.net.PlacesClient
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.zxing.BarcodeFormat
import com.google.zxing.MultiFormatWriter
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.activity.BaseMainActivity
import com.seldetra.core.android.base_ui.listener.ToolbarFragmentListener
import com.seldetra.core.android.common.BarcodeEncoder
import com.seldetra.core.android.common.arch.livedata.LiveDataObserveProtocol
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.common.eventBus.LoyaltyEvent
import com.seldetra.core.android.common.eventBus.LoyaltyEventBus
import com.seldetra.core.android.loyaltyCardV2.loyaltyCardMain.LoyaltyCardSharedView
import com.seldetra.core.android.profile.model.LoyaltyCardStatus
import com.seldetra.core.android.profile.model.MagentoUser
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.UtilFunction
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import kotlinx.coroutines.launch
import theme.AppTheme
import java.util.ArrayList

/**
 * Bottom sheet dialog fragment whose dependencies are injected through Hilt; it observes LiveData
 * through LiveDataObserveProtocol.
 */
@AndroidEntryPoint
class StoreLocatorMainFragment: Hilt_StoreLocatorMainFragment(), LiveDataObserveProtocol {

    /**
     * Fragment-scoped state for stores, search term, autocomplete token, current location and
     * filter setup.
     */
    private val viewModel : StoreLocatorMainViewModel by viewModels()
    @Inject
    lateinit var eventBus: LoyaltyEventBus

    companion object {
        /**
         * When true, the fragment runs in store-selection mode and needs ARG_FILTER_OPTIONS and
         * ARG_RESULT_KET to be set.
         */
        private const val ARG_FOR_FILTER = "arg_for_filter"
        private const val ARG_FILTER_OPTIONS = "arg_filter_options"
        private const val ARG_RESULT_KET = "arg_result_ket"

        @JvmField
        val TAG = "tg_store_locator_main"

        @JvmStatic
        fun newInstance(): StoreLocatorMainFragment {
            val args = Bundle()
            args.putBoolean(ARG_FOR_FILTER, false)
            val fragment = StoreLocatorMainFragment()
            fragment.arguments = args
            return fragment
        }

        /**
         * Builds the selection-mode instance. The filters are copied into an ArrayList because
         * putParcelableArrayList needs one. resultKey later becomes the request key of the
         * fragment result.
         */
        @JvmStatic
        fun forStoreSelection(
            filters: List<FilterOptionsForStoreLocator>,
            resultKey: String
        ): StoreLocatorMainFragment {
            val args = Bundle()
            args.putBoolean(ARG_FOR_FILTER, true)
            args.putParcelableArrayList(ARG_FILTER_OPTIONS, ArrayList(filters))
            args.putString(ARG_RESULT_KET, resultKey)
            val fragment = StoreLocatorMainFragment()
            fragment.arguments = args
            return fragment
        }
    }

    /**
     * Shared with the host activity, so loyalty state set here is visible to other fragments of
     * that activity.
     */
    val loyaltyCardViewModel : LoyaltyCardSharedView by activityViewModels()
    /**
     * Assigned inside the composition block of onCreateView. It must be set before
     * loadGoogleAutocomplete or onFetchPlace touch it, or access throws
     * UninitializedPropertyAccessException.
     */
    lateinit var placesClient: PlacesClient
    /**
     * Attached to the page toolbar so that its back action closes this dialog.
     */
    private val toolbarFragmentListener: ToolbarFragmentListener = object : ToolbarFragmentListener {
        override fun actionBackScreen() {
            dismiss()
        }
    }
    @Inject
    lateinit var uiConfig: UIConfig

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView {
        return content {
            val context = requireContext()
            // remember keeps the same no-op callback across recompositions instead of making a new
            // one each time.
            val settings = remember { OnMapsSdkInitializedCallback { } }
            // Asks for the latest map renderer before any map content is composed.
            MapsInitializer.initialize(context, MapsInitializer.Renderer.LATEST, settings)
            placesClient = Places.createClient(requireActivity())
            AppTheme {
                Surface(
                    modifier = Modifier.fillMaxSize().imePadding(),
                    color = MaterialTheme.colorScheme.background
                ) {
                    // Each callback below casts the activity to BaseActivity, so the host must
                    // extend it.
                    StoreLocatorMainPage(
                        modifier = Modifier,
                        viewModel = viewModel,
                        setupBackToolbarDefaults = { toolbar ->
                            (activity as BaseActivity).setupBackToolbarDefaults(toolbar, null, true, true)
                            toolbar?.attach(
                                (activity as BaseActivity).toolbarListener,
                                toolbarFragmentListener
                            )
                        },
                        onSelectStore = { store, forStoreFilter ->
                            if (forStoreFilter) {
                                // In selection mode the key comes from setupFilterOption; if it is
                                // null, the result is sent under an empty key.
                                val storeFilterValue = viewModel.filterResultKey.value.orEmpty()
                                // The caller reads the chosen store from this bundle under
                                // "bkey_filter_select_store".
                                val bundle = bundleOf(
                                    "bkey_filter_select_store" to store,
                                )
                                // The result is sent before dismiss so the listener receives it
                                // while the sheet is closing.
                                setFragmentResult(storeFilterValue, bundle)
                                dismiss()
                            } else {
                                (activity as BaseActivity).navigation.openStoreLocatorDetailPointFragment(activity as BaseActivity, store.storeLocatorId, store, store.storeCode)
                            }
                        },
                        onFetchPlace = { prediction ->
                            onFetchPlace(prediction)
                        },
                        onClose = {
                            dismiss()
                        },
                        loyaltyCardViewModel = loyaltyCardViewModel,
                        isLoyaltyCardEnabled = (activity as BaseActivity).remoteConfig?.data?.storeLocator?.isLoyaltyEnabled
                            ?: UserStore.getIsStoreLoyaltyEnabled(),
                        onOpenLoyaltyCartDetail = { (activity as BaseActivity).navigation.openLoyaltyCard(activity as BaseActivity) },
                        uiConfig = uiConfig,
                        isLoyaltyCardUserStore = UserStore.checkUser(),
                    )
                }
            }
        }
    }

    /**
     * Runs on every search-term emission. Each call reuses one session token until onFetchPlace
     * clears it, so that typing and the final place fetch share a single session.
     */
    private fun loadGoogleAutocomplete(query: String) {
        var token = viewModel.autocompleteToken.value
        if (token == null) {
            token = AutocompleteSessionToken.newInstance()
            viewModel.setAutocompleteToken(token)
        }
        // A known location becomes the request origin. Without one, the request is limited to US
        // geocode results only.
        val location = viewModel.currentLocation.value

        val request = if (location == null) {
            FindAutocompletePredictionsRequest.builder()
                .setCountries("US")
                .setTypesFilter(listOf(PlaceTypes.GEOCODE))
                .setSessionToken(token)
                .setQuery(query)
                .build()
        } else {
            val bounds = LatLng(location.latitude, location.longitude)
            FindAutocompletePredictionsRequest.builder()
                .setCountries("US")
                .setTypesFilter(listOf(PlaceTypes.GEOCODE))
                .setSessionToken(token)
                .setOrigin(bounds)
                .setQuery(query)
                .build()
        }

        // On success the predictions replace the view model's list, which the page renders.
        placesClient.findAutocompletePredictions(request)
            .addOnSuccessListener { response: FindAutocompletePredictionsResponse ->
                viewModel.setAutocompletePredictions(response.autocompletePredictions)
            }.addOnFailureListener {

            }
    }

    private fun onFetchPlace(prediction: AutocompletePrediction) {
        val token = viewModel.autocompleteToken.value as AutocompleteSessionToken?
        val request = FetchPlaceRequest.builder(prediction.placeId, listOf(Place.Field.LOCATION))
            .setSessionToken(token)
            .build()
        // Clearing predictions and the search term closes the suggestion list. The term change
        // also emits an empty query to loadGoogleAutocomplete.
        viewModel.setAutocompletePredictions(null)
        viewModel.onSetSearchTerm("")
        UtilFunction.hideSoftKeyboard(requireActivity())
        viewModel.setAutocompleteToken(null)

        // A found place location becomes the searched location, which the map uses to move.
        placesClient.fetchPlace(request)
            .addOnSuccessListener { response ->
                viewModel.onSetSearchedLocation(response.place.location)
            }
            .addOnFailureListener {
                // The fragment may be detached by the time the callback runs, so the toast is
                // shown only while a context still exists.
                context?.let { ctx ->
                    Toast.makeText(ctx, "Unable to find the selected location. Please try again.", Toast.LENGTH_SHORT).show()
                }
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applies the bottom-sheet dialog theme. It must be set in onCreate, before onCreateDialog
        // reads theme.
        setStyle(STYLE_NORMAL, R.style.StoresBottomSheetDialogTheme)
    }

    /**
     * Opens expanded and can't be dragged, so the user closes it through the toolbar back or
     * onClose.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return BottomSheetDialog(requireContext(), theme)
            .apply {
                // Setting the state here is not enough on its own. The show listener sets it again
                // on the real sheet view once the dialog is laid out.
                behavior.state = BottomSheetBehavior.STATE_EXPANDED
                val px = resources.getDimensionPixelOffset(R.dimen.bottomsheet_height)
                behavior.peekHeight = px
                behavior.isDraggable = false
                behavior.isHideable = true
                // Resize lets the keyboard shrink the window, which works with imePadding in the
                // Compose surface. Always-hidden keeps the keyboard closed when the sheet first
                // opens.
                window?.setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE or WindowManager.LayoutParams.SOFT_INPUT_STATE_ALWAYS_HIDDEN)
                setOnShowListener {
                    val bottomSheet =
                        findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                    bottomSheet?.let {
                        BottomSheetBehavior.from(it).apply {
                            state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }
                }
            }
    }

    @SuppressLint("MissingPermission")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Selection mode with no filter options has nothing to show, so the sheet closes at once.
        if (requireArguments().getBoolean(ARG_FOR_FILTER)) {
            val resultKey = requireArguments().getString(ARG_RESULT_KET).orEmpty()
            val options = BundleCompat.getParcelableArrayList(
                requireArguments(),
                ARG_FILTER_OPTIONS,
                FilterOptionsForStoreLocator::class.java
            ).orEmpty()
            if (options.isEmpty()) {
                dismiss()
            } else {
                viewModel.setupFilterOption(resultKey, options)
            }
        }
        // Sent to the view model so that map controls are not hidden under page content.
        val mapPadding = resources.getDimensionPixelSize(R.dimen.home_map_padding)
        viewModel.onSetMapPadding(mapPadding)
        // Each search-term change, including the empty one set after a prediction pick, triggers
        // an autocomplete request.
        observe(viewModel.termFlow) { searchTerm ->
            loadGoogleAutocomplete(searchTerm.orEmpty())
        }
        refresh()

        // Runs on the view lifecycle scope, so the request is tied to this view.
        viewLifecycleOwner.lifecycleScope.launch {
            val multiplePermissionsRequester = permissionsBuilder(
                Manifest.permission.ACCESS_FINE_LOCATION,
                Manifest.permission.ACCESS_COARSE_LOCATION
            ).build()
            // Only read the last known location once every location permission is granted
            multiplePermissionsRequester.send { results ->
                if (isAdded && !results.anyPermanentlyDenied() && !results.anyShouldShowRationale() && results.allGranted()) {
                    (requireActivity() as BaseMainActivity).locationClient?.let {
                        // lastLocation may complete with null, for example when the device has no
                        // cached fix; in that case the current location is left unset.
                        it.lastLocation?.addOnSuccessListener { location ->
                            location?.let {
                                viewModel.setCurrentLocation(location)
                            }
                        }
                    }
                }
            }
        }

        // Loyalty setup runs only when UserStore reports a logged-in user.
        if (UserStore.checkUser()) {
            // Shows the cached activation flag at once, before the profile loads.
            if (UserStore.isUserLoyaltyActivated()) {
                loyaltyCardViewModel.setLoyaltyCardStatus(LoyaltyCardStatus.ACTIVATED)
            } else {
                loyaltyCardViewModel.setLoyaltyCardStatus(LoyaltyCardStatus.CHECKING)
            }

            // Each loaded profile writes its non-null fields into UserStore and then sets the card
            // status. When loyaltyCardActive is false or null, activateCard(false) is called
            // instead of marking the card activated.
            observe(loyaltyCardViewModel.userProfileLiveData) { user ->
                user.uid?.let {
                    UserStore.setUserUID(it)
                    setBarcode(it)
                }

                user.id?.let {
                    UserStore.setUserId(it)
                }

                user.loyaltyCardActive?.let {
                    UserStore.setUserLoyaltyActivated(it)
                }

                user.sunbitEnabled?.let {
                    UserStore.setSunbitUserStatus(it)
                }

                // The reward texts are stored only when both raw values exist, which matches the
                // check in showUser.
                if (user.rewardCurrencyAmount != null && user.rewardPointBalance != null) {
                    UserStore.setUserRewardsPointBalance(user.rewardPointBalanceText)
                    UserStore.setUserRewardsCurrency(user.rewardCurrencyAmountText)
                }

                showUser(user)
                if (user.loyaltyCardActive == true) {
                    loyaltyCardViewModel.setLoyaltyCardStatus(LoyaltyCardStatus.ACTIVATED)
                } else {
                    loyaltyCardViewModel.activateCard(false)
                }
            }

            // A RefreshEvent from elsewhere in the app reruns the same refresh as the initial
            // load.
            eventBus.subscribe(viewLifecycleOwner.lifecycleScope) { event ->
                if (event is LoyaltyEvent.RefreshEvent) {
                    refreshLoyaltyPage()
                }
            }

            // Shows cached values first. The profile it then requests arrives through the observer
            // above.
            refreshLoyaltyPage()
        }
    }

    fun refresh() {
        viewModel.loadStoreLocator()
    }

    /**
     * Fills the card from UserStore and then reloads the profile. For a stored balance "120" and
     * currency "12.00", the text reads "Available points: 120 ($12.00)".
     */
    fun refreshLoyaltyPage() {
        val balanceText = "Available points: ${UserStore.getUserRewardsPointBalance()} ($${UserStore.getUserRewardsCurrency()})"
        loyaltyCardViewModel.setBalanceText(balanceText)

        // A blank or missing cached UID leaves the current barcode untouched.
        val savedUid = UserStore.getUserUID()
        if (!savedUid.isNullOrBlank()) {
            setBarcode(savedUid)
        }

        loyaltyCardViewModel.loadUserProfile()
    }

    /**
     * Does nothing unless the internal application name equals "Acme" and the code is not blank.
     */
    private fun setBarcode(barcode: String?) {
        if (UserStore.getInternalApplicationName() == "Acme") {
            if (!barcode.isNullOrBlank()) {
                val multiFormatWriter = MultiFormatWriter()
                try {
                    // Encodes a CODE_128 barcode of 600 by 120 pixels. If encoding fails, the old
                    // bitmap is kept, but the text below is still updated.
                    val bitMatrix = multiFormatWriter.encode(barcode, BarcodeFormat.CODE_128, 600, 120, null)
                    val barcodeEncoder = BarcodeEncoder()
                    val bitmap = barcodeEncoder.createBitmap(bitMatrix)
                    loyaltyCardViewModel.setBarcodeBitmap(bitmap)
                } catch (_: Exception) { }

                // Characters of the code separated by single spaces
                val formatText = barcode.toList()
                    .joinToString(" ")
                // For the code "AB12" this sets "A B 1 2".
                loyaltyCardViewModel.setBarcodeTextValue(formatText)
            }
        }
    }

    private fun showUser(magentoUser: MagentoUser?) {
        // Updates the balance only when both reward values are present, so a partial profile
        // leaves the cached text on screen.
        if (magentoUser != null && magentoUser.rewardPointBalance != null && magentoUser.rewardCurrencyAmount != null) {
            val balanceText =
                "Available points: ${magentoUser.rewardPointBalanceText} ($${magentoUser.rewardCurrencyAmountText})"
            loyaltyCardViewModel.setBalanceText(balanceText)
        }
    }
}
