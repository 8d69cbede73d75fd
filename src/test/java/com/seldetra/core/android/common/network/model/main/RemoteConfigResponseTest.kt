/*
 * Fetches the config document from a locally started BackendStub over a real OkHttp call and
 * parses it with a Moshi built from the app's custom JSON adapters. It then checks that nested
 * sections land in RemoteConfigResponse and RCData. The stub is stopped in a finally block, so a
 * failed assertion does not leave its server running. Robolectric runs the test with a plain
 * Application, so the app's own application class is not started.
 */
package com.seldetra.core.android.common.network.model.main

import android.app.Application
import androidx.test.ext.junit.runners.AndroidJUnit4
import com.seldetra.core.android.utils.converter.EnumIntSafeJsonAdapter
import com.seldetra.core.android.utils.converter.ForceToStringJsonAdapter
import com.seldetra.core.android.utils.converter.RelatedRenderAdapter
import com.seldetra.core.android.utils.converter.SPSwatchAdapter
import com.seldetra.core.android.utils.converter.SafeMatomoDLAdapterFactory
import com.seldetra.core.android.utils.converter.SafeMatomoProductDLAdapterFactory
import com.seldetra.core.android.utils.converter.SingleToArrayAdapter
import com.seldetra.core.android.utils.converter.SizeSimpleAdapter
import com.squareup.moshi.Moshi
import okhttp3.OkHttpClient
import okhttp3.Request
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import stubs.backend.BackendStub

@RunWith(AndroidJUnit4::class)
@Config(application = Application::class)
class RemoteConfigResponseTest {
    // The Moshi of NetworkModule.provideMoshi (NetworkModule itself still waits for AnalyticsHelper)
    private val moshi = Moshi.Builder().add(ForceToStringJsonAdapter()).add(SizeSimpleAdapter.INSTANCE)
        .add(SingleToArrayAdapter.INSTANCE).add(EnumIntSafeJsonAdapter.INSTANCE).add(SPSwatchAdapter.INSTANCE)
        .add(RelatedRenderAdapter.INSTANCE).add(SafeMatomoDLAdapterFactory()).add(SafeMatomoProductDLAdapterFactory()).build()

    @Test
    fun backendConfigIsReadIntoRemoteConfig() {
        // The stub is started before the try, so a failed start never reaches stop(). Its
        // baseUrl() builds the request and is also the expected search base URL, so the served
        // config must echo the stub's own address.
        val backend = BackendStub.start()
        try {
            val request = Request.Builder().url(backend.baseUrl() + "V1/config").build()
            // use closes the response once the body is read. The !! fails the test on a response
            // without a body rather than passing null on to Moshi.
            val body = OkHttpClient().newCall(request).execute().use { it.body!!.string() }
            // Moshi's fromJson yields null for a JSON null document; !! turns that into a test
            // failure here.
            val config = moshi.adapter(RemoteConfigResponse::class.java).fromJson(body)!!
            val data: RCData = config.data!!
            assertEquals("1", config.version)
            assertEquals("nextopia", data.search?.searchType)
            assertEquals(backend.baseUrl(), data.search?.baseUrl)
            assertEquals("Sale", data.product?.labels?.single()?.title)
            assertEquals(true, data.homePage?.isNative)
            assertEquals(600, data.homePage?.updateInterval)
            assertEquals(5, data.account?.loyaltyActivationDelay)
            // Only the screen ids are compared, and in order, so the cms blocks must keep the
            // server's order: cart before checkout.
            assertEquals(listOf("cart", "checkout"), data.cmsBlocks?.map { it.screenId })
        } finally {
            backend.stop()
        }
    }
}
