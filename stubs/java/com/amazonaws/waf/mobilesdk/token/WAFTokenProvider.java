// Stand-in for the AWS WAF mobile SDK's token provider, which no registry serves (AWS hands the SDK out
// through support); written from the app's call sites. It never fetches a token: getToken() gives null
// until the app loads a token it got elsewhere (the captcha result) with loadTokenIntoProvider.
package com.amazonaws.waf.mobilesdk.token;

import android.content.Context;

public class WAFTokenProvider {
    private volatile WAFToken token;

    public WAFTokenProvider(Context context, WAFConfiguration configuration) {
    }

    public WAFToken getToken() {
        return token;
    }

    public void loadTokenIntoProvider(String value) {
        token = new WAFToken(value);
    }

    /** Called from the app's shared Runnable with a token callback; no token is fetched. */
    public static void a(WAFTokenProvider provider, WAFTokenResultCallback callback) {
    }
}
