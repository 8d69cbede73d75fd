/*
 * ViewModel base that runs suspend requests on the main dispatcher and reports their state through
 * shared LiveData. process clears the error, marks its key as loading, launches the request, then
 * either passes the result to success or stores the exception in the error LiveData, and finally
 * clears the key's flag. Loading state is one map of key to flag. Running coroutines are cancelled
 * when the ViewModel is cleared.
 */
package com.seldetra.core.android.common.arch

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import kotlinx.coroutines.CoroutineExceptionHandler
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch

abstract class CoroutinesViewModel : ViewModel() {

    /**
     * With a SupervisorJob, one failing child coroutine does not cancel the scope or its sibling
     * requests.
     */
    private val job = SupervisorJob()
    val viewModelScope = CoroutineScope(Dispatchers.Main + job)

    var _error = MutableLiveData<Any>()
    var _loadings = MutableLiveData<MutableMap<String, Boolean>>()
    var _requireAppUpdate = MutableLiveData<Any>()
    var _isLoading = MutableLiveData<Any>()
    var _errorMessage = MutableLiveData<Any>()
    var _unauthorized = MutableLiveData<Any>()

    ///Live Data
    fun getError(): LiveData<Any> = this._error

    /**
     * Only throwables that are not Exception subclasses get past the catch in process and reach
     * this handler.
     */
    fun getErrorHandler() = CoroutineExceptionHandler { _, e ->
        _error.value = e
    }

    fun getErrorMessage(): LiveData<Any> = this._errorMessage

    fun getLoadings(): LiveData<MutableMap<String, Boolean>> = this._loadings

    fun getRequireAppUpdate(): LiveData<Any> = this._requireAppUpdate

    fun getUnauthorized(): LiveData<Any> = this._unauthorized

    fun isLoading(): LiveData<Any> = this._isLoading


    ///Helper
    override fun onCleared() {
        job.cancel()
        super.onCleared()
    }

    fun <T> process(
        key: String,
        request: suspend () -> T,
        success: (T) -> Unit = {}
    ) {
        // Assigning value must happen on the main thread, so process must be called from it.
        this._error.value = null
        startLoading(key)

        viewModelScope.launch(this.getErrorHandler()) {
            try {
                // success runs on the main dispatcher, so it may touch views and LiveData
                // directly.
                success(request())
            } catch (e: Exception) {
                _error.value = e
            } finally {
                stopLoading(key)
            }
        }
    }

    fun startLoading(key: String) {
        val loadings = (this.getLoadings().value
            ?: mutableMapOf())
        // The same map is changed in place and set again so observers are notified. For example,
        // after startLoading("a") and startLoading("b"), stopLoading("a") leaves {a=false,
        // b=true}; keys are never removed.
        loadings[key] = true
        this._loadings.value = loadings
    }

    fun stopLoading(key: String) {
        val loadings = (this.getLoadings().value
            ?: mutableMapOf())
        loadings[key] = false
        this._loadings.value = loadings
    }
}
