/*
 * Shows a dialog that lists stores with pickup inventory for a product, a shipping order or a
 * plain store list, depending on the page type passed in. Launch arguments are unpacked in
 * onCreate. onViewCreated builds the presenters, the store adapter and a place-search box, then
 * starts an inventory load, either directly or after a cart pickup-status call. Presenter results
 * arrive in showPickUpStoreInventoryResult, which picks the favorite store, filters the other
 * stores and refreshes the per-store size quantities. It then redraws the favorite-store card
 * through reloadMyStore. User choices go out as RxBus events, after which the dialog dismisses
 * itself.
 */
package com.seldetra.core.android.base_ui.fragment.products

import extensions.getParcelableArrayListCompat

import android.Manifest
import android.annotation.SuppressLint
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText

import androidx.core.graphics.Insets
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.LinearLayoutManager

import com.fondesa.kpermissions.allGranted
import com.fondesa.kpermissions.anyPermanentlyDenied
import com.fondesa.kpermissions.anyShouldShowRationale
import com.fondesa.kpermissions.extension.permissionsBuilder
import com.fondesa.kpermissions.extension.send
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexWrap
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.google.android.gms.common.api.Status
import com.google.android.gms.location.FusedLocationProviderClient
import com.google.android.gms.maps.model.LatLng
import com.google.android.libraries.places.api.model.Place
import com.google.android.libraries.places.widget.AutocompleteSupportFragment
import com.google.android.libraries.places.widget.listener.PlaceSelectionListener
import com.google.android.material.snackbar.Snackbar
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.activity.BaseActivity
import com.seldetra.core.android.base_ui.activity.BaseMainActivity
import com.seldetra.core.android.base_ui.adapter.product.BasePickUpInventoryAdapterV2
import com.seldetra.core.android.base_ui.adapter.product.BasePickUpSizeAdapter
import com.seldetra.core.android.base_ui.event.EventSelectStoreForAddToCart
import com.seldetra.core.android.base_ui.event.EventSelectStoreForPickUp
import com.seldetra.core.android.base_ui.listener.PickUpInventoryListener
import com.seldetra.core.android.base_ui.listener.ProductSizeClickListener
import com.seldetra.core.android.base_ui.model.FinalConfirmationModel
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.base_ui.model.ShippingMethodItem
import com.seldetra.core.android.base_ui.model.StoreLocator
import com.seldetra.core.android.base_ui.model.checkout.PaymentNonceDTO
import com.seldetra.core.android.base_ui.model.product.ProductAddState
import com.seldetra.core.android.base_ui.model.quiz.SubscriptionCardsDTO
import com.seldetra.core.android.base_ui.model.storeLocator.ParamPickUpInventory
import com.seldetra.core.android.base_ui.navigator.BaseNavigator
import com.seldetra.core.android.base_ui.presenter.CartPresenter
import com.seldetra.core.android.base_ui.presenter.StoreLocatorListPresenter
import com.seldetra.core.android.base_ui.view.MainCartView
import com.seldetra.core.android.base_ui.view.StoreLocatorListView
import com.seldetra.core.android.cart.model.CartTotal
import com.seldetra.core.android.databinding.BaseFragmentPickUpInventoryV2Binding
import com.seldetra.core.android.networks.magento.model.storeLocator.MagentoQtyjsonDTO
import com.seldetra.core.android.product.model.ProductSize
import com.seldetra.core.android.store.model.StoreLocatorItems
import com.seldetra.core.android.utils.DividerItemDecoration
import com.hwangjr.rxbus.RxBus
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.UtilFunction
import com.seldetra.core.android.utils.layoutmanager.LinearLayoutManagerWrapContent

import java.math.BigDecimal
import java.math.RoundingMode

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

import kotlinx.coroutines.launch

/**
 * Acts as the view for both a store-locator presenter and a cart presenter. Most of their
 * callbacks are left empty, and only the inventory, pickup-status, loading and error callbacks
 * change the screen.
 */
class BaseExtendedShowPickUpInventoryDialogFragment : DialogFragment(), StoreLocatorListView, MainCartView {
    private var _binding: BaseFragmentPickUpInventoryV2Binding? = null
    /**
     * Valid only between onCreateView and onDestroyView, because _binding is null outside that
     * window and this getter throws on null.
     */
    private val binding get() = _binding!!

