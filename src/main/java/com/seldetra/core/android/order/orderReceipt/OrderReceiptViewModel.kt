/*
 * Holds the receipt URL, which a caller sets and the receipt page observes through read-only
 * LiveData.
 */
package com.seldetra.core.android.order.orderReceipt

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.main.MainRepository

class OrderReceiptViewModel(private val mainRepository: MainRepository) : CoroutinesViewModel() {

    private val _isPageRefresh = MutableLiveData(false)

    private val _receiptUrl = MutableLiveData<String>()
    val receiptUrl: LiveData<String> get() = _receiptUrl

    fun isPageRefresh() : LiveData<Boolean> = _isPageRefresh

    /**
     * postValue can be called from any thread, and observers receive only the latest of several
     * quick posts, on the main thread.
     */
    fun setReceiptUrl(receiptUrl: String) = _receiptUrl.postValue(receiptUrl)
}
