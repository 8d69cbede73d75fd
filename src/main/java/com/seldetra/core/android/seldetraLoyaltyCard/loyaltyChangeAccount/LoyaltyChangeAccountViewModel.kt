/*
 * Holds the change-account page's state. Each value lives in a private MutableLiveData and is
 * exposed through a read-only LiveData getter, so only this class writes it. The page shows
 * fallbacks until a caller fills validateStatus through setValidateStatus.
 */
package com.seldetra.core.android.seldetraLoyaltyCard.loyaltyChangeAccount

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import com.seldetra.core.android.auth.LoginRepository
import com.seldetra.core.android.common.arch.CoroutinesViewModel
import com.seldetra.core.android.seldetraLoyaltyCard.model.SeldetraLoyaltyValidateResponse

class LoyaltyChangeAccountViewModel(
    private val loginRepository: LoginRepository
) : CoroutinesViewModel() {

    private var _isChangingAccount = MutableLiveData(false)
    private var _magentoToken = MutableLiveData<String>()
    private var _changeAccountError = MutableLiveData<String>()
    private var _validateStatus =
        MutableLiveData<SeldetraLoyaltyValidateResponse>()

    val changeAccountError: LiveData<String> get() = _changeAccountError
    val magentoToken: LiveData<String> get() = _magentoToken
    val validateStatus: LiveData<SeldetraLoyaltyValidateResponse> get() = _validateStatus
    val isChangingAccount: LiveData<Boolean> get() = _isChangingAccount

    fun setValidateStatus(status: SeldetraLoyaltyValidateResponse) {
        // setValue must run on the main thread, and active observers such as the page get the new
        // response at once.
        _validateStatus.value = status
    }
}
