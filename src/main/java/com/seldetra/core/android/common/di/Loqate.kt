/*
 * Marks the separate OkHttpClient and Retrofit built for the Loqate service.
 */
package com.seldetra.core.android.common.di

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.BINARY)
annotation class Loqate
