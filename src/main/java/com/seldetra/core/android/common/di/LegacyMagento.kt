/*
 * Marks the legacy Retrofit that has RxJava support, kept in bytecode only.
 */
package com.seldetra.core.android.common.di

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.BINARY)
annotation class LegacyMagento
