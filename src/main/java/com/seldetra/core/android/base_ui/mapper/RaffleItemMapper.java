/*
 * Builds a single RaffleItem from a server raffle DTO, copying most fields directly and producing
 * display strings for dates, times and the pickup window. Dates in the pattern yyyy-MM-dd HH:mm:ss
 * become a long US month-name date. Timestamps carrying an offset are shifted into the
 * America/Los_Angeles zone and shown as 12-hour times. Every formatting step catches its own
 * failure, so a bad date does not stop the mapping. The four public static formatter factories
 * build a new formatter on each call.
 */
package com.seldetra.core.android.base_ui.mapper;

import com.seldetra.core.android.networks.magento.model.MagentoRaffleCode;
import com.seldetra.core.android.networks.magento.model.MagentoRaffleItemDTO;
import com.seldetra.core.android.raffle.model.RaffleItem;

import java.util.Locale;

import org.joda.time.DateTime;
import org.joda.time.DateTimeZone;
import org.joda.time.format.DateTimeFormat;
import org.joda.time.format.DateTimeFormatter;

import io.reactivex.rxjava3.functions.Function;

public class RaffleItemMapper implements Function<MagentoRaffleItemDTO,RaffleItem> {

    @Override
    public RaffleItem apply(MagentoRaffleItemDTO dto) throws Exception {
        RaffleItem item = new RaffleItem();
        item.setRaffleId(dto.getRaffleId());
        // A missing registration status defaults to the literal "Pending".
        if (dto.getRegistrationStatus()!=null){
            item.setRegistrationStatus(dto.getRegistrationStatus());
        } else {
            item.setRegistrationStatus("Pending");
        }
        item.setId(dto.getId());
        item.setCode(dto.getCode());
        item.setConfigurableSku(dto.getConfigurableSku());
        item.setDrawingStepsData(dto.getDrawingStepsData());
        item.setCodes(dto.getCodes());
        item.setSelectedSize(dto.getCustomerAttribute());
        item.setLabelStatus(dto.getLabelStatus());
        item.setOptionLabel(dto.getOptionLabel());
        // Boost items are only assigned when at least one exists; a null or empty list leaves the
        // item's default untouched.
        if (dto.getBoost()!=null && !dto.getBoost().isEmpty()){
            item.setBoostItems(dto.getBoost());
        }
        item.setAvailableSize(dto.getAttributes());
        item.setProductName(dto.getProductName());
        item.setPickupInformation(dto.getPickupInformation());
        item.setAlreadyRegistered(dto.getAlreadyRegistered());

        // Location requirement and radius keep their defaults when the server sends no requirement
        // block.
        if (dto.getLocationRequrementDTO()!=null){
            item.setLocationRequired(dto.getLocationRequrementDTO().getRequired());
            item.setLocationRadius(dto.getLocationRequrementDTO().getRadius());
        }
        // The store is converted by StoreLocatorItemMapper only when present.
        if (dto.getStore()!=null) {
            StoreLocatorItemMapper storeLocatorItemMapper = new StoreLocatorItemMapper();
            item.setStore(storeLocatorItemMapper.apply(dto.getStore()));
        }
        item.setSalesTokenIsUsed(dto.getSalesTokenIsUsed());

        // Finds the code matching getCodeForLoad, ignoring case. The first match overrides the
        // code set above and supplies the store code. With no match, the code keeps its earlier
        // value and the store code stays unset.
        if (dto.getCodes()!=null) {
            for (MagentoRaffleCode raffleCode : dto.getCodes()){
                if (raffleCode.getCode()!=null && raffleCode.getCode().equalsIgnoreCase(dto.getCodeForLoad())){
                    item.setStoreCode(raffleCode.getStoreCode());
                    item.setCode(raffleCode.getCode());
                    break;
                }
            }
        }
        // On any failure the formatted release date falls back to the raw string. The raw value is
        // also stored on its own, so callers can use either form.
        try {
            DateTime dateTime = getNewReleaseInputFormatter()
                        .withLocale(Locale.US)
                        .parseDateTime(dto.getDateRelease());
            String value = getRaflleNewOutPutFormat().withLocale(Locale.US).print(dateTime);
            item.setReleaseDateFormatted(value);
        } catch (Exception e) {
            item.setReleaseDateFormatted(dto.getDateRelease());
        }
        item.setReleaseDate(dto.getDateRelease());
        // Expiration uses the same date pattern and the same raw fallback as the release date.
        try {
            DateTime dateTime = getNewReleaseInputFormatter()
                    .withLocale(Locale.US)
                    .parseDateTime(dto.getExpirationDate());
            String value = getRaflleNewOutPutFormat().withLocale(Locale.US).print(dateTime);
            item.setExpirationDateFormatted(value);
        } catch (Exception e) {
            item.setExpirationDateFormatted(dto.getExpirationDate());
        }

        // The parser reads the timestamp's own offset and converts it into Los Angeles time, so
        // the printed hour is Pacific local time. For example, 17:00 with offset +0000 prints as
        // 09:00 AM while standard time (UTC-8) applies.
        try {
            DateTime dateTime = getReleaseTimeInputFormatter()
                    .withLocale(Locale.US)
                    .withZone(DateTimeZone.forID("America/Los_Angeles"))
                    .parseDateTime(dto.getReleaseTime());
            String value = getReleaseTimeOutPutFormatter().withLocale(Locale.US).print(dateTime);
            item.setReleaseTimeFormatted(value);
        } catch (Exception e) {
            item.setReleaseTimeFormatted(dto.getReleaseTime());
        }
        item.setStatusCode(dto.getStatusCode());
        item.setInstruction(dto.getInformation());
        item.setToken(dto.getToken());



        // The start and end pickup times are formatted independently; each is left unset when
        // absent and kept raw when it fails to parse.
        if (dto.getPickupDateStart()!=null){
            try {
                DateTime dateTime = getReleaseTimeInputFormatter()
                        .withLocale(Locale.US)
                        .withZone(DateTimeZone.forID("America/Los_Angeles"))
                        .parseDateTime(dto.getPickupDateStart());
                String value = getReleaseTimeOutPutFormatter().withLocale(Locale.US).print(dateTime);
                item.setPickupDateStartFormatted(value);
            } catch (Exception e) {
                item.setPickupDateStartFormatted(dto.getPickupDateStart());
            }
        }

        if (dto.getPickupDateEnd()!=null){
            try {
                DateTime dateTime = getReleaseTimeInputFormatter()
                        .withLocale(Locale.US)
                        .withZone(DateTimeZone.forID("America/Los_Angeles"))
                        .parseDateTime(dto.getPickupDateEnd());
                String value = getReleaseTimeOutPutFormatter().withLocale(Locale.US).print(dateTime);
                item.setPickupDateEndFormatted(value);
            } catch (Exception e) {
                item.setPickupDateEndFormatted(dto.getPickupDateEnd());
            }
        }
        // Reset to null so that a missing start, a missing end or a parse failure all leave no
        // summary rather than a partial one.
        item.setPickUpTimeDescription(null);
        if (dto.getPickupDateStart()!=null && dto.getPickupDateEnd()!=null){
            try {
                DateTime dateTimeStart = getReleaseTimeInputFormatter()
                        .withLocale(Locale.US)
                        .withZone(DateTimeZone.forID("America/Los_Angeles"))
                        .parseDateTime(dto.getPickupDateStart());
                DateTime dateTimeEnd = getReleaseTimeInputFormatter()
                        .withLocale(Locale.US)
                        .withZone(DateTimeZone.forID("America/Los_Angeles"))
                        .parseDateTime(dto.getPickupDateEnd());

                String value="";
                // The same-day test compares year, month and day in Los Angeles time, so a window
                // crossing UTC midnight can still count as one day.
                if (dateTimeStart.getYear()==dateTimeEnd.getYear() &&
                        dateTimeStart.getMonthOfYear()==dateTimeEnd.getMonthOfYear() &&
                        dateTimeStart.getDayOfMonth()==dateTimeEnd.getDayOfMonth()){

                    String dateStart = getRaflleNewOutPutFormat().withLocale(Locale.US).print(dateTimeStart);

                    String timeStart = getReleaseTimeOutPutFormatter().withLocale(Locale.US).print(dateTimeStart);
                    String timeEnd = getReleaseTimeOutPutFormatter().withLocale(Locale.US).print(dateTimeEnd);
                    // A single day yields two lines: "Pickup: " with the date, then a line such as
                    // "From 09:00 AM To 05:00 PM".
                    value = "Pickup: ".concat(dateStart).concat("\n")
                            .concat("From ").concat(timeStart)
                            .concat(" To ").concat(timeEnd);

                } else {
                    String dateStart = getRaflleNewOutPutFormat().withLocale(Locale.US).print(dateTimeStart);

                    String timeStart = getReleaseTimeOutPutFormatter().withLocale(Locale.US).print(dateTimeStart);
                    String dateEnd = getRaflleNewOutPutFormat().withLocale(Locale.US).print(dateTimeEnd);
                    String timeEnd = getReleaseTimeOutPutFormatter().withLocale(Locale.US).print(dateTimeEnd);
                    // Different days yield three lines: "Pickup: ", then "From" with the start
                    // date and time, then "To" with the end date and time.
                    value = "Pickup: ".concat("\n")
                            .concat("From ").concat(dateStart).concat(" ").concat(timeStart).concat("\n")
                            .concat("To ").concat(dateEnd).concat(" ").concat(timeEnd);
                }

                item.setPickUpTimeDescription(value);
            } catch (Exception e) {
                item.setPickUpTimeDescription(null);
            }
        }

        // This detail-screen variant parses the same pair again and differs only in wording: it
        // uses lowercase "from" and "to" and drops the "Pickup:" prefix.
        item.setPickUpTimeDescriptionForDetail(null);
        if (dto.getPickupDateStart()!=null && dto.getPickupDateEnd()!=null){
            try {
                DateTime dateTimeStart = getReleaseTimeInputFormatter()
                        .withLocale(Locale.US)
                        .withZone(DateTimeZone.forID("America/Los_Angeles"))
                        .parseDateTime(dto.getPickupDateStart());
                DateTime dateTimeEnd = getReleaseTimeInputFormatter()
                        .withLocale(Locale.US)
                        .withZone(DateTimeZone.forID("America/Los_Angeles"))
                        .parseDateTime(dto.getPickupDateEnd());

                String value="";
                if (dateTimeStart.getYear()==dateTimeEnd.getYear() &&
                        dateTimeStart.getMonthOfYear()==dateTimeEnd.getMonthOfYear() &&
                        dateTimeStart.getDayOfMonth()==dateTimeEnd.getDayOfMonth()){

                    String dateStart = getRaflleNewOutPutFormat().withLocale(Locale.US).print(dateTimeStart);

                    String timeStart = getReleaseTimeOutPutFormatter().withLocale(Locale.US).print(dateTimeStart);
                    String timeEnd = getReleaseTimeOutPutFormatter().withLocale(Locale.US).print(dateTimeEnd);
                    // For a single day: the date, a line break, then text such as "09:00 AM to
                    // 05:00 PM".
                    value = dateStart.concat("\n")
                            .concat(timeStart)
                            .concat(" to ").concat(timeEnd);

                } else {
                    String dateStart = getRaflleNewOutPutFormat().withLocale(Locale.US).print(dateTimeStart);

                    String timeStart = getReleaseTimeOutPutFormatter().withLocale(Locale.US).print(dateTimeStart);
                    String dateEnd = getRaflleNewOutPutFormat().withLocale(Locale.US).print(dateTimeEnd);
                    String timeEnd = getReleaseTimeOutPutFormatter().withLocale(Locale.US).print(dateTimeEnd);
                    value = "from ".concat(dateStart).concat(" ").concat(timeStart).concat("\n")
                            .concat("to ").concat(dateEnd).concat(" ").concat(timeEnd);
                }
                item.setPickUpTimeDescriptionForDetail(value);
            } catch (Exception e) {
                item.setPickUpTimeDescriptionForDetail(null);
            }
        }


        // Only the first product image is used, and only its large URL; the guard also skips a
        // null first entry.
        if (dto.getProductImages()!=null && dto.getProductImages().size() > 0 && dto.getProductImages().get(0)!=null){
            item.setImageLarge(dto.getProductImages().get(0).getLargeUrl());
        }

        item.setShareText(dto.getShareText());
        item.setShareUrl(dto.getShareUrl());
        item.setCardImage(dto.getCardImage());
        item.setVenueLocations(dto.getVenueLocation());



        return item;
    }

    /**
     * Server pattern for release and expiration dates; these are parsed in the device's default
     * zone because no zone is set on them.
     */
    public static DateTimeFormatter getNewReleaseInputFormatter() {
        return DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss");
    }

    public static DateTimeFormatter getReleaseTimeInputFormatter() {
        // Pattern for timestamps that carry an offset; Z reads offsets such as +0000.
        return DateTimeFormat.forPattern("yyyy-MM-dd'T'HH:mm:ssZ");
    }

    /**
     * Prints the month name in full, followed by a zero-padded day and the year; the locale passed
     * to withLocale spells the month.
     */
    public static DateTimeFormatter getRaflleNewOutPutFormat() {
        return DateTimeFormat.forPattern("MMMM dd, yyyy");
    }

    /**
     * Twelve-hour time with a zero-padded hour and an AM/PM marker taken from the locale.
     */
    public static DateTimeFormatter getReleaseTimeOutPutFormatter() {
//        "09:00 AM"
        return DateTimeFormat.forPattern("hh:mm a");
    }
}
