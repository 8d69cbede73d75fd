// Stand-in for Kount's device-data collector, which no registry serves; written from the app's call sites
// (BaseMainActivity.initKount). It only keeps the settings; no device data is collected or sent anywhere.
package com.kount.api;

public final class KountDataCollector {
    private static final KountDataCollector INSTANCE = new KountDataCollector();
    private String merchantId;
    private boolean enabled;
    private int environment;

    public static KountDataCollector getInstance() {
        return INSTANCE;
    }

    public void setMerchantId(String merchantId) {
        this.merchantId = merchantId;
    }

    public void setEnabled(boolean enabled) {
        this.enabled = enabled;
    }

    public void setEnvironment(int environment) {
        this.environment = environment;
    }
}
