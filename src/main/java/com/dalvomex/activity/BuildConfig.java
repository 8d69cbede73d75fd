package com.dalvomex.activity;

public final class BuildConfig {
  public static final Boolean DEBUG_MODE = false;
  public static final Boolean ENABLE_CRASHLYTICS = true;
  public static final String MATOMO_URL = "https://t.retail.example/matomo.php";
  public static final String MATOMO_SCREEN_URL = "https://www.shop.example";
  public static final String PAYPAL_RETURN_URL = "https://braintree-android.shop.example/callback";
  public static final String PAYPAL_FALLBACK_SCHEME = "com.shop.paypal.callback";
  public static final String APP_CENTER_KEY = "YOUR_APP_CENTER_KEY";
  public static final Boolean ENABLE_EXPEDITE_SHIP = DEBUG_MODE;

  public static final boolean DEBUG = false;
  public static final String APPLICATION_ID = "com.dalvomex.activity";
  public static final String BUILD_TYPE = "release";
  public static final String VERSION_NAME = "8.10";
  public static final int VERSION_CODE = 4353;
}
