/*
 * Builds the "device" event that Selrotia queues when an advertising ID is added or removed. The
 * Action value goes to the inherited action setter, and the ID is stored under the advertising_id
 * key.
 */
package com.selrotia.androidsdk;

import androidx.annotation.NonNull;

class SelrotiaAdvertisingIdManagement extends SelrotiaEvent {
  static final String EVENT_TYPE = "device";

  public SelrotiaAdvertisingIdManagement(@NonNull Action action, String advertisingid) {
    // Every AdvertisingIdFields constant is handed to the base constructor, and ADVERTISING_ID is
    // the only one.
    super(EVENT_TYPE, AdvertisingIdFields.values());

    action(action.getValue());
    putField(AdvertisingIdFields.ADVERTISING_ID, advertisingid);
  }

  public enum AdvertisingIdFields implements Field {
    ADVERTISING_ID("advertising_id");

    @NonNull private final String eventKey;

    AdvertisingIdFields(@NonNull String key) {
      eventKey = key;
    }

    @NonNull
    @Override
    public String getKey() {
      return eventKey;
    }
  }

  public enum Action {
    ADD("add_advertising_id"),
    REMOVE("remove_advertising_id");

    @NonNull private final String value;

    Action(@NonNull String value) {
      this.value = value;
    }

    @NonNull
    public String getValue() {
      return value;
    }
  }
}
