/*
 * Builds a separate network stack for LoqateService: an @Loqate OkHttpClient, an @Loqate Retrofit
 * using the shared Moshi, and LoqateClient on top of the service. This stack does not use the
 * @Common client, so the app headers and WAF interceptors are not applied to these calls.
 */
package com.seldetra.core.android.common.di

import com.facebook.flipper.plugins.network.FlipperOkhttpInterceptor
import com.facebook.flipper.plugins.network.NetworkFlipperPlugin
import com.seldetra.core.android.common.network.loqate.LoqateClient
import com.seldetra.core.android.common.network.loqate.LoqateService
import com.squareup.moshi.Moshi
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit

object LoqateModule {

    @Provides
    @Singleton
    fun provideLoqateClient(loqateService: LoqateService): LoqateClient {
        return LoqateClient(loqateService)
    }

    @Provides
    @Singleton
    @Loqate
    fun provideOkHttpClient(flipperNetwork: NetworkFlipperPlugin): OkHttpClient {
        // A call timeout of zero sets no overall deadline per call, though OkHttp's default
        // connect, read and write timeouts still apply. Only the Flipper network interceptor is
        // attached.
        return OkHttpClient.Builder()
            .callTimeout(0, TimeUnit.SECONDS)
            .addNetworkInterceptor(FlipperOkhttpInterceptor(flipperNetwork))
            .build()
    }

    @Provides
    @Singleton
    @Loqate
    fun provideRetrofit(@Loqate okHttpClient: OkHttpClient, moshi: Moshi): Retrofit {
        // The loqate.endpoint system property, read once when this singleton is created, can
        // override the fixed base URL.
        return Retrofit.Builder()
            .baseUrl(System.getProperty("loqate.endpoint", "https://api.addressy.com/Capture/Interactive/"))
            .client(okHttpClient)
            .addConverterFactory(MoshiConverterFactory.create(moshi))
            .build()
    }

    @Provides
    @Singleton
    fun provideLoqateService(@Loqate retrofit: Retrofit): LoqateService {
        return retrofit.create(LoqateService::class.java)
    }
}