    /**
     * Launch value taken from ARG_SOURCE and passed back unchanged inside
     * EventSelectStoreForPickUp, so the receiver can tell which caller opened the dialog.
     */
    var source = 0
    var storeLocatorPresenter: StoreLocatorListPresenter? = null
    var cartPresenter: CartPresenter? = null
    var baseNavigator: BaseNavigator? = null
    var fusedLocationProviderClient: FusedLocationProviderClient? = null
    @JvmField
    var paramPickUpInventories: ArrayList<ParamPickUpInventory>? = null
    /**
     * Per-option quantity entries, where each entry's id is matched against option ids and its qty
     * map is keyed by store code. Shipping pickup keeps the list from the arguments or from
     * showPickUpProductsStatus. The other page types replace it with the quantities in every
     * inventory result.
     */
    var savedQTYJson: List<MagentoQtyjsonDTO>? = null
    /**
     * Option id read from the arguments and compared both with ProductSize size ids and with
     * MagentoQtyjsonDTO ids to find the chosen size and its per-store quantities.
     */
    var selectedOptionId = 0
    var selectedSizeVariant: ProductSize? = null
    var shippingMethodItems: List<ShippingMethodItem>? = null
    var availableSizes: List<ProductSize>? = null
    var myStore: StoreLocatorItems? = null
    private var adapter: BasePickUpInventoryAdapterV2? = null
    var basePickUpSizeAdapter: BasePickUpSizeAdapter? = null
    var sizeLabelText = ""
    /**
     * Store-locator id of the store the user last opened, with -1 meaning none.
     * actionOpenStoreDetail sets it, and reloadMyStore compares it with the favorite store's id to
     * decide the highlight and the extra address detail.
     */
    private var selectedStoreId = -1
    @PagePickUpType
    private var pagePickUpType = 0
    /**
     * Style handed to setStyle in onCreate together with STYLE_NO_FRAME.
     */
    private var dialogTheme = R.style.PickUpAppCompatAlertDialogStyle
    private var mMyStoreIconResId = R.drawable.ic_my_store_ok
    private var mRightIconResId = R.drawable.ic_right
    private var textInStock: String? = null
    private var textOutStock: String? = null
    private var buttonInStockText: String? = null
    @JvmField
    var storeCount: Int? = null

    /**
     * Each read of this getter builds a new listener object. setupAutocompleteSupportFragment
     * reads it once and registers that instance with the autocomplete widget.
     */
    private val placeSelectionListener: PlaceSelectionListener
        get() = object : PlaceSelectionListener {
            override fun onPlaceSelected(place: Place) {
                val latLng = place.location
                // A place without coordinates is ignored. Otherwise stores are reloaded around the
                // chosen place, with the location flag set to true.
                if (latLng != null) {
                    storeLocatorPresenter!!.loadPickUpStoreInventory(
                        storeCount, true, latLng.latitude.toString(), latLng.longitude.toString(), paramPickUpInventories
                    )
                }
            }

            override fun onError(status: Status) {
            }
        }

    /**
     * True while the search box is empty. While it is false, a late GPS fix does not replace the
     * results of a place the user searched for.
     */
    var inSearchUserLocation = true
    var storeLocatorSearch: EditText? = null
    var storeLocatorClearText: View? = null
    /**
     * Last device position from the GPS callback. The clear button reuses it to reload stores near
     * the user, and does nothing while it is still null.
     */
    var userPosition: LatLng? = null

    companion object {
        const val ARG_SOURCE = "arg_source"
        const val ARG_PICK_UP_PARAMS = "arg_pick_up_params"
        const val ARG_PAGE_TYPE = "page_type"
        const val ARG_QTY_JSON = "arg_qty_json"
        const val ARG_SELECTED_OPTION_ID = "selected_option_id"
        const val ARG_SHIPPING_METHODS = "arg_shipping_methods"
        const val ARG_SELECTED_SIZE_LABEL = "selected_size_label"
        const val ARG_AVAILABLE_SIZE = "a_available_size"

        /**
         * Packs every launch value into the arguments Bundle under the keys above, so they survive
         * fragment re-creation. onCreate reads each one back with the same key, so a key renamed
         * in one place must be renamed in the other.
         */
        @JvmStatic
        fun newInstance(
            source: Int,
            pagePickUpType: Int,
            sizeLabelText: String?,
            selectedOptionId: Int,
            paramPickUpInventories: ArrayList<ParamPickUpInventory>?,
            qtyJsonList: ArrayList<MagentoQtyjsonDTO>?,
            shippingMethods: ArrayList<ShippingMethodItem>?,
            availableSize: ArrayList<ProductSize>?
        ): BaseExtendedShowPickUpInventoryDialogFragment {
            val args = Bundle()
            args.putInt(ARG_SOURCE, source)
            args.putInt(ARG_PAGE_TYPE, pagePickUpType)
            args.putParcelableArrayList(
                ARG_PICK_UP_PARAMS,
                paramPickUpInventories
            )
            args.putInt(ARG_SELECTED_OPTION_ID, selectedOptionId)
            args.putString(ARG_SELECTED_SIZE_LABEL, sizeLabelText)
            args.putParcelableArrayList(ARG_QTY_JSON, qtyJsonList)
            args.putParcelableArrayList(ARG_SHIPPING_METHODS, shippingMethods)
            args.putParcelableArrayList(ARG_AVAILABLE_SIZE, availableSize)
            val fragment = BaseExtendedShowPickUpInventoryDialogFragment()
            fragment.arguments = args
            return fragment
        }

        const val TAG = "tag_store_pick_up_inv"
    }

    /**
     * Presenters are released here rather than in onDestroyView. Safe calls cover the case where
     * onViewCreated never created them.
     */
    override fun onDestroy() {
        storeLocatorPresenter?.destroy()
        cartPresenter?.destroy()
        super.onDestroy()
    }


    override fun onDestroyView() {
        super.onDestroyView()

        // Removes the autocomplete child fragment when the view goes away. commitAllowingStateLoss
        // lets the removal run even after state has been saved, and any exception is ignored so
        // that the binding is still cleared below.
        try {
            val fragment =
                childFragmentManager.findFragmentById(R.id.autocomplete_support_fragment) as AutocompleteSupportFragment?
            if (fragment != null) {
                childFragmentManager.beginTransaction().apply {
                    remove(fragment)
                    commitAllowingStateLoss()
                }
            }
        } catch (_: Exception) {
        }

        // After this, any access to binding throws, so presenter callbacks must not reach the view
        // after onDestroyView.
        _binding = null
    }

