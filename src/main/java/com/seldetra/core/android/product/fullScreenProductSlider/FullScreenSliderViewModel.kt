/*
 * Holds a full-screen product slider's state: the slide items and a filter result key as read-only
 * LiveData over private mutable holders, a refresh flag, and the selected slide index as Compose
 * state. The setters assign value directly, so they must run on the main thread.
 */
package com.seldetra.core.android.product.fullScreenProductSlider

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.product.model.ProductSliderItem

class FullScreenSliderViewModel : CoroutinesViewModel() {

    private val _isPageRefresh: MutableLiveData<Boolean> = MutableLiveData(false)

    val isPageRefresh: LiveData<Boolean>
        get() = _isPageRefresh

    /**
     * Created without a value, so observers get nothing until setResultKey is first called.
     */
    private val _filterResultKey: MutableLiveData<String> = MutableLiveData()

    val filterResultKey: LiveData<String>
        get() = _filterResultKey

    private val _productSlideItems: MutableLiveData<List<ProductSliderItem>> = MutableLiveData()
    val productSlideItems: LiveData<List<ProductSliderItem>>
        get() = _productSlideItems

    /**
     * Compose state, so composables that read it recompose when onSetSelectedPosition changes it;
     * it starts at index 0.
     */
    var selectedPosition by mutableStateOf(0)
        private set

    fun setResultKey(key: String) {
        _filterResultKey.value = key
    }

    fun setProductSlideItems(items: List<ProductSliderItem>) {
        _productSlideItems.value = items
    }

    fun onSetSelectedPosition(position: Int) {
        selectedPosition = position
    }
}
