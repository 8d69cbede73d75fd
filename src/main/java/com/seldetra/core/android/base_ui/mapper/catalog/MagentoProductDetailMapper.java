/*
 * Converts one MagentoProductDTO into the ProductItem used by the product screens, and calls
 * itself for each related product. It first works out the view type and product type from the
 * DTO's strings, because most later steps branch on the view type. It then copies plain fields and
 * builds the size lists, choosing their source by view type: raffle sizes for ONLINE, regular
 * sizes otherwise, gift amounts for GIFT_CARD. Prices and images are settled before the swatch
 * list, which reads them back from the ProductItem. Bundle sections and a description link that
 * mentions a raffle can still overwrite the stock flags and the view type near the end, so the
 * order of steps matters.
 */
package com.seldetra.core.android.base_ui.mapper.catalog;

import com.seldetra.core.android.base_ui.model.ProductItem;
import com.seldetra.core.android.base_ui.model.ProductLink;
import com.seldetra.core.android.base_ui.model.ProductSizeGroup;
import com.seldetra.core.android.base_ui.model.product.BundleProductOption;
import com.seldetra.core.android.base_ui.model.product.BundleSection;
import com.seldetra.core.android.base_ui.model.product.BundleSizeOption;
import com.seldetra.core.android.base_ui.model.product.SwatchItem;
import com.seldetra.core.android.networks.magento.model.cms.MagentoExtendCategoryDTO;
import com.seldetra.core.android.networks.magento.model.product.BundleProductDTO;
import com.seldetra.core.android.networks.magento.model.product.BundleProductSizeDTO;
import com.seldetra.core.android.networks.magento.model.product.BundleSectionDTO;
import com.seldetra.core.android.networks.magento.model.product.LinkedProduct;
import com.seldetra.core.android.networks.magento.model.product.MagentoGiftCardDTO;
import com.seldetra.core.android.networks.magento.model.product.MagentoLinkProductDTO;
import com.seldetra.core.android.networks.magento.model.product.MagentoProductDTO;
import com.seldetra.core.android.networks.magento.model.product.MagentoProductsSizeDTO;
import com.seldetra.core.android.networks.magento.model.product.MagentoSizeGroupDTO;
import com.seldetra.core.android.product.model.ProductSize;
import com.seldetra.core.android.product.model.ProductType;
import com.seldetra.core.android.product.model.ProductViewType;
import com.seldetra.core.android.utils.KotlinUtilKt;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

import io.reactivex.rxjava3.functions.Function;

