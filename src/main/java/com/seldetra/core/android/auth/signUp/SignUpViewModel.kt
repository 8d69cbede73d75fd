/*
 * Holds the sign-up and sign-in form state for a Compose screen and turns a submit into a
 * repository call. Text fields are Compose state properties written through the onSet setters,
 * while remote settings (tooltips, newsletter config, statement text) and results are published as
 * LiveData. Both submit methods validate in a fixed order, stop at the first failure by writing
 * the inherited _errorMessage, and otherwise collect a repository flow while toggling the
 * inherited _isLoading. A successful signUp stores the newsletter choice in
 * needSubscribeToNewsLetter, which signIn later passes with its token request.
 */
package com.seldetra.core.android.auth.signUp

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.core.android.auth.LoginRepository
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.common.network.model.main.RCNewsletterSignup
import com.seldetra.core.android.common.network.model.main.RCTooltip
import com.seldetra.core.android.networks.magento.model.MagentoTokenDTO
import com.seldetra.core.android.utils.UtilFunction
import kotlinx.coroutines.launch

class SignUpViewModel(
    private val loginRepository: LoginRepository,
) : CoroutinesViewModel() {
    /**
     * Starts false and is only ever set to true, after a successful signUp; nothing in this class
     * resets it.
     */
    private val _isSigningUp = MutableLiveData(false)
    /**
     * Has no initial value, so observers receive nothing until a signIn reaches Success.
     */
    private val _magentoToken = MutableLiveData<MagentoTokenDTO>()
    private val _signUpError: MutableLiveData<String> = MutableLiveData()
    private val _tooltips: MutableLiveData<List<RCTooltip>?> = MutableLiveData()
    private val _newsletterConfig: MutableLiveData<RCNewsletterSignup?> = MutableLiveData()
    private val _signUpStatement: MutableLiveData<String?> = MutableLiveData()
    val magentoToken: LiveData<MagentoTokenDTO> get() = _magentoToken
    val newsletterConfig: LiveData<RCNewsletterSignup?> get() = _newsletterConfig
    val signUpError: LiveData<String> get() = _signUpError
    val signUpStatement: LiveData<String?> get() = _signUpStatement
    val tooltips: LiveData<List<RCTooltip>?> get() = _tooltips

    val isSigningUp: LiveData<Boolean> get() = _isSigningUp
    /**
     * Written by signUp on success and read by signIn; stays false unless the newsletter config
     * was enabled and the box was checked when signUp ran.
     */
    var needSubscribeToNewsLetter by mutableStateOf(false)
        internal set
    var firstName by mutableStateOf("")
        private set
    var lastName by mutableStateOf("")
        private set
    var email by mutableStateOf("")
        private set
    var confirmEmail by mutableStateOf("")
        private set
    var password by mutableStateOf("")
        private set
    var confirmPassword by mutableStateOf("")
        private set
    /**
     * Checkbox state, seeded from the config's defaultValue and then changed by onSetSubscribe.
     */
    var isNewLetterSubscribe by mutableStateOf(false)
        private set

    fun onSetConfirmEmail(text: String) {
        confirmEmail = text
    }

    fun onSetConfirmPassword(text: String) {
        confirmPassword = text
    }

    fun onSetEmail(text: String) {
        email = text
    }

    fun onSetFirstName(text: String) {
        firstName = text
    }

    fun onSetLastName(text: String) {
        lastName = text
    }

    fun onSetNewsletterConfig(value: RCNewsletterSignup) {
        _newsletterConfig.value = value
        // A null defaultValue counts as false; calling this again overwrites whatever the user had
        // chosen with the default.
        isNewLetterSubscribe = value.defaultValue ?: false
    }

    fun onSetPassword(text: String) {
        password = text
    }

    fun onSetSignUpStatement(value: String) {
        _signUpStatement.value = value
    }

    fun onSetSubscribe(value: Boolean) {
        isNewLetterSubscribe = value
    }

    fun onSetTooltips(value: List<RCTooltip>?) {
        _tooltips.value = value
    }

    fun signIn() {
        // Local copies fix the values at submit time, so later edits to the fields do not change
        // what the coroutine sends.
        val email = email
        val password = password

        // Whitespace-only input counts as empty: "  " fails here with the email message.
        if (email.trim().isBlank()) {
            _errorMessage.value = "Please enter a valid email address"
            return
        }

        if (password.trim().isBlank()) {
            _errorMessage.value = "Password can't be blank"
            return
        }

        when {
            // The format check runs only after both blank checks, so email "abc" with an empty
            // password reports the password message first.
            !UtilFunction.isValidEmail(email) -> {
                _errorMessage.value = "Please enter a valid email address"
                return
            }

            else -> {
                viewModelScope.launch {
                    _isLoading.value = true
                    // The newsletter flag here is whatever the last successful signUp stored, or
                    // false if none ran.
                    loginRepository
                        .getUserToken(
                            userName = email,
                            password = password,
                            needNewsletterSubscription = needSubscribeToNewsLetter
                        )
                        .collect { result ->
                            when (result) {
                                is BaseResult.Error -> {
                                    // Each non-Loading result clears the loading flag; only Error
                                    // also produces a message.
                                    _isLoading.value = false
                                    _errorMessage.value = result.message
                                }

                                is BaseResult.RequireAppUpdate -> {
                                    // Update and authorization results end loading silently, with
                                    // no message or token.
                                    _isLoading.value = false
                                }

                                is BaseResult.RequireAuthorization -> {
                                    _isLoading.value = false
                                }

                                is BaseResult.Loading -> {}
                                is BaseResult.Success -> {
                                    _isLoading.value = false
                                    _magentoToken.value = result.data
                                }
                            }
                        }
                }
            }
        }
    }

    fun signUp() {
        // A missing config or a null isEnabled both count as disabled.
        val isNewsLetterSubscriptionEnable = _newsletterConfig.value?.isEnabled ?: false
        val firstName = this.firstName
        val lastName = this.lastName
        val email = this.email
        val confirmEmail = this.confirmEmail
        val password = this.password
        val confirmPassword = this.confirmPassword
        // Null when the feature is disabled, so the user's checkbox is ignored entirely in that
        // case.
        val isSubscribed = if (isNewsLetterSubscriptionEnable) isNewLetterSubscribe else null

        // Checks run in a fixed order and stop at the first failure, so only one message is shown
        // per submit.
        if (firstName.trim().isBlank()) {
            _errorMessage.value = "First Name can't be blank"
            return
        }

        if (lastName.trim().isBlank()) {
            _errorMessage.value = "Last Name can't be blank"
            return
        }

        if (email.trim().isBlank()) {
            _errorMessage.value = "Please enter a valid email address"
            return
        }

        if (password.trim().isBlank()) {
            _errorMessage.value = "Password can't be blank"
            return
        }

        when {
            !UtilFunction.isValidEmail(email) -> {
                _errorMessage.value = "Please enter a valid email address"
                return
            }

            email != confirmEmail -> {
                _errorMessage.value = "Emails do not match."
                return
            }

            // Compared exactly as typed; a trailing space in only one field fails.
            password != confirmPassword -> {
                _errorMessage.value = "Passwords do not match."
                return
            }

            else -> {
                viewModelScope.launch {
                    _isLoading.value = true
                    // The subscription choice is not sent with sign-up; it is applied later
                    // through needSubscribeToNewsLetter.
                    loginRepository
                        .signUp(
                            firstName,
                            lastName,
                            email = email,
                            password = password
                        )
                        .collect { result ->
                            _isLoading.value = true
                            // Loading is set to true on every emission before branching, so a
                            // Loading result keeps it on and each other result turns it off.
                            when (result) {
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

                                is BaseResult.Loading -> {}
                                is BaseResult.Success -> {
                                    _isLoading.value = false
                                    // Enabled config with the box checked gives isSubscribed true,
                                    // so this is true; a disabled config gives null, so this is
                                    // false.
                                    needSubscribeToNewsLetter = isSubscribed == true
                                    // Set only after a successful response, with no check of the
                                    // payload, so observers can treat true as the signal to
                                    // continue.
                                    _isSigningUp.value = true
                                }
                            }
                        }
                }
            }
        }
    }
}
