/*
 * Flattens a list of archived old-system orders into one list of display rows, usable as an RxJava
 * mapping step. Each archive entry yields a header row of type 0 carrying its id, reformatted
 * date, site name and status. That header is followed directly by one row of type 1 per non-null
 * order line. Row order therefore mirrors input order: each header comes first, then its lines.
 */
package com.seldetra.core.android.base_ui.mapper;

import com.seldetra.core.android.base_ui.model.OldSystemArchiveItem;
import com.seldetra.core.android.networks.magento.model.oldsystem.OldSystemOrderArchiveDTO;
import com.seldetra.core.android.networks.magento.model.oldsystem.OldSystemOrderDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import io.reactivex.rxjava3.functions.Function;

public class OldSystemOrdersMapper implements Function<List<OldSystemOrderArchiveDTO>, List<OldSystemArchiveItem>> {
    /**
     * The input pattern requires milliseconds, so a date string lacking the .SSS part fails to
     * parse and is shown raw.
     */
    private static DateTimeFormatter getOrderDateTimeFormatter() {
        return DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss.SSS");
    }

    private static DateTimeFormatter getNewOutPutFormat() {
        return DateTimeFormat.forPattern("MMMM dd, yyyy");
    }

    @Override
    public List<OldSystemArchiveItem> apply(List<OldSystemOrderArchiveDTO> list) throws Exception {
        List<OldSystemArchiveItem> items = new ArrayList<>();
        for (OldSystemOrderArchiveDTO dto : list) {
            OldSystemArchiveItem archiveItem = new OldSystemArchiveItem();
            archiveItem.setType(0);
            archiveItem.setId(dto.getId());
            if (dto.getDate() != null) {
                try {
                    // Reformats to a full month name, two-digit day and four-digit year under the
                    // US locale; any parse failure keeps the server string unchanged.
                    DateTime dateTime = getOrderDateTimeFormatter()
                            .withLocale(Locale.US)
                            .parseDateTime(dto.getDate());
                    archiveItem.setDate(getNewOutPutFormat().withLocale(Locale.US).print(dateTime));
                } catch (Exception e) {
                    archiveItem.setDate(dto.getDate());
                }
            } else {
                archiveItem.setDate(dto.getDate());
            }

            archiveItem.setSiteName(dto.getSitename());
            archiveItem.setStatus(dto.getStatus());
            items.add(archiveItem);

            // A null line list still leaves the header row in place, and null entries inside the
            // list are skipped.
            if (dto.getOrder() != null) {
                for (OldSystemOrderDTO orderDTO : dto.getOrder()) {
                    if (orderDTO != null) {
                        OldSystemArchiveItem orderItem = new OldSystemArchiveItem();
                        orderItem.setType(1);
                        orderItem.setSkuId(orderDTO.getSkuId());
                        orderItem.setPartNumber(orderDTO.getPartNumber());
                        orderItem.setTitle(orderDTO.getTitle());
                        orderItem.setVendor(orderDTO.getVendor());
                        orderItem.setQty(orderDTO.getQty());
                        // Set raw first so a null price is carried through unchanged.
                        orderItem.setItemPrice(orderDTO.getItemPrice());

                        if (orderDTO.getItemPrice() != null) {
                            try {
                                // Rounds any numeric price to two decimals with a dot separator,
                                // so "12.5" becomes "12.50" and "3.456" becomes "3.46"; a
                                // non-numeric string is kept as sent.
                                double value = Double.parseDouble(orderDTO.getItemPrice());
                                orderItem.setItemPrice(String.format(Locale.ENGLISH, "%.2f", value));
                            } catch (Exception e) {
                                orderItem.setItemPrice(orderDTO.getItemPrice());
                            }
                        }

                        orderItem.setTax(orderDTO.getTax());
                        orderItem.setDropShip(orderDTO.isDropship());
                        items.add(orderItem);
                    }
                }
            }
        }
        return items;
    }
}
