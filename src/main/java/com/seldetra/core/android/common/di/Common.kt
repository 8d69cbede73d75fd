/*
 * Marks the shared OkHttpClient and Retrofit bindings, kept in bytecode only.
 */
package com.seldetra.core.android.common.di

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.BINARY)
annotation class Common
