/*
 * Holds the state of the password-reset form and sends the reset request. The page writes the
 * email through onSetEmail and sets tooltips through onSetTooltips. restorePassword checks the
 * email locally, then collects the flow from LoginRepository.resetUserPassword in viewModelScope
 * and turns each BaseResult into updates of the inherited _isLoading and _errorMessage values, or
 * into the success flag.
 */
package com.seldetra.core.android.auth.restorePassword

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.core.android.auth.LoginRepository
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.network.model.main.RCTooltip
import com.seldetra.core.android.utils.UtilFunction
import kotlinx.coroutines.launch

class RestorePasswordViewModel(
    private val loginRepository: LoginRepository
): CoroutinesViewModel() {

    /**
     * Starts false and is set to true only by a Success result; nothing in this class sets it back
     * to false.
     */
    private val _isRestoringPassword = MutableLiveData(false)
    val isRestoringPassword: LiveData<Boolean> = _isRestoringPassword

    private val _restorePasswordError = MutableLiveData<String?>()
    val restorePasswordError: LiveData<String?> = _restorePasswordError

    private val _tooltips = MutableLiveData<List<RCTooltip>?>()
    val tooltips: LiveData<List<RCTooltip>?> = _tooltips

    /**
     * The private setter makes onSetEmail the only way to write it, and mutableStateOf makes the
     * page's field recompose when it changes.
     */
    var email by mutableStateOf("")
        private set
    fun onSetEmail(text: String) {
        this.email = text
    }

    fun onSetTooltips(tooltips: List<RCTooltip>?) {
        this._tooltips.value = tooltips
    }

    /**
     * Blank or whitespace-only input such as "   " fails the first check, and input rejected by
     * UtilFunction.isValidEmail fails the second; both set the same message and send no request.
     */
    fun restorePassword() {
        // Copied into a local so the request uses the text as it was at the call, even if the
        // field is edited while the coroutine runs.
        val resultEmail = email
        if (resultEmail.trim().isNotBlank()) {
            if (UtilFunction.isValidEmail(resultEmail)) {
                viewModelScope.launch {
                    _isLoading.value = true
                    loginRepository.resetUserPassword(resultEmail).collect { result ->
                        _isLoading.value = true
                        // Every result except Loading sets loading back to false; only Error sets
                        // a message, and only Success marks the reset as started.
                        when (result) {
                            is BaseResult.RequireAuthorization -> {
                                _isLoading.value = false
                            }
                            is BaseResult.Loading -> { /* nothing */ }
                            is BaseResult.Error -> {
                                _isLoading.value = false
                                _errorMessage.value = result.message
                            }
                            is BaseResult.Success -> {
                                _isLoading.value = false
                                _isRestoringPassword.value = true
                            }
                            is BaseResult.RequireAppUpdate -> {
                                _isLoading.value = false
                            }
                        }
                    }
                }
            } else {
                _errorMessage.value = "Please enter a valid email address"
            }
        } else {
            _errorMessage.value = "Please enter a valid email address"
        }
    }
}
