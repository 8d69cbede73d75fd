/*
 * Holds the dialog's option list, exposed read-only while only setOption writes it; assigning
 * value requires the main thread.
 */
package com.seldetra.core.android.main.commonDialog

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.core.android.common.arch.CoroutinesViewModel

class CommonOptionViewModel() : CoroutinesViewModel() {

    private var _options = MutableLiveData<List<String>>()
    val options: LiveData<List<String>>
        get() {
            return _options
        }

    fun setOption(options: List<String>) {
        _options.value = options
    }
}
