/*
 * Holds the sign-in form state and runs the login request. Email and password are Compose state
 * that changes only through onSetEmail and onSetPassword. signIn checks them locally and, if they
 * pass, collects the repository's token flow in viewModelScope. Results reach the UI through
 * LiveData: the token on success, and messages and a loading flag through the inherited
 * _errorMessage and _isLoading. Statement text and tooltips are held here for the UI to observe.
 */
package com.seldetra.core.android.auth.signIn

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.core.android.auth.LoginRepository
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.network.model.main.RCTooltip
import com.seldetra.core.android.networks.magento.model.MagentoTokenDTO
import com.seldetra.core.android.utils.UtilFunction
import kotlinx.coroutines.launch

class SignInViewModel(private val loginRepository: LoginRepository) :
    CoroutinesViewModel() {

    /**
     * Internal rather than private, so code elsewhere in this module can also post a token.
     */
    internal val _magentoToken = MutableLiveData<MagentoTokenDTO>()
    val magentoToken: LiveData<MagentoTokenDTO>
        get() = _magentoToken
    private val _signInError = MutableLiveData<String>()

    /**
     * Compose snapshot state, so composables that read it recompose when it changes.
     */
    var email by mutableStateOf(value = "")
        private set
    var password by mutableStateOf(value = "")
        private set

    private val _statementText = MutableLiveData<String>()
    private val _tooltips = MutableLiveData<List<RCTooltip>?>()

    val signInError: LiveData<String>
        get() = _signInError
    val statementText: LiveData<String>
        get() = _statementText
    val tooltips: LiveData<List<RCTooltip>?>
        get() = _tooltips

    fun onSetEmail(text: String) {
        this.email = text
    }

    fun onSetPassword(text: String) {
        this.password = text
    }

    fun onSetStatement(statement: String) {
        _statementText.value = statement
    }

    fun onSetTooltips(tooltips: List<RCTooltip>?) {
        _tooltips.value = tooltips
    }

    fun signIn() {
        // Local copies keep the checks and the request on the same values, even if the fields
        // change while the coroutine runs.
        val email = this@SignInViewModel.email
        val password = this@SignInViewModel.password
        // The checks stop at the first failure. For example, an email of "  " fails here, while
        // "a@b" with a blank password fails the next check.
        if (email.trim().isBlank()) {
            _errorMessage.value = "Please enter a valid email address"
            return
        }
        if (password.trim().isBlank()) {
            _errorMessage.value = "Password can't be blank"
            return
        }
        if (!UtilFunction.isValidEmail(email)) {
            _errorMessage.value = "Please enter a valid email address"
            return
        }
        viewModelScope.launch {
            // Loading is set before collecting, which is why the Loading branch below does
            // nothing.
            _isLoading.value = true
            loginRepository.getUserToken(email, password).collect {
                when (it) {
                    is BaseResult.Error -> {
                        _isLoading.value = false
                        _errorMessage.value = it.message
                    }

                    is BaseResult.Loading -> {
                        // Loading state is already shown before collecting
                    }

                    is BaseResult.Success -> {
                        _isLoading.value = false
                        // The token is posted only on Success.
                        _magentoToken.value = it.data
                    }

                    is BaseResult.RequireAppUpdate -> {
                        // These outcomes only clear loading and post neither a message nor a
                        // token.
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
