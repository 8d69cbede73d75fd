/*
 * Turns a list of store-credit history DTOs into BalanceHistoryItem display rows and works as an
 * RxJava Function. Each entry gets an action label, two dollar-formatted amounts and a reformatted
 * timestamp. Any null source field becomes "-", so every row has text in each slot. The output
 * keeps the input's order and size.
 */
package com.seldetra.core.android.base_ui.mapper;

import com.seldetra.core.android.base_ui.model.BalanceHistoryItem;
import com.seldetra.core.android.networks.magento.model.StoreCreditHistoryItemDTO;
import com.seldetra.core.android.utils.Constant;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import io.reactivex.rxjava3.functions.Function;

public class StoreCreditHistoryMapper implements Function {

    @Override
    public Object apply(Object value) throws Throwable {
        List<StoreCreditHistoryItemDTO> creditHistoryItems = (List<StoreCreditHistoryItemDTO>) value;
        return apply(creditHistoryItems);
    }

    /**
     * A new formatter is built on each call. Input must match year-month-day hour:minute:second
     * with a 24-hour clock, and any other shape makes parseDateTime throw
     * IllegalArgumentException.
     */
    private static DateTimeFormatter getInputDateFormatter() {
        return DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
    }

    /**
     * Prints the full month name, a two-digit day, the year and a 12-hour time with an AM/PM
     * marker. The caller sets Locale.US so that month names and markers come out in English.
     */
    private static DateTimeFormatter getOutputDateFormat() {
        return DateTimeFormat.forPattern("MMMM dd, yyyy, hh:mm a");
    }

//      Updated
//      Created
//      Used
//      Refunded
//      Reverted

    public List<BalanceHistoryItem> apply(List<StoreCreditHistoryItemDTO> items) {
        List<BalanceHistoryItem> list = new ArrayList<>();

        for (StoreCreditHistoryItemDTO dto : items) {
            BalanceHistoryItem item = new BalanceHistoryItem();

            if (dto.getAction() != null) {
                // The action code is matched against the account constants, and any unknown code
                // falls to the default and shows "-", the same as a null action.
                switch (dto.getAction()) {
                    case Constant.MyAccountConstant.BALANCE_ACTION_UPDATED:
                        item.setActionText("Updated");
                        break;
                    case Constant.MyAccountConstant.BALANCE_ACTION_CREATED:
                        item.setActionText("Created");
                        break;
                    case Constant.MyAccountConstant.BALANCE_ACTION_USED:
                        item.setActionText("Used");
                        break;
                    case Constant.MyAccountConstant.BALANCE_ACTION_REFUNDED:
                        item.setActionText("Refunded");
                        break;
                    case Constant.MyAccountConstant.BALANCE_ACTION_REVERTED:
                        item.setActionText("Reverted");
                        break;
                    default:
                        item.setActionText("-");
                }
            } else item.setActionText("-");

            if (dto.getBalanceDelta() != null) {
                // Locale.ENGLISH fixes the decimal point, so a delta of 12.5 prints "$12.50". A
                // delta of -3 prints "$-3.00", with the sign after the dollar sign.
                item.setBalanceChangeText("$".concat(String.format(Locale.ENGLISH, "%.2f", dto.getBalanceDelta())));
            } else item.setBalanceChangeText("-");

            if (dto.getBalanceAmount() != null) {
                item.setBalanceText("$".concat(String.format(Locale.ENGLISH, "%.2f", dto.getBalanceAmount())));
            } else item.setBalanceText("-");

            if (dto.getUpdatedAt() != null) {
                // Parsing and printing both use the default time zone, so only the layout changes
                // and the clock time stays the same; fifteen-thirty, for example, becomes "03:30
                // PM".
                DateTime dateTime = getInputDateFormatter()
                        .withLocale(Locale.US)
                        .parseDateTime(dto.getUpdatedAt());
                String dateStr = getOutputDateFormat()
                        .withLocale(Locale.US)
                        .print(dateTime);
                item.setDateText(dateStr);
            } else item.setDateText("-");

            list.add(item);
        }


        return list;
    }

}