    override fun onPause() {
        // The presenters are created in onViewCreated, so onPause and onResume rely on the view
        // having been built. The keyboard is hidden only while an activity is attached.
        storeLocatorPresenter!!.pause()
        cartPresenter!!.pause()
        if (activity != null) {
            UtilFunction.hideSoftKeyboard(activity)
        }
        super.onPause()
    }

    override fun onResume() {
        super.onResume()
        storeLocatorPresenter!!.resume()
        cartPresenter!!.resume()
    }


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // requireArguments throws if the fragment was created without newInstance. The list values
        // come back as null when their key was stored with null.
        paramPickUpInventories = requireArguments().getParcelableArrayListCompat(
            ARG_PICK_UP_PARAMS,
            ParamPickUpInventory::class.java
        )
        savedQTYJson =
            requireArguments().getParcelableArrayListCompat(ARG_QTY_JSON, MagentoQtyjsonDTO::class.java)
        selectedOptionId = requireArguments().getInt(ARG_SELECTED_OPTION_ID)
        pagePickUpType = requireArguments().getInt(ARG_PAGE_TYPE)
        // A missing or null label falls back to the empty string.
        sizeLabelText = requireArguments().getString(ARG_SELECTED_SIZE_LABEL, "")
        source =
            requireArguments().getInt(ARG_SOURCE)
        shippingMethodItems = requireArguments().getParcelableArrayListCompat(
            ARG_SHIPPING_METHODS, ShippingMethodItem::class.java
        )
        availableSizes =
            requireArguments().getParcelableArrayListCompat(ARG_AVAILABLE_SIZE, ProductSize::class.java)
        // Must run in onCreate, before the dialog is built, for the frameless style and theme to
        // apply.
        setStyle(STYLE_NO_FRAME, dialogTheme)

        if (pagePickUpType == PagePickUpType.TYPE_SHIPPING_PICKUP) {
            storeCount = 150
        }
        textInStock = UserStore.getInfoPickupMessageInstock()
        textOutStock = UserStore.getInfoPickupMessageOutstock()
        buttonInStockText =
            UserStore.getInforPickupButtonInstock()

        // Keeps a clone of the available size whose numeric id equals selectedOptionId. For
        // example, with selectedOptionId 42 and sizes with ids 41 and 42, the second is cloned. If
        // several sizes match, the last one wins, and if none match the variant stays null.
        availableSizes?.forEach {
            if (it.getSizeId()?.toInt() == selectedOptionId) {
                selectedSizeVariant = it.clone()
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        _binding = BaseFragmentPickUpInventoryV2Binding.inflate(inflater, container, false)
        return binding.root
    }

    /**
     * Must run before any load is started, because the presenter callbacks use adapter!!. The
     * anonymous subclass supplies the icon resources from this fragment's fields. Saved
     * quantities, if present, go to the adapter straight away so rows can show stock before the
     * first result arrives.
     */
    fun initPickUpAdapter() {
        adapter =
            object : BasePickUpInventoryAdapterV2(pickUpInventoryListener, pagePickUpType) {
                override val myStoreIconResId: Int
                    get() = mMyStoreIconResId

                override val rightIconResId: Int
                    get() = mRightIconResId
            }
        val layoutManager = LinearLayoutManagerWrapContent(
            binding.rvStores, LinearLayoutManager.VERTICAL, false
        )
        binding.rvStores.addItemDecoration(
            DividerItemDecoration(
                requireContext()
            )
        )
        binding.rvStores.layoutManager = layoutManager
        binding.rvStores.adapter = adapter

        // The local copy gives a stable non-null value for the adapter call, because the property
        // is a mutable var.
        val savedQTYJson = savedQTYJson
        if (savedQTYJson != null) {
            adapter?.updateSavedQTYJson(savedQTYJson)
        }
    }

    @SuppressLint("MissingPermission")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // Every inset change re-pads the root view through applyWindowInsets.
        ViewCompat.setOnApplyWindowInsetsListener(
            view
        ) { v: View, windowInsets: WindowInsetsCompat -> this.applyWindowInsets(v, windowInsets) }

        // Both presenters report back to this fragment as their view. The host activity is cast to
        // BaseActivity for them and for the navigator.
        storeLocatorPresenter = StoreLocatorListPresenter(this, activity as BaseActivity?)
        cartPresenter = CartPresenter(this, activity as BaseActivity?)
        val activity = activity as BaseActivity?
        baseNavigator = activity?.getNavigation()

        // The host must be a BaseMainActivity, because the location client comes from it. The cast
        // throws for any other activity.
        val mainActivity = activity as BaseMainActivity
        fusedLocationProviderClient = mainActivity.getLocationClient()

        initPickUpAdapter()

        // Asks for fine and coarse location. The last known location is read only when both are
        // granted and none is permanently denied or needs a rationale. Both callbacks check
        // isAdded because they can fire after the dialog has closed. A null last location leaves
        // the list as the first load produced it.
        viewLifecycleOwner.lifecycleScope.launch {
            permissionsBuilder(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.ACCESS_COARSE_LOCATION
            ).build().send { result ->
                if (isAdded && !result.anyPermanentlyDenied() && !result.anyShouldShowRationale() && result.allGranted()) {
                    val locationTask = fusedLocationProviderClient?.lastLocation
                    locationTask?.addOnSuccessListener { location ->
                        if (isAdded) {
                            if (location != null) {
                                userPosition = LatLng(location.latitude, location.longitude)

                                // A GPS fix triggers a location-based reload only while the search
                                // box is empty, so it does not overwrite a searched place.
                                if (inSearchUserLocation) {
                                    storeLocatorPresenter?.loadPickUpStoreInventory(
                                        storeCount,
                                        true,
                                        location.latitude.toString(),
                                        location.longitude.toString(),
                                        paramPickUpInventories
                                    )
                                }
                            }
                        }
                    }
                }
            }
        }

        // Picks the first load. Shipping pickup without saved quantities first asks the cart
        // presenter for pickup status, and showPickUpProductsStatus then starts the inventory
        // load. Every other case loads inventory at once, with the location flag false and "0"
        // coordinates.
        if (savedQTYJson == null && pagePickUpType == PagePickUpType.TYPE_SHIPPING_PICKUP) {
            cartPresenter!!.loadPickUpProductsStatus()
        } else {
            storeLocatorPresenter!!.loadPickUpStoreInventory(
                storeCount,
                false,
                "0",
                "0",
                paramPickUpInventories
            )
        }

        // Needs the autocomplete fragment that the layout inflates as a child. It is set up here,
        // after the view exists, because it calls requireView on that fragment.
        setupAutocompleteSupportFragment()

        // Tapping the favorite-store card calls both actions. Each action checks the page type:
        // selecting for pickup acts only in shipping or store-list mode, and opening detail acts
        // only in product mode.
        binding.mainViewMyStore.setOnClickListener(View.OnClickListener { v: View? ->
            pickUpInventoryListener.actionSelectStoreForPickUp(myStore)
            pickUpInventoryListener.actionOpenStoreDetail(myStore)
        })

        // Pay now always passes the favorite store, and the listener acts on it only in product
        // pickup mode.
        binding.btnPayNow.setOnClickListener(View.OnClickListener { v: View? ->
            pickUpInventoryListener.actionPickUpPayNow(myStore)
        })

        binding.ivClose.setOnClickListener { v: View? ->
            dismiss()
        }
    }

