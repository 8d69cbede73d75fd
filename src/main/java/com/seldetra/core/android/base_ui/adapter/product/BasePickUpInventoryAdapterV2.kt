/*
 * Shows pickup stores in a RecyclerView, with each store's stock for the selected product size.
 * Callers push state through updateStores, updateSavedQTYJson, updateSelectedProductSize and
 * updateSelectedStoreId. Each of these stores values in adapter fields and calls
 * notifyDataSetChanged, so every row rebinds from that shared state. updateStores also runs
 * createSizeChartForStore, which gives each store its own copy of the sizes, marked with that
 * store's quantity. The inner view holder reads the selected store id, selectedSizeQTy,
 * savedQtyJson and pageType to pick backgrounds, labels and buttons, and reports clicks to the
 * PickUpInventoryListener.
 */
package com.seldetra.core.android.base_ui.adapter.product

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.google.android.flexbox.AlignItems
import com.google.android.flexbox.FlexDirection
import com.google.android.flexbox.FlexboxLayoutManager
import com.google.android.flexbox.JustifyContent
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.listener.PickUpInventoryListener
import com.seldetra.core.android.base_ui.listener.ProductSizeClickListener
import com.seldetra.core.android.databinding.BaseRowPickUpViewV2Binding
import com.seldetra.core.android.networks.magento.model.storeLocator.MagentoQtyjsonDTO
import com.seldetra.core.android.product.model.ProductSize
import com.seldetra.core.android.store.model.StoreLocatorItems
import com.seldetra.core.android.utils.BaseViewHolder
import com.seldetra.core.android.utils.UserStore
import java.math.BigDecimal
import java.math.RoundingMode

 /**
  * pageType changes the row layout in bind: 1 shows the size list and the Pay Now button, and 2
  * shows an all-sizes stock status line.
  */
 open class BasePickUpInventoryAdapterV2 (private var pickUpInventoryListener: PickUpInventoryListener, private var pageType: Int) : RecyclerView.Adapter<BasePickUpInventoryAdapterV2.ViewHolderPickUpStoreInfoV2>()
{
    private var stores: List<StoreLocatorItems> = emptyList()
    /**
     * Compared with each store's storeLocatorId in bind to choose the highlighted row; it stays -1
     * until updateSelectedStoreId is called.
     */
    private var selectedStoreLocatorId: Int = -1
    private var productSizes: MutableList<ProductSize>? = null
    var selectedSize: ProductSize? = null
    /**
     * The qty entry whose id matches the selected size; its qty map is keyed by storeCode, and its
     * values are strings parsed with toInt.
     */
    private var selectedSizeQTy: MagentoQtyjsonDTO? = null
    private var savedQtyJson: MutableList<MagentoQtyjsonDTO>? = null
    /**
     * These three texts are read from UserStore once, when the adapter is constructed; later
     * changes there do not reach existing rows.
     */
    private var textInStock: String? = UserStore.getInfoPickupMessageInstock()
    private var textOutStock: String? = UserStore.getInfoPickupMessageOutstock()
    private var buttonInStockText: String? = UserStore.getInforPickupButtonInstock()

     /**
      * The copy detaches the adapter from the caller's list. Re-running updateSelectedProductSize
      * points selectedSizeQTy at an entry of the new list. The per-store productSizeList values
      * are not rebuilt here.
      */
     fun updateSavedQTYJson(list: MutableList<MagentoQtyjsonDTO>?) {
        this.savedQtyJson = list?.toMutableList()
        this.selectedSize?.let { updateSelectedProductSize(it) }
        this.notifyDataSetChanged()
    }

     /**
      * Finds the qty entry with the same id by a linear scan, and the last match wins. For
      * example, sizeId "42" matches the entry with id 42. A sizeId that is not numeric throws
      * NumberFormatException. A null or empty saved list, or no match, leaves selectedSizeQTy
      * null.
      */
     fun updateSelectedProductSize( _selectedSize: ProductSize) {
        this.selectedSize = _selectedSize
        // update selected size qty json
        if (this.savedQtyJson != null) {
            this.savedQtyJson?.let {
                if (it.isNotEmpty()) {
                    this.selectedSizeQTy = null
                    for (size in it) {
                        if (this.selectedSize != null &&  _selectedSize.sizeId != null && size.id == _selectedSize.sizeId!!.toInt()) {
                            this.selectedSizeQTy = size
                        }
                    }
                } else this.selectedSizeQTy = null // clear the selected size
            }

        } else this.selectedSizeQTy = null // clear the selected size
        this.notifyDataSetChanged()
    }

