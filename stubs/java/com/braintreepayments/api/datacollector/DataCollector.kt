// Stand-in for the Braintree v5 device-data collector, which no registry serves; written from the app's
// call sites. It collects nothing and reports DataCollectorResult.Failure to the caller's callback.
package com.braintreepayments.api.datacollector

import android.content.Context
import com.braintreepayments.api.core.BraintreeException

class DataCollectorRequest(option: Boolean)

sealed class DataCollectorResult {
    class Success(val deviceData: String) : DataCollectorResult()
    class Failure(val error: Exception) : DataCollectorResult()
}

fun interface DataCollectorCallback {
    fun onDataCollectorResult(result: DataCollectorResult)
}

class DataCollector(context: Context, authorization: String) {
    fun collectDeviceData(context: Context, request: DataCollectorRequest, callback: DataCollectorCallback) {
        callback.onDataCollectorResult(DataCollectorResult.Failure(BraintreeException("Device data collection is not available here")))
    }
}
