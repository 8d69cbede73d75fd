/*
 * Holds the three fields of a change-password form and sends the change through LoginRepository.
 * The UI writes each field through its onSet function, then calls submitPasswordChange, which
 * validates the fields and only then starts a coroutine that collects the repository's result
 * flow. Progress and errors go out through the loading and error holders from CoroutinesViewModel,
 * and success goes out through profileSaved.
 */
package com.seldetra.core.android.profile.changePassword

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.core.android.auth.LoginRepository
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import kotlinx.coroutines.launch

class ChangePasswordViewModel(
    private val loginRepository: LoginRepository
) : CoroutinesViewModel() {

    /**
     * Starts false and turns true only on a Success result; each new submission resets it to false
     * first.
     */
    private val _profileSaved = MutableLiveData(false)
    val profileSaved: LiveData<Boolean> get() = _profileSaved

    /**
     * Compose state, so composables that read these fields recompose when they change; the setters
     * are private, so writes go through the onSet functions.
     */
    var currentPassword by mutableStateOf("")
        private set

    var newPassword by mutableStateOf("")
        private set

    var confirmNewPassword by mutableStateOf("")
        private set

    fun onSetConfirmNewPassword(text: String) {
        confirmNewPassword = text
    }

    fun onSetCurrentPassword(text: String) {
        currentPassword = text
    }

    fun onSetNewPassword(text: String) {
        newPassword = text
    }

    /**
     * Checks stop at the first failure; "   " counts as blank because it is trimmed, but the match
     * check uses the untrimmed text, so "abc" and "abc " post a mismatch.
     */
    fun submitPasswordChange() {
        if (currentPassword.trim().isEmpty()) {
            _errorMessage.postValue("This field can not be blank")
            return
        }

        if (newPassword.trim().isEmpty()) {
            _errorMessage.postValue("This field can not be blank")
            return
        }

        if (confirmNewPassword.trim().isEmpty()) {
            _errorMessage.postValue("This field can not be blank")
            return
        }

        if (newPassword != confirmNewPassword) {
            _errorMessage.postValue("Passwords do not match")
            return
        }

        viewModelScope.launch {
            _isLoading.value = true
            _profileSaved.value = false
            // Handles each emitted result in turn; Success, Error and the two Require results
            // clear the loading flag.
            loginRepository.changeUserPassword(
                currentPassword,
                newPassword
            ).collect {
                _isLoading.value = true
                when (it) {
                    is BaseResult.Loading -> {
                        // keep showing the loading state
                    }
                    is BaseResult.Success -> {
                        _isLoading.value = false
                        _profileSaved.value = true
                    }
                    is BaseResult.Error -> {
                        _isLoading.value = false
                        _errorMessage.value = it.message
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
