/*
 * Drives a product page RecyclerView whose rows are sections, each known by an integer type id.
 * updateProductModel takes a ProductItem, stores it in the shared productDetail, and rebuilds the
 * ordered list of ProductModel sections from the item's data and from store flags. It then
 * refreshes the whole list. onCreateViewHolder and onBindViewHolder map each type id to a holder
 * and fill it from productDetail, so the update methods change productDetail first and notify
 * afterwards. Bundle option rows also carry their own BundleSection. The selection queries scan
 * these sections, and the nested option and size lists change them through the static apply
 * helpers.
 */
package com.seldetra.core.android.base_ui.adapter;

import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SnapHelper;

import com.eldarix.android.Affirm;
import com.eldarix.android.AffirmColor;
import com.eldarix.android.AffirmLogoType;
import com.eldarix.android.model.PromoPageType;
import com.google.android.flexbox.AlignItems;
import com.google.android.flexbox.FlexDirection;
import com.google.android.flexbox.FlexboxLayoutManager;
import com.google.android.flexbox.JustifyContent;
import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem;
import com.seldetra.core.android.R;
import com.seldetra.core.android.base_ui.customView.htmlTextView.ClickableHtmlTextViewListener;
import com.seldetra.core.android.base_ui.customView.releaseTimer.ReleaseTimerListener;
import com.seldetra.core.android.base_ui.listener.ProductPageListener;
import com.seldetra.core.android.base_ui.listener.ProductSizeClickListener;
import com.seldetra.core.android.base_ui.model.ProductItem;
import com.seldetra.core.android.base_ui.model.product.BundleAddToCartParam;
import com.seldetra.core.android.base_ui.model.product.BundleProductOption;
import com.seldetra.core.android.base_ui.model.product.BundleSection;
import com.seldetra.core.android.base_ui.model.product.ProductModel;
import com.seldetra.core.android.cart.SectionCMSPageViewHolder;
import com.seldetra.core.android.cms.CMSPageInterface;
import com.seldetra.core.android.common.config.UIConfig;
import com.seldetra.core.android.common.network.model.main.RCProductLabels;
import com.seldetra.core.android.databinding.FragmentProductPageReviewsBinding;
import com.seldetra.core.android.databinding.ProductSectionAffirmPromoBinding;
import com.seldetra.core.android.databinding.ProductSectionAlsoAvailableBinding;
import com.seldetra.core.android.databinding.ProductSectionBundleOptionsBinding;
import com.seldetra.core.android.databinding.ProductSectionCustomerPhotosBinding;
import com.seldetra.core.android.databinding.ProductSectionDetailBinding;
import com.seldetra.core.android.databinding.ProductSectionErrorBinding;
import com.seldetra.core.android.databinding.ProductSectionExpeditedShippingBinding;
import com.seldetra.core.android.databinding.ProductSectionGiftCardDesciptionBinding;
import com.seldetra.core.android.databinding.ProductSectionNewReleaseTimerBinding;
import com.seldetra.core.android.databinding.ProductSectionNoBlockBinding;
import com.seldetra.core.android.databinding.ProductSectionPriceBinding;
import com.seldetra.core.android.databinding.ProductSectionRewardsPointBinding;
import com.seldetra.core.android.databinding.ProductSectionSizeBinding;
import com.seldetra.core.android.databinding.ProductSectionSizeChartBinding;
import com.seldetra.core.android.databinding.ProductSectionTitleBinding;
import com.seldetra.core.android.databinding.SectionProductMoreInformationBinding;
import com.seldetra.core.android.databinding.SectionProductReviewsTurntoBinding;
import com.seldetra.core.android.databinding.SeldetraRowCmsEmptyBinding;
import com.seldetra.core.android.networks.magento.model.wishlist.WishListResponseDTO;
import com.seldetra.core.android.product.adapter.BaseProductAlsoAvailableAdapter;
import com.seldetra.core.android.product.model.GiftCardDescriptionMV;
import com.seldetra.core.android.product.model.ProductItemMV;
import com.seldetra.core.android.product.model.ProductSize;
import com.seldetra.core.android.product.model.ProductViewType;
import com.seldetra.core.android.product.model.RelatedProductMV;
import com.seldetra.core.android.product.ui.SectionAlsoAvailableViewHolder;
import com.seldetra.core.android.product.ui.SectionCustomerReviewPhotosViewHolder;
import com.seldetra.core.android.product.ui.SectionGiftDescriptionViewHolder;
import com.seldetra.core.android.product.ui.SectionImageSliderComposeViewHolder;
import com.seldetra.core.android.product.ui.SectionNewReleaseTimerViewHolder;
import com.seldetra.core.android.product.ui.SectionNoPromoBlockViewHolder;
import com.seldetra.core.android.product.ui.SectionPickupViewHolder;
import com.seldetra.core.android.product.ui.SectionPriceViewHolder;
import com.seldetra.core.android.product.ui.SectionProductDetailViewHolder;
import com.seldetra.core.android.product.ui.SectionProductErrorViewHolder;
import com.seldetra.core.android.product.ui.SectionProductMoreInformationViewHolder;
import com.seldetra.core.android.product.ui.SectionProductReviewsLegacyViewHolder;
import com.seldetra.core.android.product.ui.SectionProductReviewsTurnToViewHolder;
import com.seldetra.core.android.product.ui.SectionProductRewardsPointViewHolder;
import com.seldetra.core.android.product.ui.SectionRelatedProductViewHolder;
import com.seldetra.core.android.product.ui.SectionRelatedProductsBundleViewHolder;
import com.seldetra.core.android.product.ui.SectionSizeForSimpleViewHolder;
import com.seldetra.core.android.product.ui.SectionSizeGroupViewHolder;
import com.seldetra.core.android.product.ui.SectionSizeViewHolder;
import com.seldetra.core.android.product.ui.SectionTitleViewHolder;
import com.seldetra.core.android.product.ui.adapter.BaseProductSizeAdapter;
import com.seldetra.core.android.utils.UserStore;
import com.seldetra.core.android.utils.UtilFunction;
import com.seldetra.core.android.utils.layoutmanager.LinearLayoutManagerWrapContent;
import com.seldetra.core.android.utils.layoutmanager.SeldetraSpacingItemDecoration;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;

/**
 * A raw RecyclerView.Adapter, so holders arrive as plain RecyclerView.ViewHolder. Each bind step
 * casts to the class that onCreateViewHolder built for the same type id.
 */
public class BaseProductPageAdapter extends RecyclerView.Adapter {
    /**
     * Section type ids. getItemViewType returns them as view types, and both switches in
     * onCreateViewHolder and onBindViewHolder use them as keys. Each must stay distinct. An id
     * with no case gets an EmptyViewHolder and no binding. Declaration order has no effect: the
     * order on screen comes only from the sequence of adds in updateProductModel.
     */
    private static final int TYPE_SECTION_NEW_RELEASE_TIMER = 6;
    private static final int TYPE_SECTION_ERROR = 1;
    private static final int TYPE_SECTION_IMAGE_SLIDER = 2;
    private static final int TYPE_SECTION_SIZES = 4;
    private static final int TYPE_SECTION_PRICE = 3;
    private static final int TYPE_SECTION_ALSO_AVAILABlE = 5;
    private static final int TYPE_SECTION_RELATED_PRODUCT = 8;
    private static final int TYPE_SECTION_PICKUP_SHIPPING = 10;
    private static final int TYPE_SECTION_SIZE_CHART = 11;
    private static final int TYPE_SECTION_REVIEWS = 23;
    private static final int TYPE_SECTION_AFFIRM_PROMO = 12;
    private static final int TYPE_SECTION_EXPEDITED_SHIPPING = 13;
    private static final int TYPE_SECTION_PRODUCT_TITLE = 14;
    private static final int TYPE_SECTION_RELATED_BUNDLE = 16;
    private static final int TYPE_SECTION_GIFT_DESCRIPTION = 17;
    private static final int TYPE_SECTION_DETAIL = 21;
    private static final int TYPE_SECTION_MORE_INFORMATION = 22;
    private static final int TYPE_SECTION_CUSTOMER_PHOTOS = 19;
    private static final int TYPE_SECTION_NO_PROMO_BLOCK = 20;
    /**
     * Only ProductModel entries of this type carry a BundleSection. Every selection query and
     * getFirstNonSelectedSection checks this type before calling getBundleSection.
     */
    private static final int TYPE_SECTION_BUNDLE_OPTIONS = 9;
    private static final int TYPE_SECTION_REWARDS_POINTS = 24;
    private static final int TYPE_SECTION_SIZE_GROUP = 18;
    private static final int TYPE_SECTION_REVIEWS_LEGACY = 25;
    private static final int TYPE_SECTION_SIZES_FOR_SIMPLE = 26; //size section for simple products
    /**
     * Both CMS types build the same holder class. Separate ids keep them in separate recycle pools
     * and let the bind step choose the top list or the getCmsSunbitItem list.
     */
    private static final int TYPE_SECTION_CMS_TOP_ITEMS = 27;
    private static final int TYPE_SECTION_CMS_SUNBIT_ITEMS = 28;

