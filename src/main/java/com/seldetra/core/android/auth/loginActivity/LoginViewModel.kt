/*
 * Keeps which LoginType the login screen shows, starting at TYPE_LOGIN_MAIN and exposed to
 * observers only as read-only LiveData.
 */
package com.seldetra.core.android.auth.loginActivity

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.main.MainRepository

class LoginViewModel(
    private val mainRepository: MainRepository
) : CoroutinesViewModel() {

    private var _loginType = MutableLiveData(LoginType.TYPE_LOGIN_MAIN)
    val loginType: LiveData<LoginType>
        get() = _loginType

    /**
     * Assigning value is synchronous, so this must be called on the main thread.
     */
    fun setLoginType(loginType: LoginType) {
        _loginType.value = loginType
    }

}
