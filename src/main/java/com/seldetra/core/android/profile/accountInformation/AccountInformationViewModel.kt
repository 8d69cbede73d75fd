/*
 * Holds the account-information screen state: loadUserProfile collects the repository's profile
 * flow, stores the user and seeds the editable first and last names, and saveProfile sends the
 * edited names with the loaded email back through the repository. Loading, saving and saved flags
 * are LiveData, while the two names are Compose state, so text fields recompose on each edit.
 * saveProfile does nothing until a load has succeeded, since it reads the stored user. Both flows
 * turn every BaseResult case into flag updates, and an authorization result also posts a sign-in
 * message to _unauthorized.
 */
package com.seldetra.core.android.profile.accountInformation

import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.common.arch.network.BaseResult
import com.seldetra.core.android.profile.model.MagentoUser
import com.seldetra.core.android.profile.repo.ProfileRepository
import kotlinx.coroutines.launch

class AccountInformationViewModel(
    private val profileRepository: ProfileRepository
) : CoroutinesViewModel() {

    private val _profileLoading = MutableLiveData<Boolean>(false)
    val profileLoading: LiveData<Boolean>
        get() = _profileLoading

    private val _profileSaved = MutableLiveData<Boolean>(false)
    val profileSaved: LiveData<Boolean>
        get() = _profileSaved

    private val _profileSaving = MutableLiveData<Boolean>(false)
    val profileSaving: LiveData<Boolean>
        get() = _profileSaving

    private val _sellerProfileLoading = MutableLiveData<Boolean>(false)
    val sellerProfileLoading: LiveData<Boolean>
        get() = _sellerProfileLoading

    /**
     * Null until the first successful load; saveProfile uses it both as its guard and as the
     * source of the email.
     */
    private val _userProfileLiveData = MutableLiveData<MagentoUser>()
    val userProfileLiveData: LiveData<MagentoUser>
        get() = _userProfileLiveData

    /**
     * Compose state rather than LiveData, so a text field bound to firstName recomposes on every
     * keystroke; outside code can only change it through onSetFirstName.
     */
    private val _firstName = mutableStateOf("")
    var firstName: String
        get() = _firstName.value
        private set(value) {
            _firstName.value = value
        }

    private val _lastName = mutableStateOf("")
    var lastName: String
        get() = _lastName.value
        private set(value) {
            _lastName.value = value
        }

    fun loadUserProfile() {
        // Set before launching so observers see loading at once, not only when the flow first
        // emits Loading.
        _profileLoading.value = true
        viewModelScope.launch {
            profileRepository.getProfileInformation()
                .collect { result ->
                    when (result) {
                        is BaseResult.Loading -> {
                            _profileLoading.value = true
                        }

                        is BaseResult.Success -> {
                            _profileLoading.value = false
                            _userProfileLiveData.value = result.data
                            // A successful load replaces any names typed since, and a null name
                            // becomes an empty string.
                            firstName = result.data.firstName ?: ""
                            lastName = result.data.lastName ?: ""
                        }

                        is BaseResult.Error -> {
                            _profileLoading.value = false
                        }

                        is BaseResult.RequireAuthorization -> {
                            _profileLoading.value = false
                            _unauthorized.value = "You need to sign in."
                        }

                        is BaseResult.RequireAppUpdate -> {
                            _profileLoading.value = false
                        }
                    }
                }
        }
    }

    fun onSetFirstName(text: String) {
        firstName = text
    }

    fun onSetLastName(text: String) {
        lastName = text
    }

    fun saveProfile() {
        val user = _userProfileLiveData.value
        // With no loaded user there is no email to send, so the call is dropped silently.
        if (user == null) {
            return
        }
        // The email is not editable here; it is resent as loaded, or as an empty string if the
        // profile had none.
        val email = user.email ?: ""
        viewModelScope.launch {
            profileRepository.saveProfileInformation(
                firstName,
                lastName,
                email
            )
                .collect { result ->
                    when (result) {
                        is BaseResult.Loading -> {
                            _profileSaving.value = true
                        }

                        is BaseResult.Success -> {
                            _profileSaved.value = true
                            _profileSaving.value = false
                        }

                        is BaseResult.Error -> {
                            _profileSaved.value = false
                            _profileSaving.value = false
                        }

                        is BaseResult.RequireAuthorization -> {
                            _profileSaved.value = false
                            _profileSaving.value = false
                            _unauthorized.value = "You need to sign in."
                        }

                        is BaseResult.RequireAppUpdate -> {
                            _profileSaved.value = false
                            _profileSaving.value = false
                        }
                    }
                }
        }
    }

}
