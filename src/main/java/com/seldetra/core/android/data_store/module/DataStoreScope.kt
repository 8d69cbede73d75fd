package com.seldetra.core.android.data_store.module

/**
 * Qualifier to mark CoroutineScope of DataStore.
 */
@Retention(AnnotationRetention.RUNTIME)
annotation class DataStoreScope