public class MagentoProductDetailMapper implements Function<MagentoProductDTO, ProductItem> {
    @Override
    public ProductItem apply(MagentoProductDTO from) {
        ProductItem productItem = new ProductItem();
        // The raw DTO release date is stored here and parsed below only to decide whether it lies
        // in the future. For ONLINE products it is replaced later.
        productItem.setReleaseTime(from.getReleaseDate());
        // Becomes true only when the date parses and lies strictly after the current time. A date
        // equal to now counts as not future.
        boolean isFuture = false;
        try {

            // The pattern needs seconds and a numeric zone offset. A null or differently shaped
            // string throws, and the catch below leaves isFuture false.
            org.joda.time.format.DateTimeFormatter df = DateTimeFormat.forPattern(
                    "yyyy-MM-dd'T'HH:mm:ssZ"
            ).withLocale(java.util.Locale.US);

            DateTime dateTime = df.parseDateTime(productItem.getReleaseTime());
            if (dateTime.getMillis() - DateTime.now().getMillis() > 0) {
                isFuture = true;
            }
        } catch (Exception e) {
            // missing or unparsable release date is treated as not in the future
        }
        // Values are compared case-insensitively, and the order of the checks decides the result.
        // "online_product" and "drawing_product" win even over a future release date. A null or
        // unmatched value gives USUAL.
        if (from.getProductViewType() != null) {
            if (from.getProductViewType().equalsIgnoreCase("online_product")) {
                productItem.set_productViewType(ProductViewType.ONLINE);
            } else if (from.getProductViewType().equalsIgnoreCase("drawing_product")) {
                productItem.set_productViewType(ProductViewType.DRAWING);
            } else if (productItem.getReleaseTime() != null
                    && !productItem.getReleaseTime().equalsIgnoreCase("") && isFuture) {
                // This check comes before related, bundle, simple, giftcard and virtual. So, for
                // example, a "bundle" product whose release date is still ahead becomes
                // RELEASE_TIMER, not BUNDLE.
                productItem.set_productViewType(ProductViewType.RELEASE_TIMER);
            } else if (from.getProductViewType().equalsIgnoreCase("related")) {
                productItem.set_productViewType(ProductViewType.RELATED);
            } else if (from.getProductViewType().equalsIgnoreCase("bundle")) {
                productItem.set_productViewType(ProductViewType.BUNDLE);
            } else if (from.getProductViewType().equalsIgnoreCase("simple")) {
                productItem.set_productViewType(ProductViewType.SIMPLE);
            } else if (from.getProductViewType().equalsIgnoreCase("giftcard")) {
                productItem.set_productViewType(ProductViewType.GIFT_CARD);
            } else if (from.getProductViewType().equalsIgnoreCase("virtual")) {
                productItem.set_productViewType(ProductViewType.VIRTUAL);
            } else {
                productItem.set_productViewType(ProductViewType.USUAL);
            }
        } else {
            productItem.set_productViewType(ProductViewType.USUAL);
        }

        // Only "simple", "configurable" and "virtual" are recognised. Any other value, or null,
        // gives UNKNOW, while the raw string is still copied by setTypeId below.
        if (from.getTypeId() != null) {
            if (from.getTypeId().equalsIgnoreCase("simple")) {
                productItem.set_productType(ProductType.SIMPLE);
            } else if (from.getTypeId().equalsIgnoreCase("configurable")) {
                productItem.set_productType(ProductType.CONFIGURABLE);
            } else if (from.getTypeId().equalsIgnoreCase("virtual")) {
                productItem.set_productType(ProductType.VIRTUAL);
            } else {
                productItem.set_productType(ProductType.UNKNOW);
            }
        } else {
            productItem.set_productType(ProductType.UNKNOW);
        }

        // A fresh random UUID is made on each call. Mapping the same DTO twice therefore gives
        // items with different uuid values.
        productItem.setUuid(UUID.randomUUID().toString());
        productItem.setId(from.getId());
        productItem.setSku(from.getSku());
        productItem.set_name(from.getName());
        productItem.setPrice(from.getPrice());
        productItem.setMapPrice(from.getPriceMap());
        productItem.setStatus(from.getStatus());
        productItem.setVisibility(from.getVisibility());
        productItem.setWeight(from.getWeight());
        productItem.setInStock(from.getStockStatus());
        productItem.setTypeId(from.getTypeId());
        productItem.setInfoList(from.getInfoList());
        productItem.setLabels(from.getLabels());
        productItem.setStorePickUpAvailable(from.getStorePickupAvailable());
        // Only the first data-layer entry is kept, and a null first entry leaves the field unset.
        if (from.getDataLayer() != null && !from.getDataLayer().isEmpty()) {
            if(from.getDataLayer().get(0) != null)
                productItem.setDataLayer(from.getDataLayer().get(0));
        }
        productItem.setRewardInfo(from.getRewardInfo());
        // Falls back to the KL reward info only when the primary reward info is null. It then
        // marks that value as KL through setKLRewards(true).
        if(from.getRewardInfo() == null && from.getKlRewardInfo() != null){
            productItem.setRewardInfo(from.getKlRewardInfo());
            productItem.getRewardInfo().setKLRewards(true);
        }
        productItem.setDiscountExcluded(from.isDiscountExcluded());
        productItem.setLinkedProducts(from.getLinkedProducts());
        productItem.setSizeChartUrl(from.getSizeChartUrl());
        // Only the first raffle option is kept, and the ONLINE handling below depends on it.
        if (from.getProductRaffleOptions() != null && !from.getProductRaffleOptions().isEmpty()) {
            productItem.setProductRaffleOptions(from.getProductRaffleOptions().get(0));
        }
        // For ONLINE products the DTO release date is dropped. It becomes the raffle start date
        // only when the countdown flag is true and the start date parses and is still ahead; in
        // every other case it is the empty string. For example, countdown true with a past start
        // date gives "".
        if (productItem.getProductViewType() == ProductViewType.ONLINE) {
            if (productItem.getProductRaffleOptions() != null && productItem.getProductRaffleOptions().getStartDate() != null) {
                if (productItem.getProductRaffleOptions().getUseCountdownTimer() != null && productItem.getProductRaffleOptions().getUseCountdownTimer()) {
                    try {
                        org.joda.time.format.DateTimeFormatter df = DateTimeFormat.forPattern(
                                "yyyy-MM-dd'T'HH:mm:ssZ"
                        ).withLocale(java.util.Locale.US);

                        DateTime dateTime = df.parseDateTime(productItem.getProductRaffleOptions().getStartDate());
                        if (dateTime.getMillis() - DateTime.now().getMillis() > 0) {
                            productItem.setReleaseTime(productItem.getProductRaffleOptions().getStartDate());
                        } else {
                            productItem.setReleaseTime("");
                        }
                    } catch (Exception e) {
                        productItem.setReleaseTime("");
                    }
                } else {
                    productItem.setReleaseTime("");
                }
            } else {
                productItem.setReleaseTime("");
            }
            // ONLINE products take their sizes from the raffle options, because the regular size
            // mapping below skips ONLINE. Quantity, SKU and expedited data come from each raffle
            // size.
            if (productItem.getProductRaffleOptions() != null) {
                if (productItem.getProductRaffleOptions().getSize() != null) {
                    ArrayList<ProductSize> productSizes = new ArrayList<>();
                    for (MagentoProductsSizeDTO productsSize : productItem.getProductRaffleOptions().getSize()) {
                        ProductSize productSize = new ProductSize();
                        productSize.setSizeLabel(productsSize.getValue());
                        productSize.setSizeId(productsSize.getSizeId());
                        productSize.setQty(productsSize.getQty());
                        productSize.setSku(productsSize.getSku());
                        productSize.setUseExpeditedShipping(productsSize.getUseExpeditedShipping());
                        productSize.setExpeditedVendorName(productsSize.getExpeditedVendorName());
                        productSizes.add(productSize);
                    }
                    productItem.setSize(productSizes);
                }
            }
        }
        // The expedited-shipping texts, schedule and zone are copied as given, with no checks.
        productItem.setExpeditedShippingDate(from.getExpeditedShippingDate());
        productItem.setExpeditedTodayText(from.getExpeditedShippingTodayMessage());
        productItem.setExpeditedTodayTextHtml(from.getExpeditedShippingTodayMessageHtml());
        productItem.setExpeditedTodayTextHtmlDark(from.getExpeditedShippingTodayMessageHtmlDark());
        productItem.setExpeditedTomorrowText(from.getExpeditedShippingTomorrowMessage());
        productItem.setExpeditedTomorrowTextHtml(from.getExpeditedShippingTommorowMessageHtml());
        productItem.setExpeditedTomorrowTextHtmlDark(from.getExpeditedShippingTommorowMessageHtmlDark());
        productItem.setExpeditedCommonText(from.getExpeditedShippingCommonMessage());
        productItem.setExpeditedCommonTextHtml(from.getExpeditedShippingCommonMessageHtml());
        productItem.setExpeditedCommonTextHtmlDark(from.getExpeditedShippingCommonMessageHtmlDark());
        productItem.setExpeditedOnDayText(from.getExpediteShippingOnDayMessage());
        productItem.setExpeditedOnDayTextHtml(from.getExpediteShippingOnDayMessageHtml());
        productItem.setExpeditedOnDayTextHtmlDark(from.getExpediteShippingOnDayMessageHtmlDark());
        productItem.setExpeditedScheduleDTO(from.getExpeditedScheduleDTO());
        productItem.setExpeditedLocalZone(from.getExpeditedShippingLocalZone());
        productItem.setExpeditedShippingShowKeys(from.getExpeditedShippingShowKeys());
        productItem.setExpeditedShippingPickupMessage(from.getExpeditedShippingPickMessage());
        // Any label equal to "looped_in", ignoring case, sets loopedIn. Nothing here sets it back
        // to false.
        if (from.getLabels() != null) {
            for (String label : from.getLabels()) {
                if (label.equalsIgnoreCase("looped_in")) {
                    productItem.setLoopedIn(true);
                }
            }
        }
        // Category names are joined with "|" in list order, and the last name is kept on its own.
        // Categories A, B, C give "A|B|C" with last category "C". With no categories both values
        // are empty strings.
        StringBuilder fullCategory = new StringBuilder("");
        String lastCategoryTemp = "";
        if (from.getCategoryDTOS() != null && !from.getCategoryDTOS().isEmpty()) {
            for (MagentoExtendCategoryDTO categoryProduct : from.getCategoryDTOS()) {
                // The separator is added only once the builder already holds text, so no leading
                // "|" appears.
                if (!fullCategory.toString().equalsIgnoreCase("")) {
                    fullCategory.append("|");
                }
                lastCategoryTemp = categoryProduct.getName();
                fullCategory.append(categoryProduct.getName());
            }
        }

        productItem.setFullCategory(fullCategory.toString());
        productItem.setLastCategory(lastCategoryTemp);
        productItem.setCategories(from.getCategoryDTOS());

        // Regular sizes are skipped for ONLINE products, whose sizes came from the raffle options
        // above.
        if(from.getSize() != null && productItem.getProductViewType() != ProductViewType.ONLINE){
            ArrayList<ProductSize> productSizes = new ArrayList<>();
            for (MagentoProductsSizeDTO productsSize : from.getSize()) {
                // SIMPLE products have no per-size quantity. The quantity becomes 1 only when
                // inStock is true, and 0 when it is false or null, and every size takes the parent
                // SKU. Other types copy quantity, SKU and expedited data per size.
                if(productItem.getProductType() == ProductType.SIMPLE) {
                    ProductSize productSize = new ProductSize();
                    productSize.setSizeLabel(productsSize.getValue());
                    productSize.setSizeId(productsSize.getSizeId());
                    if (productsSize.getInStock() != null && productsSize.getInStock()) {
                        productSize.setQty(1);
                    } else {
                        productSize.setQty(0);
                    }
                    productSize.setSku(from.getSku());
                    productSizes.add(productSize);
                }else{
                    ProductSize productSize = new ProductSize();
                    productSize.setSizeLabel(productsSize.getValue());
                    productSize.setSizeId(productsSize.getSizeId());
                    productSize.setQty(productsSize.getQty());
                    productSize.setSku(productsSize.getSku());
                    productSize.setUseExpeditedShipping(productsSize.getUseExpeditedShipping());
                    productSize.setExpeditedVendorName(productsSize.getExpeditedVendorName());
                    productSizes.add(productSize);
                }
            }

            productItem.setSize(productSizes);
        }

        // Size groups are built for every view type, keeping the order of groups and of the sizes
        // inside each group.
        if (from.getSizeGroups() != null && !from.getSizeGroups().isEmpty()) {
            ArrayList<ProductSizeGroup> productSizeGroups = new ArrayList<>();
            for (MagentoSizeGroupDTO sizeGroupDTO : from.getSizeGroups()) {
                ArrayList<ProductSize> sizes = new ArrayList<>();
                for (MagentoProductsSizeDTO productSize : sizeGroupDTO.getSizes()) {
                    ProductSize productSize1 = new ProductSize();
                    productSize1.setSizeLabel(productSize.getValue());
                    productSize1.setSizeId(productSize.getSizeId());
                    productSize1.setQty(productSize.getQty());
                    productSize1.setSku(productSize.getSku());
                    productSize1.setUseExpeditedShipping(productSize.getUseExpeditedShipping());
                    productSize1.setExpeditedVendorName(productSize.getExpeditedVendorName());
                    sizes.add(productSize1);
                }
                ProductSizeGroup productSizeGroup = new ProductSizeGroup();
                productSizeGroup.setGroupId(sizeGroupDTO.getGroupId());
                productSizeGroup.setGroupName(sizeGroupDTO.getGroupName());
                productSizeGroup.setSizeList(sizes);
                productSizeGroups.add(productSizeGroup);
            }

            productItem.setSizeGroups(productSizeGroups);
        }

        // For GIFT_CARD the size list is replaced with one entry per gift amount, overwriting any
        // list built above. Each label is "$" followed by the amount's string form, and each entry
        // is marked available with a fixed quantity of 100.
        if(productItem.getProductViewType() == ProductViewType.GIFT_CARD) {
            if(from.getGiftAmount() != null) {
                ArrayList<ProductSize> productSizes = new ArrayList<>();
                for(MagentoGiftCardDTO giftCardDTO : from.getGiftAmount()) {
                    ProductSize productSize = new ProductSize();
                    productSize.setSizeLabel("$" + giftCardDTO.getValue());
                    productSize.setSizeId(giftCardDTO.getId());
                    productSize.setAvailable(true);
                    productSize.setQty(100);
                    productSizes.add(productSize);
                }
                productItem.setSize(productSizes);
            }
        }

        // Each linked product takes its image from the medium URL of its first image, if it has
        // one.
        if (from.getLinksProducts() != null) {
            ArrayList<ProductLink> linkProducts = new ArrayList<>();
            for (MagentoLinkProductDTO productLinkDTO : from.getLinksProducts()) {
                ProductLink productLink = new ProductLink();
                productLink.setProductId(productLinkDTO.getProductId());
                productLink.setSku(productLinkDTO.getSku());
                productLink.setColor(productLinkDTO.getColor());
                if (productLinkDTO.getImages() != null && productLinkDTO.getImages().size() > 0) {
                    productLink.setImage(productLinkDTO.getImages().get(0).getMediumUrl());
                }
                productLink.setName(productLinkDTO.getName());
                linkProducts.add(productLink);
            }
            productItem.setProductLinks(linkProducts);
        }
        productItem.setMediaGalleryEntries(from.getMediaGalleryEntries());
        productItem.setVideoGalleryEntries(from.getVideoGalleryEntries());
        productItem.setDescription(from.getDescription());
        productItem.setStockStatus(from.getStockStatus());
        productItem.setColor(from.getColor());
        productItem.setUrlPath(from.getUrlPath());

        // Settles price and minimum price. When price is 0 and the minimum is not, both become the
        // minimum: 0 and 80 give 80 and 80. When the minimum is lower it is kept: 120 and 90 give
        // 120 and 90. Otherwise the minimum falls back to the price, so 100 and 150, or a null
        // minimum, give a minimum of 100. The comparisons unbox the Double values.
        if(from.getMinPrice() != null && from.getPrice() != null && from.getPrice() == 0.0 && from.getMinPrice() != 0.0){
            productItem.setPrice(from.getMinPrice());
            productItem.setMinPrice(from.getMinPrice());
        }else if (from.getMinPrice() != null && from.getPrice() != null && (from.getMinPrice() < from.getPrice())) {
            productItem.setMinPrice(from.getMinPrice());
        } else {
            productItem.setMinPrice(from.getPrice());
        }

        // Only the first image supplies the medium and large URLs, which the first swatch below
        // reads.
        if (from.getImages() != null && from.getImages().size() > 0) {
            productItem.setImageMedium(from.getImages().get(0).getMediumUrl());
            productItem.setImageLarger(from.getImages().get(0).getLargeUrl());
        }

        productItem.setGender(from.getGender());
        // Only the first brand entry supplies the name, id and category id.
        if (from.getBrand() != null && from.getBrand().size() > 0) {
            productItem.setBrand(from.getBrand().get(0).getValue());
            productItem.setBrandId(from.getBrand().get(0).getId());
            productItem.setBrandCategoryId(from.getBrand().get(0).getUrlCategory());
        }

        if (from.getRelatedProducts() != null) {
            ArrayList<ProductItem> relatedProducts = new ArrayList<>();
            for (MagentoProductDTO productRelatedDTO : from.getRelatedProducts()) {
                // Related products go through this same method, so each gets its own uuid, size
                // lists and nested related products.
                ProductItem relatedProduct = apply(productRelatedDTO);
                relatedProducts.add(relatedProduct);
            }
            productItem.setRelatedProducts(relatedProducts);
        }

        if (from.getRelatedSalesRules() != null) {
            productItem.setRelatedSalesRules(from.getRelatedSalesRules());
        }

        productItem.setRelatedRender(from.getRelatedRender());

        if (from.getDescription() != null) {
            List<String> hyperLinks = KotlinUtilKt.getHyperLinks(from.getDescription());
            // intercept a raffle deeplink found in the description
            if(!hyperLinks.isEmpty() && productItem.getProductViewType() != ProductViewType.DRAWING && productItem.getProductViewType() != ProductViewType.ONLINE) {
                // Only the first link is checked, with a case-sensitive "raffle" match. A match
                // turns any non-drawing, non-online view type into RAFFLE_INTERNAL, even GIFT_CARD
                // or RELEASE_TIMER set earlier.
                String link = hyperLinks.get(0);
                if (link.contains("raffle")) {
                    productItem.set_productViewType(ProductViewType.RAFFLE_INTERNAL);
                    productItem.setDetectedDeeplink(link);
                }
            }
        }

        if(from.getLinkedProducts() != null && !from.getLinkedProducts().isEmpty()) {
            ArrayList<SwatchItem> swatchItems = new ArrayList<>();
            // The first swatch is the product itself. It reuses the image, SKU, price and minimum
            // price settled above, so this block has to run after those steps.
            SwatchItem swatchItem = new SwatchItem(UUID.randomUUID().toString(), productItem.getImageMedium(), productItem.getImageMedium(), productItem.getSku(), productItem.getPrice(), productItem.getMinPrice(), productItem.getMapPrice());
            swatchItems.add(swatchItem);
            for(LinkedProduct linkedProduct : from.getLinkedProducts()) {
                // Missing linked-product values become "" or 0.0. The thumbnail URL is passed as
                // both image arguments.
                String imageUrl = linkedProduct.getThumbnailUrl() != null ? linkedProduct.getThumbnailUrl() : "";
                String sku = linkedProduct.getSku() != null ?  linkedProduct.getSku() : "";
                Double price = linkedProduct.getPrice() != null ? linkedProduct.getPrice() : 0.0;
                Double minPrice = linkedProduct.getMinPrice() != null ? linkedProduct.getMinPrice() : 0.0;
                Double mapPrice = linkedProduct.getPriceMap() != null ? linkedProduct.getPriceMap() : 0.0;
                SwatchItem swatchItemTmp = new SwatchItem(UUID.randomUUID().toString(), imageUrl, imageUrl, sku, price, minPrice, mapPrice);
                swatchItems.add(swatchItemTmp);
            }
            productItem.setSwatchItems(swatchItems);
        }

        if(from.getBundleSections() != null && !from.getBundleSections().isEmpty()) {
            ArrayList<BundleSection> bundleSections = new ArrayList<>();
            // Shared across all sections. It turns true when any size in any kept or dropped
            // option has a quantity above 0.
            boolean addBecauseInStock = false;
            boolean isGlobalInStock = false;
            for (BundleSectionDTO bundleSectionDTO : from.getBundleSections()) {
                BundleSection bundleSection = new BundleSection();
                bundleSection.setType(bundleSectionDTO.getType());
                bundleSection.setSectionTitle(bundleSectionDTO.getSectionTitle());
                bundleSection.setRequired(bundleSectionDTO.getRequired());
                bundleSection.setOptionId(bundleSectionDTO.getOptionId());
                bundleSection.setSku(bundleSectionDTO.getSku());
                ArrayList<BundleProductOption> productOptions = new ArrayList<>();
                // A radio section gives one option per product. A product is kept only if at least
                // one of its sizes has a quantity above 0, and it then keeps all its sizes,
                // out-of-stock ones included.
                if(bundleSection.getType().equalsIgnoreCase("radio") && bundleSectionDTO.getProducts() != null && !bundleSectionDTO.getProducts().isEmpty()){
                    for(BundleProductDTO bundleProductDTO : bundleSectionDTO.getProducts()){
                        BundleProductOption bundleProductOption = new BundleProductOption();
                        bundleProductOption.setLabel(bundleProductDTO.getTitle());
                        bundleProductOption.setImage(bundleProductDTO.getImage().getMediumUrl());
                        bundleProductOption.setSku(bundleProductDTO.getSku());
                        bundleProductOption.setRequired(bundleProductDTO.getRequired());
                        bundleProductOption.setOptionId(String.valueOf(bundleProductDTO.getOptionId()));
                        bundleProductOption.setSelected(false);
                        bundleProductOption.setPrice(bundleProductDTO.getPrice());
                        ArrayList<BundleSizeOption> bundleSizeOptions = new ArrayList<>();
                        boolean isSizeInStock = false;
                        if(bundleProductDTO.getSizes() != null && !bundleProductDTO.getSizes().isEmpty()){
                            for(BundleProductSizeDTO bundleProductSizeDTO : bundleProductDTO.getSizes()){
                                BundleSizeOption bundleSizeOption = new BundleSizeOption();
                                bundleSizeOption.setSizeId(String.valueOf(bundleProductSizeDTO.getSizeId()));
                                // In radio sections a null inStock becomes false. The select
                                // branch below passes the value on unchanged.
                                if(bundleProductSizeDTO.getInStock() == null) {
                                    bundleSizeOption.setInStock(false);
                                }else{
                                    bundleSizeOption.setInStock(bundleProductSizeDTO.getInStock());
                                }
                                bundleSizeOption.setQty(bundleProductSizeDTO.getQty());
                                bundleSizeOption.setValue(bundleProductSizeDTO.getValue());
                                bundleSizeOption.setProductOptionId(String.valueOf(bundleProductDTO.getId()));
                                // Stock is judged by quantity alone; the inStock flag plays no
                                // part here.
                                if(bundleProductSizeDTO.getQty() != null && bundleProductSizeDTO.getQty() > 0){
                                    addBecauseInStock = true;
                                    isSizeInStock = true;
                                }
                                bundleSizeOptions.add(bundleSizeOption);
                            }
                        }
                        if(isSizeInStock){
                            bundleProductOption.setSizes(bundleSizeOptions);
                            productOptions.add(bundleProductOption);
                        }
                    }
                }
                // A select section gives a single option. Its label, image, SKU and ids come from
                // the first product, and its size list merges the sizes of every product.
                if(bundleSection.getType().equalsIgnoreCase("select") && bundleSectionDTO.getProducts() != null && !bundleSectionDTO.getProducts().isEmpty()){
                    BundleProductOption bundleProductOption = new BundleProductOption();
                    ArrayList<BundleSizeOption> bundleSizeOptions = new ArrayList<>();
                    BundleProductDTO tmpData = bundleSectionDTO.getProducts().get(0);
                    bundleProductOption.setLabel(tmpData.getTitle());
                    bundleProductOption.setImage(tmpData.getImage().getMediumUrl());
                    bundleProductOption.setSku(tmpData.getSku());
                    bundleProductOption.setRequired(tmpData.getRequired());
                    bundleProductOption.setOptionId(String.valueOf(tmpData.getOptionId()));
                    bundleProductOption.setSelected(false);
                    boolean isSizeInStock = false;
                    for(BundleProductDTO bundleProductDTO : bundleSectionDTO.getProducts()) {
                        if (bundleProductDTO.getSizes() != null && !bundleProductDTO.getSizes().isEmpty()) {
                            for (BundleProductSizeDTO bundleProductSizeDTO : bundleProductDTO.getSizes()) {
                                BundleSizeOption bundleSizeOption = new BundleSizeOption();
                                bundleSizeOption.setSizeId(String.valueOf(bundleProductSizeDTO.getSizeId()));
                                bundleSizeOption.setInStock(bundleProductSizeDTO.getInStock());
                                bundleSizeOption.setQty(bundleProductSizeDTO.getQty());
                                bundleSizeOption.setValue(bundleProductSizeDTO.getValue());
                                // The source product's id is kept on each merged size, since sizes
                                // from several products share one option.
                                bundleSizeOption.setProductOptionId(String.valueOf(bundleProductDTO.getId()));
                                if(bundleProductSizeDTO.getQty() != null && bundleProductSizeDTO.getQty() > 0){
                                    addBecauseInStock = true;
                                    isSizeInStock = true;
                                }
                                bundleSizeOptions.add(bundleSizeOption);
                            }
                        }
                    }
                    if(isSizeInStock){
                        bundleProductOption.setSizes(bundleSizeOptions);
                        productOptions.add(bundleProductOption);
                    }
                }
                // A section with no in-stock option is left out entirely. If every section is left
                // out, the bundle list is empty.
                if(!productOptions.isEmpty()) {
                    bundleSection.setProductOptions(productOptions);
                    bundleSections.add(bundleSection);
                }
            }
            if(!addBecauseInStock){
                isGlobalInStock = false;
            }else{
                isGlobalInStock = true;
            }
            productItem.setBundleSections(bundleSections);
            // For bundles this overwrites both stock flags copied earlier from the DTO. With every
            // size quantity at 0 or null, the product ends up out of stock.
            productItem.setStockStatus(isGlobalInStock);
            productItem.setInStock(isGlobalInStock);
        }
        // Separate from the bundle flag above. It is true when any raffle size has a quantity
        // above 0, whatever the view type, and false when there are no raffle sizes.
        boolean isGlobalInStock = false;
        if(productItem.getProductRaffleOptions() != null && productItem.getProductRaffleOptions().getSize() != null && !productItem.getProductRaffleOptions().getSize().isEmpty()){
            for(MagentoProductsSizeDTO magentoProductsSizeDTO : productItem.getProductRaffleOptions().getSize()){
                if(magentoProductsSizeDTO.getQty() != null && magentoProductsSizeDTO.getQty() > 0){
                    isGlobalInStock = true;
                }
            }
        }
        productItem.setHasRaffleSizeInStock(isGlobalInStock);
        productItem.setComingSoonLabel(from.getComingSoonLabel());
        productItem.setComingSoon(from.isComingSoon());
        productItem.setCurrentValidDrawingStep(from.getValidDrawingProductStep());
        return productItem;
    }
}
