/*
 * Sets up the AWS WAF mobile SDK: a WAFConfiguration is built from the app config's WAF URL and
 * domain name, and a WAFTokenProvider is then bound to a Context and that configuration.
 */
package com.seldetra.core.android.common.di

import android.content.Context
import com.amazonaws.waf.mobilesdk.token.WAFConfiguration
import com.amazonaws.waf.mobilesdk.token.WAFTokenProvider
import com.seldetra.core.android.common.config.MainAppConfig

object WafModule {
    fun provideWafConfiguration(appConfig: MainAppConfig): WAFConfiguration {
        // Background refresh is enabled, so the provider can renew its token on its own.
        return WAFConfiguration
            .builder()
            .applicationIntegrationURL(appConfig.awsWafUrl)
            .domainName(appConfig.awsWafName)
            .backgroundRefreshEnabled(true)
            .build()
    }

    fun provideWafTokenProvider(context: Context, wafConfiguration: WAFConfiguration): WAFTokenProvider {
        return WAFTokenProvider(context, wafConfiguration)
    }
}
