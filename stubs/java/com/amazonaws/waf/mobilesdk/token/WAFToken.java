// Stand-in for the AWS WAF mobile SDK's token, which no registry serves; written from the app's call sites
// (they read only its value).
package com.amazonaws.waf.mobilesdk.token;

public final class WAFToken {
    private final String value;

    WAFToken(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
