/*
 * Flattens a CMS page's row, column and item layout into one list of CMSBlockListItem. Each layout
 * item is matched by entity id, ignoring case, to the first entry in the page's block list. The
 * match becomes a list item carrying its row, column and item positions, visibility flags read
 * from its HTML and CSS classes, alignment and spacing from the item's first form datum, and width
 * and styling from the column's first form datum. Enabled page content is appended as one extra
 * item, and for one application name two ids are filtered out.
 */
package com.seldetra.core.android.cmsmodule;

import com.seldetra.compose.ui.cmsModule.model.CMSBlockListItem;
import com.seldetra.core.android.networks.magento.model.cms.MagentoBlueFootDTO;
import com.seldetra.core.android.networks.magento.model.cms.MagentoBlueFootDTOKt;
import com.seldetra.core.android.networks.magento.model.cms.MagentoBlueFootRowDTO;
import com.seldetra.core.android.networks.magento.model.cms.MagentoCMSPageDTO;
import com.seldetra.core.android.networks.magento.model.cms.MagentoColumnDTO;
import com.seldetra.core.android.networks.magento.model.cms.MagentoFormDatumDTO;
import com.seldetra.core.android.networks.magento.model.cms.MagentoItemDTO;
import com.seldetra.core.android.utils.UserStore;

import java.util.ArrayList;
import java.util.List;

import io.reactivex.rxjava3.functions.Function;