    /**
     * Supplies the placeholder image, the app internal name checks and the config for the related
     * product holders. The constructor calls it at once, so it must be non-null.
     */
    private UIConfig uiConfig;

    /**
     * Receives user actions from most holders, plus the bundle estimate request made after each
     * option or size pick.
     */
    protected ProductPageListener productPageListener;

    protected ReleaseTimerListener releaseTimerListener;

    /**
     * Stored from the constructor. Holders are built from parent.getContext() instead.
     */
    protected Context context;

    /**
     * Passed unchanged to the related product and related bundle holders, which use it for product
     * tiles.
     */
    private List<RCProductLabels> productLabelsConfig;

    /**
     * Ordered section list behind the screen. It starts empty, so no row is bound until
     * updateProductModel replaces it with a new list.
     */
    protected List<ProductModel> productModels;

    /**
     * Related products list adapter, updated on wish list changes
     */
    protected BaseProductsMainListAdapter relatedProductLink = null;
    /**
     * Given to the detail holder and to both CMS holders for clicks on links inside HTML text.
     */
    private ClickableHtmlTextViewListener clickableHtmlTextViewListener;
    /**
     * Passed only to the CMS section holders.
     */
    private CMSPageInterface cmsPageInterface;

    /**
     * Gate for the pickup section. It is set once in the constructor and never changed later, so a
     * changed flag in UserStore only takes effect in a new adapter.
     */
    private boolean isUseStorePickUp = false;

    /**
     * This index used for get position of price section
     */
    private int priceSectionPosition = 0;
    /**
     * Shared state that every holder reads at bind time: product item, selected size, related
     * bundle products, gift description, slider position and error message. It is created up front
     * so its setters can run before the first updateProductModel, but its product item stays null
     * until that call.
     */
    protected ProductItemMV productDetail = new ProductItemMV();

    /**
     * uiConfig and its app internal name must be non-null, because both are used here without a
     * check.
     */
    public BaseProductPageAdapter(ProductPageListener productPageListener,
                                  Context context,
                                  ReleaseTimerListener releaseTimerListener,
                                  ClickableHtmlTextViewListener clickableHtmlTextViewListener,
                                  CMSPageInterface cmsPageInterface,
                                  UIConfig uiConfig,
                                  List<RCProductLabels> productLabelsConfig) {

        this.productPageListener = productPageListener;
        this.releaseTimerListener = releaseTimerListener;
        // Empty at first, so getItemCount returns 0 until the first updateProductModel.
        this.productModels = new ArrayList<>();
        this.context = context;
        this.clickableHtmlTextViewListener = clickableHtmlTextViewListener;
        this.cmsPageInterface = cmsPageInterface;
        this.uiConfig = uiConfig;
        // Pickup starts from the flag saved in UserStore.
        this.isUseStorePickUp = UserStore.getInfoPickUpEnabledOnProduct();
        // Any app internal name other than the literal checked here, compared ignoring case,
        // forces pickup off even when the stored flag is true.
        if (!uiConfig.getAppInternalName().equalsIgnoreCase("Seldetra")) {
            isUseStorePickUp = false;
        }
        this.productLabelsConfig = productLabelsConfig;
    }

    /**
     * Calculate selected bundle options
     */
    public List<BundleAddToCartParam> getAddToCartParam() {
        // Joins the params of each bundle section in screen order. With no bundle option sections
        // the result is an empty list, not null.
        List<BundleAddToCartParam> selectedParams = new ArrayList<>();
        for (ProductModel productModel : productModels) {
            if (productModel.getSectionType() == TYPE_SECTION_BUNDLE_OPTIONS) {
                // getBundleSection is set for these rows, because updateProductModel attaches one
                // to every bundle option entry it creates.
                selectedParams.addAll(productModel.getBundleSection().getBundleAddToCartParams());
            }
        }
        return selectedParams;
    }

    /**
     * Return product options
     */
    public List<BundleProductOption> getSelectedBundleOptions() {
        // Sent to productPageListener.actionEstimateBundle after every option or size pick, so
        // each estimate sees the options of all bundle sections in screen order.
        List<BundleProductOption> productOptions = new ArrayList<>();
        for (ProductModel productModel : productModels) {
            if (productModel.getSectionType() == TYPE_SECTION_BUNDLE_OPTIONS) {
                productOptions.addAll(productModel.getBundleSection().getProductOptions());
            }
        }
        return productOptions;
    }

    /**
     * Check if all options was selected
     */
    public boolean itAllSelected() {
        // Starts true, so a page with no bundle option sections counts as fully selected. Any
        // section whose ishasSelectedSize is false makes it false. The loop does not stop early.
        boolean selected = true;
        for (ProductModel productModel : productModels) {
            if (productModel.getSectionType() == TYPE_SECTION_BUNDLE_OPTIONS) {
                if (!productModel.getBundleSection().ishasSelectedSize()) {
                    selected = false;
                }
            }
        }
        return selected;
    }

    /**
     * Check if user was select at least one option
     */
    public boolean atleastOneOptionSelected() {
        // Starts false and turns true at the first section whose isSelectedSize holds, so no
        // bundle sections gives false. It asks isSelectedSize, not the ishasSelectedSize that
        // itAllSelected uses.
        boolean selected = false;
        for (ProductModel productModel : productModels) {
            if (productModel.getSectionType() == TYPE_SECTION_BUNDLE_OPTIONS) {
                if (productModel.getBundleSection().isSelectedSize()) {
                    selected = true;
                }
            }
        }
        return selected;
    }

    /**
     * Static entry points that the nested list listeners call with BaseProductPageAdapter.this.
     * bundleSectionPosition must index a bundle option row in productModels. Otherwise get or
     * getBundleSection fails.
     */
    public static void applyBundleOptionTo(BaseProductPageAdapter adapter, int bundleSectionPosition, int selectPosition) {
        adapter.applyProductOption(bundleSectionPosition, selectPosition);
    }

    /**
     * The size listener passes its bundleSectionItemId and selectedSizeTitle into the
     * makingProductId and familyId slots, in that order.
     */
    public static void applyBundleSizeOptionTo(BaseProductPageAdapter adapter, String makingProductId, String familyId, int bundleSectionPosition, int selectSizePosition) {
        adapter.applySizeOptionWithProduct(makingProductId, familyId, bundleSectionPosition, selectSizePosition);
    }

    /**
     * Changes the chosen product of the section in place. It then notifies only that row, so
     * onBindSectionBundleOption rebinds it and shows the sizes of the new choice.
     */
    private void applyProductOption(int bundleSectionPosition, int selectPosition) {
        productModels.get(bundleSectionPosition).getBundleSection().setSelectedProduct(selectPosition);
        notifyItemChanged(bundleSectionPosition);
    }

    /**
     * Same pattern for sizes: it changes the BundleSection in place, then rebinds only that row.
     */
    private void applySizeOptionWithProduct(String makingProductId, String familyId, int productSelectedPosition, int selectPosition) {
        productModels.get(productSelectedPosition).getBundleSection().setSelectedSize(makingProductId, familyId, selectPosition);
        notifyItemChanged(productSelectedPosition);
    }

    @Override
    public int getItemViewType(int position) {
        // The section type doubles as the view type, so holders recycle by kind of section.
        return productModels.get(position).getSectionType();
    }

    @Override
    public int getItemCount() {
        return productModels.size();
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());

