/*
 * ViewModel behind the loyalty registration screen. It holds the loyalty number, sunbit id and
 * validation response given to init, and keeps the password and confirmation as Compose state.
 * signIn exchanges the validated email and password for a Magento token through LoginRepository.
 * signUp registers through LoyaltyRepository with the validated names and email. Both report
 * progress and failures through the shared _isLoading and _errorMessage values.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyRegister

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.core.android.auth.LoginRepository
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.networks.magento.model.MagentoTokenDTO
import com.seldetra.core.android.seldetraLoyaltyCard.LoyaltyRepository
import com.seldetra.core.android.seldetraLoyaltyCard.model.SeldetraLoyaltyValidateResponse
import kotlinx.coroutines.launch

class LoyaltyRegisterViewModel(
    private val loginRepository: LoginRepository,
    private val loyaltyRepository: LoyaltyRepository
): CoroutinesViewModel() {

    private val _magentoToken: MutableLiveData<MagentoTokenDTO> = MutableLiveData()
    val magentoToken: LiveData<MagentoTokenDTO> = _magentoToken

    /**
     * Starts false and becomes true only when a registration response reports status "success".
     */
    private var _isSigningUp: MutableLiveData<Boolean> = MutableLiveData(false)
    val isSigningUp: LiveData<Boolean> = _isSigningUp

    private val _signUpError: MutableLiveData<String> = MutableLiveData()
    val signUpError: LiveData<String> = _signUpError

    private val _loyaltyNumber: MutableLiveData<String?> = MutableLiveData()
    val loyaltyNumber: LiveData<String?> = _loyaltyNumber

    private val _sunbitId: MutableLiveData<String?> = MutableLiveData()
    val sunbitId: LiveData<String?> = _sunbitId

    private val _validateStatus: MutableLiveData<SeldetraLoyaltyValidateResponse> = MutableLiveData()
    val validateStatus: LiveData<SeldetraLoyaltyValidateResponse> = _validateStatus

    /**
     * Held as Compose state, so UI that reads password recomposes when it changes; the setter is
     * private, and the screen writes through onSetPassword.
     */
    private val _password = mutableStateOf("")
    private fun setPassword(value: String) {
        _password.value = value
    }
    val password: String get() = _password.value

    private val _confirmPassword = mutableStateOf("")
    private fun setConfirmPassword(value: String) {
        _confirmPassword.value = value
    }
    val confirmPassword: String get() = _confirmPassword.value


    /**
     * Call this before signIn or signUp: both read email, firstName and lastName from
     * validateStatus, and each field falls back to "" while it is unset.
     */
    fun init(loyaltyNumber: String?, sunbitId: String?, status: SeldetraLoyaltyValidateResponse) {
        _loyaltyNumber.value = loyaltyNumber
        _sunbitId.value = sunbitId
        _validateStatus.value = status
    }

    fun onSetPassword(text: String) {
        setPassword(text)
    }

    fun onSetConfirmPassword(text: String) {
        setConfirmPassword(text)
    }

    fun signIn() {
        // If init has not run, the email sent is "".
        val email = validateStatus.value?.email ?: ""
        val password = password

        //validate
        if (password.isBlank()) {
            // Validation fails synchronously, so no coroutine starts and the loading flag is never
            // touched.
            _errorMessage.value = "Password can't be blank"
            return
        }

        viewModelScope.launch {
            _isLoading.value = true

            // Loading emissions leave the flag true. Every other result variant clears it, but
            // only Success publishes the token, and only Error sets a message.
            loginRepository.getUserToken(
                email,
                password
            ).collect { result -> when (result) {
                is BaseResult.Loading -> { }
                is BaseResult.Success<MagentoTokenDTO> -> {
                    _isLoading.value = false
                    _magentoToken.value = result.data
                }
                is BaseResult.Error -> {
                    _isLoading.value = false
                    _errorMessage.value = result.message
                }
                is BaseResult.RequireAppUpdate -> {
                    _isLoading.value = false
                }
                is BaseResult.RequireAuthorization -> {
                    _isLoading.value = false
                }
            }}
        }
    }

    fun signUp() {
        val password = password
        val confirmPassword = confirmPassword

        //validate
        if (password.isBlank()) {
            _errorMessage.value = "Password can't be blank"
            return
        }
        // The blank check runs first, so an empty password with an empty confirmation reports
        // "Password can't be blank". contentEquals is exact and case-sensitive, so "abc" and "abc
        // " do not match.
        if (!password.contentEquals(confirmPassword)) {
            _errorMessage.value = "Passwords do not match."
            return
        }

        val firstName: String = validateStatus.value?.firstName ?: ""
        val lastName = validateStatus.value?.lastName ?: ""
        val email = validateStatus.value?.email ?: ""

        viewModelScope.launch {
            _isLoading.value = true

            // loyaltyNumber and sunbitId are passed as given to init and may be null.
            loyaltyRepository.seldetraLoyaltyRegister(
                firstName,
                lastName,
                email,
                password,
                loyaltyNumber.value,
                sunbitId.value
            ).collect { result ->
                _isLoading.value = true

                // Loading is set to true on each emission just above, so a Loading result leaves
                // the spinner on.
                when(result) {
                    is BaseResult.Loading -> { }
                    is BaseResult.Success<SeldetraLoyaltyValidateResponse> -> {
                        _isLoading.value = false
                        // An HTTP-level success can still be a registration failure. Status
                        // "error" shows the server message, or "" when it is null. A status other
                        // than "error" or "success" only clears loading.
                        if (result.data.status == "error") {
                            _errorMessage.value = result.data.message ?: ""
                        }
                        else if (result.data.status == "success") {
                            // Observers of isSigningUp treat this as the signal that registration
                            // completed.
                            _isSigningUp.value = true
                        }
                    }
                    is BaseResult.Error -> {
                        _isLoading.value = false
                        _errorMessage.value = result.message
                    }
                    is BaseResult.RequireAppUpdate -> {
                        _isLoading.value = false
                    }
                    is BaseResult.RequireAuthorization -> {
                        _isLoading.value = false
                    }
                }
            }
        }
    }

}