    private fun setupAutocompleteSupportFragment() {
        val fragment =
            childFragmentManager.findFragmentById(R.id.autocomplete_support_fragment) as AutocompleteSupportFragment
        // Asks for ID, display name and location only. The selection listener uses just the
        // location.
        fragment.setPlaceFields(
            listOf(
                Place.Field.ID,
                Place.Field.DISPLAY_NAME,
                Place.Field.LOCATION
            )
        )
        // Registers the listener instance built by the placeSelectionListener getter.
        fragment.setOnPlaceSelectedListener(placeSelectionListener)

        // These views belong to the Places autocomplete widget and are found by its own ids, so
        // that this dialog can restyle them and handle their events.
        storeLocatorClearText =
            fragment.requireView().findViewById(R.id.places_autocomplete_clear_button)
        storeLocatorSearch =
            fragment.requireView().findViewById(R.id.places_autocomplete_search_input)

        val context = context
        if (context != null) {
            val colorAccent = context.getColor(R.color.colorAccent)
            storeLocatorSearch?.setTextColor(colorAccent)
        }

        // The clear button hides itself first. If the box is already empty, a tap closes the
        // dialog. Otherwise it clears both the widget and the input, switches back to location
        // mode and reloads stores around userPosition when one is known.
        storeLocatorClearText?.setOnClickListener(View.OnClickListener { v: View ->
            v.visibility = View.GONE
            if (storeLocatorSearch?.text.toString().isEmpty()) {
                dismiss()
            } else {
                fragment.setText("")
                storeLocatorSearch?.setText("")
                inSearchUserLocation = true
                // Reload stores around the last known user position
                if (userPosition != null) {
                    storeLocatorPresenter!!.loadPickUpStoreInventory(
                        storeCount,
                        true,
                        userPosition!!.latitude.toString(),
                        userPosition!!.longitude.toString(),
                        paramPickUpInventories
                    )
                }
            }
        })

        storeLocatorSearch?.addTextChangedListener(object : TextWatcher {
            override fun beforeTextChanged(s: CharSequence, start: Int, count: Int, after: Int) {}
            override fun onTextChanged(s: CharSequence, start: Int, before: Int, count: Int) {}
            // Each edit scrolls the list to the top and keeps the clear button visible. The flag
            // follows whether the box is empty, which decides whether later GPS fixes may reload
            // the list.
            override fun afterTextChanged(s: Editable) {
                binding.rvStores.smoothScrollToPosition(0)
                if (storeLocatorSearch != null && storeLocatorSearch!!.length() == 0) {
                    inSearchUserLocation = true
                    storeLocatorClearText?.visibility = View.VISIBLE
                } else {
                    storeLocatorClearText?.visibility = View.VISIBLE
                    inSearchUserLocation = false
                }
            }
        })
    }


