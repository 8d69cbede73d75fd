/*
 * Dagger qualifier separating SearchSpring's OkHttpClient and Retrofit from same-typed bindings.
 */
package com.seldetra.core.android.common.di

import javax.inject.Qualifier

@Qualifier
@Retention(AnnotationRetention.BINARY)
annotation class SearchSpring()