        switch (viewType) {
            case TYPE_SECTION_ERROR: {
                ProductSectionErrorBinding productSectionErrorBinding = ProductSectionErrorBinding.inflate(inflater, parent, false);
                return new SectionProductErrorViewHolder(productSectionErrorBinding);
            }
            case TYPE_SECTION_IMAGE_SLIDER: {
                // The image slider row, like the CMS rows, uses a ComposeView built in code rather
                // than an inflated layout.
                return new SectionImageSliderComposeViewHolder(new ComposeView(parent.getContext()), productPageListener);
            }
            case TYPE_SECTION_DETAIL: {
                ProductSectionDetailBinding detailBinding = ProductSectionDetailBinding.inflate(inflater, parent, false);
                return new SectionProductDetailViewHolder(detailBinding, clickableHtmlTextViewListener);
            }
            case TYPE_SECTION_MORE_INFORMATION: {
                SectionProductMoreInformationBinding productMoreInformationBinding = SectionProductMoreInformationBinding.inflate(inflater, parent, false);
                return new SectionProductMoreInformationViewHolder(productMoreInformationBinding);
            }
            case TYPE_SECTION_REVIEWS: {
                SectionProductReviewsTurntoBinding productReviewsTurntoBinding = SectionProductReviewsTurntoBinding.inflate(inflater, parent, false);
                return new SectionProductReviewsTurnToViewHolder(productReviewsTurntoBinding, productPageListener);
            }
            case TYPE_SECTION_REWARDS_POINTS: {
                ProductSectionRewardsPointBinding productSectionRewardsPointBinding = ProductSectionRewardsPointBinding.inflate(inflater, parent, false);
                return new SectionProductRewardsPointViewHolder(productSectionRewardsPointBinding, productPageListener);
            }
            case TYPE_SECTION_REVIEWS_LEGACY: {
                FragmentProductPageReviewsBinding productPageReviewsBinding = FragmentProductPageReviewsBinding.inflate(inflater, parent, false);
                return new SectionProductReviewsLegacyViewHolder(productPageReviewsBinding);
            }
            case TYPE_SECTION_CUSTOMER_PHOTOS: {
                ProductSectionCustomerPhotosBinding customerPhotosBinding = ProductSectionCustomerPhotosBinding.inflate(inflater, parent, false);
                return new SectionCustomerReviewPhotosViewHolder(customerPhotosBinding, productPageListener);
            }
            // Three size variants share ProductSectionSizeBinding and differ only in the holder
            // class. The simple variant gets no listener.
            case TYPE_SECTION_SIZES: {
                ProductSectionSizeBinding sizeBinding = ProductSectionSizeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new SectionSizeViewHolder(sizeBinding, productPageListener);
            }
            case TYPE_SECTION_SIZE_GROUP: {
                ProductSectionSizeBinding sizeBinding = ProductSectionSizeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new SectionSizeGroupViewHolder(sizeBinding, productPageListener);
            }
            case TYPE_SECTION_SIZES_FOR_SIMPLE: {
                ProductSectionSizeBinding sizeBinding = ProductSectionSizeBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new SectionSizeForSimpleViewHolder(sizeBinding);

            }
            case TYPE_SECTION_PRODUCT_TITLE: {
                ProductSectionTitleBinding titleBinding = ProductSectionTitleBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new SectionTitleViewHolder(titleBinding, productPageListener);
            }
            case TYPE_SECTION_ALSO_AVAILABlE: {
                ProductSectionAlsoAvailableBinding alsoAvailableBinding = ProductSectionAlsoAvailableBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new SectionAlsoAvailableViewHolder(alsoAvailableBinding, productPageListener, uiConfig.getPlaceHolder());
            }
            case TYPE_SECTION_RELATED_PRODUCT: {
                // These holders take the parent and build their own views, using uiConfig and the
                // label config for the product tiles.
                return new SectionRelatedProductViewHolder(parent, uiConfig, productPageListener, productLabelsConfig);
            }
            case TYPE_SECTION_RELATED_BUNDLE: {
                return new SectionRelatedProductsBundleViewHolder(parent, uiConfig, productPageListener, productLabelsConfig);
            }
            case TYPE_SECTION_PICKUP_SHIPPING: {
                return new SectionPickupViewHolder(parent, productPageListener);
            }
            case TYPE_SECTION_PRICE: {
                ProductSectionPriceBinding priceBinding = ProductSectionPriceBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new SectionPriceViewHolder(priceBinding, productPageListener);
            }
            case TYPE_SECTION_NEW_RELEASE_TIMER: {
                ProductSectionNewReleaseTimerBinding timerBinding = ProductSectionNewReleaseTimerBinding.inflate(inflater, parent, false);
                return new SectionNewReleaseTimerViewHolder(timerBinding, productPageListener, releaseTimerListener);
            }
            case TYPE_SECTION_SIZE_CHART: {
                ProductSectionSizeChartBinding sizeChartBinding = ProductSectionSizeChartBinding.inflate(inflater, parent, false);
                // Click wiring lives in the holder's constructor, so its bind step can stay empty.
                return new SectionSizeChartButton(sizeChartBinding, productPageListener);
            }
            case TYPE_SECTION_BUNDLE_OPTIONS: {
                ProductSectionBundleOptionsBinding bundleOptionBinding = ProductSectionBundleOptionsBinding.inflate(inflater, parent, false);
                // Built with only its binding. Nested adapters and listeners are attached on the
                // first bind.
                return new SectionBundleOptionViewHolder(bundleOptionBinding);
            }
            case TYPE_SECTION_AFFIRM_PROMO: {
                ProductSectionAffirmPromoBinding affirmPromoBinding = ProductSectionAffirmPromoBinding.inflate(inflater, parent, false);
                // The promo view's styling is fixed once, in the holder constructor.
                return new AffirmPromoViewHolder(affirmPromoBinding, productPageListener);
            }
            case TYPE_SECTION_EXPEDITED_SHIPPING: {
                ProductSectionExpeditedShippingBinding sectionExpeditedShippingBinding = ProductSectionExpeditedShippingBinding.inflate(inflater, parent, false);
                return new SectionExpiditedShippingViewHolder(sectionExpeditedShippingBinding);
            }
            case TYPE_SECTION_GIFT_DESCRIPTION: {
                ProductSectionGiftCardDesciptionBinding sectionGiftCardDesciptionBinding = ProductSectionGiftCardDesciptionBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
                return new SectionGiftDescriptionViewHolder(sectionGiftCardDesciptionBinding, productPageListener);
            }
            case TYPE_SECTION_NO_PROMO_BLOCK: {
                ProductSectionNoBlockBinding sectionNoBlockBinding = ProductSectionNoBlockBinding.inflate(inflater, parent, false);
                return new SectionNoPromoBlockViewHolder(sectionNoBlockBinding);
            }
            case TYPE_SECTION_CMS_TOP_ITEMS: {
                ComposeView composeView = new ComposeView(parent.getContext());
                return new SectionCMSPageViewHolder(composeView, clickableHtmlTextViewListener, cmsPageInterface);
            }
            case TYPE_SECTION_CMS_SUNBIT_ITEMS: {
                ComposeView composeView = new ComposeView(parent.getContext());
                return new SectionCMSPageViewHolder(composeView, clickableHtmlTextViewListener, cmsPageInterface);
            }
            default: {
                // Fallback for any type id without a case: an empty row that onBindViewHolder
                // never touches.
                SeldetraRowCmsEmptyBinding sectionNoBlockBinding = SeldetraRowCmsEmptyBinding.inflate(inflater, parent, false);
                return new EmptyViewHolder(sectionNoBlockBinding);
            }
        }

    }

    /**
     * We need to check selected size section and EXPEDITED shipping msg
     * also We need to start timer if section available
     */
    @Override
    public void onViewAttachedToWindow(@NonNull RecyclerView.ViewHolder holder) {
        // Applies the expedited time again each time the row reattaches, because
        // onViewDetachedFromWindow stops the timer. This path switches only the inner
        // productReleaseTimer, not itemView, and ignores related bundle products. A row that the
        // bind step set to GONE therefore stays hidden.
        if (holder instanceof SectionExpiditedShippingViewHolder) {
            // Both the selected size and its expedited flag must be present. Otherwise only the
            // timer is hidden.
            if (productDetail.getSelectedSize() != null && productDetail.getSelectedSize().getUseExpeditedShipping() != null) {
                // Dark mode chooses which message variants are passed below.
                boolean isDarkmode = UtilFunction.isDarkModeOn(((SectionExpiditedShippingViewHolder) holder).binding.getRoot().getContext());
                ((SectionExpiditedShippingViewHolder) holder).binding.productReleaseTimer.
                        setExpeditedTime(productDetail.getSelectedSize().getUseExpeditedShipping(),
                                productDetail.getProductItem().getExpeditedShippingDate(),
                                productDetail.getProductItem().getExpeditedShippingTodayMessage(isDarkmode),
                                productDetail.getProductItem().getExpeditedShippingTomorrowMessage(isDarkmode),
                                productDetail.getProductItem().getExpeditedShippingCommonMessage(isDarkmode),
                                productDetail.getSelectedSize().getExpeditedVendorName(),
                                productDetail.getProductItem().getExpeditedLocalZone(),
                                productDetail.getProductItem().getExpeditedShippingOnDayMessage(isDarkmode),
                                productDetail.getProductItem().getExpeditedScheduleDTO());
                ((SectionExpiditedShippingViewHolder) holder).binding.productReleaseTimer.setVisibility(View.VISIBLE);
            } else {
                ((SectionExpiditedShippingViewHolder) holder).binding.productReleaseTimer.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onViewDetachedFromWindow(@NonNull RecyclerView.ViewHolder holder) {
        // Stops the timer while the row is off screen. The attach callback restarts it with the
        // current data.
        if (holder instanceof SectionExpiditedShippingViewHolder) {
            ((SectionExpiditedShippingViewHolder) holder).binding.productReleaseTimer.stop();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        // The type comes from the same productModels entry that chose the holder class, so each
        // cast below matches.
        int viewType = getItemViewType(position);
        // Apart from size chart, bundle options, promo and expedited shipping, each case binds
        // straight from productDetail. A row shows what productDetail holds when it is bound, not
        // what it held when the list was built.
        switch (viewType) {
            case TYPE_SECTION_ERROR: {
                SectionProductErrorViewHolder sectionError = (SectionProductErrorViewHolder) holder;
                sectionError.bind(productDetail);
                break;
            }
            case TYPE_SECTION_IMAGE_SLIDER: {
                SectionImageSliderComposeViewHolder sectionImageSliderViewHolder = (SectionImageSliderComposeViewHolder) holder;
                sectionImageSliderViewHolder.bind(productDetail);
                break;
            }
            case TYPE_SECTION_SIZES: {
                SectionSizeViewHolder sectionSizeViewHolder = (SectionSizeViewHolder) holder;
                sectionSizeViewHolder.bind(productDetail);
                break;
            }
            case TYPE_SECTION_DETAIL: {
                SectionProductDetailViewHolder sectionProductDetailViewHolder = (SectionProductDetailViewHolder) holder;
                sectionProductDetailViewHolder.bind(productDetail.getProductItem());
                break;
            }
            case TYPE_SECTION_MORE_INFORMATION: {
                SectionProductMoreInformationViewHolder sectionProductMoreInformationViewHolder = (SectionProductMoreInformationViewHolder) holder;
                sectionProductMoreInformationViewHolder.bind(productDetail.getProductItem());
                break;
            }
            case TYPE_SECTION_REVIEWS: {

                SectionProductReviewsTurnToViewHolder sectionProductReviewsTurnToViewHolder = (SectionProductReviewsTurnToViewHolder) holder;
                // getReviewsModelView is non-null here, because updateProductModel adds this
                // section only when it is.
                sectionProductReviewsTurnToViewHolder.bind(productDetail.getProductItem().getReviewsModelView());
                break;
            }
            case TYPE_SECTION_REWARDS_POINTS: {
                SectionProductRewardsPointViewHolder sectionProductRewardsPointViewHolder = (SectionProductRewardsPointViewHolder) holder;
                // getRewardInfo, with an earn balance, was checked before this section was added.
                sectionProductRewardsPointViewHolder.bind(productDetail.getProductItem().getRewardInfo());
                break;
            }
            case TYPE_SECTION_REVIEWS_LEGACY: {

                SectionProductReviewsLegacyViewHolder r = (SectionProductReviewsLegacyViewHolder) holder;
                r.bind(productDetail.getProductItem());
                break;
            }
            case TYPE_SECTION_CUSTOMER_PHOTOS: {
                SectionCustomerReviewPhotosViewHolder sectionCustomerReviewPhotos = (SectionCustomerReviewPhotosViewHolder) holder;
                // This list was checked non-empty before the section was added.
                sectionCustomerReviewPhotos.bind(productDetail.getProductItem().getCustomerPhotos());
                break;
            }
            case TYPE_SECTION_SIZE_GROUP: {
                SectionSizeGroupViewHolder sectionSizeGroupViewHolder = (SectionSizeGroupViewHolder) holder;
                sectionSizeGroupViewHolder.bind(productDetail);
                break;
            }
            case TYPE_SECTION_SIZES_FOR_SIMPLE: {
                SectionSizeForSimpleViewHolder sectionSizeForSimpleViewHolder = (SectionSizeForSimpleViewHolder) holder;
                sectionSizeForSimpleViewHolder.bind(productDetail);
                break;
            }
            case TYPE_SECTION_PRODUCT_TITLE: {
                SectionTitleViewHolder sectionImageSliderViewHolder = (SectionTitleViewHolder) holder;
                sectionImageSliderViewHolder.bind(productDetail.getProductItem());
                break;
            }
            case TYPE_SECTION_ALSO_AVAILABlE: {
                SectionAlsoAvailableViewHolder sectionProductAlsoAvailableViewHolder = (SectionAlsoAvailableViewHolder) holder;
                sectionProductAlsoAvailableViewHolder.bind(productDetail.getProductItem());
                break;
            }
            case TYPE_SECTION_RELATED_PRODUCT: {
                SectionRelatedProductViewHolder sectionRelatedProductViewHolder = (SectionRelatedProductViewHolder) holder;
                // Related holders receive the whole productDetail, including the selected size,
                // the related bundle products and the render type.
                sectionRelatedProductViewHolder.bind(productDetail);

                break;
            }
            case TYPE_SECTION_RELATED_BUNDLE: {
                SectionRelatedProductsBundleViewHolder sectionRelatedProductsBundleViewHolder = (SectionRelatedProductsBundleViewHolder) holder;
                sectionRelatedProductsBundleViewHolder.bind(productDetail);
                break;
            }
            case TYPE_SECTION_PICKUP_SHIPPING: {
                SectionPickupViewHolder sectionImageSliderViewHolder = (SectionPickupViewHolder) holder;
                sectionImageSliderViewHolder.bind(productDetail);
                break;
            }
            case TYPE_SECTION_PRICE: {
                SectionPriceViewHolder sectionImageSliderViewHolder = (SectionPriceViewHolder) holder;
                sectionImageSliderViewHolder.bind(productDetail.getProductItem());
                break;
            }
            case TYPE_SECTION_NEW_RELEASE_TIMER: {
                SectionNewReleaseTimerViewHolder sectionNewReleaseTimerViewHolder = (SectionNewReleaseTimerViewHolder) holder;
                sectionNewReleaseTimerViewHolder.bind(productDetail.getProductItem());
                break;
            }

            case TYPE_SECTION_SIZE_CHART: {
                onBindSectionSizeChartButton((SectionSizeChartButton) holder, position);
                break;
            }

            case TYPE_SECTION_BUNDLE_OPTIONS: {
                // Only this section binds from productModels.get(position), since each bundle row
                // owns a separate BundleSection.
                onBindSectionBundleOption((SectionBundleOptionViewHolder) holder, position);
                break;
            }

            case TYPE_SECTION_AFFIRM_PROMO: {
                onBindAffirmPromoViewHolder((AffirmPromoViewHolder) holder, position);
                break;
            }

            case TYPE_SECTION_EXPEDITED_SHIPPING: {
                onBindSectionExpeditedShipping((SectionExpiditedShippingViewHolder) holder, position);
                break;
            }
            case TYPE_SECTION_GIFT_DESCRIPTION: {
                SectionGiftDescriptionViewHolder sectionGiftDescriptionViewHolder = (SectionGiftDescriptionViewHolder) holder;
                // Bound from the description that updateGiftCardInfo stored. The section exists
                // only if that description was non-null at the last rebuild.
                sectionGiftDescriptionViewHolder.bind(productDetail.getGiftCardDescription());
                break;
            }
            case TYPE_SECTION_NO_PROMO_BLOCK: {
                SectionNoPromoBlockViewHolder sectionNoPromoBlockViewHolder = (SectionNoPromoBlockViewHolder) holder;
                sectionNoPromoBlockViewHolder.bind(productDetail.getProductItem());
                break;
            }
            case TYPE_SECTION_CMS_TOP_ITEMS: {
                // Non-null when this section was added. The case below reads its own list from
                // getCmsSunbitItem into the same holder class.
                List<CMSBlockListItem> cmsTopItems = productDetail.getProductItem().getCmsTopItem();

                SectionCMSPageViewHolder sectionCMSPageViewHolder = (SectionCMSPageViewHolder) holder;
                sectionCMSPageViewHolder.bind(cmsTopItems);

                break;
            }
            case TYPE_SECTION_CMS_SUNBIT_ITEMS: {
                List<CMSBlockListItem> cmsTopItems = productDetail.getProductItem().getCmsSunbitItem();

                SectionCMSPageViewHolder sectionCMSPageViewHolder = (SectionCMSPageViewHolder) holder;
                sectionCMSPageViewHolder.bind(cmsTopItems);

                break;
            }
        }
    }

    /**
     * Apply expedited shipping values.
     * Hidden when any related bundle product has a selected size.
     */
    private void onBindSectionExpeditedShipping(SectionExpiditedShippingViewHolder sectionExpiditedShippingViewHolder, int position) {

        // Any non-null related bundle product with a selected size hides the whole row. For
        // example, with two related products where only the second has a size chosen, the flag
        // turns true and the row is GONE. The loop does not stop early, and null entries are
        // skipped.
        boolean hasRelatedWithSelectedSize = false;
        if (productDetail.getRelatedBundleProducts() != null && !productDetail.getRelatedBundleProducts().isEmpty()) {
            for (RelatedProductMV productMV : productDetail.getRelatedBundleProducts()) {
                if (productMV != null) {
                    if (productMV.getSelectedSize() != null) {
                        hasRelatedWithSelectedSize = true;
                    }
                }
            }
        }

        if (!hasRelatedWithSelectedSize) {
            // With no related selection, the row shows only when the main selected size exists and
            // carries an expedited flag.
            if (productDetail.getSelectedSize() != null && productDetail.getSelectedSize().getUseExpeditedShipping() != null) {
                //set time
                boolean isDarkmode = UtilFunction.isDarkModeOn(sectionExpiditedShippingViewHolder.binding.getRoot().getContext());

                sectionExpiditedShippingViewHolder.binding.productReleaseTimer.
                        setExpeditedTime(productDetail.getSelectedSize().getUseExpeditedShipping(),
                                productDetail.getProductItem().getExpeditedShippingDate(),
                                productDetail.getProductItem().getExpeditedShippingTodayMessage(isDarkmode),
                                productDetail.getProductItem().getExpeditedShippingTomorrowMessage(isDarkmode),
                                productDetail.getProductItem().getExpeditedShippingCommonMessage(isDarkmode),
                                productDetail.getSelectedSize().getExpeditedVendorName(),
                                productDetail.getProductItem().getExpeditedLocalZone(),
                                productDetail.getProductItem().getExpeditedShippingOnDayMessage(isDarkmode),
                                productDetail.getProductItem().getExpeditedScheduleDTO());

                // Here the whole itemView is switched, unlike the attach callback, which switches
                // only the timer.
                sectionExpiditedShippingViewHolder.itemView.setVisibility(View.VISIBLE);

            } else {
                sectionExpiditedShippingViewHolder.itemView.setVisibility(View.GONE);
            }
        } else {
            sectionExpiditedShippingViewHolder.itemView.setVisibility(View.GONE);
        }
    }

    /**
     * Size chart button needs no binding; its click is handled in the view holder.
     */
    private void onBindSectionSizeChartButton(SectionSizeChartButton holder, int position) {

    }

    /**
     * Bind options section: also available products and sizes of the selected option.
     * Each selection change requests a new bundle estimate.
     */
    private void onBindSectionBundleOption(SectionBundleOptionViewHolder bundleOptionViewHolder, int position) {
        // The row's own BundleSection, shared with the selection queries, so changes made by the
        // listeners below are read here on rebind.
        BundleSection bundleSection = productModels.get(position).getBundleSection();

        // Null product options hide every part of the row; see the final else.
        if (bundleSection.getProductOptions() != null) {
            bundleOptionViewHolder.binding.alsoAvailableLabel.setVisibility(View.VISIBLE);
            bundleOptionViewHolder.binding.rvAlsoAvailable.setVisibility(View.VISIBLE);

            //set section title
            //and add required symbol
            if (bundleSection.getSectionTitle() != null) {
                String sectionTitle = bundleSection.getSectionTitle();
                //if required add red symbols
                if (bundleSection.getRequired() != null && bundleSection.getRequired()) {
                    // Appends " *" and colours only the last character. For the title "Frame" the
                    // text becomes "Frame *", length 7, and the red span covers index 6 to 7,
                    // which is the asterisk.
                    String requiredSymbol = " *";
                    SpannableString ss = new SpannableString(sectionTitle + requiredSymbol);
                    ss.setSpan(new ForegroundColorSpan(Color.RED), ss.length() - 1, ss.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
                    bundleOptionViewHolder.binding.alsoAvailableLabel.setText(ss);
                } else {
                    bundleOptionViewHolder.binding.alsoAvailableLabel.setText(bundleSection.getSectionTitle());
                }
            } else {
                // Clears any title left by an earlier bind of this recycled holder.
                bundleOptionViewHolder.binding.alsoAvailableLabel.setText("");
            }


            //init click listener
            if (bundleOptionViewHolder.productAlsoAvailableClickListener == null) {
                bundleOptionViewHolder.productAlsoAvailableClickListener = new BaseProductAlsoAvailableAdapter.ProductAlsoAvailableClickListener() {
                    @Override
                    public void selectAvailableProduct(int position) {
                        //ignore
                    }

                    @Override
                    public void selectBundleProductOption(String itemId, String bundleItemId, int bundleSectionPosition, int selectPosition) {
                        // -1 in either position means no valid pick, and the call is ignored.
                        if (selectPosition != -1 && bundleSectionPosition != -1) {
                            applyBundleOptionTo(BaseProductPageAdapter.this, bundleSectionPosition, selectPosition);
                            // Asks for a new estimate with the options of every bundle section,
                            // not only this one.
                            productPageListener.actionEstimateBundle(getSelectedBundleOptions());
                        }
                    }
                };
            }

            // The first bind of this holder sets up the nested option list. Later binds only swap
            // its data.
            if (bundleOptionViewHolder.seldetraProductAlsoAvailableAdapter == null) {
                //init adapter
                bundleOptionViewHolder.seldetraProductAlsoAvailableAdapter = new BaseProductAlsoAvailableAdapter(bundleOptionViewHolder.productAlsoAvailableClickListener, uiConfig.getPlaceHolder());

                // Horizontal layout from the project's wrap-content manager, tied to this nested
                // list.
                LinearLayoutManagerWrapContent linearLayoutManagerWrapContent = new LinearLayoutManagerWrapContent(bundleOptionViewHolder.binding.rvAlsoAvailable, LinearLayoutManager.HORIZONTAL, false);

                // This check keeps a repeated setup from stacking spacing decorations on the same
                // RecyclerView.
                if (bundleOptionViewHolder.binding.rvAlsoAvailable.getItemDecorationCount() == 0) {
                    bundleOptionViewHolder.binding.rvAlsoAvailable.addItemDecoration(
                            new SeldetraSpacingItemDecoration(
                                    bundleOptionViewHolder.itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.item_space_for_also_available_pr),
                                    bundleOptionViewHolder.itemView.getContext().getResources().getDimensionPixelOffset(R.dimen.item_space_for_also_available_pr)
                            )
                    );
                }

                // Turns off change cross-fades so updated tiles redraw in place.
                RecyclerView.ItemAnimator animator = bundleOptionViewHolder.binding.rvAlsoAvailable.getItemAnimator();
                if (animator instanceof DefaultItemAnimator) {
                    ((DefaultItemAnimator) animator).setSupportsChangeAnimations(false);
                }

                bundleOptionViewHolder.binding.rvAlsoAvailable.setLayoutManager(linearLayoutManagerWrapContent);
                // Nested scrolling is off, so scroll gestures go to the outer page list.
                bundleOptionViewHolder.binding.rvAlsoAvailable.setNestedScrollingEnabled(false);
                bundleOptionViewHolder.binding.rvAlsoAvailable.setAdapter(bundleOptionViewHolder.seldetraProductAlsoAvailableAdapter);
                bundleOptionViewHolder.seldetraProductAlsoAvailableAdapter.setMList(bundleSection.getProductLinks(position));
                // The jump to the chosen product happens only on first setup, so a later rebind
                // keeps the user's scroll offset.
                bundleOptionViewHolder.binding.rvAlsoAvailable.scrollToPosition(bundleSection.getSelectedProductPosition());
            } else {
                bundleOptionViewHolder.seldetraProductAlsoAvailableAdapter.setMList(bundleSection.getProductLinks(position));
            }

            // Exactly one link shows its price under the list with a dollar prefix; for example
            // priceText 19.99 becomes $19.99. Any other count hides the price.
            if (bundleSection.getProductLinks(position).size() == 1) {
                String selectedItemPrice = "$" + bundleSection.getProductLinks(position).get(0).getPriceText();
                bundleOptionViewHolder.binding.priceTppBottom.setVisibility(View.VISIBLE);
                bundleOptionViewHolder.binding.priceTppBottom.setText(selectedItemPrice);
            } else {
                bundleOptionViewHolder.binding.priceTppBottom.setVisibility(View.GONE);
            }

            BundleProductOption seldProductOption = null;
            //find selected option
            for (BundleProductOption bpo : bundleSection.getProductOptions()) {
                if (bpo.isSelected()) {
                    seldProductOption = bpo;
                }
            }

            // a single option is selected automatically
            if(bundleSection.getProductOptions().size() == 1){
                seldProductOption = bundleSection.getProductOptions().get(0);
                seldProductOption.setSelected(true);
            }

            // Created once per holder. Only the bundle callback acts; selectSize does nothing.
            if (bundleOptionViewHolder.productSizeClickListener == null) {
                bundleOptionViewHolder.productSizeClickListener = new ProductSizeClickListener() {

                    @Override
                    public void selectSize(int i) {

                    }

                    @Override
                    public void selectBundleSizeOption(String itemId, String bundleSectionItemId, String selectedSizeTitle, int bundleSectionPosition, int selectedSizePosition) {
                        if (bundleSectionPosition != -1 && selectedSizePosition != -1) {
                            // Stores the size in the section and rebinds that row, then asks for a
                            // new estimate.
                            applyBundleSizeOptionTo(BaseProductPageAdapter.this,  bundleSectionItemId, selectedSizeTitle, bundleSectionPosition,  selectedSizePosition);
                            productPageListener.actionEstimateBundle(getSelectedBundleOptions());
                        }
                    }
                };
            }

            // Sizes appear only once an option is chosen. Otherwise the size label and list are
            // hidden.
            if (seldProductOption != null) {
                bundleOptionViewHolder.binding.availableSizeLabel.setVisibility(View.VISIBLE);
                bundleOptionViewHolder.binding.rvSizes.setVisibility(View.VISIBLE);

                // Copied into a new list before it goes to the size adapter.
                List<ProductSize> productSizeList = new ArrayList<>(seldProductOption.getSizesModel(position));

                // As with the option list, the first bind creates the adapter and the flexbox
                // layout, and later binds replace only the sizes.
                if (bundleOptionViewHolder.seldetraProductSizeAdapter == null) {
                    bundleOptionViewHolder.seldetraProductSizeAdapter = new BaseProductSizeAdapter(bundleOptionViewHolder.productSizeClickListener);
                    bundleOptionViewHolder.seldetraProductSizeAdapter.setMSizes(productSizeList);

                    // Size chips flow in a row, packed to the start on both axes.
                    FlexboxLayoutManager flexboxLayoutManager = new FlexboxLayoutManager(bundleOptionViewHolder.itemView.getContext(), FlexDirection.ROW);
                    flexboxLayoutManager.setFlexDirection(FlexDirection.ROW);
                    flexboxLayoutManager.setJustifyContent(JustifyContent.FLEX_START);
                    flexboxLayoutManager.setAlignItems(AlignItems.FLEX_START);
                    bundleOptionViewHolder.gridAutofitLayoutManager = flexboxLayoutManager;

                    RecyclerView.ItemAnimator animator2 = bundleOptionViewHolder.binding.rvSizes.getItemAnimator();
                    if (animator2 instanceof DefaultItemAnimator) {
                        ((DefaultItemAnimator) animator2).setSupportsChangeAnimations(false);
                    }
                    bundleOptionViewHolder.binding.rvSizes.setLayoutManager(bundleOptionViewHolder.gridAutofitLayoutManager);
                    bundleOptionViewHolder.binding.rvSizes.setNestedScrollingEnabled(false);
                    bundleOptionViewHolder.binding.rvSizes.setAdapter(bundleOptionViewHolder.seldetraProductSizeAdapter);
                } else {
                    bundleOptionViewHolder.seldetraProductSizeAdapter.setMSizes(productSizeList);
                }

            } else {
                bundleOptionViewHolder.binding.availableSizeLabel.setVisibility(View.GONE);
                bundleOptionViewHolder.binding.rvSizes.setVisibility(View.GONE);
            }
        } else {
            // With no options every part of the row is hidden, though the row keeps its place in
            // the list.
            bundleOptionViewHolder.binding.alsoAvailableLabel.setVisibility(View.GONE);
            bundleOptionViewHolder.binding.rvAlsoAvailable.setVisibility(View.GONE);
            bundleOptionViewHolder.binding.availableSizeLabel.setVisibility(View.GONE);
            bundleOptionViewHolder.binding.rvSizes.setVisibility(View.GONE);
        }
    }

    /**
     * Selects automatically only when the item has exactly one size and that size is available. It
     * marks the size selected, stores it as productDetail's selected size and reports it through
     * actionSelectProductSize. A null item, or absent or empty sizes, do nothing. It returns the
     * same object after changing it, and it runs on every updateProductModel, so the listener
     * hears this selection again on each rebuild.
     */
    public ProductItem autoSelectProductOption(ProductItem productItem) {
        //auto select simple product option
        if (productItem != null && productItem.getSize() != null && productItem.getSize().size() > 0) {
            if (productItem.getSize().size() == 1) {
                if (productItem.getSize().get(0).isAvailable()) {
                    productItem.getSize().get(0).setSelected(true);
                    productDetail.setSelectedSize(productItem.getSize().get(0));
                    this.productPageListener.actionSelectProductSize(productDetail.getSelectedSize());
                }
            }
        }
        return productItem;
    }

    /**
     * Return first position with review section
     */
    public int getReviewSectionPosition() {
        // Returns the index of the first TYPE_SECTION_REVIEWS row. It returns 0 when there is
        // none, which looks the same as a reviews row at the top. Legacy review rows are not
        // matched.
        for (int i = 0; i < productModels.size(); i++) {
            if (productModels.get(i).getSectionType() == TYPE_SECTION_REVIEWS) {
                return i;
            }
        }
        return 0;
    }

    /**
     * Index of the first bundle option row whose ishasSelectedSize is false. If all rows are
     * selected, or there are none, it returns 0, the same as an unselected row at the top.
     */
    public int getFirstNonSelectedSection() {
        int position = 0;
        for (int i = 0; i < productModels.size(); i++) {
            if (productModels.get(i).getSectionType() == TYPE_SECTION_BUNDLE_OPTIONS) {
                if (!productModels.get(i).getBundleSection().ishasSelectedSize()) {
                    position = i;
                    return position;
                }
            }
        }
        //if all selected section will be - 0
        return position;
    }

    /**
     * Set error message for product
     */
    public void setErrorMessageForProduct(String errorMessage, ProductItem productItem) {
        // The message is stored first, so the rebuild below sees it and puts the error row first.
        // A null or empty message adds no error row.
        this.productDetail.setErrorMessageForProduct(errorMessage);
        updateProductModel(productItem);
    }

    /**
     * Stores the related bundle products, their render type and the section title, then rebuilds.
     * A non-empty related list adds the related bundle row.
     */
    public void setRelatedProductsForProduct(List<RelatedProductMV> productMVS, ProductItem productItem) {
        this.productDetail.setRelatedBundleProducts(productMVS);

        // The render type from an earlier call stays when the item has no related render.
        if (productItem != null && productItem.getRelatedRender() != null)
            this.productDetail.setRenderType(productItem.getRelatedRender().getRenderType());
        if (productItem != null) {
            productDetail.setRelatedSectionTitle(productItem.getRelatedSectionTitle());
        } else {
            // With no item, the title falls back to the one saved in UserStore.
            productDetail.setRelatedSectionTitle(UserStore.getRelatedMessageTitle());
        }

        updateProductModel(productItem);
    }

    /**
     * Add error section title ProductItem overview and other
     */
    public void updateProductModel(ProductItem productItem) {
        // The single-size selection runs before the item is stored, so every section built below
        // sees the selected size.
        ProductItem selectedSimpleProduct = autoSelectProductOption(productItem);

        // From here on productDetail.getProductItem() is the same object as selectedSimpleProduct.
        this.productDetail.setProductItem(selectedSimpleProduct);

        // Built in a local list that hides the field of the same name and replaces it at the end,
        // so the adapter never shows a half-built list.
        List<ProductModel> productModels = new ArrayList<>();

        // The error row comes first whenever a non-empty message is stored, even when the item is
        // null.
        if (productDetail.getErrorMessageForProduct() != null && !productDetail.getErrorMessageForProduct().equalsIgnoreCase("")) {
            productModels.add(new ProductModel(TYPE_SECTION_ERROR));
        }

        // A null item gives a page with at most the error row.
        if (selectedSimpleProduct != null) {
            if(selectedSimpleProduct.getCmsTopItem() != null)
                productModels.add(new ProductModel(TYPE_SECTION_CMS_TOP_ITEMS));

            //title + image slider
            productModels.add(new ProductModel(TYPE_SECTION_PRODUCT_TITLE));
            // The image slider needs at least one large gallery URL.
            if (productDetail.getProductItem().getMediaGalleryUrlsLarge() != null && productDetail.getProductItem().getMediaGalleryUrlsLarge().size() > 0) {
                productModels.add(new ProductModel(TYPE_SECTION_IMAGE_SLIDER));
            }
            //save position of price section
            priceSectionPosition = productModels.size();
            // priceSectionPosition, set just above, is the index this add receives. With error,
            // CMS top, title and slider rows present it is 4; with only the title it is 1.
            productModels.add(new ProductModel(TYPE_SECTION_PRICE));

            //check product type when need show
            //for gift will append after price
            if (productDetail.getProductItem().getProductViewType() == ProductViewType.GIFT_CARD) {
                //-----------gift type---------------------
                productModels.add(new ProductModel(TYPE_SECTION_SIZES));
                // Gift cards always get the sizes row. The gift description row needs a
                // description stored through updateGiftCardInfo before this rebuild.
                if (productDetail.getGiftCardDescription() != null) {
                    productModels.add(new ProductModel(TYPE_SECTION_GIFT_DESCRIPTION));
                }

                if (productDetail.getProductItem().getDescription() != null && !productDetail.getProductItem().getDescription().isEmpty()) {
                    productModels.add(new ProductModel(TYPE_SECTION_DETAIL));
                }
                // The one app name checked here gets the legacy reviews row for gift cards
                // whatever the review data. Other apps need a review model.
                if (uiConfig.getAppInternalName().equalsIgnoreCase("Dalvomex")) {
                    productModels.add(new ProductModel(TYPE_SECTION_REVIEWS_LEGACY));
                } else {
                    if (productDetail.getProductItem().getReviewsModelView() != null) {
                        productModels.add(new ProductModel(TYPE_SECTION_REVIEWS));
                    }
                }

            } else {
                //----------- other types ---------------------

                //affirm promotion block
                if (UserStore.getEnabledAffirm()) {
                    // The promo row depends only on a store flag. Its bind step reads getPrice, so
                    // the item must carry a price.
                    productModels.add(new ProductModel(TYPE_SECTION_AFFIRM_PROMO));
                }

                if(selectedSimpleProduct.getCmsSunbitItem() != null)
                    productModels.add(new ProductModel(TYPE_SECTION_CMS_SUNBIT_ITEMS));

                //also available products
                if ((productDetail.getProductItem().getProductLinks() != null && !productDetail.getProductItem().getProductLinks().isEmpty())
                ) {
                    // The also-available row needs a non-empty link list.
                    productModels.add(new ProductModel(TYPE_SECTION_ALSO_AVAILABlE));
                }

                // Release timer products never get a size row. Others need getShowSizeSection, and
                // then size groups win over plain sizes. A plain size list uses the simple variant
                // for SIMPLE products.
                if (productDetail.getProductItem().getProductViewType() != ProductViewType.RELEASE_TIMER) {
                    if (selectedSimpleProduct.getShowSizeSection()) {
                        if (productDetail.getProductItem().getSizeGroups() != null) {
                            productModels.add(new ProductModel(TYPE_SECTION_SIZE_GROUP));
                        } else {
                            if (productDetail.getProductItem().getSize() != null) {

                                //for simple product
                                if (productDetail.getProductItem().getProductViewType() == ProductViewType.SIMPLE) {
                                    productModels.add(new ProductModel(TYPE_SECTION_SIZES_FOR_SIMPLE));
                                } else {
                                    productModels.add(new ProductModel(TYPE_SECTION_SIZES));
                                }
                            }
                        }
                    }
                }

                //add size chart for available sizes
                if ((productDetail.getProductItem().getProductViewType() == ProductViewType.USUAL || productDetail.getProductItem().getProductViewType() == ProductViewType.ONLINE)
                        && productDetail.getProductItem().getInStock()
                        && (productDetail.getProductItem().getShowSizeSection()
                        && productDetail.getProductItem().getSizeChartUrl() != null
                        && !productDetail.getProductItem().getSizeChartUrl().isEmpty())) {
                    // Size chart only for USUAL or ONLINE products that are in stock, show sizes
                    // and have a non-empty chart URL.
                    productModels.add(new ProductModel(TYPE_SECTION_SIZE_CHART));
                }

                // -------------- Time to expedited shipping ------------------
                if (UserStore.getEnabledExpediteShipping() &&
                        productDetail.getProductItem().getProductViewType() != ProductViewType.SIMPLE &&
                        productDetail.getProductItem().getProductViewType() != ProductViewType.ONLINE &&
                        (productDetail.getProductItem().getExpeditedShippingDate() != null &&
                                !productDetail.getProductItem().getExpeditedShippingDate().equalsIgnoreCase(""))
                ) {
                    // The expedited row needs the store flag, a type other than SIMPLE or ONLINE,
                    // and a non-empty shipping date. Whether it is visible is decided again at
                    // bind time.
                    productModels.add(new ProductModel(TYPE_SECTION_EXPEDITED_SHIPPING));
                }


                //check if we have related bundle products
                if (productDetail.getRelatedBundleProducts() != null && !productDetail.getRelatedBundleProducts().isEmpty()) {
                    // The related list stored before this rebuild decides this row.
                    // updateRelatedSizes alone neither adds nor removes it.
                    productModels.add(new ProductModel(TYPE_SECTION_RELATED_BUNDLE));
                }

                if (productDetail.getProductItem().getTypeId() != null) {
                    // Bundle products in stock get one option row per BundleSection, in the item's
                    // order. The selection queries scan these rows, so an out-of-stock bundle has
                    // none and itAllSelected returns true for it.
                    if (productDetail.getProductItem().getTypeId().equalsIgnoreCase("bundle")) {
                        if (productDetail.getProductItem().getInStock()) {
                            // Each row keeps a reference to the item's own BundleSection, so the
                            // selections stored in it persist into the item.
                            for (BundleSection section : productDetail.getProductItem().getBundleSections()) {
                                ProductModel newSection = new ProductModel(TYPE_SECTION_BUNDLE_OPTIONS);
                                newSection.setBundleSection(section);
                                productModels.add(newSection);
                            }
                        }
                    }
                }

                //Pick up store
                if ((this.productDetail.getProductItem().getReleaseTime() == null ||
                        this.productDetail.getProductItem().getReleaseTime().equalsIgnoreCase("")) && isUseStorePickUp) {
                    // The pickup row needs no release time, the pickup flag from the constructor,
                    // a true availability value and a type other than ONLINE.
                    if (productDetail.getProductItem().getStorePickUpAvailable() != null) {
                        if (productDetail.getProductItem().getStorePickUpAvailable() && productDetail.getProductItem().getProductViewType() != ProductViewType.ONLINE) {
                            productModels.add(new ProductModel(TYPE_SECTION_PICKUP_SHIPPING));
                        }
                    }
                }

                if (productDetail.getProductItem().getRewardInfo() != null
                        && productDetail.getProductItem().getProductViewType() == ProductViewType.USUAL
                        && !uiConfig.getAppInternalName().equalsIgnoreCase("Dalvomex")
                ) {
                    // The rewards row is only for USUAL, non-virtual items outside the named app
                    // whose reward info has an earn balance.
                    if(productDetail.getProductItem().getRewardInfo().getEarnBalance() != null && !productDetail.getProductItem().isVirtualProduct())
                    productModels.add(new ProductModel(TYPE_SECTION_REWARDS_POINTS));
                }


                //if we have a release
                if (productDetail.getProductItem().getProductViewType() == ProductViewType.RELEASE_TIMER
                        || productDetail.getProductItem().getProductViewType() == ProductViewType.ONLINE
                        || productDetail.getProductItem().getProductViewType() == ProductViewType.DRAWING) {
                    // Timer row for the RELEASE_TIMER, ONLINE and DRAWING types.
                    productModels.add(new ProductModel(TYPE_SECTION_NEW_RELEASE_TIMER));
                }

                //customer shoot photos
                if (productDetail.getProductItem().getCustomerPhotos() != null && !productDetail.getProductItem().getCustomerPhotos().isEmpty()) {
                    productModels.add(new ProductModel(TYPE_SECTION_CUSTOMER_PHOTOS));
                }


                //no promo block for discount excluded products, except bundles
                if (productDetail.getProductItem().isDiscountExcluded() != null && productDetail.getProductItem().isDiscountExcluded() && productDetail.getProductItem().getProductViewType() != ProductViewType.BUNDLE) {
                    // A boxed flag, so null counts as not excluded. Bundles never show this row.
                    productModels.add(new ProductModel(TYPE_SECTION_NO_PROMO_BLOCK));
                }


                //details
                if (productDetail.getProductItem().getDescription() != null && !productDetail.getProductItem().getDescription().isEmpty()) {
                    productModels.add(new ProductModel(TYPE_SECTION_DETAIL));
                }

                //extra information
                if ((selectedSimpleProduct.getBrand() != null && !selectedSimpleProduct.getBrand().isEmpty()) ||
                        (selectedSimpleProduct.getColor() != null && !selectedSimpleProduct.getColor().isEmpty()) ||
                        (selectedSimpleProduct.getGender() != null && !selectedSimpleProduct.getGender().isEmpty())) {

                    // More information when any of brand, color or gender is non-empty.
                    productModels.add(new ProductModel(TYPE_SECTION_MORE_INFORMATION));
                }

                if (!uiConfig.getAppInternalName().equalsIgnoreCase("Dalvomex")
                        && productDetail.getProductItem().getReviewsModelView() != null) {
                    // In this branch the named app gets no reviews row at all.
                    productModels.add(new ProductModel(TYPE_SECTION_REVIEWS));
                }

                if (productDetail.getProductItem().getRelatedProducts() != null && productDetail.getProductItem().getRelatedProducts().size() > 0) {
                    // The related products row comes last, when its list is non-empty.
                    productModels.add(new ProductModel(TYPE_SECTION_RELATED_PRODUCT));
                }
            }
        }
        this.productModels = productModels;
        // A full refresh, since rows may appear, vanish or move between rebuilds.
        notifyDataSetChanged();
    }

    /**
     * Keeps the slider page and video time in productDetail, which the slider holder reads on
     * bind. It then rebinds only adapterPosition, so the caller must pass the slider row's index.
     */
    public void updateProductSlider(int imageSliderPosition, long videoSlideTimeMs, int adapterPosition) {
        if (productDetail != null) {
            productDetail.setImageSliderPosition(imageSliderPosition);
            productDetail.setVideoSlideTimeMs(videoSlideTimeMs);
        }
        notifyItemChanged(adapterPosition);
    }


    public void updateRelatedSizes(List<RelatedProductMV> relatedProductMVS) {
        // Stores new related sizes and refreshes every row, so the expedited row works out its
        // hide rule again. The section list itself is not rebuilt.
        productDetail.setRelatedBundleProducts(relatedProductMVS);
        notifyDataSetChanged();
    }

    public void updateSelectedSize(ProductSize productSize) {
        // Several sections read the selected size from productDetail, so every row is rebound.
        productDetail.setSelectedSize(productSize);
        notifyDataSetChanged();
    }

    public void updateGiftCardInfo(GiftCardDescriptionMV giftCardDescription) {
        // No refresh here. The description shows after the next updateProductModel, which also
        // decides whether the row exists.
        productDetail.setGiftCardDescription(giftCardDescription);
    }

    /**
     * Set estimated bundle price and refresh the price section
     */
    public void updateEstimatedBundlePrice(@NotNull String fullPriceText) {
        // Refreshes only the row at priceSectionPosition, as recorded by the last rebuild. Nothing
        // happens while no product item is stored.
        if (this.productDetail != null) {
            if (this.productDetail.getProductItem() != null) {
                this.productDetail.getProductItem().setEstimatedBundlePrice(fullPriceText);
                notifyItemChanged(priceSectionPosition);
            }
        }
    }

    public void confirmAddedProductToWishList(WishListResponseDTO wishListResponseDTO) {
        // Does nothing while relatedProductLink is null. This class never assigns it, so a
        // subclass or other caller must set it. Only a result of TRUE marks the item as added;
        // null or false are ignored.
        if (this.relatedProductLink != null) {
            if (wishListResponseDTO != null && wishListResponseDTO.getResult() != null && wishListResponseDTO.getResult()) {
                this.relatedProductLink.applyWishListItem(wishListResponseDTO.getWishListItemId(), true);
            }
        }
    }

    public void confirmDeleteProductFromWishListByProductId(WishListResponseDTO wishListResponseDTO) {
        // Same checks, but a TRUE result marks the item as removed.
        if (this.relatedProductLink != null) {
            if (wishListResponseDTO != null && wishListResponseDTO.getResult() != null && wishListResponseDTO.getResult()) {
                this.relatedProductLink.applyWishListItem(wishListResponseDTO.getWishListItemId(), false);
            }
        }
    }

    /**
     * Holds the binding so the adapter's bind and attach callbacks can reach productReleaseTimer.
     */
    public static class SectionExpiditedShippingViewHolder extends RecyclerView.ViewHolder {

        ProductSectionExpeditedShippingBinding binding;

        public SectionExpiditedShippingViewHolder(ProductSectionExpeditedShippingBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * The click is wired once at construction and always calls actionOpenSizeChart, so the row
     * needs no data per bind.
     */
    public static class SectionSizeChartButton extends RecyclerView.ViewHolder {
        ProductSectionSizeChartBinding binding;
        ProductPageListener productPageListener;

        public SectionSizeChartButton(ProductSectionSizeChartBinding binding, ProductPageListener productPageListener) {
            super(binding.getRoot());
            this.binding = binding;
            this.productPageListener = productPageListener;

            this.binding.buttonSizeChart.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    productPageListener.actionOpenSizeChart();
                }
            });
        }
    }

    /**
     * Keeps the nested adapters, listeners and layout manager across rebinds. Each stays null
     * until the first onBindSectionBundleOption with product options creates it. This adapter
     * never sets snapHelper.
     */
    public static class SectionBundleOptionViewHolder extends RecyclerView.ViewHolder {
        public SnapHelper snapHelper;
        FlexboxLayoutManager gridAutofitLayoutManager;

        ProductSectionBundleOptionsBinding binding;
        BaseProductAlsoAvailableAdapter.ProductAlsoAvailableClickListener productAlsoAvailableClickListener;
        BaseProductAlsoAvailableAdapter seldetraProductAlsoAvailableAdapter;

        ProductSizeClickListener productSizeClickListener;
        BaseProductSizeAdapter seldetraProductSizeAdapter;

        public SectionBundleOptionViewHolder(ProductSectionBundleOptionsBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * amount is written at each bind and read at click time, so the modal receives the price from
     * the latest bind.
     */
    public static class AffirmPromoViewHolder extends RecyclerView.ViewHolder {
        ProductSectionAffirmPromoBinding binding;
        ProductPageListener productPageListener;
        float amount;

        public AffirmPromoViewHolder(ProductSectionAffirmPromoBinding binding, ProductPageListener productPageListener) {
            super(binding.getRoot());
            this.binding = binding;
            this.productPageListener = productPageListener;

            // The font is loaded from the app's assets for every new holder.
            String font_medium = "fonts/Grotesk-Medium.ttf";
            Typeface customTypeface = Typeface.createFromAsset(binding.getRoot().getContext().getAssets(), font_medium);
            // The logo colour follows dark mode as it is when the holder is created: white on
            // dark, black otherwise.
            if (UtilFunction.isDarkModeOn(binding.getRoot().getContext())) {
                binding.affirmPromo.configWithLocalStyling(AffirmColor.AFFIRM_COLOR_TYPE_WHITE, AffirmLogoType.AFFIRM_DISPLAY_TYPE_LOGO, customTypeface, R.color.colorAccent, R.dimen.affirm_promotion_size);
            } else {
                binding.affirmPromo.configWithLocalStyling(AffirmColor.AFFIRM_COLOR_TYPE_BLACK, AffirmLogoType.AFFIRM_DISPLAY_TYPE_LOGO, customTypeface, R.color.colorAccent, R.dimen.affirm_promotion_size);
            }
            this.binding.affirmPromo.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    productPageListener.actionShowAffirmModal(amount);
                }
            });
        }
    }

    /**
     * Row for unknown type ids. It holds only its binding.
     */
    public static class EmptyViewHolder extends RecyclerView.ViewHolder {
        SeldetraRowCmsEmptyBinding binding;

        public EmptyViewHolder(SeldetraRowCmsEmptyBinding binding) {
            super(binding.getRoot());
            this.binding = binding;
        }
    }

    /**
     * Needs a non-null product item and price. The price is turned into a float and stored on the
     * holder for the click handler. It is then passed to Affirm.configureWithAmount as a
     * BigDecimal with the PRODUCT page type.
     */
    private void onBindAffirmPromoViewHolder(AffirmPromoViewHolder affirmPromoViewHolder, int position) {
        affirmPromoViewHolder.amount = this.productDetail.getProductItem().getPrice().floatValue();
        Affirm.configureWithAmount(
                affirmPromoViewHolder.binding.affirmPromo,
                null,
                PromoPageType.PRODUCT,
                BigDecimal.valueOf(affirmPromoViewHolder.amount),
                true);
    }
}
