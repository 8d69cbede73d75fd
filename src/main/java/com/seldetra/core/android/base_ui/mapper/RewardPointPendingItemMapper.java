/*
 * Converts pending reward-point history entries into RewardsHistoryItem rows of display text, one
 * row per entry in input order. Only the points, reason and start date are filled in, and each
 * missing value is shown as "-".
 */
package com.seldetra.core.android.base_ui.mapper;

import com.seldetra.core.android.base_ui.model.RewardsHistoryItem;
import com.seldetra.core.android.profile.model.MagentoRewardInfoPendingHistoryDTO;

import java.util.ArrayList;
import java.util.List;
import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import io.reactivex.rxjava3.functions.Function;

public class RewardPointPendingItemMapper implements Function<List<MagentoRewardInfoPendingHistoryDTO>,List<RewardsHistoryItem>> {

    private static DateTimeFormatter getInputDateFormatter() {
        return DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
    }

    private static DateTimeFormatter getOutputDateFormat() {
        return DateTimeFormat.forPattern("MMMM dd, yyyy");
    }

    @Override
    public List<RewardsHistoryItem> apply(List<MagentoRewardInfoPendingHistoryDTO> list) {
        List<RewardsHistoryItem> items = new ArrayList<>();

        for (MagentoRewardInfoPendingHistoryDTO dto : list){
            RewardsHistoryItem item = new RewardsHistoryItem();
            if (dto.getSumDelta()!=null){
                String points = "";
                // Positive sums get a leading plus, while zero and negatives print as
                // String.valueOf gives them. For an integer sum, 5 gives "+5", 0 gives "0" and -3
                // gives "-3".
                if (dto.getSumDelta().intValue()>0){
                    points = "+".concat(String.valueOf(dto.getSumDelta()));
                } else {
                    points = String.valueOf(dto.getSumDelta());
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
            // Parsing is not wrapped in a try here, so a pending date that does not match
            // yyyy-MM-dd HH:mm:ss makes apply throw instead of falling back.
            if (dto.getPendingAt()!=null){
                DateTime dateTime = getInputDateFormatter()
                        .withLocale(Locale.US)
                        .parseDateTime(dto.getPendingAt());
                String date = getOutputDateFormat().withLocale(Locale.US).print(dateTime);
                item.setStartDateText(date);
            } else {
                item.setStartDateText("-");
            }
            items.add(item);
        }
        return items;
    }
}
