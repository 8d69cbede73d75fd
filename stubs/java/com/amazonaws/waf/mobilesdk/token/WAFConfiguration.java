// Stand-in for the AWS WAF mobile SDK's token configuration, which no registry serves (AWS hands the SDK
// out through support); written from the app's call sites. The builder keeps nothing: no WAF endpoint is
// ever called.
package com.amazonaws.waf.mobilesdk.token;

public final class WAFConfiguration {
    private WAFConfiguration() {
    }

    public static Builder builder() {
        return new Builder();
    }

    public static final class Builder {
        public Builder applicationIntegrationURL(String url) {
            return this;
        }

        public Builder domainName(String domainName) {
            return this;
        }

        public Builder backgroundRefreshEnabled(boolean enabled) {
            return this;
        }

        public WAFConfiguration build() {
            return new WAFConfiguration();
        }
    }
}
