/*
 * Builds a second Retrofit, tagged @LegacyMagento, that reuses the @Common OkHttpClient and the
 * shared Moshi, and creates MagentoServiceOld from it. Unlike the @Common Retrofit, it adds an
 * RxJava 3 call adapter so service methods can return Rx types. Its Moshi converter is not
 * lenient.
 */
package com.seldetra.core.android.common.di

import com.seldetra.core.android.common.config.MainAppConfig
import com.seldetra.core.android.networks.magento.MagentoServiceOld
import com.squareup.moshi.Moshi
import dagger.Provides
import javax.inject.Singleton
import okhttp3.OkHttpClient
import retrofit2.Retrofit
import retrofit2.adapter.rxjava3.RxJava3CallAdapterFactory
import retrofit2.converter.moshi.MoshiConverterFactory

@Suppress("UNUSED")
object LegacyNetworkModule {
  @Provides
  @Singleton
  @LegacyMagento
  fun provideRetrofit(
    @Common okHttpClient: OkHttpClient,
    moshi: Moshi,
    appConfig: MainAppConfig,
  ): Retrofit {
    // selectedServer is read once, when this singleton is built, so a later change does not reach
    // this Retrofit. Retrofit rejects a base URL whose path does not end in a slash.
    return Retrofit.Builder()
      .baseUrl(appConfig.selectedServer)
      .client(okHttpClient)
      .addCallAdapterFactory(RxJava3CallAdapterFactory.create())
      .addConverterFactory(MoshiConverterFactory.create(moshi))
      .build()
  }

  @Provides
  @Singleton
  fun provideMagentoServiceOld(@LegacyMagento retrofit: Retrofit): MagentoServiceOld {
    return retrofit.create(MagentoServiceOld::class.java)
  }
}