public class BaseCMSPageMapper implements Function<MagentoCMSPageDTO, List<CMSBlockListItem>> {
    @Override
    public List<CMSBlockListItem> apply(MagentoCMSPageDTO magentoCMSPage) throws Exception {
        // Reused across iterations, but each match gets a fresh instance, so earlier list entries
        // are never overwritten.
        CMSBlockListItem listItem = null;
        List<CMSBlockListItem> cmsBlockListItems = new ArrayList<>();

        //loop on blueFootRows to match rowIndex
        if (magentoCMSPage.getBlueFoot() != null
                && magentoCMSPage.getBlueFootRows() != null) {
            // Rows are visited in order and the index is stored on each item, so list order
            // follows the page: row, then column, then item. A null block list or row list skips
            // this whole pass, while page content and filtering below still run.
            for (int rowIndex = 0; rowIndex < magentoCMSPage.getBlueFootRows().size(); rowIndex++) {
                MagentoBlueFootRowDTO blueFootRow = magentoCMSPage.getBlueFootRows().get(rowIndex);
                // Null rows and rows without columns are skipped without shifting indices, so a
                // row at index 2 stays row 2 even if row 1 is null.
                if (blueFootRow != null && blueFootRow.getColumns() != null) {
                    for (int columnIndex = 0; columnIndex < blueFootRow.getColumns().size(); columnIndex++) {
                        MagentoColumnDTO columnDTO = blueFootRow.getColumns().get(columnIndex);
                        if (columnDTO != null && columnDTO.getItems() != null) {
                            for (int i = 0; i < columnDTO.getItems().size(); i++) {
                                MagentoItemDTO itemDTO = columnDTO.getItems().get(i);
                                // Items without an entity id can't be matched and produce nothing.
                                if (itemDTO != null && itemDTO.getEntityId() != null) {
                                    // The labelled block and break loop stop at the first matching
                                    // block, so duplicated block ids yield one list item per
                                    // layout reference, not one per duplicate. A layout item with
                                    // no matching block is dropped.
                                    loop:
                                    {
                                        for (MagentoBlueFootDTO magentoBlueFootDTO : magentoCMSPage.getBlueFoot()) {
                                            // Matching ignores case, so ids "A1" and "a1" match;
                                            // blocks with a null id are passed over.
                                            if (magentoBlueFootDTO.getEntityId() != null
                                                    && magentoBlueFootDTO.getEntityId().equalsIgnoreCase(itemDTO.getEntityId())) {
                                                listItem = new CMSBlockListItem();
                                                listItem.setItemId(magentoBlueFootDTO.getEntityId());
                                                listItem.setItem(magentoBlueFootDTO);
                                                // Positions are indices in the raw lists, nulls
                                                // included: the third item in the second column of
                                                // the first row records 0, 1 and 2.
                                                listItem.setRowNumberInPage(rowIndex);
                                                listItem.setColumnNumberInRow(columnIndex);
                                                listItem.setItemNumberInColumn(i);
                                                // The HTML is lowercased and each marker is
                                                // lowercased too, so matching is a case-insensitive
                                                // substring search. Flags are only ever turned on,
                                                // so a marker in either the HTML or the CSS classes
                                                // sets its flag.
                                                if (magentoBlueFootDTO.getHtml() != null) {
                                                    String html = magentoBlueFootDTO.getHtml().toLowerCase();
                                                    if (html.contains("loyalty_ReferralLink".toLowerCase())) {
                                                        listItem.setSunbitLink(true);
                                                    }
                                                    if (html.contains("loyalty_hideGuest".toLowerCase()))
                                                        listItem.setHideForGuest(true);
                                                    // The plain marker also catches the prefixed one,
                                                    // since hideguest is a substring of
                                                    // loyalty_hideguest; both set the same flag, so
                                                    // their order doesn't matter.
                                                    if (html.contains("hideGuest".toLowerCase()))
                                                        listItem.setHideForGuest(true);
                                                    if (html.contains("loyalty_hideCustomer".toLowerCase()))
                                                        listItem.setHideForCustomer(true);
                                                    if (html.contains("hideCustomer".toLowerCase()))
                                                        listItem.setHideForCustomer(true);
                                                    if (html.contains("loyalty_loginRequired".toLowerCase()))
                                                        listItem.setLoginRequired(true);
                                                    if (html.contains("loginRequired".toLowerCase()))
                                                        listItem.setLoginRequired(true);
                                                    // This marker sets both hide flags at once.
                                                    if (html.contains("hideForMobile".toLowerCase())) {
                                                        listItem.setHideForGuest(true);
                                                        listItem.setHideForCustomer(true);
                                                    }
                                                    // This marker is checked in the HTML only; the CSS
                                                    // class block below has no check for it.
                                                    if (html.contains("hideForAndroid".toLowerCase())) {
                                                        listItem.setHideForGuest(true);
                                                        listItem.setHideForCustomer(true);
                                                    }
                                                    if (html.contains("hide-for-sunbit-user".toLowerCase())) {
                                                        listItem.setHideForSunbitUser(true);
                                                    }
                                                    if (html.contains("hide-for-non-sunbit-user".toLowerCase())) {
                                                        listItem.setHideForNonSunbitUser(true);
                                                    }
                                                }

                                                // CSS class markers follow the same rules as the
                                                // HTML ones; setting a flag the HTML already set has
                                                // no further effect.
                                                if (magentoBlueFootDTO.getCssClasses() != null) {
                                                    String cssClasses = magentoBlueFootDTO.getCssClasses().toLowerCase();
                                                    if (cssClasses.contains("loyalty_ReferralLink".toLowerCase())) {
                                                        listItem.setSunbitLink(true);
                                                    }
                                                    if (cssClasses.contains("loyalty_hideGuest".toLowerCase()))
                                                        listItem.setHideForGuest(true);
                                                    if (cssClasses.contains("hideGuest".toLowerCase()))
                                                        listItem.setHideForGuest(true);
                                                    if (cssClasses.contains("loyalty_hideCustomer".toLowerCase()))
                                                        listItem.setHideForCustomer(true);
                                                    if (cssClasses.contains("hideCustomer".toLowerCase()))
                                                        listItem.setHideForCustomer(true);
                                                    if (cssClasses.contains("loyalty_loginRequired".toLowerCase()))
                                                        listItem.setLoginRequired(true);
                                                    if (cssClasses.contains("loginRequired".toLowerCase()))
                                                        listItem.setLoginRequired(true);
                                                    if (cssClasses.contains("hideForMobile".toLowerCase())) {
                                                        listItem.setHideForGuest(true);
                                                        listItem.setHideForCustomer(true);
                                                    }
                                                    if (cssClasses.contains("hide-for-sunbit-user".toLowerCase())) {
                                                        listItem.setHideForSunbitUser(true);
                                                    }
                                                    if (cssClasses.contains("hide-for-non-sunbit-user".toLowerCase())) {
                                                        listItem.setHideForNonSunbitUser(true);
                                                    }
                                                }

                                                // Only the item's first form datum is read. A null
                                                // or empty list leaves alignment and spacing unset,
                                                // and a null metric leaves margin and padding unset
                                                // while alignment is still taken.
                                                if (itemDTO.getFormData() != null && !itemDTO.getFormData().isEmpty()) {
                                                    listItem.setAlign(itemDTO.getFormData().get(0).getAlign());
                                                    if (itemDTO.getFormData().get(0).getMetric() != null) {
                                                        listItem.setMargin(itemDTO.getFormData().get(0).getMetric().getMargin());
                                                        listItem.setPadding(itemDTO.getFormData().get(0).getMetric().getPadding());
                                                    }
                                                }
                                                // The column's first form datum is applied to every
                                                // item in that column, so all items in one column
                                                // share width, CSS classes and padding removal.
                                                if (columnDTO.getFormData() != null && !columnDTO.getFormData().isEmpty()) {
                                                    MagentoFormDatumDTO magentoFormDatum = columnDTO.getFormData().get(0);
                                                    if (magentoFormDatum != null) {
                                                        // These CSS classes come from the column, not from
                                                        // the block's own classes read above, which only
                                                        // drive the flags.
                                                        listItem.set_width(magentoFormDatum.getWidth());
                                                        listItem.setCssClasses(magentoFormDatum.getCssClasses());
                                                        listItem.setRemovePadding(magentoFormDatum.getRemovePadding());
                                                    }
                                                }

                                                //if a product has no css class, default it to "bluefoot-column-xs-6"
                                                if (listItem.getItem() != null
                                                        && listItem.getItem().getIdentifier() != null
                                                        && (listItem.getItem().getIdentifier().equalsIgnoreCase("product"))) {
                                                    // Placed after the column styling so the default
                                                    // never overrides classes the column gave; null and
                                                    // an empty string both count as missing.
                                                    if (listItem.getCssClasses() == null
                                                            || listItem.getCssClasses().equalsIgnoreCase("")) {

                                                        listItem.setCssClasses("bluefoot-column-xs-6");
                                                    }
                                                }

                                                cmsBlockListItems.add(listItem);
                                                break loop;
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }

        // Page content is added after all layout items with id "0" and position 0, 0, 0, so it
        // shares position fields with a layout item in row 0, column 0; list order, not the stored
        // position, puts it last.
        if (magentoCMSPage.checkIsContentEnabled()) {
            MagentoBlueFootDTO magentoBlueFootDTO = MagentoBlueFootDTOKt.createHTMLContentItem(magentoCMSPage.getContent());
            listItem = new CMSBlockListItem();
            listItem.setItemId("0");
            listItem.setItem(magentoBlueFootDTO);
            listItem.setRowNumberInPage(0);
            listItem.setColumnNumberInRow(0);
            listItem.setItemNumberInColumn(0);

            cmsBlockListItems.add(listItem);
        }


        // for this application, blocks 1257 and 1268 are left out
        if (UserStore.getInternalApplicationName().equalsIgnoreCase("Seldetra")) {
            // For this application name a new list is built in the same order, skipping items
            // whose id equals either excluded id, ignoring case. Items with null ids are kept, as
            // is the page content item with id "0".
            List<CMSBlockListItem> filteredCmsBlockListItems = new ArrayList<>();
            for (CMSBlockListItem listItem2 : cmsBlockListItems) {
                if (listItem2.getItemId() != null && (listItem2.getItemId().equalsIgnoreCase("1257") || listItem2.getItemId().equalsIgnoreCase("1268"))) {
                    continue;
                }

                filteredCmsBlockListItems.add(listItem2);
            }
            return filteredCmsBlockListItems;
        }
        // Any other application name gets the unfiltered list.
        return cmsBlockListItems;
    }
}
