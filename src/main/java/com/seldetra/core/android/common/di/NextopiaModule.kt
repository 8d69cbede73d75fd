/*
 * Wires the Nextopia search stack for Dagger: an OkHttpClient, a Retrofit built on it that parses
 * JSON with the shared Moshi, the Retrofit service interface, and the NextopiaClient that wraps
 * that service. The @Nextopia qualifier keeps this client and Retrofit apart from other bindings
 * of the same types. Every provider is @Singleton, so all injectees share one instance of each.
 */
package com.seldetra.core.android.common.di

import com.facebook.flipper.plugins.network.FlipperOkhttpInterceptor
import com.facebook.flipper.plugins.network.NetworkFlipperPlugin
import com.seldetra.core.android.common.config.MainAppConfig
import com.seldetra.core.android.common.network.nextopia.NextopiaClient
import com.seldetra.core.android.common.network.nextopia.NextopiaService
import com.seldetra.core.android.utils.UserStore
import com.squareup.moshi.Moshi
import dagger.Module
import dagger.Provides
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.converter.moshi.MoshiConverterFactory
import java.util.concurrent.TimeUnit
import javax.inject.Singleton

@Module
object NextopiaModule {
    @Provides
    @Singleton
    @Nextopia
    fun provideOkHttpClient(
        flipperNetwork: NetworkFlipperPlugin
    ): OkHttpClient {

        val builder = OkHttpClient.Builder()
        // Only the read timeout is raised here, while the connect and write timeouts keep OkHttp's
        // 10-second defaults.
        builder.readTimeout(60, TimeUnit.SECONDS)
        builder.addInterceptor(FlipperOkhttpInterceptor(flipperNetwork))

        return builder.build()
    }

    /**
     * The endpoint is read from UserStore once, when this singleton is first created, so a later
     * change to the stored endpoint doesn't reach the Retrofit already built.
     */
    @Provides
    @Singleton
    @Nextopia
    fun provideRetrofit(
        @Nextopia okHttpClient: OkHttpClient,
        moshi: Moshi,
        appConfig: MainAppConfig
    ): Retrofit {
        // Search results go to the Nextopia search endpoint setting (as in the legacy client), the
        // vendor's host while none is set.
        return Retrofit.Builder().baseUrl(UserStore.getEndpointNextopiaSearch().ifEmpty { "https://ecommerce-search.nextopiasoftware.com/" })
            .client(okHttpClient).addConverterFactory(MoshiConverterFactory.create(moshi)).build()
    }

    @Provides
    @Singleton
    fun provideNextopiaService(@Nextopia retrofit: Retrofit): NextopiaService {
        // Retrofit creates a proxy that turns each annotated method of the interface into a
        // request against the base URL chosen above.
        return retrofit.create(NextopiaService::class.java)
    }

    @Provides
    @Singleton
    fun provideNextopiaClient(nextopiaService: NextopiaService): NextopiaClient {
        return NextopiaClient(nextopiaService)
    }

}
