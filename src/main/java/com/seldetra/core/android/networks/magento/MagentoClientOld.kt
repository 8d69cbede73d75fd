/*
 * Builds a Retrofit implementation of MagentoServiceOld on a new OkHttp client and a new Moshi
 * instance on each call to getMagentoService. Every outgoing request passes through one
 * interceptor, which stamps the app version, the platform, the device token and a bot-control
 * header before continuing the chain. Moshi decodes responses with custom adapters registered
 * ahead of its built-in ones, and service methods can return RxJava 3 types.
 */
package com.seldetra.core.android.networks.magento

import com.seldetra.core.android.utils.UserStore
import com.seldetra.core.android.utils.converter.EnumIntSafeJsonAdapter
import com.seldetra.core.android.utils.converter.ForceToStringJsonAdapter
import com.seldetra.core.android.utils.converter.SafeMatomoDLAdapterFactory
import com.seldetra.core.android.utils.converter.SafeMatomoProductDLAdapterFactory
import com.seldetra.core.android.utils.converter.SingleToArrayAdapter
import com.seldetra.core.android.utils.converter.SizeSimpleAdapter

import com.squareup.moshi.Moshi

import java.util.concurrent.TimeUnit

import okhttp3.Interceptor
import okhttp3.OkHttpClient

import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

@Suppress("DEPRECATION")
object MagentoClientOld {

    @Deprecated(
        message = "Legacy Magento service client"
    )
    @JvmStatic
    fun getMagentoService(
        baseUrl: String,
        appVersion: String
    ): MagentoServiceOld {
        val client = OkHttpClient.Builder()
            .apply {
                addInterceptor(
                    Interceptor { chain ->
                        val request = chain.request()
                            .newBuilder()
                            .apply {
                                header("app-version", appVersion)
                                header("app-type", "android")
                                // The token is read from UserStore inside the interceptor, so each
                                // request carries the value current when it is sent, not when the
                                // client was built.
                                header("token", UserStore.getDeviceToken())
                                header("x-amzn-waf-bot-control", "1")
                            }.build()

                        chain.proceed(request)
                    }
                )
                // Zero disables OkHttp's whole-call timeout; the connect, read and write timeouts
                // keep their defaults.
                callTimeout(0, TimeUnit.SECONDS)
            }.build()

        // Moshi consults added adapters and factories in the order they were added, before its
        // built-ins, so the first one that claims a type wins.
        val moshi = Moshi.Builder()
            .add(ForceToStringJsonAdapter())
            .add(SizeSimpleAdapter.SizeSimpleAdapterFactory())
            .add(SingleToArrayAdapter.SingleToArrayAdapterFactory())
            .add(EnumIntSafeJsonAdapter.EnumJsonAdapterFactory())
            .add(SafeMatomoDLAdapterFactory())
            .add(SafeMatomoProductDLAdapterFactory())
            .build()

        return Retrofit.Builder()
            .baseUrl(baseUrl)
            .client(client)
            .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
            .addConverterFactory(
                MoshiConverterFactory.create(
                    moshi
                )
            )
            .build()
            .create(MagentoServiceOld::class.java)
    }
}
