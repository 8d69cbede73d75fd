/*
 * Abstracts storage of the SDK's identity strings as getter and setter pairs; only the advertising
 * id and customer id setters lack @NonNull.
 */
package com.selrotia.androidsdk;

import androidx.annotation.NonNull;

interface UserSettings {
    String getAdvertisingId();

    void setAdvertisingId(String advertisingIdString);

    String getApplicationId();

    void setApplicationId(@NonNull String applicationId);

    String getCustomerId();

    void setCustomerId(String customerId);

    String getRegisteredToken();

    void setRegisteredToken(@NonNull String registeredToken);

    String getVuid();

    void setVuid(@NonNull String vuid);
}
