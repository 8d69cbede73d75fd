package com.selrotia.androidsdk;

import androidx.annotation.NonNull;

enum SelrotiaEnvironment {
  STAGING("http://staging.vendor.example/v2/"),
  PRODUCTION("https://mobile-sdk.vendor.example/v2/"),
  /**
   * TEST has no endpoint, and Selrotia runs its timers inline for it.
   */
  TEST("");

  @NonNull private final String apiEndpoint;

  SelrotiaEnvironment(@NonNull String url) {
    apiEndpoint = url;
  }

  @NonNull
  public String getApiEndpoint() {
    return apiEndpoint;
  }
}
