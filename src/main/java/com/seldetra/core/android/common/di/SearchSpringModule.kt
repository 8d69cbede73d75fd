/*
 * Builds the SearchSpring network chain for Dagger: an OkHttpClient, a Retrofit built from the
 * stored search URL, the service created from that Retrofit, and the client wrapping the service.
 * When the URL can't build a Retrofit, null flows down every later step, and
 * SearchSpringRepository receives a null client. Dagger accepts each nullable binding only at
 * nullable injection sites, like the parameters here.
 */
package com.seldetra.core.android.common.di

import com.facebook.flipper.plugins.network.FlipperOkhttpInterceptor
import com.facebook.flipper.plugins.network.NetworkFlipperPlugin
import com.seldetra.core.android.common.network.searchSpring.SearchSpringClient
import com.seldetra.core.android.common.network.searchSpring.SearchSpringService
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
object SearchSpringModule {

    @Provides
    @Singleton
    @SearchSpring
    fun provideOkHttpClient(
            flipperNetwork: NetworkFlipperPlugin
    ): OkHttpClient {

        val builder = OkHttpClient.Builder()
        // This uses the same 60-second read timeout and interceptor as the Nextopia client, but it
        // is a separate singleton instance.
        builder.readTimeout(60, TimeUnit.SECONDS)
        builder.addInterceptor(FlipperOkhttpInterceptor(flipperNetwork))

        return builder.build()
    }

    @Provides
    @Singleton
    @SearchSpring
    fun provideRetrofit(
            @SearchSpring okHttpClient: OkHttpClient,
            moshi: Moshi
    ): Retrofit? {

        var retrofit: Retrofit? = null
        try {
            // baseUrl throws IllegalArgumentException for a URL that isn't http or https or whose
            // path lacks a trailing slash. The catch turns that failure into a null Retrofit.
            retrofit = Retrofit.Builder().baseUrl(UserStore.getSearchSpringSearchUrl())
                    .client(okHttpClient).addConverterFactory(MoshiConverterFactory.create(moshi)).build()
        } catch (e: Exception) {
            // a missing or invalid search URL leaves the client unset
        }
        return retrofit
    }

    @Provides
    @Singleton
    fun provideSPService(@SearchSpring retrofit: Retrofit?): SearchSpringService? {
        return when (retrofit) {
            null -> {
                null
            }
            else -> {
                retrofit.create(SearchSpringService::class.java)
            }
        }
    }

    @Provides
    @Singleton
    fun provideSPClient(service: SearchSpringService?): SearchSpringClient? {
        return when (service) {
            null -> {
                null
            }
            else -> SearchSpringClient(service)
        }
    }
}
