/*
 * Builds an analytics event as a type string plus an insertion-ordered map of named fields. Every
 * setter ends in putField(String, Object), which returns the same event so that calls can chain.
 * The Field overload and the typed setters first turn an enum constant into its key. The
 * subclasses here set their type and fixed fields in their constructors, and add the rest through
 * these same setters.
 */
package com.selrotia.androidsdk;

import androidx.annotation.NonNull;

import java.util.LinkedHashMap;
import java.util.Map;

/** An event of one type with its data fields; Selrotia adds the global fields when it sends it. */
public class SelrotiaEvent {
    @NonNull private final String eventType;
    /**
     * LinkedHashMap keeps fields in the order they were first put; putting the same key again
     * replaces its value but keeps its place.
     */
    @NonNull private final Map<String, Object> fields = new LinkedHashMap<>();

    public SelrotiaEvent(@NonNull String eventType) {
        this.eventType = eventType;
    }

    public SelrotiaEvent(@NonNull String eventType, Field[] fields) {
        this(eventType);
    }

    @NonNull
    public String eventType() {
        return eventType;
    }

    /**
     * Returns the live map rather than a copy, so changes made through it show up in the event,
     * and the other way round.
     */
    @NonNull
    public Map<String, Object> getFields() {
        return fields;
    }

    /**
     * Checks by key only, so a field counts as present even when its stored value is null.
     */
    public boolean containsField(@NonNull Field field) {
        return fields.containsKey(field.getKey());
    }

    @NonNull
    public SelrotiaEvent putField(@NonNull String key, Object value) {
        fields.put(key, value);
        return this;
    }

    @NonNull
    public SelrotiaEvent putField(@NonNull Field field, Object value) {
        return putField(field.getKey(), value);
    }

    @NonNull
    public SelrotiaEvent action(String action) {
        return putField(EventField.ACTION, action);
    }

    public SelrotiaEvent customerId(String customerId) {
        return putField(EventField.CUSTOMER_ID, customerId);
    }

    public SelrotiaEvent platform(String platform) {
        return putField(EventField.PLATFORM, platform);
    }

    public SelrotiaEvent mobileSdkVersion(String version) {
        return putField(EventField.MOBILE_SDK_VERSION, version);
    }

    public SelrotiaEvent timestamp(String timestamp) {
        return putField(EventField.TIMESTAMP, timestamp);
    }

    public SelrotiaEvent appID(String appId) {
        return putField(EventField.APP_ID, appId);
    }

    public SelrotiaEvent vuid(String vuid) {
        return putField(EventField.VUID, vuid);
    }

    public interface Field {
        @NonNull
        String getKey();
    }

    public enum EventField implements Field {
        ACTION("action"),
        APP_ID("app_id"),
        CUSTOMER_ID("customer_id"),
        MOBILE_SDK_VERSION("mobile_sdk_version"),
        PLATFORM("platform"),
        TIMESTAMP("timestamp"),
        VUID("vuid");

        @NonNull private final String key;

        EventField(@NonNull String key) {
            this.key = key;
        }

        @NonNull
        @Override
        public String getKey() {
            return key;
        }
    }
}
