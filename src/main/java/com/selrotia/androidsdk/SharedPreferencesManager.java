/*
 * Implements UserSettings over an Android SharedPreferences store. Each getter reads one string
 * key and returns null when it is absent. Each setter writes with apply, so the in-memory value
 * changes at once while the disk write happens in the background. getInstance hands out one shared
 * instance over the default preferences, while getTestInstance builds separate ones.
 */
package com.selrotia.androidsdk;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import androidx.annotation.NonNull;

/**
 * Stores identity values as strings under the selrotia_* keys in SharedPreferences.
 */
class SharedPreferencesManager implements UserSettings {
    static final String APPLICATION_ID = "selrotia_applicationId";
    static final String VUID = "selrotia_vuid";
    static final String CUSTOMER_ID = "selrotia_customerId";
    static final String REGISTERED_TOKEN = "selrotia_registeredToken";
    static final String ADVERTISING_ID = "selrotia_advertisingId";
    private static SharedPreferencesManager instance;
    @NonNull
    private final SharedPreferences preferences;

    private SharedPreferencesManager(@NonNull Context context) {
        this(PreferenceManager.getDefaultSharedPreferences(context));
    }

    @NonNull
    public static UserSettings getInstance(@NonNull Context context) {
        // The first caller's context fixes which preferences are used; contexts passed on later
        // calls are ignored.
        if (instance == null) {
            instance = new SharedPreferencesManager(context);
        }

        return instance;
    }

    /**
     * The null default is what turns an unset key into a null return from every getter.
     */
    private String getStringPreference(@NonNull String key) {
        return this.preferences.getString(key, null);
    }

    /**
     * Each call builds a new, uncached instance over a separate "test" preferences file, so it
     * never touches the real values.
     */
    @NonNull
    public static UserSettings getTestInstance(@NonNull Context context) {
        SharedPreferences preferences = context.getSharedPreferences("test", Context.MODE_PRIVATE);
        return new SharedPreferencesManager(preferences);
    }

    private void removePreference(@NonNull String key) {
        this.preferences.edit().remove(key).apply();
    }

    private void setStringPreference(@NonNull String key, @NonNull String value) {
        this.preferences.edit().putString(key, value).apply();
    }

    public String getAdvertisingId() {
        return this.getStringPreference("selrotia_advertisingId");
    }

    public String getApplicationId() {
        return this.getStringPreference("selrotia_applicationId");
    }

    public String getCustomerId() {
        return this.getStringPreference("selrotia_customerId");
    }

    public String getRegisteredToken() {
        return this.getStringPreference("selrotia_registeredToken");
    }

    public String getVuid() {
        return this.getStringPreference("selrotia_vuid");
    }

    /**
     * Null deletes the key instead of storing a value, so a later getAdvertisingId returns null;
     * setCustomerId follows the same rule.
     */
    public void setAdvertisingId(String advertisingId) {
        if (advertisingId == null) {
            this.removePreference("selrotia_advertisingId");
        } else {
            this.setStringPreference("selrotia_advertisingId", advertisingId);
        }

    }

    /**
     * Application id, registered token and vuid have no removal path: once written, they can only
     * be overwritten with another non-null string.
     */
    public void setApplicationId(@NonNull String id) {
        this.setStringPreference("selrotia_applicationId", id);
    }

    public void setCustomerId(String customerId) {
        if (customerId == null) {
            this.removePreference("selrotia_customerId");
        } else {
            this.setStringPreference("selrotia_customerId", customerId);
        }

    }

    public void setRegisteredToken(@NonNull String token) {
        this.setStringPreference("selrotia_registeredToken", token);
    }

    public void setVuid(@NonNull String vuid) {
        this.setStringPreference("selrotia_vuid", vuid);
    }

    /**
     * Both factories end here: the default-preferences constructor and getTestInstance each pass
     * in the store this instance wraps.
     */
    private SharedPreferencesManager(@NonNull SharedPreferences preferences) {
        this.preferences = preferences;
    }
}
