/*
 * Shows a catalog list in a RecyclerView with three row kinds picked by view type: a product card
 * that may carry a swatch image pager with tabs, a category banner image, and a Compose CMS
 * section. onCreateViewHolder builds the holder for the type, and onBindViewHolder fetches the
 * item at the position from magentoProducts, setting the wish-list flag before a product card is
 * bound. selectedSwatchItems is shared by every product holder and keeps, per product uuid, the
 * swatch last chosen, so a rebound row can move its pager back to that swatch. onViewRecycled
 * detaches the holder's tab mediator and listener and flags the saved entry so the tab selection
 * that follows a rebind does not overwrite it. All product and banner images go through one Glide
 * builder that is cloned per load, also for preloading.
 */
package com.seldetra.core.android.base_ui.adapter.catalog

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.RelativeSizeSpan
import android.text.style.StrikethroughSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout

import androidx.compose.ui.platform.ComposeView
import androidx.recyclerview.widget.RecyclerView

import com.bumptech.glide.Glide
import com.bumptech.glide.Priority
import com.bumptech.glide.RequestBuilder
import com.google.android.material.tabs.TabLayout
import com.google.android.material.tabs.TabLayoutMediator
import com.seldetra.core.android.R
import com.seldetra.core.android.base_ui.adapter.BaseProductsMainListAdapter
import com.seldetra.core.android.base_ui.customView.ProductLabelView
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener
import com.seldetra.core.android.base_ui.listener.ProductClickListener
import com.seldetra.core.android.base_ui.model.ProductItem
import com.seldetra.core.android.base_ui.model.product.SwatchItem
import com.seldetra.core.android.cart.SectionCMSPageViewHolder
import com.seldetra.core.android.cms.CMSPageInterface
import com.seldetra.core.android.common.getMatchingLabels
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.common.network.model.main.RCProductLabels
import com.seldetra.core.android.databinding.RowProductItemBannerBinding
import com.seldetra.core.android.databinding.RowProductItemSwatchBinding
import com.seldetra.core.android.utils.BaseViewHolder

import com.bumptech.glide.load.engine.DiskCacheStrategy

/**
 * Some constructor arguments are not kept as fields and are handed to base-class properties in
 * init; a null productLabelConfig is treated as an empty label list when badges are built.
 */
