/*
 * Holds the loyalty login form state and runs the login request. A caller supplies the loyalty
 * number, id and validate response through init, and the page then observes that response. The
 * email and password fields change only through their setters. login() picks the email in this
 * order: validate response, then UserStore, then typed text. It stops early on a blank password,
 * otherwise it collects the token flow from loginRepository. Each finished outcome clears
 * _isLoading; a success publishes the token in _magentoToken, and an error publishes its message
 * in _errorMessage.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyLogin

import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.core.android.auth.LoginRepository
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.networks.magento.model.MagentoTokenDTO
import com.seldetra.core.android.seldetraLoyaltyCard.LoyaltyRepository
import com.seldetra.core.android.seldetraLoyaltyCard.model.SeldetraLoyaltyValidateResponse
import com.seldetra.core.android.utils.UserStore
import kotlinx.coroutines.launch

class LoyaltyLoginViewModel(
    private val loginRepository: LoginRepository,
    private val loyaltyRepository: LoyaltyRepository
) : CoroutinesViewModel() {

    private val _isLoggingIn = MutableLiveData(false)
    /**
     * Receives the token from a successful getUserToken result.
     */
    val _magentoToken = MutableLiveData<MagentoTokenDTO>()
    private val _loginError = MutableLiveData<String>()
    private val _loyaltyNumber: MutableLiveData<String> = MutableLiveData()
    private val _sunbitId: MutableLiveData<String> = MutableLiveData()
    /**
     * Set only by init; read by the page for display and by login() to choose the email.
     */
    private val _validateStatus: MutableLiveData<SeldetraLoyaltyValidateResponse> = MutableLiveData()
    /**
     * The private setter means only onSetEmail changes this, and Compose state makes any
     * composable reading it recompose.
     */
    var email by mutableStateOf("")
        private set

    var password by mutableStateOf("")
        private set

    /**
     * Each call overwrites all three values. If it has not run before login(), the validate status
     * is null and the email falls back to UserStore.
     */
    fun init(
        loyaltyNumber: String?,
        sunbitId: String?,
        status: SeldetraLoyaltyValidateResponse
    ) {
        _loyaltyNumber.value = loyaltyNumber
        _sunbitId.value = sunbitId
        _validateStatus.value = status
    }

    fun onSetEmail(text: String) {
        this.email = text
    }

    fun onSetPassword(text: String) {
        this.password = text
    }

    fun getValidateStatus(): LiveData<SeldetraLoyaltyValidateResponse> {
        return _validateStatus
    }

    fun getLoginError(): LiveData<String> {
        return _loginError
    }

    fun getMagentoToken(): LiveData<MagentoTokenDTO> {
        return _magentoToken
    }

    fun getSunbitId(): LiveData<String> {
        return _sunbitId
    }

    fun getLoyaltyNumber(): LiveData<String> {
        return _loyaltyNumber
    }

    fun isLoggingIn(): LiveData<Boolean> {
        return _isLoggingIn
    }

    fun login() {
        // Check if validateStatus email is valid and use it if available, otherwise use UserStore
        val emailToUse = if (!getValidateStatus().value?.email.isNullOrBlank()) {
            getValidateStatus().value?.email.orEmpty()
        } else {
            // Use stored email via UserStore if response email is not available
            UserStore.getUserEmail()
        }
        // Fall back to the email typed by the user
        val resultEmail = if (emailToUse.isNullOrBlank()) email else emailToUse
        val resultPassword = password

        // A password such as "   " is rejected here, before loading is set and with no request
        // sent.
        if (resultPassword.trim().isBlank()) {
            _errorMessage.value = "Password can't be blank"
            return
        }

        // Collection runs in viewModelScope, so it is cancelled when the ViewModel is cleared.
        viewModelScope.launch {
            _isLoading.value = true
            loginRepository.getUserToken(resultEmail, resultPassword).collect { result ->
                when (result) {
                    is BaseResult.Loading -> {}

                    is BaseResult.Success -> {
                        _isLoading.value = false
                        _magentoToken.value = result.data
                    }

                    is BaseResult.Error -> {
                        _isLoading.value = false
                        _errorMessage.value = result.message
                    }

                    is BaseResult.RequireAuthorization -> {
                        // These last two outcomes only stop the loading state and publish neither
                        // a token nor an error message.
                        _isLoading.value = false
                    }

                    is BaseResult.RequireAppUpdate -> {
                        _isLoading.value = false
                    }
                }
            }
        }
    }
}