    val pickUpViewId: Int
        get () = R.layout.base_row_pick_up_view_v2

    /**
     * Image resource for the favorite store icon
     */
    open val myStoreIconResId: Int
        get() = R.color.gray

    /**
     * Image resource for the right icon
     */
    open val rightIconResId: Int
        get() = R.color.gray

     /**
      * Rebinding every row is needed because the old and new selected rows both change background
      * and address detail.
      */
     fun updateSelectedStoreId(selectedStoreLocatorId: Int) {
        this.selectedStoreLocatorId = selectedStoreLocatorId
        this.notifyDataSetChanged()
    }

     /**
      * The order matters: the lists are copied first, then selectedSizeQTy and selectedSize are
      * looked up by selectedID, then the size chart is built from the copied fields. If no size
      * matches selectedID, selectedSize keeps its previous value.
      */
     fun updateStores(sizes: MutableList<ProductSize>?,
                             stores: MutableList<StoreLocatorItems>?,
                             qtyJson: MutableList<MagentoQtyjsonDTO>?,
                             selectedID: Int) {
        this.productSizes = sizes?.toMutableList()
        this.stores = stores?.toMutableList() ?: emptyList()
        this.savedQtyJson = qtyJson?.toMutableList()
        // update selected size qty json
        if (qtyJson != null && qtyJson.isNotEmpty()) {
            this.selectedSizeQTy = null
            for (size in qtyJson) {
                if (size.id == selectedID) {
                    this.selectedSizeQTy = size
                }
            }
        } else this.selectedSizeQTy = null // clear the selected size

        // update the selected size
        if (this.productSizes != null) {
            this.productSizes!!.forEach {
                if (it.sizeId != null && it.sizeId!!.toInt() == selectedID) {
                    this.selectedSize = it
                }
            }
        }
        this.createSizeChartForStore()
        this.notifyDataSetChanged()

    }

    /**
     * For each store, clones the sizes marked isAvailable and fills in the quantity for that
     * store. Cloning keeps one store's flags from overwriting another's. If there are no stores,
     * or qty data or sizes are null, nothing is written, and stores keep any earlier
     * productSizeList.
     */
    private fun createSizeChartForStore() {

        // if stores are not empty
        // and qtyJson is not null
        // and productSizes is not null
        // then create size chart for each store
        val qtyJson = this.savedQtyJson
        val productSizes: MutableList<ProductSize>? = this.productSizes

        if (this.stores.isNotEmpty() && qtyJson != null && productSizes != null) {

            for (store in this.stores) {

                val sizes  = productSizes
                            .filter {it.isAvailable}
                            .map { it.clone() }
                            .toMutableList()

                for (size in sizes) {
                    // init qty
                    size.isAvailableForThisStore = false
                    size.qtyInStore = 0
                    for (qty in qtyJson) {
                        if (size.sizeId != null && size.sizeId!!.toInt() == qty.id) {
                            // Example: qty {"S01":"3"} for id 42 gives store S01 qtyInStore 3 and
                            // available true, and a value of "0" gives false. A non-numeric value
                            // makes toInt throw.
                            val availableQty: String? = qty.qty?.get(store.storeCode)

                            if (availableQty != null) {
                                size.qtyInStore = availableQty.toInt()
                                size.isAvailableForThisStore = availableQty.toInt() > 0
                            }
                        }
                    }
                }

                // This writes into the StoreLocatorItems objects themselves, so bind later reads
                // the list from the store.
                store.productSizeList = sizes.toMutableList()

            }


        }
    }

    override fun getItemCount() = stores.size

    override fun onBindViewHolder(holder: ViewHolderPickUpStoreInfoV2, position: Int) {
        // stores is never null: updateStores maps a null input to emptyList.
        val item = this.stores[position]
        holder.bind(item)
    }
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolderPickUpStoreInfoV2 {
        val binding = BaseRowPickUpViewV2Binding.inflate(LayoutInflater.from(parent.context), parent, false)
        return ViewHolderPickUpStoreInfoV2(binding, pickUpInventoryListener)
    }