    /**
     * Redraws the favorite-store card from myStore, savedQTYJson, selectedOptionId,
     * selectedStoreId and the page type. It is called after each inventory result, after a store
     * is opened and after a size is chosen. It first hides the pay button, the status line and the
     * triangle, so each branch below only turns on what applies.
     */
    fun reloadMyStore() {
        binding.methodPickupStatus.visibility = View.GONE
        binding.btnPayNow.text = buttonInStockText
        binding.btnPayNow.visibility = View.GONE
        binding.triangleSelect.visibility = View.GONE

        val myFavoriteStore = myStore

        // Finds the quantity entry for the selected option. If several entries share the id, the
        // last one wins, and an empty or null list leaves it null.
        var magentoQtyjsonDTO: MagentoQtyjsonDTO? = null
        if (savedQTYJson != null && !savedQTYJson!!.isEmpty()) {
            for (item in savedQTYJson!!) {
                if (item.id == selectedOptionId) {
                    magentoQtyjsonDTO = item
                }
            }
        }

        // The card shows only when myStore exists and isFavorite is true. A null isFavorite counts
        // as false.
        if (myFavoriteStore != null && myFavoriteStore.isFavorite == true) {
            binding.mainViewMyStore.visibility = View.VISIBLE
            val storeLocatorId = myFavoriteStore.getStoreLocatorId()
            val storeId = selectedStoreId


            //Change my store color when selecting store in store list
            if (storeLocatorId == null || storeLocatorId.toInt() != storeId) {
                binding.mainViewMyStore.setBackgroundResource(R.color.pick_up_my_store_bg)
                binding.textPickYourStore.setBackgroundResource(R.color.pick_up_my_store_bg)
                binding.storeName.setBackgroundResource(R.color.pick_up_my_store_bg)
                binding.storeDistance.setBackgroundResource(R.color.pick_up_my_store_bg)
                binding.storeAddress.setBackgroundResource(R.color.pick_up_my_store_bg)
                binding.methodPickupStatus.setBackgroundResource(R.color.pick_up_my_store_bg)
                binding.iconRight.setBackgroundResource(R.color.pick_up_my_store_bg)
            } else {
                binding.mainViewMyStore.setBackgroundResource(R.color.pick_up_item_bg_selected)
                binding.textPickYourStore.setBackgroundResource(R.color.pick_up_item_bg_selected)
                binding.storeName.setBackgroundResource(R.color.pick_up_item_bg_selected)
                binding.storeDistance.setBackgroundResource(R.color.pick_up_item_bg_selected)
                binding.storeAddress.setBackgroundResource(R.color.pick_up_item_bg_selected)
                binding.methodPickupStatus.setBackgroundResource(R.color.pick_up_item_bg_selected)
                binding.iconRight.setBackgroundResource(R.color.pick_up_item_bg_selected)
            }

            // The favorite store is available only if the selected option's entry holds a quantity
            // above zero under its store code. A missing entry, a missing key or a null value all
            // leave it unavailable.
            var isAvailable = false
            if (magentoQtyjsonDTO != null) {
                if (magentoQtyjsonDTO.qty!!.containsKey(myFavoriteStore.storeCode)) {
                    if (magentoQtyjsonDTO.qty!![myFavoriteStore.storeCode] != null) {
                        val qty = magentoQtyjsonDTO.qty!![myFavoriteStore.storeCode]!!
                        isAvailable = qty.toInt() > 0
                    }
                }
            }

            binding.storeName.text = myFavoriteStore.getStoreName()

            // Starts as "address, city". When the favorite is also the selected store, it becomes
            // "address, city,\nstate, zip\nphone\nhours", where missing opening hours add an empty
            // last line.
            var address = myFavoriteStore.getAddress() + ", " + myFavoriteStore.getCity()
            // Display more info if my store is the selected store
            val myStoreId = myFavoriteStore.getStoreLocatorId()
            val quizStoreId = selectedStoreId
            if (myStoreId != null && myStoreId.toInt() == quizStoreId) {
                val state = myFavoriteStore.getState()
                val zipcode = myFavoriteStore.getZipcode()
                val phone = myFavoriteStore.getPhone()
                address += ",\n$state, $zipcode" + "\n" + phone

                //add opening hours only to favorite store
                var openingHours: String? =
                    myFavoriteStore.getOpeningHour()?.availableHoursText
                if (openingHours == null) openingHours = ""
                address += "\n$openingHours"
            }

            //Set store distance
            var storeDistance = ""
            // The API distance divided by 1609.344 gives miles, rounded half-up to one decimal.
            // For example, 4023.36 gives 2.5, shown as "Distance: 2.5 Mi". A distance of zero or
            // less leaves the text empty.
            if (myFavoriteStore.getDistanceFromApi() > 0) {
                val tempStoreDistance = myFavoriteStore.getDistanceFromApi()
                val miles = tempStoreDistance / 1609.344
                val miFormat =
                    BigDecimal(miles.toString()).setScale(1, RoundingMode.HALF_UP).toPlainString()
                storeDistance = "Distance: $miFormat Mi"
            }
            binding.storeDistance.text = storeDistance

            binding.storeAddress.text = address
            binding.iconMyStore.setImageResource(mMyStoreIconResId)
            binding.iconMyStore.visibility = View.VISIBLE
            binding.textPickYourStore.visibility = View.VISIBLE

            // A default for the label. The product-pickup branch below sets it again, and the
            // other branch hides it.
            if (isAvailable) {
                binding.availableLabel.visibility = View.GONE
            } else {
                binding.availableLabel.visibility = View.VISIBLE
                binding.availableLabel.text = textOutStock
            }

            // In product pickup, the stock label and the pay button are mutually exclusive: an
            // available store shows the button, and an unavailable one shows the out-of-stock
            // label.
            if (pagePickUpType == PagePickUpType.TYPE_PRODUCT_PICKUP) {
                binding.iconRight.visibility = View.GONE
                binding.availableLabel.visibility = View.VISIBLE
                if (isAvailable) {
                    binding.availableLabel.visibility = View.GONE
                    binding.btnPayNow.visibility = View.VISIBLE
                } else {
                    binding.availableLabel.visibility = View.VISIBLE
                    binding.btnPayNow.visibility = View.GONE
                }
            } else {
                binding.iconRight.visibility = View.GONE
                binding.availableLabel.visibility = View.GONE
                binding.iconRight.setImageResource(mRightIconResId)
            }

            // Shipping pickup reports in stock only when every saved entry has a quantity above
            // zero for this store. For example, entries with qty {A:3} and {A:0} give out of stock
            // for store A, and an empty or null list is out of stock too.
            if (pagePickUpType == PagePickUpType.TYPE_SHIPPING_PICKUP) {
                binding.methodPickupStatus.visibility = View.VISIBLE
                var isArrayInstock = false
                if (savedQTYJson != null && !savedQTYJson!!.isEmpty()) {
                    isArrayInstock = true
                    for (item in savedQTYJson!!) {
                        if (item.qty!!.containsKey(myFavoriteStore.storeCode)) {
                            val qtyInstock = item.qty!![myFavoriteStore.storeCode]
                            if (qtyInstock == null || qtyInstock.toInt() == 0) {
                                isArrayInstock = false
                            }
                        } else {
                            isArrayInstock = false
                        }
                    }
                }
                if (isArrayInstock) {
                    binding.methodPickupStatus.visibility = View.VISIBLE
                    binding.methodPickupStatus.text = textInStock
                } else {
                    binding.methodPickupStatus.visibility = View.VISIBLE
                    binding.methodPickupStatus.text = textOutStock
                }
            }

            // The size row is only used in product pickup. The adapter and its single-row,
            // non-wrapping flexbox layout are built on the first call. Later calls only swap in
            // the store's size list, which createSizeChartForStore builds.
            if (pagePickUpType == PagePickUpType.TYPE_PRODUCT_PICKUP) {
                if (myFavoriteStore.getProductSizeList() != null) {
                    if (basePickUpSizeAdapter == null) {
                        basePickUpSizeAdapter = BasePickUpSizeAdapter(productSizeClickListener)
                        basePickUpSizeAdapter!!.setMSizes(myFavoriteStore.getProductSizeList() ?: emptyList())
                        val layoutManager = FlexboxLayoutManager(context, FlexDirection.ROW)
                        layoutManager.justifyContent = JustifyContent.FLEX_START
                        layoutManager.flexWrap = FlexWrap.NOWRAP
                        layoutManager.alignItems = AlignItems.FLEX_START
                        binding.rvSizes.layoutManager = layoutManager
                        binding.rvSizes.isNestedScrollingEnabled = false
                        binding.rvSizes.adapter = basePickUpSizeAdapter
                    } else {
                        basePickUpSizeAdapter!!.setMSizes(myFavoriteStore.getProductSizeList() ?: emptyList())
                    }
                }

                // The selection is applied again after each list swap, so the chosen size stays
                // highlighted.
                if (selectedSizeVariant != null) {
                    basePickUpSizeAdapter?.setSelected(selectedSizeVariant!!)
                }

                binding.rvSizes.visibility = View.VISIBLE
            } else {
                binding.rvSizes.visibility = View.GONE
            }

        } else {
            binding.mainViewMyStore.visibility = View.GONE
        }
    }

