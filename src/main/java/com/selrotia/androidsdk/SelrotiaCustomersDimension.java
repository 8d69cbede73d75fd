/*
 * Builds a customers_dimension event whose constructor records the time zone and whose fluent
 * setters add name and email fields. Each setter returns this, so calls can be chained. Field keys
 * come from CustomerDimensionFields, and every constant is handed to the base constructor.
 */
package com.selrotia.androidsdk;

import androidx.annotation.NonNull;

import java.util.TimeZone;

/**
 * customers_dimension event that always carries the device's default time zone ID, captured at
 * construction. Selrotia sends one after every customer ID change.
 */
public class SelrotiaCustomersDimension extends SelrotiaEvent {
    static final String EVENT_TYPE = "customers_dimension";

    public SelrotiaCustomersDimension() {
        super(EVENT_TYPE, CustomerDimensionFields.values());

        // TimeZone.getDefault() is read once here, so an event built before the device's zone
        // changes keeps the old ID, such as "Europe/Paris".
        putField(CustomerDimensionFields.TIMEZONE_KEY, TimeZone.getDefault().getID());
    }

    @NonNull
    public SelrotiaCustomersDimension firstName(String firstName) {
        putField(CustomerDimensionFields.FIRST_NAME_KEY, firstName);

        return this;
    }

    @NonNull
    public SelrotiaCustomersDimension lastName(String lastName) {
        putField(CustomerDimensionFields.LAST_NAME_KEY, lastName);

        return this;
    }

    @NonNull
    public SelrotiaCustomersDimension email(String email) {
        putField(CustomerDimensionFields.EMAIL_KEY, email);

        return this;
    }

    public enum CustomerDimensionFields implements Field {
        EMAIL_KEY("email"),
        FIRST_NAME_KEY("first_name"),
        LAST_NAME_KEY("last_name"),
        /**
         * The time zone goes under last_observed_timezone, not a plain timezone key.
         */
        TIMEZONE_KEY("last_observed_timezone");

        @NonNull
        private final String eventKey;

        CustomerDimensionFields(@NonNull String key) {
            eventKey = key;
        }

        @NonNull
        @Override
        public String getKey() {
            return eventKey;
        }
    }
}
