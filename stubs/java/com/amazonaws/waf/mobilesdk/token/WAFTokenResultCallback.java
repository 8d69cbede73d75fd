// Stand-in for the AWS WAF mobile SDK's token callback type, which no registry serves; the app only casts
// to it, and the stand-in provider never calls it.
package com.amazonaws.waf.mobilesdk.token;

public interface WAFTokenResultCallback {
}