    /**
     * Builds the favorite store's size list from clones of the available sizes, so availableSizes
     * itself is not modified. Each clone starts with zero quantity and is marked unavailable. It
     * then takes the store's quantity from the entry whose id matches its size id. For example, a
     * size with id 7, an entry {id 7, qty {S1: 2}} and store code S1 give a quantity of 2 and
     * available. Nothing happens unless the store, the quantities and a selected variant all
     * exist.
     */
    private fun createSizeChartForStore() {
        if (myStore != null && savedQTYJson != null && selectedSizeVariant != null) {
            val tempAllSize = availableSizes?.filter { it.isAvailable() }?.map { it.clone() }

            tempAllSize?.forEach {
                it.setAvailableForThisStore(false)
                it.setQtyInStore(0)
                for (magentoQtyjsonDTO in savedQTYJson!!) {
                    if (it.getSizeId()?.toInt() == magentoQtyjsonDTO.id) {
                        val sizeQty = magentoQtyjsonDTO.qty!![myStore?.getStoreCode()]
                        if (sizeQty != null) {
                            it.setQtyInStore(sizeQty.toInt())
                            it.setAvailableForThisStore(sizeQty.toInt() > 0)
                        }
                    }
                }
            }
            myStore?.setProductSizeList(tempAllSize)
        }
    }


