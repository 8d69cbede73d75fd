/*
 * Runtime field qualifier that SizeSimpleAdapterFactory looks for on list types.
 */
package com.seldetra.core.android.utils.converter

import com.squareup.moshi.JsonQualifier

@JsonQualifier
@Target(AnnotationTarget.FIELD)
@Retention(AnnotationRetention.RUNTIME)
annotation class SizeSimple
