/*
 * Qualifier annotation kept in bytecode, not visible through reflection.
 */
package com.seldetra.core.android.common.di

import kotlin.annotation.AnnotationRetention
import kotlin.annotation.Retention

@Retention(AnnotationRetention.BINARY)
annotation class Nextopia