class ProductsMainListAdapter (
    private val uiConfig: UIConfig,
    magentoProducts: MutableList<ProductItem>?,
    private val productClickListenerParam: ProductClickListener,
    isFromSearch: Boolean?,
    private val cmsPageInterface: CMSPageInterface,
    context: Context,
    private val clickableHtmlTextViewListener: ClickableHtmlTextViewListener,
    private val productLabelConfig: List<RCProductLabels>?
) : BaseProductsMainListAdapter() {

    /**
     * Swatch selections that outlive row views, keyed by product uuid; each tab write removes the
     * entry found for that uuid before adding the new one, and recycling only flags entries, never
     * removes them.
     */
    private val selectedSwatchItems = mutableListOf<SwatchPosition>()

    /**
     * Runs before the requestBuilder initializer and before any bind, so onBindViewHolder and the
     * holders can read magentoProducts, isFromSearch and productClickListener from the base class.
     */
    init {
        this.isFromSearch = isFromSearch
        this.magentoProducts = magentoProducts
        productClickListener = productClickListenerParam
    }

    /**
     * Template request shared by every image load: full disk caching, high priority and the
     * configured placeholder; callers clone it so that a per-load url or dontAnimate is not
     * written into the shared builder.
     */
    private val requestBuilder: RequestBuilder<*> = run {
        Glide.with(context)
            .asDrawable()
            .diskCacheStrategy(DiskCacheStrategy.ALL)
            .priority(Priority.HIGH)
            .placeholder(uiConfig.placeHolder)
    }

    // View types: 10 = product with swatches, 11 = category banner, 12 = top CMS content
    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // View types other than 10, 11 and 12 bind nothing here.
        when (getItemViewType(position)) {
            10 -> {
                // The item is null when the list is missing or the slot holds null; the product
                // holder then receives null and skips all item-dependent setup.
                val currentProduct = if (this.magentoProducts != null && this.magentoProducts!![position] != null) {
                    val item = this.magentoProducts!![position]
                    // The flag is recomputed on every bind, so a stale value from an earlier bind
                    // is always replaced; for sku "A" and wish-list skus [A, B] the filter leaves
                    // [A], not empty, so the flag is true.
                    wishListShorts?.let {
                        item.inWishList = it.filter { wishListShort -> wishListShort.sku == item.sku }
                            .isEmpty()
                            .not()
                    } ?: kotlin.run {
                        // With no wish-list data at all, every product is shown as not in the wish
                        // list.
                        item.inWishList = false
                    }
                    item
                } else null
                (holder as ViewHolderProductItemSwatch).bind(currentProduct)
            }
            11 -> {
                val currentProduct = if (this.magentoProducts != null && this.magentoProducts!![position] != null) {
                    this.magentoProducts!![position]
                } else null
                // A null item still reaches the banner binder, which then shows the placeholder.
                onBindViewHolderProductBanner(holder as ViewHolderProductBanner, currentProduct)
            }
            12 -> {
                val currentProduct = if (this.magentoProducts != null && this.magentoProducts!![position] != null) {
                    this.magentoProducts!![position]
                } else null
                // A null item leaves the CMS holder unbound, while a null cmsTopItem binds an
                // empty list.
                currentProduct?.let {
                    (holder as SectionCMSPageViewHolder).bind(it.cmsTopItem ?: listOf())
                }
            }
        }
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): RecyclerView.ViewHolder {
        // Type 11 and any unknown type fall through to the banner holder.
        return when (viewType) {
            10 -> {
                val binding = RowProductItemSwatchBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                // Passes the base-class productClickListener, which init set to
                // productClickListenerParam, so holder and adapter clicks reach the same listener.
                ViewHolderProductItemSwatch(binding, productClickListener)
            }
            12 -> {
                val composeView = ComposeView(parent.context)
                // The CMS holder hosts Compose content inside a plain ComposeView created per
                // holder.
                SectionCMSPageViewHolder(
                    composeView,
                    clickableHtmlTextViewListener,
                    cmsPageInterface!!
                )
            }
            else -> {
                val binding = RowProductItemBannerBinding.inflate(
                    LayoutInflater.from(parent.context),
                    parent,
                    false
                )
                ViewHolderProductBanner(binding)
            }
        }
    }

    /**
     * Undoes what a swatch bind attached, so a reused holder does not keep links to the previous
     * product.
     */
    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        super.onViewRecycled(holder)
        when (holder) {
            is ViewHolderProductItemSwatch -> {
                // The mediator ties the old pager to the tab strip; a new one is created and
                // attached on the next bind.
                holder.tabLayoutMediator?.detach()
                // The listener captured the previous item and its swatch list; left in place, tab
                // events after rebinding would write selections for the wrong product.
                holder.onTabLayoutListener?.let { holder.binding.indicator.removeOnTabSelectedListener(it) }
                // Unless the saved swatch was tab 0, marking isInit makes the next onTabSelected
                // for position 0 clear the flag instead of recording tab 0; e.g. a product saved
                // at swatch 2 keeps swatch 2, and the restore step later moves the pager there.
                selectedSwatchItems.find { it.productUID == holder.productItemUID }?.let {
                    if (!it.isFirst) it.isInit = true
                }
            }
        }
    }

    /**
     * Feeds the list preloader; the item must be a ProductItem or the cast throws.
     */
    override fun getPreloadRequestBuilder(item: Any): RequestBuilder<*> {
        val productItem = item as ProductItem
        val url = productItem.imageMedium?.let {
            if (!it.contains("http")) "https:${productItem.imageMedium}" else it
        }

        return requestBuilder.clone().load(url)
    }

    inner class ViewHolderProductItemSwatch(
        var binding: RowProductItemSwatchBinding,
        private val listener: ProductClickListener
    ) : BaseViewHolder<ProductItem?>(binding.root) {

        /**
         * The mediator and listener are stored so onViewRecycled can detach and remove them.
         */
        var swatchesAdapter: SwatchesProductImageAdapter? = null
        var tabLayoutMediator: TabLayoutMediator? = null
        var onTabLayoutListener: TabLayout.OnTabSelectedListener? = null
        /**
         * Lets onViewRecycled find this product's entry in selectedSwatchItems without the item
         * itself.
         */
        var productItemUID: String? = null

        override fun bind(item: ProductItem?) {
            productItemUID = item?.uuid

            // Without swatches the row opens by position; with swatches it opens the sku of the
            // saved swatch if that uid is still in the list, and otherwise falls back to the
            // position.
            binding.rowNewReleaseMain.setOnClickListener {
                val swatchItems = item?.swatchItems ?: listOf()
                if (swatchItems.isNullOrEmpty()) {
                    listener.openProduct(bindingAdapterPosition)
                } else {
                    selectedSwatchItems.find { it.productUID == item?.uuid }?.let { swatchPosition ->
                        val selectSwatchItem = swatchItems.find { it.uid == swatchPosition.swatchUID }
                        if (selectSwatchItem != null)
                            // The adapter's listener, the same instance given to this holder in
                            // onCreateViewHolder.
                            productClickListener.openProductBySku(selectSwatchItem.sku)
                        else
                            listener.openProduct(bindingAdapterPosition)
                    } ?: listener.openProduct(bindingAdapterPosition)
                }
            }

            binding.btnAddToWishItem.setOnClickListener {
                // bindingAdapterPosition is read at click time, so the position matches the row
                // even after items move.
                listener.addProductToWishList(bindingAdapterPosition)
            }

            // Holders are reused, so badges from the previous product must be cleared before new
            // ones are added.
            binding.llBadge.removeAllViews()
            if (item != null) {
                val layoutParams = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT
                ).apply {
                    // One LayoutParams object with a top margin is given to every badge view of
                    // this row.
                    topMargin = binding.root.context.resources.getDimensionPixelSize(R.dimen.margin_product_label_top)
                }

                getMatchingLabels(item.labels, productLabelConfig ?: emptyList()).forEachIndexed { _, rcProductLabels ->
                    binding.llBadge.addView(
                        ProductLabelView(this@ViewHolderProductItemSwatch.binding.root.context).apply {
                            setData(rcProductLabels)
                            setLayoutParams(layoutParams)
                        }
                    )
                }

                binding.rowProductName.text = item.name
                // A null brand clears the text so a reused row does not keep the previous
                // product's brand.
                item.brand?.let { binding.rowBrand.text = item.brand } ?: run { binding.rowBrand.text = "" }

                // Swatch products get their prices later from onTabSelected, using the chosen
                // swatch's prices.
                if (item.swatchItems.isNullOrEmpty()) {
                    setupPrices(item.priceText,
                        item.minPriceText,
                        item.price,
                        item.minPrice,
                        item.isShowMapPrice
                    )
                }
                // Both the icon and its tint follow isInWishList: red icon and red tint when in
                // the list, white icon with black tint otherwise.
                val drawable = if (item.isInWishList) {
                    R.color.red
                } else {
                    R.color.black
                }
                val drawableWishList = if(item.isInWishList) {
                    uiConfig.wishListIconRed
                } else {
                    uiConfig.wishListIconWhite
                }
                binding.run {
                    btnAddToWishItem.setImageResource(drawableWishList)
                    btnAddToWishItem.imageTintList =
                        ColorStateList.valueOf(root.context.getColor(drawable))
                }

                // Search results hide the wish-list button.
                if (isFromSearch) {
                    binding.btnAddToWishItem.visibility = View.GONE
                } else {
                    binding.btnAddToWishItem.visibility = View.VISIBLE
                }

                // Checked after the search rule, so a disabled wish list hides the button even
                // outside search.
                if (!uiConfig.isWishListEnabled) {
                    binding.btnAddToWishItem.visibility = View.GONE
                }

                // Visible only when the feature is enabled in config and the product flag is
                // exactly true.
                binding.loopedInImage.apply {
                    visibility = if (uiConfig.loopedInEnabled && item.isLoopedIn != null
                        && item.isLoopedIn == true) {
                        View.VISIBLE
                    } else {
                        View.GONE
                    }
                }

                val swatchItems = item.swatchItems ?: listOf()
                // Swatch products show a pager of swatch images with tabs; price views stay hidden
                // until a tab selection calls setupPrices.
                if (swatchItems.isNotEmpty()) {
                    binding.rowNewReleasePrice.visibility = View.GONE
                    binding.rowNewSpecialPrice.visibility = View.GONE

                    val swatchItems = item.swatchItems ?: listOf()
                    // Taps on a pager image open the product by that swatch's sku.
                    val onSwatchProductClickListener = object: SwatchProductClickListener {
                        override fun openProductBySku(swatchItem: SwatchItem) {
                            this@ProductsMainListAdapter.productClickListener.openProductBySku(swatchItem.sku)
                        }
                    }
                    binding.rowProductPager.visibility = View.VISIBLE
                    // INVISIBLE rather than GONE keeps the single image's space in the layout
                    // while the pager is shown.
                    binding.rowProductImage.visibility = View.INVISIBLE
                    binding.indicator.visibility = View.VISIBLE

                    // A new pager adapter is built on every bind, so no swatch state carries over
                    // through the adapter itself.
                    swatchesAdapter = SwatchesProductImageAdapter(uiConfig, onSwatchProductClickListener)
                    binding.rowProductPager.clipToPadding = false

                    // The listener closes over this bind's item and swatch list; onViewRecycled
                    // removes it before the holder is rebound.
                    onTabLayoutListener = object : TabLayout.OnTabSelectedListener {
                        override fun onTabReselected(tab: TabLayout.Tab?) {
                            val imageCheck = tab?.customView?.findViewById<ImageView>(R.id.iv_icon)
                            // A null tab or position ends the callback without changes.
                            val position = tab?.position?.let { it } ?: return

                            val currentSwatchItem = swatchItems[position]

                            val currentSwatchPosition = selectedSwatchItems.find { it.productUID == item.uuid }
                            // Reselecting records the swatch as a non-first choice and sets the
                            // product's selectedSwatchSku.
                            item.selectedSwatchSku = currentSwatchItem.sku
                            imageCheck?.setBackgroundResource(R.drawable.box_selected_black)
                            currentSwatchPosition?.let { selectedSwatchItems.remove(it) }
                            selectedSwatchItems.add(SwatchPosition(item.uuid ?: "", currentSwatchItem.uid, false))
                        }

                        override fun onTabSelected(tab: TabLayout.Tab?) {
                            val imageCheck = tab?.customView?.findViewById<ImageView>(R.id.iv_icon)
                            val position = tab?.position?.let { it } ?: return

                            val currentSwatchItem = swatchItems[position]

                            val currentSwatchPosition =
                                selectedSwatchItems.find { it.productUID == item.uuid }
                            // Tab 0 is recorded only when an entry already exists and no recycle
                            // flag is pending; with no entry nothing is saved, so a row click then
                            // opens by position. A pending isInit is just cleared, keeping the
                            // saved swatch.
                            if (position == 0) {
                                currentSwatchPosition?.let {
                                    if (!it.isInit) {
                                        item.selectedSwatchSku = currentSwatchItem.sku
                                        imageCheck?.setBackgroundResource(R.drawable.box_selected_black)
                                        selectedSwatchItems.remove(it)
                                        selectedSwatchItems.add(
                                            SwatchPosition(
                                                item.uuid ?: "",
                                                currentSwatchItem.uid,
                                                isFirst = true
                                            )
                                        )
                                    } else it.isInit = false
                                }
                            } else {
                                // Any other tab always replaces the saved entry with this swatch,
                                // isFirst false.
                                item.selectedSwatchSku = currentSwatchItem.sku
                                imageCheck?.setBackgroundResource(R.drawable.box_selected_black)
                                currentSwatchPosition?.let { selectedSwatchItems.remove(it) }
                                selectedSwatchItems.add(
                                    SwatchPosition(
                                        item.uuid ?: "",
                                        currentSwatchItem.uid,
                                        false,
                                        false
                                    )
                                )
                            }
                            // Prices follow the selected swatch, and this runs for every selected
                            // tab including tab 0.
                            setupPrices(
                                currentSwatchItem.priceText,
                                currentSwatchItem.minPriceText,
                                currentSwatchItem.price,
                                currentSwatchItem.minPrice,
                                currentSwatchItem.isShowMapPrice
                            )
                        }

                        override fun onTabUnselected(tab: TabLayout.Tab?) {
                            val imageCheck = tab?.customView?.findViewById<ImageView>(R.id.iv_icon)
                            // Clears the selected-box background from the tab that lost selection.
                            imageCheck?.setBackgroundResource(R.drawable.box_not_selected_transparent)
                        }
                    }

                    onTabLayoutListener?.let {
                        binding.indicator.addOnTabSelectedListener(it)
                    }

                    // The pager adapter must be set before the mediator is attached, as
                    // TabLayoutMediator requires one.
                    binding.rowProductPager.adapter = swatchesAdapter

                    // Only four swatches are shown; e.g. 7 swatches give "+3", and tapping that
                    // label opens the parent product's sku.
                    if (swatchItems.size - 4 > 0) {
                        binding.indicatorText.visibility = View.VISIBLE
                        binding.indicatorText.text = "+${swatchItems.size - 4}"

                        binding.indicatorText.setOnClickListener {
                            this@ProductsMainListAdapter.productClickListener.openProductBySku(item.sku)
                        }
                    } else binding.indicatorText.visibility = View.GONE

                    // Each tab gets a row_swatch_indicator view whose icon loads that swatch's
                    // image with a white placeholder.
                    tabLayoutMediator = TabLayoutMediator(
                        binding.indicator,
                        binding.rowProductPager
                    ) { tab, position ->
                        tab.customView = LayoutInflater.from(tab.view.context).inflate(
                            R.layout.row_swatch_indicator,
                            tab.view,
                            false
                        )
                        val imageView =
                            tab.customView?.findViewById<ImageView>(R.id.iv_icon)
                        Glide.with(binding.root.context)
                            .load(swatchItems[position].swatch)
                            .fitCenter()
                            .placeholder(R.color.white)
                            .into(imageView!!)
                    }
                    tabLayoutMediator?.attach()

                    // Only the first four swatches go to the pager, matching the "+N" count above.
                    swatchesAdapter?.items = swatchItems.take(4)

                    // Restore the swatch previously selected for this product
                    val currentSwatchPosition = selectedSwatchItems.find { it.productUID == item.uuid }
                    currentSwatchPosition?.let { position ->
                        val savedPositionSwatch = swatchItems.indexOfFirst { it.uid ==  position.swatchUID}
                        if (savedPositionSwatch != -1) {
                            // Jumps without animation; if the pager is not yet in a window, it
                            // waits for attachment and the listener removes itself so the jump
                            // happens only once.
                            if (binding.rowProductPager.isAttachedToWindow) {
                                binding.rowProductPager.setCurrentItem(savedPositionSwatch, false)
                            } else {
                                binding.rowProductPager.addOnAttachStateChangeListener(object: View.OnAttachStateChangeListener {
                                    override fun onViewAttachedToWindow(v: View) {
                                        v.removeOnAttachStateChangeListener(this)
                                        binding.rowProductPager.setCurrentItem(savedPositionSwatch, false)
                                    }

                                    override fun onViewDetachedFromWindow(v: View) {}
                                })
                            }
                        }
                    }
                } else {
                    // Products without swatches show one image and hide the pager, tabs and "+N"
                    // label.
                    binding.rowProductPager.visibility = View.INVISIBLE
                    binding.rowProductImage.visibility = View.VISIBLE
                    binding.indicator.visibility = View.INVISIBLE
                    binding.indicatorText.visibility = View.GONE
                    // A null or empty url shows the placeholder so the previous product's image
                    // does not stay in a reused row.
                    if (item.imageMedium != null && item.imageMedium != "") {
                        val url = item.imageMedium?.let {
                            if (!it.contains("http")) "https:${item.imageMedium}" else it
                        }
                        requestBuilder
                            .clone()
                            .load(url)
                            .dontAnimate()
                            .into(binding.rowProductImage)
                    } else {
                        binding.rowProductImage.setImageResource(uiConfig.placeHolder)
                    }
                }
            }
        }

        /**
         * In MAP mode both price views are hidden and a fixed text is shown; otherwise the main
         * view shows "$" plus priceText, and a valid, differing minimum price swaps in a
         * struck-through original price. The price argument is not read.
         */
        fun setupPrices(
            priceText: String?,
            minPriceText: String?,
            price: Double?,
            minPrice: Double?,
            isMapPrice: Boolean
        ) {
            if (isMapPrice) {
                binding.rowNewReleasePrice.visibility = View.GONE
                binding.rowNewSpecialPrice.visibility = View.GONE

                binding.rowMapText.visibility = View.VISIBLE
                binding.rowMapText.text = "SEE CART FOR PRICE"
            } else {
                binding.rowNewReleasePrice.visibility = View.VISIBLE
                binding.rowNewSpecialPrice.visibility = View.VISIBLE

                binding.rowMapText.visibility = View.GONE

                priceText?.let {
                    // "$$priceText" yields a literal dollar sign followed by the text, e.g.
                    // "49.99" becomes "$49.99".
                    val priceFormat = "$$priceText"
                    binding.rowNewReleasePrice.text = priceFormat
                } ?: run {
                    binding.rowNewReleasePrice.text = ""
                }

                // Shows the sale layout only for a non-null minPrice whose text is not "0.00" and
                // differs from priceText; e.g. priceText "50.00", minPriceText "40.00" gives a
                // struck "$50.00" and a main price of "$40.00".
                if (minPrice != null && !minPriceText.equals("0.00", true) &&
                    !minPriceText.equals(priceText, true)
                ) {
                    binding.rowNewSpecialPrice.visibility = View.VISIBLE

                    val priceFormat = "$$priceText"
                    val minPriceFormat = "$$minPriceText"

                    // Strikethrough, 90% size and gray are all spanned over the whole original
                    // price string.
                    val spannablePriceFormat = SpannableString(priceFormat)
                    spannablePriceFormat.setSpan(
                        StrikethroughSpan(),
                        0,
                        priceFormat.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannablePriceFormat.setSpan(
                        RelativeSizeSpan(0.9f),
                        0,
                        priceFormat.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )
                    spannablePriceFormat.setSpan(
                        ForegroundColorSpan(Color.GRAY),
                        0,
                        priceFormat.length,
                        Spannable.SPAN_EXCLUSIVE_EXCLUSIVE
                    )

                    binding.rowNewSpecialPrice.text = spannablePriceFormat
                    // The main price view shows the minimum price, taking the place of the
                    // priceText set above.
                    binding.rowNewReleasePrice.text = minPriceFormat
                } else {
                    // Without a distinct minimum price, the special view is emptied and removed
                    // from the layout.
                    binding.rowNewSpecialPrice.text = ""
                    binding.rowNewSpecialPrice.visibility = View.GONE
                }
            }
        }
    }

    /**
     * Holds only the banner binding; all banner setup happens in onBindViewHolderProductBanner.
     */
    inner class ViewHolderProductBanner constructor(var binding: RowProductItemBannerBinding) :
        RecyclerView.ViewHolder(
            binding.root
        )

    private fun onBindViewHolderProductBanner(
        banner: ViewHolderProductBanner,
        product: ProductItem?
    ) {
        /**
         * Only the first entry of the category banner's blueFoot list is shown; a missing or empty
         * list shows the placeholder.
         */
        if (product?.categoryBanner?.cmsBlock?.blueFoot != null
            && product.categoryBanner?.cmsBlock!!.blueFoot!!.isNotEmpty()
        ) {
            val item = product.categoryBanner?.cmsBlock!!.blueFoot!!.first()
            // A non-empty mobileImage is preferred; otherwise image is used, with null turned into
            // an empty string.
            val url = (item.image ?: "").let {
                if (item.mobileImage.isNullOrEmpty().not()) item.mobileImage else it
            }

            requestBuilder
                .clone()
                .load(url)
                .dontAnimate()
                .into(banner.binding.rowProductImage)

            // Row taps pass the entry's linkUrl to cmsPageInterface; an entry without a link does
            // nothing.
            banner.binding.rowMain.setOnClickListener {
                item.linkUrl?.let { linkUrl -> cmsPageInterface?.openUrlParsing(linkUrl) }
            }
        } else {
            banner.binding.rowProductImage.setImageResource(uiConfig.placeHolder)
        }
    }
}