    /**
     * A position of -1 is ignored. Otherwise the tapped size is selected in the adapter and passed
     * on through pickUpInventoryListener, which updates the variant and reloads the card. It then
     * selects and opens the favorite store, and the page-type checks there decide which of those
     * two calls has an effect.
     */
    var productSizeClickListener: ProductSizeClickListener = object : ProductSizeClickListener {
        override fun selectSize(position: Int) {
            if (position == -1) return
            basePickUpSizeAdapter?.setSelected(position)
            //Call parent to reload my store
            pickUpInventoryListener.actionSelectProductSize(basePickUpSizeAdapter?.getSelectedSize())
            pickUpInventoryListener.actionSelectStoreForPickUp(myStore)
            pickUpInventoryListener.actionOpenStoreDetail(myStore)
        }

        override fun selectBundleSizeOption(
            tag: String?,
            optionId: String?,
            value: String?,
            textColor: Int,
            backgroundColor: Int
        ) {
        }
    }

    /**
     * Shared by the store adapter, the favorite-store card and the size row. Each action checks
     * the page type, so the same tap means opening detail in product mode and choosing a store in
     * the other modes.
     */
    var pickUpInventoryListener: PickUpInventoryListener = object : PickUpInventoryListener {
        override fun actionOpenStoreDetail(item: StoreLocatorItems?) {
            if (pagePickUpType == PagePickUpType.TYPE_PRODUCT_PICKUP && item != null) {
                // A store without an id becomes selected store 0. The adapter and the card are
                // both refreshed so that the highlight moves.
                selectedStoreId = item.getStoreLocatorId()?.toInt() ?: 0
                adapter!!.updateSelectedStoreId(selectedStoreId)
                reloadMyStore() // need reload my store when selected store change
            }
        }


        // Logs the store name through the activity's analytics helper, if any. It then posts the
        // source, the store and the current quantities on the action_select_store_for_pickup bus
        // tag and closes the dialog.
        override fun actionSelectStoreForPickUp(item: StoreLocatorItems?) {
            if ((pagePickUpType == PagePickUpType.TYPE_SHIPPING_PICKUP || pagePickUpType == PagePickUpType.TYPE_STORE_LIST) && item != null) {
                val analytic = (activity as BaseActivity?)?.getAnalyticsHelper()
                analytic?.eventSelectStoreForPickup(item.getStoreName())
                RxBus.get()
                    .post("action_select_store_for_pickup", EventSelectStoreForPickUp(source, item, savedQTYJson))

                this@BaseExtendedShowPickUpInventoryDialogFragment.dismiss()
            }
        }

        // Posts the store with the selected size variant, which may be null, on the
        // action_select_store_for_buy_now bus tag and closes the dialog.
        override fun actionPickUpPayNow(item: StoreLocatorItems?) {
            if (pagePickUpType == PagePickUpType.TYPE_PRODUCT_PICKUP) {
                RxBus.get().post(
                    "action_select_store_for_buy_now",
                    EventSelectStoreForAddToCart(item, selectedSizeVariant)
                )
                this@BaseExtendedShowPickUpInventoryDialogFragment.dismiss()
            }
        }

        override fun actionSelectProductSize(item: ProductSize?) {
            if (item != null) {
                // The clone becomes the variant later sent with pay now. The adapter gets the item
                // itself to update its rows, and then the card is redrawn.
                selectedSizeVariant = item.clone()
                adapter?.updateSelectedProductSize(item)
                // need reload my store when selected size change
                reloadMyStore()
            }
        }
    }

    /**
     * The presenter interfaces need these callbacks, but this dialog leaves them empty.
     */
    override fun completeLoadStoreList() {
    }

    override fun showStoreLocatorList(array: ArrayList<StoreLocatorItems>?) {
    }

    override fun showMyFavoriteStore(
        item: StoreLocatorItems?,
        storeLocatorItems: List<StoreLocatorItems>?
    ) {
    }

    /**
     * Each result first clears myStore. Store-list mode hands all stores straight to the adapter
     * and returns, with no favorite card, size chart or empty-state label. Product mode takes the
     * favorite and all other stores. Shipping mode keeps the favorite, and only those other
     * stores, whose store code matches a shipping method code, ignoring case. A store is added
     * once for each method it matches.
     */
    override fun showPickUpStoreInventoryResult(locator: StoreLocator?) {
        val storeList = ArrayList<StoreLocatorItems>()
        myStore = null

        if (pagePickUpType == PagePickUpType.TYPE_STORE_LIST) {
            if (locator != null && locator.getStoreLocators() != null) {
                storeList.addAll(locator.getStoreLocators()!!)
            }
            adapter!!.updateStores(availableSizes, storeList, savedQTYJson, selectedOptionId)
            return
        } else if (pagePickUpType == PagePickUpType.TYPE_PRODUCT_PICKUP) {
            //get my favorite store
            if (locator!!.getFavoriteStore() != null) {
                myStore = locator.getFavoriteStore()
            }
            //get other store
            if (locator.getStoreLocators() != null) {
                storeList.addAll(locator.getStoreLocators()!!)
            }
        } else if (pagePickUpType == PagePickUpType.TYPE_SHIPPING_PICKUP) {
            //get my favorite store
            if (locator!!.getFavoriteStore() != null) {
                for (item in shippingMethodItems!!) {
                    if (locator.getFavoriteStore()!!.getStoreCode().equals(item.getMethodCode(), ignoreCase = true)) {
                        myStore = locator.getFavoriteStore()
                    }
                }
            }

            //get other store
            if (shippingMethodItems != null && !shippingMethodItems!!.isEmpty()) {
                if (locator.getStoreLocators() != null && !locator.getStoreLocators()!!.isEmpty()) {
                    for (store in locator.getStoreLocators()!!) {
                        for (item in shippingMethodItems!!) {
                            if (store.getStoreCode().equals(item.getMethodCode(), ignoreCase = true)) {
                                storeList.add(store)
                            }
                        }
                    }
                }
            }
        }

        //For TYPE_SHIPPING_PICKUP keep savedQTYJson instead of the api result
        if (this.pagePickUpType != PagePickUpType.TYPE_SHIPPING_PICKUP) {
            // Product pickup replaces the quantities with those from the result, or with null when
            // there are none.
            savedQTYJson =
                if (locator!!.getQtyjsonDTOS() != null) locator.getQtyjsonDTOS() else null
        }

        // The order matters. The size chart fills myStore's size list before reloadMyStore reads
        // it, and the adapter then gets the same quantities and the filtered stores.
        createSizeChartForStore()

        reloadMyStore()
        //Reload other stores
        adapter!!.updateStores(availableSizes, storeList, savedQTYJson, selectedOptionId)
        // The empty-state label reflects only the other stores, not whether a favorite store was
        // found.
        if (!storeList.isEmpty()) {
            binding.listEmpty.visibility = View.GONE
        } else {
            binding.listEmpty.visibility = View.VISIBLE
        }
    }