    /**
     * The class is inner so bind can read the adapter's selection fields and resource overrides
     * directly.
     */
    inner class ViewHolderPickUpStoreInfoV2(private val binding: BaseRowPickUpViewV2Binding,
                                       val pickUpInventoryListener: PickUpInventoryListener)
        : BaseViewHolder<StoreLocatorItems>(binding.root) {
        var gridAutofitLayoutManager: GridLayoutManager? = null
        /**
         * The row's current store is kept here so that click handlers set up in init, or in an
         * earlier bind, report the store the recycled holder now shows.
         */
        var storeLocatorItems: StoreLocatorItems? = null

        var productSizeClickListener: ProductSizeClickListener

        /**
         * Created on the first pageType 1 bind that has sizes, then reused with new data when the
         * holder is rebound.
         */
        var basePickUpSizeAdapter: BasePickUpSizeAdapter? = null

        override fun bind(store: StoreLocatorItems) {
            // Views are reset at the start of every bind because a recycled holder still carries
            // the previous row's visibility.
            binding.methodPickupStatus.visibility = View.GONE
            binding.btnPayNow.text = buttonInStockText
            binding.btnPayNow.visibility = View.GONE // Hide Pay Now
            binding.triangleSelect.visibility = View.GONE // Hide Triangle Select
            this.storeLocatorItems = store
            if (store.storeLocatorId == null || store.storeLocatorId != selectedStoreLocatorId) {
                binding.mainView.setBackgroundResource(R.color.pick_up_item_bg)
                binding.textPickYourStore.setBackgroundResource(R.color.pick_up_item_bg)
                binding.storeName.setBackgroundResource(R.color.pick_up_item_bg)
                binding.storeDistance.setBackgroundResource(R.color.pick_up_item_bg)
                binding.storeAddress.setBackgroundResource(R.color.pick_up_item_bg)
            } else {
                binding.mainView.setBackgroundResource(R.color.pick_up_item_bg_selected)
                binding.textPickYourStore.setBackgroundResource(R.color.pick_up_item_bg_selected)
                binding.storeName.setBackgroundResource(R.color.pick_up_item_bg_selected)
                binding.storeDistance.setBackgroundResource(R.color.pick_up_item_bg_selected)
                binding.storeAddress.setBackgroundResource(R.color.pick_up_item_bg_selected)
            }

            // check size available
            var availableQty = 0
            // A missing store key or null qty map counts as 0. For example, {"S01":"5"} shown for
            // store S01 gives 5, so the store counts as available.
            if (selectedSizeQTy != null) availableQty = selectedSizeQTy?.qty?.get(store.storeCode)?.toInt() ?: 0
            val available = (availableQty > 0)


            binding.storeName.text = store.storeName
            var storeAddressString = "${store.address}, ${store.city}"

            // Only the selected row expands to show state, zip, phone and opening hours.
            if (store.storeLocatorId != null && store.storeLocatorId == selectedStoreLocatorId) {

                val zipCode = store.state + ", " + store.zipcode
                storeAddressString += ",\n$zipCode"
                storeAddressString += "\n${store.phone}"
                storeAddressString += "\n${store.openingHour?.availableHoursText ?: ""}"

            }
            val openingHoursFormatted = storeAddressString

            var distance = ""
            if (store.distanceFromApi > 0) {
                // distanceFromApi is divided by metres per mile. For example, 3218.688 becomes 2.0
                // and shows "Distance: 2.0 Mi". Going through BigDecimal of the string rounds half
                // up to one decimal place. Zero or negative distances show nothing.
                val distanceInMile = store.distanceFromApi / 1609.344
                distance = "Distance: " + BigDecimal(distanceInMile.toString()).setScale(1, RoundingMode.HALF_UP).toPlainString() + " Mi"
            }

            binding.storeDistance.text = distance

            binding.storeAddress.text = openingHoursFormatted
            if (store.isFavorite == true) {
                binding.iconMyStore.setImageResource(myStoreIconResId)
                binding.iconMyStore.visibility = View.VISIBLE
                binding.textPickYourStore.visibility = View.VISIBLE
            } else {
                binding.iconMyStore.visibility = View.GONE
                binding.textPickYourStore.visibility = View.GONE
            }

            if (available) {
                binding.availableLabel.visibility = View.GONE
            } else {
                // Show out of stock
                binding.availableLabel.visibility = View.VISIBLE
                binding.availableLabel.text = textOutStock
            }

            // For pageType 1, the out-of-stock label and the Pay Now button are mutually
            // exclusive, depending on the selected size's stock. Every other pageType hides both
            // the label and the right icon.
            if (pageType == 1) {
                binding.iconRight.visibility = View.GONE
                binding.availableLabel.visibility = View.VISIBLE
                if (available) {
                    binding.availableLabel.visibility = View.GONE
                    binding.btnPayNow.visibility = View.VISIBLE
                } else {
                    binding.availableLabel.visibility = View.VISIBLE
                    binding.btnPayNow.visibility = View.GONE
                }
            } else {
                binding.iconRight.visibility = View.GONE
                binding.availableLabel.visibility = View.GONE

                // The image is set even though iconRight was just hidden, so a subclass override
                // of rightIconResId does not change what is visible.
                binding.iconRight.setImageResource(rightIconResId)
            }

            // Every qty entry, meaning every size, must have a non-zero count at this store. A
            // null or empty list shows the out-of-stock text.
            if (pageType == 2) {
                // check qty all in stock
                var checkAvailable = false
                if (this@BasePickUpInventoryAdapterV2.savedQtyJson != null && this@BasePickUpInventoryAdapterV2.savedQtyJson!!.isNotEmpty()) {
                    checkAvailable = this@BasePickUpInventoryAdapterV2.savedQtyJson?.all {

                        ( (it.qty?.get(store.storeCode)?.toInt() ?: 0) != 0)
                    } ?: false
                }
                binding.methodPickupStatus.visibility = View.VISIBLE
                if (checkAvailable) {
                    binding.methodPickupStatus.visibility = View.VISIBLE
                    binding.methodPickupStatus.text = textInStock
                } else {
                    binding.methodPickupStatus.visibility = View.VISIBLE
                    binding.methodPickupStatus.text = textOutStock
                }
            }

            // bind size
            if (pageType == 1) {
                if (store.productSizeList != null) {
                    if (basePickUpSizeAdapter == null) {
                        basePickUpSizeAdapter =  BasePickUpSizeAdapter(productSizeClickListener)
                        basePickUpSizeAdapter?.mSizes = store.productSizeList ?: mutableListOf()

                        val layoutManager = FlexboxLayoutManager(binding.root.context, FlexDirection.ROW)
                        layoutManager.flexDirection = FlexDirection.ROW
                        layoutManager.justifyContent = JustifyContent.FLEX_START
                        layoutManager.alignItems = AlignItems.FLEX_START

                        binding.rvSizes.layoutManager = layoutManager
                        binding.rvSizes.isNestedScrollingEnabled = false
                        binding.rvSizes.adapter =  basePickUpSizeAdapter
                    } else basePickUpSizeAdapter?.mSizes = store.productSizeList ?: mutableListOf()

                } else basePickUpSizeAdapter?.mSizes = mutableListOf()

                // The adapter-wide selectedSize is applied to each row's size list, so every
                // visible store marks the same size.
                if (this@BasePickUpInventoryAdapterV2.selectedSize != null) {
                    basePickUpSizeAdapter?.setSelected(this@BasePickUpInventoryAdapterV2.selectedSize!!)
                }
                binding.rvSizes.visibility = View.VISIBLE
            } else binding.rvSizes.visibility = View.GONE


            // set listener for pick up list
            binding.mainView.setOnClickListener {
                pickUpInventoryListener.actionSelectStoreForPickUp(this.storeLocatorItems)
                // action open detail
                pickUpInventoryListener.actionOpenStoreDetail(this.storeLocatorItems)
            }
            binding.btnPayNow.setOnClickListener {
                pickUpInventoryListener.actionPickUpPayNow(this.storeLocatorItems)
            }

        }

        /**
         * One size-click listener is built per holder. It reads basePickUpSizeAdapter and
         * storeLocatorItems when the click happens, so it follows whatever the holder is bound to.
         */
        init {
            this.productSizeClickListener = object : ProductSizeClickListener {
                override fun selectSize(position: Int) {
                    // NO_POSITION is skipped because a click can arrive while the size item is
                    // detached or being laid out.
                    if (position != RecyclerView.NO_POSITION) {
                        basePickUpSizeAdapter?.setSelected(position)
                        // After marking the tapped size, the chosen size is sent first, then the
                        // store selection, then the detail request.
                        pickUpInventoryListener.actionSelectProductSize(basePickUpSizeAdapter?.selectedSize)
                        pickUpInventoryListener.actionSelectStoreForPickUp(this@ViewHolderPickUpStoreInfoV2.storeLocatorItems)
                        pickUpInventoryListener.actionOpenStoreDetail(this@ViewHolderPickUpStoreInfoV2.storeLocatorItems)
                    }
                }

                // Bundle size options are ignored by this adapter.
                override fun selectBundleSizeOption(pid: String?, sourceSku: String?, name: String?, price: Int, showFreeShip: Int) {

                }

            }

        }


    }

}
