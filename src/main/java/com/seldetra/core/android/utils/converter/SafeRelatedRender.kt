/*
 * Runtime Moshi JSON qualifier that can be placed on fields.
 */
package com.seldetra.core.android.utils.converter

import com.squareup.moshi.JsonQualifier

@Retention(AnnotationRetention.RUNTIME)
@JsonQualifier
@Target(AnnotationTarget.FIELD)
annotation class SafeRelatedRender
