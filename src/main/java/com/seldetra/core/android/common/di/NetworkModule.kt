/*
 * Builds the app's main network stack: a shared Flipper plugin, the @Common OkHttpClient that
 * stamps app headers and runs the WAF and error interceptors, and a Moshi with custom adapters. It
 * also builds the @Common Retrofit over both, plus MagentoService, ErrorHandler and an app-wide
 * coroutine scope. This Moshi is also injected into the legacy and Loqate Retrofits and into
 * ErrorHandler, so an adapter added here changes parsing there too.
 */
package com.seldetra.core.android.common.di

import com.facebook.flipper.plugins.network.FlipperOkhttpInterceptor
import com.facebook.flipper.plugins.network.NetworkFlipperPlugin
import com.seldetra.core.android.common.config.MainAppConfig
import com.seldetra.core.android.common.config.UIConfig
import com.seldetra.core.android.common.network.errorParser.ErrorHandler
import com.seldetra.core.android.common.network.errorParser.Non200SuccessInterceptor
import com.seldetra.core.android.common.network.magento.MagentoService
import com.seldetra.core.android.common.waf.Waf202RetryInterceptor
import com.seldetra.core.android.common.waf.WafInterceptor
import com.seldetra.core.android.common.waf.WafTokenAwaitInterceptor
import com.seldetra.core.android.data_store.repository.InstallationIdProvider
import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.analytic.AnalyticsHelper
import com.seldetra.core.android.utils.converter.EnumIntSafeJsonAdapter
import com.seldetra.core.android.utils.converter.ForceToStringJsonAdapter
import com.seldetra.core.android.utils.converter.RelatedRenderAdapter
import com.seldetra.core.android.utils.converter.SPSwatchAdapter
import com.seldetra.core.android.utils.converter.SafeMatomoDLAdapterFactory
import com.seldetra.core.android.utils.converter.SafeMatomoProductDLAdapterFactory
import com.seldetra.core.android.utils.converter.SingleToArrayAdapter
import com.seldetra.core.android.utils.converter.SizeSimpleAdapter
import com.squareup.moshi.Moshi
import dagger.Provides
import javax.inject.Singleton
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import okhttp3.Interceptor
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

object NetworkModule {

    @Provides
    @Singleton
    fun provideFlipperNetwork(): NetworkFlipperPlugin {
        return NetworkFlipperPlugin()
    }

    @Provides
    @Singleton
    @Common
    fun provideOkHttpClient(
        flipperNetwork: NetworkFlipperPlugin,
        uiConfig: UIConfig,
        wafInterceptor: WafInterceptor,
        non200SuccessInterceptor: Non200SuccessInterceptor,
        wafTokenAwaitInterceptor: WafTokenAwaitInterceptor,
        waf202RetryInterceptor: Waf202RetryInterceptor,
        installationIdProvider: InstallationIdProvider,
    ): OkHttpClient {
        // As the first application interceptor, it adds these headers before any later interceptor
        // or the server sees the request. header() replaces an existing value of the same name
        // instead of adding a second one. The version, device token and installation id are read
        // again on every request, so a token stored after startup goes out on the next call.
        val interceptor = Interceptor { chain ->
            val request = chain.request().newBuilder()
                .header("app-version", uiConfig.appVersionName)
                .header("app-type", "android")
                .header("token", UserStore.getDeviceToken())
                //Enable AMAZON WAF BOT CONTROL
                .header("x-amzn-waf-bot-control", "1")
                .header("x-amzn-waf-bot-control-captcha", "1")
                .header("APP-UUID", installationIdProvider.id)
                .header("X-PX-AUTHORIZATION", "4")
                .build()
            chain.proceed(request)
        }
        // Application interceptors run in the order they are added, and responses pass back
        // through them in reverse, so the non-200 check sees each response first and the header
        // interceptor sees it last. Flipper is a network interceptor, so it sees each request as
        // sent on the wire, once per network attempt. A call timeout of zero sets no overall
        // deadline.
        return OkHttpClient.Builder()
            .addInterceptor(interceptor)
            .addInterceptor(wafTokenAwaitInterceptor)
            .addInterceptor(wafInterceptor)
            .addInterceptor(waf202RetryInterceptor)
            .addInterceptor(non200SuccessInterceptor)
            .addNetworkInterceptor(FlipperOkhttpInterceptor(flipperNetwork))
            .callTimeout(0, TimeUnit.SECONDS)
            .build()
    }

    @Provides
    @Singleton
    fun provideMoshi(): Moshi {
        // Moshi consults added adapters in the order added, before its built-in ones, so when
        // several could handle a type, the earlier one wins.
        return Moshi.Builder()
            .add(ForceToStringJsonAdapter())
            .add(SizeSimpleAdapter.INSTANCE)
            .add(SingleToArrayAdapter.INSTANCE)
            .add(EnumIntSafeJsonAdapter.INSTANCE)
            .add(SPSwatchAdapter.INSTANCE)
            .add(RelatedRenderAdapter.INSTANCE)
            .add(SafeMatomoDLAdapterFactory())
            .add(SafeMatomoProductDLAdapterFactory())
            .build()
    }

    @Provides
    @Singleton
    @Common
    fun provideRetrofit(@Common okHttpClient: OkHttpClient, moshi: Moshi, appConfig: MainAppConfig): Retrofit {
        // Unlike the legacy Retrofit, this converter is lenient, so Moshi accepts JSON it would
        // reject in strict mode. No call adapter is added, so MagentoService methods must use
        // Retrofit's built-in return types or suspend functions.
        return Retrofit.Builder()
            .baseUrl(appConfig.selectedServer)
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi).asLenient())
            .build()
    }

    @Provides
    @Singleton
    fun provideMagentoService(@Common retrofit: Retrofit): MagentoService {
        return retrofit.create(MagentoService::class.java)
    }

    /**
     * ErrorHandler receives the same Moshi, so any bodies it decodes use the custom adapters
     * above.
     */
    @Provides
    @Singleton
    fun provideNetworkErrorHandler(analyticsHelper: AnalyticsHelper, moshi: Moshi): ErrorHandler {
        return ErrorHandler(analyticsHelper, moshi)
    }

    @Singleton
    @Provides
    fun provideEmissionScope(): CoroutineScope {
        // Shared app-wide and never cancelled here. It uses a SupervisorJob, so one child's uncaught
        // failure does not cancel the whole scope. Work runs on Default, off the main thread.
        return CoroutineScope(SupervisorJob() + Dispatchers.Default)
    }
}