    override fun confirmClearRewardPoints(value: kotlin.Boolean?) {
    }

    override fun confirmClearStoreCredit(value: kotlin.Boolean?) {
    }

    override fun showRecoveryCartTotal(cartTotal: CartTotal?) {
    }

    override fun confirChangeMyStore() {
    }

    override fun actionEstimateDelivery() {
    }

    override fun showChangeMyStoreResult(locator: StoreLocator?) {
    }

    override fun showMap(array: ArrayList<StoreLocatorItems>?, locator: StoreLocator?) {
    }

    override fun showDetailStore(locatorItems: StoreLocatorItems?, locator: StoreLocator?) {
    }

    override fun showCartTotal(cartTotal: CartTotal?) {
    }

    override fun showShippingMethods(list: List<ShippingMethodItem>?) {
    }

    override fun showCreatedOrder(model: FinalConfirmationModel?) {
    }

    override fun showProductAddingState(productAddState: ProductAddState?) {
    }

    /**
     * This is the second step of the shipping-pickup first load. A non-null status list is copied
     * into savedQTYJson and given to the adapter. Inventory is then loaded whether or not a list
     * arrived.
     */
    override fun showPickUpProductsStatus(list: List<MagentoQtyjsonDTO>?) {
        if (list != null) {
            savedQTYJson = ArrayList(list)
            adapter!!.updateSavedQTYJson(savedQTYJson)
        }
        storeLocatorPresenter!!.loadPickUpStoreInventory(
            storeCount,
            false,
            "0",
            "0",
            paramPickUpInventories
        )
    }

    override fun showSuccesfullAddToMineCart(item: ProductItem?) {
    }

    override fun confirmCreateGuestCart(value: String?) {
    }

    override fun showConfirmUpdateCartProduct(productItem: ProductItem?) {
    }

    override fun showConfirmResetCart() {
    }

    override fun showConfirmApplyRewardsPoint(isSelected: kotlin.Boolean?) {
    }

    override fun showConfirmApplyStoreCredit(isSelected: kotlin.Boolean?) {
    }

    override fun showCreditCardList(mCreditCardList: List<SubscriptionCardsDTO>?) {
    }

    override fun showPaymentNonce(paymentNonceDTO: PaymentNonceDTO?) {
    }

    override fun showSavedBillingAddress() {
    }

    override fun showGiftCardCodeResult(result: kotlin.Boolean) {
    }

    override fun showCouponsCodeResult(result: kotlin.Boolean) {
    }

    override fun showCouponstCodeDeleteResult(result: kotlin.Boolean) {
    }

    override fun startRefreshPage() {
    }

    /**
     * The progress bar is driven only by the presenters' loading callbacks.
     */
    override fun showLoading() {
        binding.progressBar.visibility = View.VISIBLE
    }

    override fun hideLoading() {
        binding.progressBar.visibility = View.GONE
    }

    override fun showNeedToUpgradeDialog(message: String?) {
    }

    override fun showError(message: String?) {
        // The message is shown as a long snackbar on the dialog's main view.
        Snackbar.make(binding.mainView, message!!, Snackbar.LENGTH_LONG).show()
    }

    /**
     * A source-only marker for the page-type ints. The code compares the three constants with ==,
     * so any other value matches none of the mode branches.
     */
    @Retention(AnnotationRetention.SOURCE)
    annotation class PagePickUpType {
        companion object {
            const val TYPE_PRODUCT_PICKUP: Int = 1
            const val TYPE_SHIPPING_PICKUP: Int = 2
            const val TYPE_STORE_LIST: Int = 3
        }
    }

    // Pad the view by the window insets
    private fun applyWindowInsets(v: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        // The insets chosen by this type mask become the view's padding. They are returned
        // unconsumed, so child views still receive them.
        val inset: Insets = windowInsets.getInsets(519)
        v.setPadding(inset.left, inset.top, inset.right, inset.bottom)
        return windowInsets
    }


}
