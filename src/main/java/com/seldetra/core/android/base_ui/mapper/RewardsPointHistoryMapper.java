/*
 * Converts reward-point history entries into RewardsHistoryItem rows, one per entry in input
 * order. Balances, currency amounts, point changes and dates become display text, with "-" for
 * anything missing. An entry with a pending date is flagged as pending, and also as
 * pending-expired once that date lies before the current time. Dates go from yyyy-MM-dd HH:mm:ss
 * to a long US month-name form.
 */
package com.seldetra.core.android.base_ui.mapper;

import com.seldetra.core.android.base_ui.model.RewardsHistoryItem;
import com.seldetra.core.android.networks.magento.model.RewardsHistoryItemDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import io.reactivex.rxjava3.functions.Function;

public class RewardsPointHistoryMapper implements Function<List<RewardsHistoryItemDTO>,List<RewardsHistoryItem>> {

    private static DateTimeFormatter getInputDateFormatter() {
        return DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
    }

    private static DateTimeFormatter getOutputDateFormat() {
        return DateTimeFormat.forPattern("MMMM dd, yyyy");
    }

    @Override
    public List<RewardsHistoryItem> apply(List<RewardsHistoryItemDTO> list) {
        List<RewardsHistoryItem> items = new ArrayList<>();

        for (RewardsHistoryItemDTO dto : list){
            RewardsHistoryItem item = new RewardsHistoryItem();
            // Both flags start false and are raised only by the pending-date branch below.
            item.setPendingExpire(false);
            item.setPending(false);
            item.setCouponCode(dto.getCouponCode());
            if (dto.getPointsBalance()!=null){
                item.setBalanceText(String.valueOf(dto.getPointsBalance()));
            } else {
                item.setBalanceText("-");
            }
            if (dto.getCurrencyAmount()!=null){
                // The amount is truncated to a whole number before formatting, so 12.99 shows as
                // "$12" and -4.5 as "$-4".
                String balance = "$".concat(
                        String.format(Locale.ENGLISH,"%.0f",(double) dto.getCurrencyAmount().intValue())
                );
                item.setAmountText(balance);
            } else {
                item.setAmountText("-");
            }
            if (dto.getPointsDelta()!=null){
                String points = "";
                // Positive deltas are truncated and prefixed, so 150 gives "+150". Zero and
                // negatives use String.valueOf of the raw value, so no truncation applies to them.
                if (dto.getPointsDelta().intValue()>0){
                    points = "+".concat(
                            String.format(Locale.ENGLISH,"%.0f",(double) dto.getPointsDelta().intValue())
                    );
                } else {
                    points = String.valueOf(dto.getPointsDelta());
                }
                item.setPointsText(points);
            } else {
                item.setPointsText("-");
            }
            if (dto.getMessage()!=null){
                item.setReason(dto.getMessage());
            } else {
                item.setReason("-");
            }
            if (dto.getCreatedAt()!=null){
                // As with the other dates here, an unparseable value is not caught and makes apply
                // throw.
                DateTime dateTime = getInputDateFormatter()
                        .withLocale(Locale.US)
                        .parseDateTime(dto.getCreatedAt());
                String date = getOutputDateFormat().withLocale(Locale.US).print(dateTime);
                item.setStartDateText(date);
            } else {
                item.setStartDateText("-");
            }

            if (dto.getExpiresAt()!=null){
                DateTime dateTime = getInputDateFormatter()
                        .withLocale(Locale.US)
                        .parseDateTime(dto.getExpiresAt());
                String date = getOutputDateFormat().withLocale(Locale.US).print(dateTime);
                item.setExpiresDateText(date);
            } else {
                item.setExpiresDateText("-");
            }
            if (dto.getPendingAt()!=null){
                item.setPending(true);
                DateTime dateTime = getInputDateFormatter()
                        .withLocale(Locale.US)
                        .parseDateTime(dto.getPendingAt());
                String date = getOutputDateFormat().withLocale(Locale.US).print(dateTime);
                item.setPendingDateText(date);
                // isBeforeNow compares against the device clock, so an entry becomes
                // pending-expired as soon as its pending date has passed. The parse uses the
                // default zone because none is set.
                if (dateTime.isBeforeNow()){
                    item.setPendingExpire(true);
                }
            } else {
                item.setPendingDateText("-");
            }
            items.add(item);
        }
        return items;
    }

}
