/*
 * Runs a suspend factory on the IO dispatcher inside viewModelScope through a liveData builder,
 * and forwards every value the LiveData it returns emits.
 */
package com.seldetra.core.android.common.arch.livedata

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.liveData
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers

abstract class LiveCoroutinesViewModel : ViewModel() {

    fun <T> launchOnViewModelScope(block: suspend () -> LiveData<T>): LiveData<T> =
        liveData(viewModelScope.coroutineContext + Dispatchers.IO) {
            emitSource(block())
        }
}
