/*
 * Marker annotation kept in compiled class files but not visible through runtime reflection.
 */
package com.seldetra.core.android.common.di

@Retention(AnnotationRetention.BINARY)
annotation class TurnTo
